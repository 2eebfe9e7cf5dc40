/*
 * Shows a centered popup with only the dialog_match_card_receive_tomorrow layout and no logic of
 * its own. show builds it so that an outside touch or the back key dismisses it, then displays it.
 */
package com.bririro.onechat.view

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.dallavia.onechat.R

class MatchCardReceiveTomorrowDialog(context: Context) : CenterPopupView(context) {
    companion object {
        fun show(context: Context) {
            val popupView = XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(MatchCardReceiveTomorrowDialog(context))
            popupView.show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_match_card_receive_tomorrow
    }
}
