/*
 * Full-screen VIP page. init hands its views to VipOffer, which loads the plans and drives the
 * purchase, and requests the account detail. When that detail arrives, the observer shows the VIP
 * due date, but only for onlyVip users.
 */
package com.bririro.onechat.ui.mine.membership

import android.annotation.SuppressLint
import android.os.Bundle
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.utils.format
import com.valralix.base.utils.immerseStatus
import com.valralix.base.utils.parseDateAuto
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.ui.pay.VipOffer
import com.dallavia.onechat.databinding.ActivityVipBinding

/**
 * The VIP page outside review mode (UserManager.startVipActivity): the same offer as VipDialog
 * (see VipOffer), with the due date of a current VIP.
 */
class VipActivity : BaseVmActivity<VipViewModel, ActivityVipBinding>() {
    override fun beforeInit() {
        immerseStatus()
    }

    override fun init(savedInstanceState: Bundle?) {
        vb.ivBack.setOnClickListener {
            finish()
        }
        // Uses the same VipOffer setup as VipDialog, with this activity as the lifecycle owner for
        // the banner and the plan request.
        vb.run {
            VipOffer(this@VipActivity, this@VipActivity, banner, indicator, rvVips, svga, tvBannerTitle, tvBannerDetail,
                tvUserAgree, tvPrivacy, ivBottom).bind()
        }
        viewModel.getCurrentUserAccountDetail()
    }

    @SuppressLint("SetTextI18n")
    override fun observe() {
        super.observe()
        viewModel.userAccountDetailLiveData.observe(this) {
            if (UserManager.onlyVip) {
                // vipExpire is parsed and reformatted as yyyy.MM.dd. A missing or unparseable date
                // prints the text null.
                vb.tvTime.text = "Due Date: ${it.vipExpire?.parseDateAuto()?.format("yyyy.MM.dd")}"
            }
        }
    }
}
