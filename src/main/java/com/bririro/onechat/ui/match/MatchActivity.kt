/*
 * Runs the matchmaking waiting screen: an SVGA animation plus a counter that keeps moving between
 * random values from 320 to 379. The counter's first run, when it ends, asks MatchViewModel for a
 * match unless UserManager.isRobotSpecial is set. The result arrives through matchResultLiveData,
 * is cached in MMKV and leads to a result screen, a failure dialog or the speed-up button. Every
 * running animator is kept in animators so onDestroy can stop the chain.
 */
package com.bririro.onechat.ui.match

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.ktx.lllog
import com.valralix.base.utils.click
import com.valralix.base.utils.immerseStatus
import com.tencent.mmkv.MMKV
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.ui.match.result.MatchResultActivity
import com.bririro.onechat.ui.match.result.MatchResultActivityRobot
import com.bririro.onechat.ui.pay.CoinChargeDialog
import com.bririro.onechat.utils.loadSvgaFromAssets
import com.dallavia.onechat.databinding.ActivityMatchBinding
import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random
import kotlinx.coroutines.launch

/**
 * 媒婆页面
 * */
class MatchActivity : BaseVmActivity<MatchViewModel, ActivityMatchBinding>() {

    private val animators = mutableListOf<ValueAnimator>()

    /**
     * Shown when no match is available: hides the info text and shows the speed-up button, whose
     * tap opens the coin charge dialog.
     */
    private fun noMatch() {
        vb.tvInfo.visibility = View.GONE
        vb.btnSpeedUp.visibility = View.VISIBLE
        vb.btnSpeedUp.click {
            CoinChargeDialog.show(this)
        }
    }

    /**
     * Counts tvNumbers from start to end over five seconds after a half-second delay, then chains
     * the next run from end, so the counter runs until cancelled.
     */
    fun numberAnimate(start: Int, end: Int) {
        lllog("随机变化：$start - $end")
        val animator = ValueAnimator.ofInt(start, end)
        animator.apply {
            duration = 5000
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                vb.tvNumbers.text = (it.animatedValue as Int).toString()
            }
        }

        animator.addListener(object : Animator.AnimatorListener {
            // Set on cancel so the onAnimationEnd that Android still delivers afterwards neither
            // restarts the chain nor changes animators while onDestroy iterates it.
            private var cancelled = false

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                if (cancelled) return
                animators.remove(animator)
                // the first run triggers the actual match request
                if (start == 0 && !UserManager.isRobotSpecial) {
                    // Later runs never start at 0 because each next value is at least 320, so this
                    // request goes out once per screen.
                    viewModel.match()
                }
                // The next target stays within 30 of the last value and in 320 to 379, as nextInt
                // excludes its upper bound: from 370 it calls nextInt(340, 380).
                val newFrom = end
                val newTo = kotlin.random.Random.nextInt(max(newFrom - 30, 320), min(newFrom + 30, 380))
                numberAnimate(newFrom, newTo)
            }

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.startDelay = 500
        animators.add(animator)
        animator.start()
    }

    override fun init(savedInstanceState: Bundle?) {
        startAnimate()
        numberAnimate(0, Random.nextInt(320, 380))
        vb.left.click { finish() }

    }


    override fun observe() {
        super.observe()
        // Each result first replaces the cached match under "match" in the "user" MMKV store, or
        // removes it when there is no data.
        viewModel.matchResultLiveData.observe(this) { result ->
            MMKV.mmkvWithID("user").apply {
                result.data?.also {
                    lllog("保存parcel:match=$it")
                    encode("match", it)
                } ?: run {
                    remove("match")
                }
            }

            val match = result.data
            val code = result.code
            // These four codes go straight to the speed-up state, skipping the dialog and
            // navigation below.
            code?.let {
                if (it == 30090020 || it == 30090019
                    || it == 30090021 || it == 30090022
                ) {
                    noMatch()
                    return@observe
                }
            }
            if (result.isFail() || match == null || !match.matchResult) {
                // 匹配失败
                if (match != null && !match.matchResult) {
                    VipMatchFailDialog.show(this)
                } else {
                    noMatch()
                }
            } else {
                // 匹配成功
                if (TextUtils.isEmpty(match.cname)) {
                    MatchResultActivityRobot.start(this, match)
                } else {
                    MatchResultActivity.start(this, match)
                }
                finish()
            }
        }
    }


    override fun beforeInit() {
        immerseStatus(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        animators.forEach {
            it.cancel()
        }
        vb.svg.stopAnimation(true)
    }


    /**
     * Loads match_new.svga from assets in a coroutine tied to the activity lifecycle and starts
     * playback once it is loaded.
     */
    private fun startAnimate() {
        lifecycleScope.launch {
            val entity = loadSvgaFromAssets(this@MatchActivity, "match_new.svga")
            vb.svg.setVideoItem(entity)
            vb.svg.startAnimation()
        }
    }
}
