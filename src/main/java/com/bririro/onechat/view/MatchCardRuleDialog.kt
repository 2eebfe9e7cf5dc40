/*
 * Shows a centered popup with the match card rules. onCreate binds the layout, puts a 36dp reward
 * icon to the left of the title and closes the popup from the got-it button. It shows a card image
 * that opens the VIP dialog, unless UserManager.onlyVip is true.
 */
package com.bririro.onechat.view

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import com.valralix.base.utils.clickAnim
import com.valralix.base.utils.click
import com.valralix.base.utils.getDp
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.bririro.onechat.base.UserManager
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.DialogMatchCardRuleBinding

/**
 * 获取匹配卡
 */
class MatchCardRuleDialog(context: Context) : CenterPopupView(context) {
    private lateinit var vb: DialogMatchCardRuleBinding

    companion object {
        fun show(context: Context) = XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .isTouchThrough(true)
            .asCustom(MatchCardRuleDialog(context))
            .show()
    }

    override fun onCreate() {
        vb = DialogMatchCardRuleBinding.bind(popupImplView)
        vb.tvTitle.compoundDrawablePadding = getDp(5)
        val drawable = AppCompatResources.getDrawable(context, R.drawable.reward)
        // setCompoundDrawables draws with the bounds exactly as they are set, so the 36dp square
        // has to be set before the drawable is attached.
        drawable?.setBounds(0, 0, getDp(36), getDp(36))
        vb.tvTitle.setCompoundDrawables(drawable, null, null, null)
        vb.btnGotIt clickAnim {
            dismiss()
        }
        // When onlyVip is true the image is hidden, so its VIP click handler is only reachable
        // otherwise.
        vb.ivCardView.isVisible = !UserManager.onlyVip
        vb.ivCardView click {
            UserManager.showVipDialog(context)
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_match_card_rule
}
