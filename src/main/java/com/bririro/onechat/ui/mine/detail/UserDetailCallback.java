/*
 * Serves two roles over one untyped target. As a list click listener it routes to the image or
 * video adapter handler by kind, and as a video progress listener it hands playback progress to a
 * fragment. The target must be an activity for clicks and a video fragment for progress, since
 * each path casts it.
 */
package com.bririro.onechat.ui.mine.detail;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import g0.d;

public final class UserDetailCallback implements d, GSYVideoProgressListener {

    public final int kind;
    public final Object target;

    public UserDetailCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // The kind picks which adapter's click handler is used
    @Override
    public final void b(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                UserDetailActivity$imageAdapter$2.onItemClick((UserDetailActivity) obj, baseQuickAdapter, view, i);
                return;
            // Every kind other than 0 uses the video list handler.
            default:
                UserDetailActivity$videoListAdapter$2.onItemClick((UserDetailActivity) obj, baseQuickAdapter, view, i);
                return;
        }
    }

    @Override
    public final void onProgress(long progress, long secProgress, long currentPosition, long duration) {
        // The kind is ignored here, so only the cast decides whether this call succeeds.
        UserDetailVideoFragment.onVideoProgress((UserDetailVideoFragment) this.target, progress, secProgress, currentPosition, duration);
    }
}
