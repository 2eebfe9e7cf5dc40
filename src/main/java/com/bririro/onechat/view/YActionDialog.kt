/*
 * Shows a centered popup with a title, body text and one action button, and runs the caller's
 * callback when that button is tapped. show() fills the private fields on a new instance before
 * displaying it, and onCreate then copies those fields into the bound views. Because of this, the
 * fields must be set before the popup is shown. Outside touches and the back key are disabled, so
 * the action button is the only way to close it.
 */
package com.bririro.onechat.view

import android.content.Context

import com.valralix.base.utils.clickAnim
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.DialogActionBinding

class YActionDialog(context: Context) : CenterPopupView(context) {
    private lateinit var vb: DialogActionBinding
    override fun getImplLayoutId(): Int = R.layout.dialog_action

    override fun onCreate() {
        super.onCreate()
        vb = DialogActionBinding.bind(popupImplView)

        vb.run {
            tvAction.text = action
            tvTitle.text = title
            tvContent.text = content
            // The callback runs before dismiss(), while the popup is still on screen.
            clickAnim(tvAction) {
                onAction?.invoke()
                dismiss()
            }
        }
    }

    private var title = ""
    private var content = ""

    private var action = ""

    private var onAction: (() -> Unit)? = null

    companion object {

        fun show(
            context: Context,
            title: String,
            content: String,
            action: String,
            onAction: () -> Unit
        ) {
            val builder = XPopup.Builder(context)
            builder.dismissOnTouchOutside(false)
            builder.dismissOnBackPressed(false)
            val dialog = YActionDialog(context)
            dialog.title = title
            dialog.content = content
            dialog.action = action
            dialog.onAction = onAction
            dialog.popupInfo = builder.popupInfo
            dialog.show()
        }
    }
}
