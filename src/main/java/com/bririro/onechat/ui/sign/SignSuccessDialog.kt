/*
 * Shows a centered popup that confirms a sign-in. show() stores the reward text and sort on a new
 * dialog before displaying it, and onCreate writes them into the layout once the views exist. The
 * continue button only dismisses the popup.
 */
package com.bririro.onechat.ui.sign

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.valralix.base.utils.click
import com.lxj.xpopup.core.CenterPopupView
import com.dallavia.onechat.R
import com.lxj.xpopup.XPopup

/**
 * 签到成功弹窗
 */
class SignSuccessDialog(context: Context) : CenterPopupView(context) {
    private var reward: String? = null
    private var sort: Int? = 0

    companion object {
        fun show(context: Context, reward: String, sort: Int?) {
            val builder = XPopup.Builder(context)
            val dialog = SignSuccessDialog(context)
            dialog.reward = reward
            dialog.sort = sort
            dialog.popupInfo = builder.popupInfo
            dialog.show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_sign_success
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tv_coin).text = reward
        // A sort of 7 swaps the icon to link_card, the same image DailySignDialog puts on its
        // seventh day.
        if (sort == 7) findViewById<ImageView>(R.id.iv_coin).setImageResource(R.drawable.link_card)
        click(findViewById(R.id.btn_continue)) { dismiss() }
    }
}
