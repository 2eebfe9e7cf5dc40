/*
 * Handles a finished payment by refreshing the account and then branching on `extra.type`. Type 1
 * turns a pending discount purchase into a used one and shows the success popup, which leads to
 * tab 2. Any other type adds coins locally, shows the coin popup and counts coin purchases in
 * preferences, asking for a rating from the second purchase on. Of the discount fields, only
 * `discountUsed` is stored in preferences; the rest reset when the process restarts.
 */
package com.bririro.onechat.ui.pay

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SPUtils
import com.valralix.base.utils.SpUtil
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.model.PayConfig
import com.bririro.onechat.model.PayMessageExtra
import com.bririro.onechat.ui.home.StarCommentDialog
import com.bririro.onechat.ui.main.MainActivity
import com.bririro.onechat.ui.call.makeCall.LinkApplyActivity
import com.bririro.onechat.ui.call.receiveCall.ReceiveCallActivity
import com.bririro.onechat.ui.call.robotCall.ReceiveRobotLinkActivity
import com.bririro.onechat.ui.match.result.MatchResultActivity
import com.bririro.onechat.ui.mine.coin.MyCoinActivity
import com.bririro.onechat.utils.IMUtils
import com.bririro.onechat.view.webView.WebViewActivity
import kotlinx.coroutines.launch

object PayUtils {
    var discountExpireTime: Long = 0
    var discountPay: Boolean = false// 刚刚付款
    var discountVipShowing: Boolean = false// 是否在展示折扣vip
    /**
     * Stored in `SPUtils` preferences under `discount_used_v`, so it survives a restart; it reads
     * false until it is first set.
     */
    var discountUsed: Boolean // 折扣付款
        get() {
            return SPUtils.getInstance().getBoolean("discount_used_v", false)
        }
        set(value) {
            SPUtils.getInstance().put("discount_used_v", value)
        }
    var discountPayConfig: PayConfig? = null // 折扣价格
    var dismissCount: Int = 0

    fun paySuccess(extra: PayMessageExtra) {
        // The refresh runs on the app-wide scope, and the extra is emitted from the callback of
        // `getUserAccountDetail`.
        YApp.globalScope.launch {
            UserManager.getUserAccountDetail(false) {
                IMUtils.payMessageExtra.emit(extra)
            }
        }
        // With no current activity the method returns after starting the refresh, so no popup
        // appears and neither the coin count nor the counter changes.
        val activity = YApp.application.currentActivity ?: return
        if (extra.type == 1) {
            // `discountPay` is used up here: it turns into `discountUsed` once, and a later type-1
            // payment without it leaves `discountUsed` as it is.
            if (discountPay) {
                discountUsed = true
                discountPay = false
            }
            PaySuccessDialog.show(activity) {
                MainActivity.selectTab(activity, 2)
            }
        } else {
            UserManager.goldCount += extra.coinNum
            CoinChargeSuccessDialog.show(activity, extra.coinNum) {
                var hasResult = false
                for (act in YApp.application.activityStack) {
                    if (act.javaClass == MyCoinActivity::class.java
                        || act.javaClass == ReceiveCallActivity::class.java
                        || act.javaClass == LinkApplyActivity::class.java
                        || act.javaClass == ReceiveRobotLinkActivity::class.java
                        || act.javaClass == WebViewActivity::class.java
                    ) {
                        act.finish()
                    }

                    if (act.javaClass == MatchResultActivity::class.java) {
                        hasResult = true
                    }
                }

                // Tab 2 is selected only when the link card is unused and no `MatchResultActivity`
                // is on the stack. For example, a purchase made while a match result is open
                // leaves the user on that result.
                if (!UserManager.linkCardUsed && !hasResult) {
                    MainActivity.selectTab(activity, 2)
                }
            }

            // The pre-increment stores the new count. The first coin purchase saves 1, the second
            // saves 2 and shows the rating dialog, and every later purchase shows it again.
            var payNum = SpUtil.getInt("KEY_PAY_BEAN_NUM", 0)
            SpUtil.putInt("KEY_PAY_BEAN_NUM", ++payNum)
            Log.e("StarCommentDialog", "StarCommentDialog payNum$payNum")
            if (payNum >= 2) {
                StarCommentDialog.show(activity as FragmentActivity)
            }
        }
    }
}
