/*
 * Bottom popup where the user picks a VIP subscription plan and passes it on to the payment method
 * sheet. onCreate binds the views and styles the header and bottom button by UserManager.onlyVip.
 * It then calls requestData, which renders any cached plans at once and again after
 * VipOffer.requestPlans calls back. initData parses DataHandler's plan JSON and splits it: the
 * showType 1 entry goes to PayUtils.discountPayConfig, and the showType 0 entries fill the list,
 * with the first one preselected. Row clicks replace checkedPayConfig, which the adapter reads
 * while binding, and the bottom button hands that selection to PaymentMethodDialogFragment.
 */
package com.bririro.onechat.ui.pay

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.valralix.base.ktx.toast
import com.valralix.base.utils.click
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.gp.DataHandler
import com.bririro.onechat.model.PayConfig
import com.bririro.onechat.ui.mine.coin.BuyBeansAdapter
import com.bririro.onechat.view.webView.WebViewActivity
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.DialogVipSpecialBinding

@SuppressLint("SetTextI18n")
class VipSpecialDialog(context: Context) : BottomPopupView(context) {

    var itemAdapter: BuyBeansAdapter? = null
    private lateinit var vb: DialogVipSpecialBinding
    /**
     * Holds the current selection, read by VipSpecialAdapter during binding. It stays null until
     * initData finds cached plans.
     */
    var checkedPayConfig: PayConfig? = null
    private var checkedChargeConfig: PayConfig? = null
    var tvDiamond: TextView? = null

    /**
     * The click handler changes the selection, refreshes the diamond label and rebinds every row,
     * so the previously checked row loses its highlight.
     */
    private val adapter: VipSpecialAdapter by lazy {
        VipSpecialAdapter(this, R.layout.item_vip_type_special).apply {
            setOnItemClickListener { adapter, _, position ->
                checkedPayConfig = getItem(position)
                tvDiamond?.text = checkedPayConfig?.awardValue.toString()
                adapter.notifyDataSetChanged()
            }
        }
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    override fun onCreate() {
        // The binding must be created here, before the adapter and listeners use vb; popupImplView
        // is the inflated getImplLayoutId layout.
        vb = DialogVipSpecialBinding.bind(popupImplView)
        tvDiamond = findViewById(R.id.tv_diamond_price)
        vb.apply {
            rvVips.adapter = adapter
            ivBottom.setOnClickListener {
                continuePay()
            }
            ivBack.setOnClickListener {
                dismiss()
            }

            if(UserManager.onlyVip){
                conTop.setBackgroundResource(R.drawable.iv_bg_vip_top)
                iv.setImageResource(R.drawable.iv_vip_guan)
                tvTitle.text = "VIP"
                tvTitle.setTextColor(resources.getColor(R.color.color_95470e))
                tvTime.setTextColor(resources.getColor(R.color.color_95470e))
                ivBottom.setImageResource(R.drawable.iv_renew)
            }else{
                conTop.setBackgroundResource(R.drawable.iv_bg_vip_top2)
                iv.setImageResource(R.drawable.iv_vip_guan_gray)
                tvTitle.setTextColor(resources.getColor(R.color.text_700))
                tvTime.setTextColor(resources.getColor(R.color.text_700))
                tvTitle.text = "Become VIP"
                tvTime.text = "Enjoy 7 privileges"
                ivBottom.setImageResource(R.drawable.iv_become_vip_bottom)
            }


        }

        requestData()
        vb.tvUserAgree.click{
            WebViewActivity.start(context, "https://video.app-site.example/protocols/pro/agreement.html")
        }
        vb.tvPrivacy.click{
            WebViewActivity.start(context, "https://video.app-site.example/protocols/pro/privacy.html")
        }
    }

    private fun continuePay() {
        // Copied to a local val so the null check smart-casts for the call below.
        val checkedPayConfig = this.checkedPayConfig
        if (checkedPayConfig == null) {
            toast("Select pay type")
            return
        }
        PayUtils.discountPay = false
        PaymentMethodDialogFragment.show(context, checkedPayConfig)
    }
    private fun requestData() {
        initData()
        // The plans are fetched as the other VIP screens fetch them: the cache is empty until one
        // of them has loaded it.
        VipOffer.requestPlans(this) { initData() }
    }

    private fun initData() {
        val buyProductItemsSubVip = DataHandler.buyProductItemsSubVip
        // With no subscription plans cached nothing is rendered, and checkedPayConfig stays null,
        // so Continue only shows the toast.
        if (buyProductItemsSubVip.isNullOrEmpty()) {
            return
        }
        // 渲染数据
        val list = JSON.parseArray(DataHandler.buyProductItemsSubVip, PayConfig::class.java) ?: listOf()
        // Example: plans with showType 1, 0, 0 make the first one the discount config and show two
        // rows, the first of which is preselected.
        PayUtils.discountPayConfig = list.firstOrNull { it.showType == 1 }
        val vipList = list.filter { it.showType == 0 }
        checkedPayConfig = vipList.firstOrNull()
        tvDiamond?.text = checkedPayConfig?.awardValue.toString()
        // setList replaces the rows, so the second initData call after the fetch does not
        // duplicate entries.
        adapter.setList(vipList)

    }

    override fun getImplLayoutId() = R.layout.dialog_vip_special

    companion object {
        fun show(context: Context) {
            val builder: XPopup.Builder = XPopup.Builder(context)
            // The back key, an outside touch and, with isDestroyOnDismiss, a dismissal all end
            // this popup. A fresh VipSpecialDialog is built on each show.
            builder.dismissOnBackPressed(true)
            builder.dismissOnTouchOutside(true)
            builder.isDestroyOnDismiss(true)
            val view: BasePopupView = VipSpecialDialog(context)
            // The builder's popupInfo carries the dismiss options above; it must be set before
            // show().
            view.popupInfo = builder.popupInfo
            view.show()
        }
    }

}
