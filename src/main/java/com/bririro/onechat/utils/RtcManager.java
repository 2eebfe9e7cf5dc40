/*
 * Wraps an RtcEngine session whose settings come through setters. Callers set the layouts, cname,
 * token, head and onUserJoined, for example with the RtcManager builder in ViewUtils, which uses
 * apply, and then call init. init reads the layouts, head, cname and token only at that moment, so
 * setting them later changes nothing. onUserJoined is read when the event arrives, so it can still
 * be replaced after init. The engine field links init and onDestroy: onDestroy leaves the channel
 * and clears the field.
 */
package com.bririro.onechat.utils;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rtc.engine.RtcEngine;

/**
 * A video call in channel cname: the own camera in flLocal, the other side in flRemote (its
 * picture head until video shows). Java, so that the config block can use both the setter and the
 * property form. The channel is left when the activity is destroyed.
 */
public class RtcManager implements DefaultLifecycleObserver {
    private final ComponentActivity activity;
    private FrameLayout flLocal;
    private FrameLayout flRemote;
    private String cname;
    private String token;
    private String head;
    private Function0<Unit> onUserJoined;
    private RtcEngine engine;

    public RtcManager(ComponentActivity activity) {
        this.activity = activity;
    }

    public void init() {
        // A null flLocal skips the camera preview and a null flRemote skips the picture; the
        // channel is still joined either way.
        if (flLocal != null) {
            new CameraPreviewManager(activity, flLocal).preview();
        }
        if (flRemote != null) {
            ImageView remote = new ImageView(activity);
            remote.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The picture fills the remote layout, and CENTER_CROP scales it to cover the whole
            // area, cropping whatever overflows.
            flRemote.addView(remote, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            Glide.with(activity).load(head).into(remote);
        }
        engine = RtcEngine.create(activity, new RtcEngine.EventHandler() {
            @Override
            public void onJoinChannelSuccess(String channel, int uid) {
            }

            @Override
            public void onUserJoined(int uid) {
                if (onUserJoined != null) {
                    onUserJoined.invoke();
                }
            }
        });
        engine.joinChannel(token, cname, 0);
        // The observer is added only after the engine exists, so onDestroy has an engine to leave.
        activity.getLifecycle().addObserver(this);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (engine != null) {
            engine.leaveChannel();
            // Clearing the field turns a repeated onDestroy into a no-op.
            engine = null;
        }
    }

    public FrameLayout getFlLocal() {
        return flLocal;
    }

    public void setFlLocal(FrameLayout flLocal) {
        this.flLocal = flLocal;
    }

    public FrameLayout getFlRemote() {
        return flRemote;
    }

    public void setFlRemote(FrameLayout flRemote) {
        this.flRemote = flRemote;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public Function0<Unit> getOnUserJoined() {
        return onUserJoined;
    }

    public void setOnUserJoined(Function0<Unit> onUserJoined) {
        this.onUserJoined = onUserJoined;
    }
}
