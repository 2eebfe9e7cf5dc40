/*
 * Lets JavaScript in a WebView open native screens: each method marked @JavascriptInterface can be
 * called by the page and acts on the Activity taken from the WebView's context. The methods close
 * that Activity, start a private chat, open a user profile, or show the coin charge dialog. All
 * except goPersonalActivity post their work through ThreadUtils.runOnUiThread, because calls from
 * JavaScript arrive off the main thread.
 */
package com.bririro.onechat.view.webView;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.blankj.utilcode.util.ThreadUtils;
import com.bririro.onechat.ui.mine.detail.UserDetailActivity;
import com.bririro.onechat.ui.pay.CoinChargeDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileJsInterface {
    /**
     * Its context is cast to Activity, so the WebView must be built with an Activity context or
     * every call throws ClassCastException.
     */
    private WebView webView;
    private Activity mActivity;

    public MobileJsInterface(WebView webView, Activity mActivity) {
        this.webView = webView;
        this.mActivity = mActivity;
    }

    @JavascriptInterface
    public void close() throws IllegalArgumentException, IllegalStateException {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Activity activity = (Activity) webView.getContext();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    @JavascriptInterface
    public void handleSendMessage(final String data) throws IllegalArgumentException, IllegalStateException {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Activity activity = (Activity) webView.getContext();
                String uid = null, nickname = null, headImg = null;
                // Null or empty data does nothing.
                if (!TextUtils.isEmpty(data)) {
                    JSONObject itemJo;
                    try {
                        // For example, {"uid":"42","nickname":"Ann","headImg":"x"} opens a private
                        // conversation with user 42 titled Ann. getString throws if any of the
                        // three keys is missing, so no chat starts and the error is only printed.
                        itemJo = new JSONObject(data);
                        uid = itemJo.getString("uid");
                        nickname = itemJo.getString("nickname");
                        headImg = itemJo.getString("headImg");
                        RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE, uid, nickname);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void goPersonalActivity(String targetUid, String fromSource) throws IllegalArgumentException, IllegalStateException {
        // Unlike the other methods, this one runs directly, not through ThreadUtils.runOnUiThread.
        Activity activity = (Activity) webView.getContext();
        // targetUid and fromSource are passed through unchanged, with an empty string and false as
        // the last two arguments.
        UserDetailActivity.Companion.start(activity, targetUid, fromSource, "", false);
    }

    @JavascriptInterface
    public void handlePaidPage() throws IllegalArgumentException, IllegalStateException {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Activity activity = (Activity) webView.getContext();
                // handleRechargeDetail below shows this same dialog.
                CoinChargeDialog.Companion.show(activity);
            }
        });
    }

    @JavascriptInterface
    public void handleRechargeDetail() throws IllegalArgumentException, IllegalStateException {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Activity activity = (Activity) webView.getContext();
                CoinChargeDialog.Companion.show(activity);
            }
        });
    }
}
