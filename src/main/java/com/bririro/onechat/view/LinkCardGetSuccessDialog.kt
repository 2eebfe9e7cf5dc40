/*
 * Shows a centered popup reporting how many link cards were received, with an image that spins
 * behind it. The companion show builds the popup; onCreate binds the layout, fills in the count
 * and starts the rotation. The only way out is the button, which runs the caller's callback and
 * then dismisses. onDismiss then cancels the animator.
 */
package com.bririro.onechat.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.animation.LinearInterpolator
import com.valralix.base.utils.click
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.DialogLinkCardGetSuccessBinding

@SuppressLint("ViewConstructor")
class LinkCardGetSuccessDialog(
    context: Context,
    private val linkCardCount: Int,
    private val onGet: () -> Unit
) : CenterPopupView(context) {

    private lateinit var vb: DialogLinkCardGetSuccessBinding

    private var animator: ValueAnimator? = null
    /**
     * Turns ivBlur through a full turn every 5000 ms at constant speed and repeats without end, so
     * it keeps running until onDismiss cancels it.
     */
    private fun startAnimator() {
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

    override fun onCreate() {
        super.onCreate()
        vb = DialogLinkCardGetSuccessBinding.bind(popupImplView)
        vb.tvLinkCardGetCount.text = "$linkCardCount"

        startAnimator()

        vb.btnGotIt.click {
            // The callback runs before dismiss, so the caller acts while the popup is still
            // showing.
            onGet()
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        animator?.cancel()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_link_card_get_success
    }

    companion object {
        fun show(context: Context, linkCardCount: Int, onGet: () -> Unit) {
            // Back press and outside taps are turned off, so the button is the only way to close
            // the popup and onGet always runs on that path.
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(LinkCardGetSuccessDialog(context, linkCardCount, onGet))
                .show()
        }
    }
}
