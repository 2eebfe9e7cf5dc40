/*
 * Shows a centered confirm/cancel popup with one line of content and two buttons labelled "Cancel"
 * and "Confirm" by default. show() sets the labels, content and callbacks on a new instance before
 * display, and onCreate copies them into the bound views. Outside touches and the back key are
 * disabled, so one of the two buttons must be tapped to close it.
 */
package com.bririro.onechat.view

import android.content.Context

import com.valralix.base.utils.click
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.DialogCommonBinding

class YDialog(context: Context) : CenterPopupView(context) {
    private var content: String? = ""
    private var cancel = "Cancel"
    private var confirm = "Confirm"
    private var onCancel: (() -> Unit)? = null
    private var onConfirm: (() -> Unit)? = null
    private lateinit var vb: DialogCommonBinding
    override fun getImplLayoutId(): Int = R.layout.dialog_common

    override fun onCreate() {
        super.onCreate()
        vb = DialogCommonBinding.bind(popupImplView)

        vb.run {
            btnCancel.text = cancel
            btnConfirm.text = confirm
            tvContent.text = content
            // Each button runs its callback first and then dismisses. onCancel may be null, in
            // which case Cancel only closes the popup.
            btnConfirm.click {
                onConfirm?.invoke()
                dismiss()
            }

            btnCancel.click {
                onCancel?.invoke()
                dismiss()
            }
        }
    }

    companion object {

        fun show(
            context: Context,
            content: String?,
            cancel: String = "Cancel",
            confirm: String = "Confirm",
            onCancel: (() -> Unit)? = null,
            onConfirm: () -> Unit
        ) {
            val builder = XPopup.Builder(context)
            builder.dismissOnTouchOutside(false)
            builder.dismissOnBackPressed(false)
            val dialog = YDialog(context)
            dialog.cancel = cancel
            dialog.confirm = confirm
            // Content is nullable here and is stored unchanged.
            dialog.content = content
            dialog.onCancel = onCancel
            dialog.onConfirm = onConfirm
            // Assigning the builder's popupInfo is what applies the two dismiss flags above to
            // this popup.
            dialog.popupInfo = builder.popupInfo
            dialog.show()
        }
    }
}
