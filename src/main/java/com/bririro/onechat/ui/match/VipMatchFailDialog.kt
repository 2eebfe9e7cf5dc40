/*
 * Shows a centered popup after a VIP match fails. Its only action sends the user to the main
 * screen's tab 0 and closes the popup. The companion's show builds XPopup settings that block
 * closing by back press or outside touch and destroy the view on dismiss. It then hands those
 * settings to the dialog before showing it, so the user can leave only through that action.
 */
package com.bririro.onechat.ui.match

import android.annotation.SuppressLint
import android.content.Context
import com.valralix.base.utils.clickAnim
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.bririro.onechat.ui.main.MainActivity
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.DialogVipMatchFailBinding

@SuppressLint("ViewConstructor")
class VipMatchFailDialog(context: Context) : CenterPopupView(context) {
    private lateinit var vb: DialogVipMatchFailBinding

    override fun getImplLayoutId() = R.layout.dialog_vip_match_fail

    override fun onCreate() {
        super.onCreate()
        // The binding is made here because popupImplView holds the layout inflated from
        // getImplLayoutId.
        vb = DialogVipMatchFailBinding.bind(popupImplView)
        vb.ivGoToChat.clickAnim {
            // The tab switch runs before dismiss, so navigation is requested while the popup still
            // exists.
            MainActivity.selectTab(context, 0)
            dismiss()
        }
    }

    companion object {
        fun show(context: Context) {
            val builder = XPopup.Builder(context)
            builder.dismissOnBackPressed(false)
            builder.dismissOnTouchOutside(false)
            builder.isDestroyOnDismiss(true)
            val view: BasePopupView = VipMatchFailDialog(context)
            // Attach the builder's popup settings directly to the dialog
            view.popupInfo = builder.popupInfo
            view.show()
        }
    }
}
