/*
 * Shows a centered popup after a match card is awarded, with the awarded count, a live countdown
 * to the card's expiry and a rotating blur image. show turns the card's lifetime in seconds into
 * an absolute deadline and sets the award before the popup is created. onCreate binds the views
 * and starts the countdown and the animation. onDismiss stops both. The match button emits an
 * "action_match" message through IMUtils.messageHashMap and then closes the popup.
 */
package com.bririro.onechat.view

import android.animation.ValueAnimator
import android.content.Context
import android.os.CountDownTimer
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import com.valralix.base.utils.click
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.bririro.onechat.model.MatchCardGetInfo
import com.bririro.onechat.utils.IMUtils
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.DialogMatchCardGetSuccessBinding
import kotlinx.coroutines.launch

class MatchCardGetSuccessDialog(context: Context) : CenterPopupView(context) {
    private lateinit var vb: DialogMatchCardGetSuccessBinding
    private var award: MatchCardGetInfo.Extra.ReceivedAward? = null
    /**
     * Absolute deadline in epoch milliseconds, read on every countdown tick.
     */
    var expireTimeMills: Long = 0
    private var timer: CountDownTimer? = null //限时倒计时
    private var animator: ValueAnimator? = null

    companion object {
        fun show(
            context: Context,
            award: MatchCardGetInfo.Extra.ReceivedAward,
            cardExpireTime: Long
        ): BasePopupView {
            return XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isTouchThrough(true)
                .asCustom(MatchCardGetSuccessDialog(context).also {
                    it.award = award
                    // cardExpireTime is in seconds and is converted to a wall-clock deadline, e.g.
                    // 90 gives now + 90000 ms.
                    it.expireTimeMills = System.currentTimeMillis() + cardExpireTime * 1000
                })
                .show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        vb = DialogMatchCardGetSuccessBinding.bind(popupImplView)
        vb.tvMatchCardGetCount.text = award?.goodsNum.toString()

        startCountDown();
        startAnimator()

        vb.btnMatch click {
            // The emit suspends, so it runs in lifecycleScope and dismiss does not wait for it.
            lifecycleScope.launch {
                IMUtils.messageHashMap.emit(
                    hashMapOf("key" to "action_match")
                )
            }
            dismiss()
        }
    }

    /**
     * Pads to two digits, e.g. 7 gives "07" and 12 gives "12". It is only called with non-negative
     * values.
     */
    private fun getStr(value: Long): String {
        if (value < 10) {
            return "0$value"
        }
        return value.toString()
    }

    private fun startCountDown() {
        // With a Long.MAX_VALUE duration the timer does not finish in practice. It ticks every 100
        // ms, and the remaining time is recomputed from the wall clock instead of from
        // millisUntilFinished.
        timer = object : CountDownTimer(Long.MAX_VALUE, 100) {
            override fun onTick(millisUntilFinished: Long) {
                val left = expireTimeMills - System.currentTimeMillis()
                // Example: left = 3,723,456 ms gives hours 1, minutes 62 % 60 = 2, seconds 3723 %
                // 60 = 3 and tenths 456 / 100 = 4, so "01:02:03.4". Hours are not wrapped and can
                // grow past two digits.
                var lefStr = if (left <= 0) {
                    "00:00:00.0"
                } else {
                    "${getStr(left / 1000 / 60 / 60)}:${getStr(left / 1000 / 60 % 60)}:${
                        getStr(left / 1000 % 60)
                    }.${left % 1000 / 100}"
                }
                vb.tvExpireTime.text = lefStr
            }

            override fun onFinish() {

            }
        }
        timer?.start()
    }

    private fun startAnimator() {
        // Turns ivBlur one full circle every 5 s at constant speed and restarts forever.
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            addUpdateListener {
                vb.ivBlur.rotation = it.animatedValue as Float
            }
            duration = 5000
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Both the timer and the infinite animator keep touching the views until they are
        // cancelled here.
        timer?.cancel()
        animator?.cancel()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_match_card_get_success
    }
}
