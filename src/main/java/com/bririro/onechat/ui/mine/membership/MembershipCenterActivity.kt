/*
 * Shows the membership center screen. The avatar and nickname come from UserManager's cached
 * profile when the screen starts, while the due date comes from the account detail that the view
 * model loads and publishes. init sets up the views before requesting data. The observer shows the
 * expiry line only for VIP accounts, and the renew button hands off to
 * UserManager.startVipActivity.
 */
package com.bririro.onechat.ui.mine.membership

import android.os.Bundle
import android.view.View
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.ktx.loadImage
import com.valralix.base.utils.click
import com.valralix.base.utils.format
import com.valralix.base.utils.immerseStatus
import com.valralix.base.utils.parseDateAuto
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.utils.fitStatusBar
import com.dallavia.onechat.databinding.ActivityMembershipCenterBinding

class MembershipCenterActivity :
    BaseVmActivity<MemberShipCenterViewModel, ActivityMembershipCenterBinding>() {
    override fun beforeInit() {
        // This runs before init, and initView then fits the top bar to the status bar.
        immerseStatus()
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    override fun observe() {
        super.observe()
        viewModel.userAccountDetailLiveData.observe(this) {
            // vipTime is computed for every account but used only in the VIP branch, and it is
            // null when vipExpire is null.
            val vipTime = it.vipExpire?.parseDateAuto()?.format("yyyy.MM.dd")

            if (it.isVip()) {
                vb.tvDueDate.text = "Due Date: $vipTime"
                vb.tvDueDate.visibility = View.VISIBLE
            } else {
                // GONE rather than INVISIBLE, so the row takes no space for non-VIP accounts.
                vb.tvDueDate.visibility = View.GONE
            }
        }
    }

    private fun initView() {
        vb.topBar.fitStatusBar()
        // The header is read once from the cached profile and is not refreshed by this screen's
        // observer.
        vb.ivHead.loadImage(context = this, url = UserManager.userInfo?.headImg)
        vb.tvName.text = UserManager.userInfo?.nickname
        vb.btnRenew.click {
            UserManager.startVipActivity()
        }
    }

    private fun initData() {
        viewModel.getCurrentUserAccountDetail()
    }
}
