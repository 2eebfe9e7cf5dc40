/*
 * Shows a time-limited discount offer for one PayConfig, with a rotating blur image and a buy
 * button that counts down to the expiry time passed to show. The companion show does not open a
 * second copy while PayUtils.discountVipShowing is true. onCreate sets that flag, and onDismiss
 * clears it. onDismiss also cancels the animator and the timer that onCreate started. Buying sets
 * PayUtils.discountPay and opens the payment method dialog before this one closes. When the
 * countdown finishes, the dialog dismisses itself.
 */
package com.bririro.onechat.ui.pay

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.view.animation.LinearInterpolator
import com.valralix.base.ktx.lllog
import com.valralix.base.utils.click
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.bririro.onechat.model.PayConfig
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.DialogDiscountVipBinding
import kotlin.math.roundToInt

class DiscountVipDialog(context: Context): CenterPopupView(context) {

    private lateinit var vb: DialogDiscountVipBinding
    /**
     * Assigned by show before the dialog is shown; when it is null, the buy button skips payment
     * and only dismisses.
     */
    private var payConfig:PayConfig?=null
    private var animator: ValueAnimator? = null
    private var countDownTimer: CountDownTimer?=null
    /**
     * Expiry on the same clock as System.currentTimeMillis, because startCountDown subtracts the
     * current time from it to get the timer length.
     */
    private var disCountExpireTime:Long = 0L

    private fun startAnimate(){
        // One full turn from 0 to 360 degrees every 5000 ms at constant speed, restarting
        // endlessly until onDismiss cancels it.
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            addUpdateListener {
                vb.ivBlur.rotation = it.animatedValue as Float
            }
            duration = 5000
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }
        animator?.start()
    }

    private fun startCountDown(){
        // The milliseconds left until expiry become the timer's total length, with one tick per
        // second.
        val time = disCountExpireTime-System.currentTimeMillis()
        countDownTimer = object : CountDownTimer(time,1000){
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Rounds to the nearest second, so 125400 ms left gives 125 s, which is remain 5
                // and 2 minutes, shown as "Buy now  02:05".
                var seconds: Int = (millisUntilFinished / 1000.0f).roundToInt()
                val remain=seconds%60
                seconds/=60
                val strS = if (remain < 10) "0$remain" else "$remain"
                val strM = if (seconds < 10) "0$seconds" else "$seconds"
                vb.btnBuyNow.text="Buy now"+"  $strM:$strS"
            }
            override fun onFinish() {
                dismiss()
            }
        }
        countDownTimer?.start()
    }

    override fun onCreate() {
        super.onCreate()
        // This works with the reset in onDismiss: while the flag is true, show returns without
        // opening another dialog.
        PayUtils.discountVipShowing = true
        vb = DialogDiscountVipBinding.bind(popupImplView)
        vb.tvTitle.text= payConfig?.name
        vb.tvPrice.text= "${payConfig?.title?.first()}${payConfig?.price}"
        vb.btnBuyNow.click {
            payConfig?.let {
                PayUtils.discountPay = true
                lllog("当前值："+PayUtils.discountPay)
                PaymentMethodDialogFragment.show(context, it)
            }
            dismiss()
        }
        startCountDown()
        startAnimate()
    }

    override fun onDismiss() {
        super.onDismiss()
        animator?.cancel()
        countDownTimer?.cancel()
        PayUtils.discountVipShowing = false
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_discount_vip
    }

    companion object {
        fun show(context: Context?, payConfig: PayConfig?,disCountExpireTime: Long) {
            // A null context, or a discount dialog that is already visible, makes this call do
            // nothing.
            context ?: return
            if (PayUtils.discountVipShowing) return
            val builder = XPopup.Builder(context)
                .apply {
                    dismissOnBackPressed(true)
                    dismissOnTouchOutside(true)
                    // The view is kept rather than destroyed on dismiss, although each call to
                    // show still constructs a new instance.
                    isDestroyOnDismiss(false)
                }
            // the builder's popup options are attached to the dialog directly
            val dialog = DiscountVipDialog(context).apply {
                this.payConfig=payConfig
                this.disCountExpireTime=disCountExpireTime
            }
            dialog.popupInfo = builder.popupInfo
            dialog.show()
        }
    }

}
