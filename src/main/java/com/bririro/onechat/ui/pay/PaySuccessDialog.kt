/*
 * Shows a bottom sheet that tells the user a payment succeeded and offers one confirm button.
 * `show` builds a popup that can't be cancelled, stores the optional callback on the instance and
 * displays it. `onCreate` then binds the layout, starts `queryAppPayChannel` in the popup's
 * lifecycle scope, and makes the button run the callback before dismissing.
 */
package com.bririro.onechat.ui.pay

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.valralix.base.utils.click
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.DialogPaySuccessBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class PaySuccessDialog(context: Context) : BottomPopupView(context) {

    private lateinit var vb: DialogPaySuccessBinding
    private var onConfirm: (() -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pay_success
    }

    override fun onCreate() {
        vb = DialogPaySuccessBinding.bind(popupImplView)

        // The empty handler drops any exception thrown by `queryAppPayChannel`, so the popup keeps
        // running.
        lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            queryAppPayChannel()
        }

        vb.btnOk.click {
            onConfirm?.invoke()
            dismiss()
        }
    }



    companion object {
        fun show(context: Context, onConfirm: (() -> Unit)? = null) {
            // Configure the popup and attach its settings to the dialog.
            val builder = XPopup.Builder(context)
            // With back press and outside taps turned off, the OK button is the only way to close
            // the popup and run `onConfirm`.
            builder.dismissOnBackPressed(false)
            builder.dismissOnTouchOutside(false)
            builder.isDestroyOnDismiss(true)
            val popupView = PaySuccessDialog(context).apply {
                this.onConfirm = onConfirm
            }
            popupView.popupInfo = builder.popupInfo
            popupView.show()
        }
    }
}
