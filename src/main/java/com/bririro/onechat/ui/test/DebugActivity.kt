/*
 * Fills a debug screen with values read from UserManager, RequestConst, PayUtils and the package
 * manager, each written once as labelled text when the screen starts. PayUtils.discountUsed is the
 * only value the screen changes. showDiscountUsed draws its label at start-up and again after the
 * button clears the flag, because the label does not follow the flag by itself.
 */
package com.bririro.onechat.ui.test

import android.annotation.SuppressLint
import android.os.Bundle
import com.valralix.base.common.BaseViewModel
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.utils.click
import com.valralix.base.utils.format
import com.valralix.base.utils.immerseStatus
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.net.RequestConst
import com.bririro.onechat.ui.pay.PayUtils
import com.dallavia.onechat.databinding.ActivityDebugBinding
import java.util.Date

/**
 * Shows the ids and switches of the signed-in user and this install; the button makes the
 * discount VIP offer available again.
 */
class DebugActivity : BaseVmActivity<BaseViewModel, ActivityDebugBinding>() {

    override fun beforeInit() {
        immerseStatus(true)
    }

    @SuppressLint("SetTextI18n")
    override fun init(savedInstanceState: Bundle?) {
        vb.run {
            // A null userInfo shows up as the word null in the label; it does not throw.
            tvAppId.text = "App id: ${UserManager.userInfo?.appId} (package ${RequestConst.PACKAGE_APP_ID})"
            tvUserId.text = "User id: ${UserManager.userId}"
            tvId.text = "Id: ${UserManager.id}"
            tvDevice.text = "Device: ${RequestConst.deviceId}"
            // firstInstallTime is in epoch milliseconds, and Date wraps it so the format extension
            // can show it as text.
            val installTime = packageManager.getPackageInfo(packageName, 0).firstInstallTime
            tvInstallTime.text = "Install time: ${Date(installTime).format("yyyy-MM-dd HH:mm:ss")}"
            tvOutRole.text = "Out role: ${UserManager.currentUser?.outRole}"
            tvBlack.text = "Black: showHomeList=${UserManager.showHomeList} showRobotMsg=${UserManager.showRobotMsg} showThirdPay=${UserManager.showThirdPay}"
            tvCheck.text = "Check: ${UserManager.isVersionCheck}"
            showDiscountUsed()
            btnResetDiscountVipUse.click {
                // Clearing the flag and redrawing in the same click keeps the label in step with
                // PayUtils.
                PayUtils.discountUsed = false
                showDiscountUsed()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showDiscountUsed() {
        vb.tvDiscountUse.text = "Discount use: ${PayUtils.discountUsed}"
    }
}
