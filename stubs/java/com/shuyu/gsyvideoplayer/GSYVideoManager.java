// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.GSYVideoManager): the single playback all player views share.
// Nothing is decoded: a prepared url reports onPrepared on the main thread, then (unless looping) onAutoCompletion;
// an empty url reports an error.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

public class GSYVideoManager {
    private static GSYVideoManager videoManager;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private GSYMediaPlayerListener listener;
    private boolean needMute;
    private boolean looping;
    private boolean playing;

    private GSYVideoManager() {
    }

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /** Ends the current playback: its view is told it completed and the manager forgets it. */
    public static void releaseAllVideos() {
        GSYMediaPlayerListener current = instance().listener();
        if (current != null) {
            current.onCompletion();
        }
        instance().releaseMediaPlayer();
    }

    /** Full-screen windows are not made by the stand-in, so there is never one to leave. */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void prepare(String url, boolean looping, GSYMediaPlayerListener listener) {
        mainHandler.removeCallbacksAndMessages(null);
        this.listener = listener;
        this.looping = looping;
        this.playing = false;
        if (TextUtils.isEmpty(url)) {
            mainHandler.post(() -> {
                if (this.listener == listener) {
                    listener.onError(-1, 0);
                }
            });
            return;
        }
        mainHandler.post(() -> {
            if (this.listener == listener) {
                playing = true;
                listener.onPrepared();
                scheduleCompletion();
            }
        });
    }

    public void start() {
        if (listener != null && !playing) {
            playing = true;
            scheduleCompletion();
        }
    }

    public void pause() {
        mainHandler.removeCallbacksAndMessages(null);
        playing = false;
    }

    public void stop() {
        mainHandler.removeCallbacksAndMessages(null);
        playing = false;
    }

    public void releaseMediaPlayer() {
        mainHandler.removeCallbacksAndMessages(null);
        playing = false;
        listener = null;
    }

    private void scheduleCompletion() {
        if (looping) {
            return;
        }
        GSYMediaPlayerListener current = listener;
        mainHandler.post(() -> {
            if (listener == current && playing) {
                playing = false;
                current.onAutoCompletion();
            }
        });
    }
}
