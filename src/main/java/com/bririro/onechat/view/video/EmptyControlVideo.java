/*
 * A video player view without the standard controls: it inflates its own layout, ignores double
 * taps, and lets the parent handle full-screen swipes before switching off the seek, volume and
 * brightness gestures, so dragging on the surface changes nothing.
 */
package com.bririro.onechat.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dallavia.onechat.R;

public class EmptyControlVideo extends StandardGSYVideoPlayer {
    @Override
    public void touchDoubleUp(MotionEvent e) {

    }

    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The parent runs first so that it can set the gesture flags; clearing them afterwards
        // cancels whichever gesture it picked.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false;
        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false;
        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false;
    }

    @Override
    public int getLayoutId() {
        // Sets which layout this view inflates.
        return R.layout.empty_control_video;
    }

    public EmptyControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public EmptyControlVideo(Context context) {
        super(context);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
