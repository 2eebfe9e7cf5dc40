/*
 * A singleton that keeps one draggable floating button on app screens and the folder path where
 * capture data is saved. init registers lifecycle callbacks on the application.
 * showActivityFloatView adds the button to an activity's content frame, or moves it if it is
 * already there. The position in x and y is shared by every activity, so the button stays in the
 * same place as the user moves between screens. A single-thread pool is exposed for work done
 * elsewhere.
 */
package com.valralix.netcapture

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Environment
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object HttpCapture {
    /**
     * Shared left offset of the button in pixels; drags and edge snapping write it, and each
     * activity's button reads it.
     */
    private var x = 0f
    private var y = 400f

    const val FILE_NAME = "http_capture"
    /**
     * With one thread, submitted tasks run one at a time in the order they were submitted.
     */
    val threadPool: ExecutorService = Executors.newFixedThreadPool(1)

    init {
        // Makes sure the utility library holds the app before the save path is resolved
        Utils.getApp()
    }

    /**
     * If external storage is not mounted, or no cache dir is returned, the file goes to the app's
     * internal files dir.
     */
    val SAVE_PATH: String = "${
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            Utils.getApp().externalCacheDir?.parentFile?.absolutePath ?: Utils.getApp().filesDir.absolutePath
        } else {
          Utils.getApp().filesDir.absolutePath
        }
    }/$FILE_NAME"

    private fun createActivityFloatView(activity: Activity): View {
        val root = View.inflate(activity, R.layout.view_activity_float, null)
        val tvLog = root.findViewById<TextView>(R.id.tv_com_levine_hc_http_log)
        val lp = FrameLayout.LayoutParams(SizeUtils.dp2px(50f), SizeUtils.dp2px(50f))
        tvLog.x = x
        tvLog.y = y
        tvLog.layoutParams = lp
        root.setOnTouchListener(object : View.OnTouchListener {
            var downTime = 0L

            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // The touch counts only if it starts inside the 50dp square; otherwise the
                        // method returns false, so this listener does not get the move and up
                        // events of that gesture.
                        if (event.x > tvLog.x && event.x < tvLog.x + SizeUtils.dp2px(50f) &&
                            event.y > tvLog.y && event.y < tvLog.y + SizeUtils.dp2px(50f)
                        ) {
                            downTime = System.currentTimeMillis()
                            return true
                        }

                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Puts the button's centre under the finger by moving it back half its
                        // size; y is not clamped to the screen.
                        y = event.y - SizeUtils.dp2px(50f) / 2
                        x = event.x - SizeUtils.dp2px(50f) / 2
                        tvLog.x = x
                        tvLog.y = y
                        return true
                    }

                    MotionEvent.ACTION_UP -> {
                        // Snaps to the nearest side edge. With width 1080 and a 150px button,
                        // x=400 gives centre 475, which is below 540, so x becomes 0.
                        if (x + SizeUtils.dp2px(50f) / 2 >= ScreenUtils.getScreenWidth() / 2) {
                            x = ScreenUtils.getScreenWidth().toFloat() - SizeUtils.dp2px(50f)
                        }
                        // Once the first check has moved x to the right edge, the centre stays at
                        // or past half the width, so this check is skipped.
                        if (x + SizeUtils.dp2px(50f) / 2 < ScreenUtils.getScreenWidth() / 2) {
                            x = 0f
                        }
                        tvLog.x = x
                        // A press shorter than 250ms counts as a tap and opens the capture list
                        // instead of only ending a drag.
                        if (System.currentTimeMillis() - downTime < 250) {
                            HttpCaptureListActivity.start(activity)
                        }
                        return true
                    }
                }
                return false
            }
        })
        return root
    }

     fun showActivityFloatView(activity: Activity) {
        // The capture screens themselves never get the button.
        if (activity is HttpCaptureListActivity || activity is HttpCaptureDetailActivity) return
        val fl = activity.findViewById<FrameLayout>(R.id.fl_com_levine_hc_activity_float)
        // A frame with this id is taken as the button already added, so it is only moved to the
        // shared position and never added twice.
        if (fl == null) {
            activity.findViewById<FrameLayout>(android.R.id.content).addView(createActivityFloatView(activity))
        } else {
            val tvLog = fl.findViewById<TextView>(R.id.tv_com_levine_hc_http_log)
            tvLog.x = x
            tvLog.y = y
        }
    }

    @Synchronized
    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(HttpCaptureActivityCallbacks())
    }
}
