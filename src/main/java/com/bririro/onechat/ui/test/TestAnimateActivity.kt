/*
 * Drives an SVGA view through a timed sequence for manual testing, and lets a button replay any
 * frame range typed into two fields. A lifecycle-bound coroutine loads two asset animations and
 * loops the empty circle for three seconds. It then plays the heart's opening frames once,
 * switches to looping a middle range when they end, and five seconds later plays a later range
 * once. Load or parse errors are caught and logged.
 */
package com.bririro.onechat.ui.test

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.valralix.base.common.BaseViewModel
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.ktx.llloge
import com.valralix.base.ktx.lllog
import com.valralix.base.utils.click
import com.opensource.svgaplayer.utils.SVGARange
import com.bririro.onechat.utils.loadSvgaFromAssets
import com.bririro.onechat.utils.onFinish
import com.dallavia.onechat.databinding.ActivityTestAnimateBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TestAnimateActivity : BaseVmActivity<BaseViewModel, ActivityTestAnimateBinding>() {
    override fun init(savedInstanceState: Bundle?) {
        vb.btnGo.click {
            // Both fields must parse as integers; blank or non-numeric input returns silently and
            // nothing plays.
            val start = vb.etStart.text.toString().toIntOrNull() ?: return@click
            val end = vb.etLength.text.toString().toIntOrNull() ?: return@click
            vb.svg.startAnimation(SVGARange(start, end))
        }
        lifecycleScope.launch {
            try {
                val emptyCircle = loadSvgaFromAssets("empty_circle.svga")
                val smallHeart = loadSvgaFromAssets("like_circle.svga")
                vb.svg.videoItem = emptyCircle
                // A loop count of 0 makes the player repeat indefinitely, so the empty circle
                // keeps cycling through the following delay.
                vb.svg.loops = 0
                vb.svg.startAnimation()

                "开始空心动画".lllog()
                delay(3000)
                "播放半边爱心".lllog()
                vb.svg.videoItem = smallHeart
                vb.svg.loops = 1
                // Frames 0 to 30 of the heart play once, and the finish callback registered next
                // takes over when they end.
                vb.svg.startAnimation(SVGARange(0, 30))
                // 播放完毕时，改为无限循环播放中间部分
                vb.svg.onFinish {
                    "半边结束，设置无限循环开始中间".lllog()
                    vb.svg.loops = 0
                    vb.svg.startAnimation(SVGARange(30, 80))
                }
                delay(5000)
                "开始动画右边爱心".lllog()
                vb.svg.loops = 1
                // Starts at frame 110 with a second argument of 37 + 35 = 72, interrupting the
                // middle loop five seconds after the heart began.
                vb.svg.startAnimation(SVGARange(110, 37 + 35))
            } catch (e: Throwable) {
                "解析失败：$e".llloge()
            }
        }
    }
}
