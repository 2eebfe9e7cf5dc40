/*
 * Shows a centered reward popup that neither back press nor outside taps can close. show builds
 * the popup options, stores the count on a new instance and displays it. When the popup is
 * created, it binds the view and runs a pay-channel query in the background with errors ignored.
 * The button then dismisses the popup, and the text shows the count.
 */
package com.bririro.onechat.ui.home

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.valralix.base.utils.click
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.core.PopupInfo
import com.bririro.onechat.ui.pay.queryAppPayChannel
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.DialogPaidAwardBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import com.lxj.xpopup.XPopup

class PayAwardDialog(context: Context): CenterPopupView(context) {
    private lateinit var vb: DialogPaidAwardBinding
    private var num = 0

    override fun getImplLayoutId(): Int = R.layout.dialog_paid_award

    companion object {
        fun show(context: Context, num: Int) {
            val builder = XPopup.Builder(context).apply {
                dismissOnBackPressed(false)
                dismissOnTouchOutside(false)
                isDestroyOnDismiss(true)
            }
            val xpopup = PayAwardDialog(context)
            // Set before show(), because onCreate reads num into the message text.
            xpopup.num = num
            xpopup.popupInfo = builder.popupInfo
            xpopup.show()
        }
    }

    override fun onCreate() {
        vb = DialogPaidAwardBinding.bind(popupImplView)
        lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) { queryAppPayChannel() }
        click(vb.tvGotIt) { dismiss() }

        vb.tvContent.text = context.getString(R.string.str_you_are_lucky_get_vip, num.toString())
    }

    /**
     * Lets the popup span the full screen width.
     */
    override fun getMaxWidth() = (context.resources.displayMetrics.widthPixels * 1.0f).toInt()
}
