/*
 * Shows a centred XPopup dialog that ignores back presses and outside touches, so the got-it
 * button is its only way out.
 */
package com.bririro.onechat.view

import android.content.Context
import com.valralix.base.utils.click
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.DialogBindPhoneRewardBinding

class BindPhoneRewardDialog(context: Context) : CenterPopupView(context) {

    private lateinit var vb: DialogBindPhoneRewardBinding
    private var onGetClick: () -> Unit = {}

    override fun onCreate() {
        vb = DialogBindPhoneRewardBinding.bind(popupImplView)
        // The caller's callback runs before dismiss, so it fires while the dialog is still
        // showing.
        vb.btnGotIt.click {
            onGetClick.invoke()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bind_phone_reward
    }

    companion object {
        fun show(context: Context, onGetClick: () -> Unit) {
            val popup = XPopup.Builder(context)
            popup.dismissOnBackPressed(false)
            popup.dismissOnTouchOutside(false)
            val dialog = BindPhoneRewardDialog(context)
            // Set before show so the click handler bound in onCreate calls it; if it is never set,
            // the default does nothing.
            dialog.onGetClick = onGetClick
            // popupInfo is assigned before show().
            dialog.popupInfo = popup.popupInfo
            dialog.show()
        }
    }
}
