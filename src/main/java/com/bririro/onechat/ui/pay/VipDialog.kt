/*
 * Bottom-sheet form of the VIP offer. onCreate binds the sheet's layout and hands its views to
 * VipOffer, with the dialog as the lifecycle owner.
 */
package com.bririro.onechat.ui.pay

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.DialogVipBinding

/**
 * The VIP offer outside review mode, as a bottom sheet (the same offer as VipActivity, see
 * VipOffer).
 */
class VipDialog(context: Context) : BottomPopupView(context) {

    private lateinit var vb: DialogVipBinding

    override fun onCreate() {
        // popupImplView is the dialog_vip layout inflated from getImplLayoutId.
        vb = DialogVipBinding.bind(popupImplView)
        vb.ivBack.setOnClickListener {
            dismiss()
        }
        vb.run {
            VipOffer(context, this@VipDialog, banner, indicator, rvVips, svga, tvBannerTitle, tvBannerDetail,
                tvUserAgree, tvPrivacy, ivBottom).bind()
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_vip

    companion object {
        fun show(context: Context) {
            // The sheet closes on back or on a tap outside it and is destroyed on dismiss, so each
            // show builds a fresh dialog and a new plan request.
            XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .asCustom(VipDialog(context))
                .show()
        }
    }
}
