/*
 * Shows a VIP purchase screen that lists pay configs with showType 0 as selectable cards, keeps
 * the chosen one in checkedPayConfig and opens a payment-method dialog for it. Configs come first
 * from a JSON cache in DataHandler, if one is present, and then from the view model's request,
 * whose result replaces both the list and the cache. Both paths store the showType 1 entry in
 * PayUtils.discountPayConfig and preselect the first showType 0 entry. initView must run before
 * initData so that tvDiamond is already found when cached data writes to it.
 */
package com.bririro.onechat.ui.mine.membership

import android.os.Bundle
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.ktx.toast
import com.valralix.base.utils.click
import com.valralix.base.utils.format
import com.valralix.base.utils.immerseStatus
import com.valralix.base.utils.parseDateAuto
import com.google.gson.Gson
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.gp.DataHandler
import com.bririro.onechat.model.PayConfig
import com.bririro.onechat.ui.pay.PayUtils
import com.bririro.onechat.ui.pay.PaymentMethodDialogFragment
import com.bririro.onechat.view.webView.WebViewActivity
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.ActivityVipSpecialBinding
import com.dallavia.onechat.databinding.ItemVipTypeSpecialBinding

class SpecialVipActivity : BaseVmActivity<VipViewModel, ActivityVipSpecialBinding>() {
    override fun beforeInit() {
        immerseStatus()
    }

    /**
     * Selected config. convert highlights the item that equals it with ==, and while it is null
     * continuePay only shows a toast.
     */
    private var checkedPayConfig: PayConfig? = null
    /**
     * Shows the selected config's awardValue. It is looked up by id in initView, and until then
     * writes to it through ?. are skipped.
     */
    var tvDiamond: TextView? = null
    private val adapter by lazy {
        object : BaseQuickAdapter<PayConfig, BaseDataBindingHolder<ItemVipTypeSpecialBinding>>(
            R.layout.item_vip_type_special,
        ) {

            override fun convert(
                holder: BaseDataBindingHolder<ItemVipTypeSpecialBinding>,
                item: PayConfig,
            ) {
                holder.dataBinding?.apply {
                    root.setBackgroundResource(
                        if (checkedPayConfig == item) R.drawable.bg_vip_checked else R.drawable.bg_vip_unchecked,
                    )
                    // Keeps the checkbox in step with the background chosen above, so both follow
                    // the same selection.
                    chk.isChecked = checkedPayConfig == item
                    tvName.text = item.name
                    tvPrice.text = item.title.toString()
                    // Joins the first character of title with price: a title starting with "$" and
                    // a price of 4.99 shows "$4.99".
                    tvAmount.text = "${item.title?.first()}${item.price}"
                }
            }
        }.apply {
            setOnItemClickListener { adapter, _, position ->
                checkedPayConfig = getItem(position)
                tvDiamond?.text = checkedPayConfig?.awardValue.toString()
                // Refreshes the whole list rather than one row, because the previously selected
                // row must also be redrawn as unchecked.
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initData() {
        viewModel.getCurrentUserAccountDetail()
        // Runs asynchronously. Its result arrives through payConfigsLiveData in observe and
        // replaces whatever the cached data below showed.
        viewModel.requestPayConfigs()
        if(!DataHandler.buyProductItemsSubVip.isNullOrEmpty()){
            // The cache is written by observe. A null parse result becomes an empty list, which
            // leaves nothing selected.
            val discountPayConfigs = JSON.parseArray(DataHandler.buyProductItemsSubVip, PayConfig::class.java) ?: listOf()
            PayUtils.discountPayConfig = discountPayConfigs.firstOrNull { it.showType == 1 }
            val vipPayConfigs = discountPayConfigs.filter { it.showType == 0 }
            checkedPayConfig = vipPayConfigs.firstOrNull()
            tvDiamond?.text = checkedPayConfig?.awardValue.toString()
            adapter.setList(vipPayConfigs)
        }
    }

    private fun initView() {
        tvDiamond = findViewById(R.id.tv_diamond_price)
        vb.rvVips.adapter = adapter

        vb.ivBottom.setOnClickListener {
            continuePay()
        }
        vb.ivBack.setOnClickListener {
            finish()
        }
        // VIP users get the renew styling, and their tvTime text is filled in later by the
        // account-detail observer. Other users get fixed "Become VIP" text here.
        if(UserManager.onlyVip){
            vb.conTop.setBackgroundResource(R.drawable.iv_bg_vip_top)
            vb.iv.setImageResource(R.drawable.iv_vip_guan)
            vb.tvTitle.text="VIP"
            vb.tvTitle.setTextColor(resources.getColor(R.color.color_95470e))
            vb.tvTime.setTextColor(resources.getColor(R.color.color_95470e))
            vb.ivBottom.setImageResource(R.drawable.iv_renew) // 续费
        }else{
            vb.conTop.setBackgroundResource(R.drawable.iv_bg_vip_top2)
            vb.iv.setImageResource(R.drawable.iv_vip_guan_gray)
            vb.tvTitle.setTextColor(resources.getColor(R.color.text_700))
            vb.tvTime.setTextColor(resources.getColor(R.color.text_700))
            vb.tvTitle.text = "Become VIP"
            vb.tvTime.text = "Enjoy 7 privileges"
            vb.ivBottom.setImageResource(R.drawable.iv_become_vip_bottom)
        }

        vb.tvUserAgree.click {
            WebViewActivity.start(this, "https://video.vipapp.example/protocols/pro/agreement.html")
        }
        vb.tvPrivacy.click {
            WebViewActivity.start(this, "https://video.vipapp.example/protocols/pro/privacy.html")
        }

    }

    private fun continuePay() {
        // With no selection, only the toast is shown and no dialog opens.
        checkedPayConfig?.let {
            PayUtils.discountPay = false // 设置当前为正常流程支付
            PaymentMethodDialogFragment.show(this, checkedPayConfig!!)
        } ?: toast("Select pay type")
    }


    override fun observe() {
        super.observe()
        viewModel.payConfigsLiveData.observe(this) {
            // Stores the fresh list so the next opening of this screen can render it at once in
            // initData.
            DataHandler.buyProductItemsSubVip = Gson().toJson(it)
            PayUtils.discountPayConfig = it.firstOrNull { it.showType == 1 }
            val vipPayConfigs = it.filter { it.showType == 0 }
            checkedPayConfig = vipPayConfigs.firstOrNull()
            tvDiamond?.text = checkedPayConfig?.awardValue.toString()
            adapter.setList(vipPayConfigs)
        }

        viewModel.userAccountDetailLiveData.observe(this) {
            // The expiry is reformatted with the yyyy.MM.dd pattern. The text is shown only to VIP
            // users, so other users keep the text set in initView.
            val duDate = it.vipExpire?.parseDateAuto()?.format("yyyy.MM.dd")
            if(UserManager.onlyVip){
                vb.tvTime.text = "Due Date: $duDate"
            }
        }
    }
}
