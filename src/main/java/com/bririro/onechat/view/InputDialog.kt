/*
 * Centered popup with one text field. show stores the starting text and a submit callback on the
 * new instance, onCreate fills the field and places the cursor, and the submit button passes the
 * current text to the callback.
 */
package com.bririro.onechat.view

import android.content.Context
import com.valralix.base.ktx.notNull
import com.valralix.base.utils.click
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.DialogInputBinding

class InputDialog(context: Context) : CenterPopupView(context) {

    private lateinit var vb: DialogInputBinding

    /**
     * The callback decides whether the dialog closes: true dismisses it, and false keeps it open
     * so the caller can reject the input.
     */
    private var onSubmit: ((String)->Boolean)? = null
    private var default: String? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_input

    companion object {
        fun show(context: Context, defaultText : String?,onSubmit: (text: String) -> Boolean) {
            XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .hasBlurBg(true)
                .asCustom(InputDialog(context).apply {
                    // Both fields are set before show, so they are in place when onCreate reads
                    // them.
                    this.default = defaultText
                    this.onSubmit = onSubmit
                })
                .show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        vb = DialogInputBinding.bind(popupImplView)
        vb.etInput.setText(default)
        // The cursor is placed after the last character of the default text, so typing appends to
        // it.
        vb.etInput.setSelection(default.notNull.length)

        vb.btnSubmit.click {
            // If no callback was set, the comparison with true fails and the dialog stays open.
            if (onSubmit?.invoke(vb.etInput.text.toString()) == true) {
                dismiss()
            }
        }
    }
}
