/*
 * Shows a ComFloatBean as a banner laid over the given activity's window. The BarrageView is added
 * to the decor view 100dp from the top and slides in from the right edge in 400 ms. It holds for
 * 3000 ms, slides out to the left in 400 ms and is then removed. Any exception during setup is
 * swallowed, so the banner may simply not appear.
 */
package com.bririro.onechat.float_screen

import android.app.Activity
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils

class BarrageFloat(val curActivity: Activity, val bean: ComFloatBean) {
    private val decorView: ViewGroup
    internal val barrageView: BarrageView

    init {
        decorView = curActivity.window.decorView as ViewGroup
        barrageView = BarrageView(curActivity, bean)
        try {
            // Full width and content height, with FrameLayout params to match the decor view the
            // banner is added to.
            val viewParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            viewParams.topMargin = SizeUtils.dp2px(100f)
            barrageView.layoutParams = viewParams
            decorView.addView(barrageView)

            // On a 1080 px wide screen this moves from x offset 1080 to 0, and fillAfter keeps the
            // view at 0 once it ends.
            val translateAnimationInit = TranslateAnimation(
                ScreenUtils.getScreenWidth().toFloat(), 0f, 0f, 0f
            ).apply {
                duration = 400
                fillAfter = true
                interpolator = LinearInterpolator()
            }

            val translateAnimationFinish = TranslateAnimation(0f, -ScreenUtils.getScreenWidth().toFloat(), 0f, 0f).apply {
                duration = 400
                fillAfter = true
                interpolator = LinearInterpolator()
            }

            translateAnimationInit.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // The exit slide is scheduled 3000 ms after the entry ends, giving about 3.8 s
                    // on screen in total.
                    ThreadUtils.runOnUiThreadDelayed({ restartAnimation(this@BarrageFloat, translateAnimationFinish) }, 3000)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })

            translateAnimationFinish.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // Removing the view ends the banner, so each BarrageFloat is shown only once.
                    decorView.removeView(barrageView)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

            })

            barrageView.startAnimation(translateAnimationInit)
        } catch (e: Exception) {
        }
    }

    private fun restartAnimation(bf: BarrageFloat, animation: TranslateAnimation) {
        // Clearing drops the entry animation held by fillAfter before the exit slide runs from
        // offset 0 to minus the screen width.
        bf.barrageView.clearAnimation()
        bf.barrageView.startAnimation(animation)
    }
}
