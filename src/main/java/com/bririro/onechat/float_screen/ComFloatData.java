/*
 * Wraps one queued banner with a flag that says whether it is being shown. FloatScreenManager
 * calls showScreen, which picks the banner style on the UI thread. It draws the banner only when
 * the foreground activity is alive and its simple class name is MainActivity or LiveRoomActivity.
 * It then schedules the manager's callback that advances the queue, which takes 4 or 5 s while
 * each view stays up to 6 s, so two banners can briefly overlap.
 */
package com.bririro.onechat.float_screen;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.bririro.onechat.base.YApp;

public class ComFloatData {
    /**
     * Set true when display starts and reset by the manager's callback; the manager skips any data
     * whose flag is already true.
     */
    public boolean isShowedCom;
    public ComFloatBean comFloatBean;

    public ComFloatData(ComFloatBean comFloatBean) {
        this.comFloatBean = comFloatBean;
    }


    /**
     * Marks the data as shown and passes runnable on (delayed) even when nothing is drawn, so the
     * queue still advances. The barrage style passes 4000 and the other style 5000.
     */
    public synchronized void showScreen(final Runnable runnable) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean canShow = false;
                boolean hasComFloat = ComFloatData.this.comFloatBean != null;
                Activity curActivity = YApp.application.getCurrentActivity();
                if (curActivity != null && !curActivity.isDestroyed() && !curActivity.isFinishing()) {
                    canShow = hasComFloat;
                }
                // This name check overrides the lifecycle check: an alive SettingsActivity still
                // ends with canShow false, and a null activity leaves it false.
                if (curActivity != null && !TextUtils.equals(curActivity.getClass().getSimpleName(), "MainActivity") && !TextUtils.equals(curActivity.getClass().getSimpleName(), "LiveRoomActivity")) {
                    canShow = false;
                }
                isShowedCom = true;
                ComFloatBean curBean = comFloatBean;
                if (curBean.getExtraInfo() != null && curBean.getExtraInfo().styleType == 1) {
                    if (canShow) {
                        new BarrageFloat(curActivity, curBean);
                    }
                    ThreadUtils.runOnUiThreadDelayed(runnable, 4000L);
                } else {
                    if (canShow) {
                        new ComFloatView(curActivity, curBean);
                    }
                    ThreadUtils.runOnUiThreadDelayed(runnable, 5000L);
                }
            }
        });

    }
}
