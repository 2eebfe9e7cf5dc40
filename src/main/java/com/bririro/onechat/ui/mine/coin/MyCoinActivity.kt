/*
 * Shows the coin balance and a list of PayConfig items to buy, and opens the payment dialog for
 * the chosen item. init runs initView, which wires the top-up button and fills the description
 * from stored config. It then runs initData, which refreshes the balance on every resume. initData
 * builds the list from the cached JSON in DataHandler, or, when that cache is empty, from the
 * charge configs the view model delivers to observe. Both paths drop items whose configId is in
 * the stored hidden list and preselect the first remaining item.
 */
package com.bririro.onechat.ui.mine.coin

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import com.alibaba.fastjson.JSON
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.ktx.getNotNull
import com.valralix.base.ktx.lllog
import com.valralix.base.ktx.toast
import com.valralix.base.utils.SpUtil
import com.valralix.base.utils.click
import com.valralix.base.utils.immerseStatus
import com.valralix.base.utils.repeatOnResume
import com.google.gson.Gson
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.gp.DataHandler
import com.bririro.onechat.model.Config
import com.bririro.onechat.model.PayConfig
import com.bririro.onechat.ui.pay.PaymentMethodDialogFragment
import com.bririro.onechat.utils.fitStatusBar
import com.dallavia.onechat.databinding.ActivityMyCoinBinding

class MyCoinActivity : BaseVmActivity<MyCoinViewModel, ActivityMyCoinBinding>() {
    /**
     * Holds the current selection, and its setter relabels the top-up button. For example, a title
     * of "$" and a price of 4.99 give "Top up  $4.99", and null restores plain "Top up".
     */
    private var checkedChargeConfig: PayConfig? = null
        @SuppressLint("SetTextI18n")
        set(value) {
            field = value
            if (value == null) {
                vb.btnTopUp.text = "Top up"
            } else {
                vb.btnTopUp.text = "Top up  ${getNotNull(value.title)}${value.price}"
            }
        }
    var itemAdapter: BuyBeansAdapter? = null


    private fun initView() {
        vb.topBar.fitStatusBar()
        vb.btnTopUp.click { charge() }


        // Reads the stored config list JSON from the "user" store. The safe calls below allow a
        // missing list, which leaves the content null.
        val configList =
            JSON.parseArray(SpUtil.getString("configList", null, "user"), Config::class.java)


        val content =
            configList?.firstOrNull { it.key == "buy_beans_content" }?.value
        content.lllog("configList")
        vb.tvContent.text = content

        // The VIP entry is shown only for users who are not onlyVip, but its click handler is set
        // in every case.
        if (!UserManager.onlyVip) {
            vb.ivVip.visibility = View.VISIBLE
        }
        vb.ivVip.setOnClickListener {
            UserManager.startVipActivity()
        }

    }


    /**
     *
     * Bean 页面点击打开收银台
     */
    private fun charge() {
        // With no selection, the user gets a toast and no dialog opens.
        val pay = checkedChargeConfig ?: return toast("Select pay type")
        PaymentMethodDialogFragment.show(this, pay)

    }

    private fun initData() {
        // Requests the account detail each time the screen resumes, so the balance set in observe
        // is refreshed.
        repeatOnResume {
            viewModel.requestCurrentUserAccountDetail()
        }
        if (DataHandler.buyProductItemsInAppBeans.isNullOrEmpty()) {
            viewModel.requestChargeConfig()
        } else {
            val cachedItems = JSON.parseArray(
                DataHandler.buyProductItemsInAppBeans,
                PayConfig::class.java
            ).orEmpty()

            // Loads the stored list of configIds to hide. orEmpty turns a missing list into an
            // empty one, so nothing is filtered.
            val orders = JSON.parseArray(
                SpUtil.getString("Key_Pay_ConFigID", null, "user"),
                String::class.java
            ).orEmpty()
            val hiddenIds = orders.toMutableList()


            val items = mutableListOf<PayConfig>()

            cachedItems.forEach {
                if (!hiddenIds.contains(it.configId)) {
                    items.add(it)
                }
            }
            checkedChargeConfig = items.firstOrNull()
            itemAdapter = BuyBeansAdapter(items.toMutableList())
            vb.rvCoinChargeRule.adapter = itemAdapter?.apply {
                // In the cached path, itemType 1 opens the payment dialog, and any other type
                // opens the VIP dialog instead.
                setOnItemClickListener { adapter, _, position ->
                    checkedChargeConfig = getItem(position)
                    if (checkedChargeConfig?.itemType == 1)
                        PaymentMethodDialogFragment.show(this@MyCoinActivity, checkedChargeConfig)
                    else
                        UserManager.showVipDialog(this@MyCoinActivity)
                }
            }
        }

    }

    override fun observe() {
        super.observe()
        viewModel.userAccountDetailLiveData.observe(this) {
            vb.tvBalance.text = "Balance: ${it.gold}"
        }
        viewModel.chargeConfigsLiveData.observe(this) { payConfigs ->
            DataHandler.buyProductItemsInAppBeans = Gson().toJson(payConfigs)


            val orders = JSON.parseArray(
                SpUtil.getString("Key_Pay_ConFigID", null, "user"),
                String::class.java
            ).orEmpty()
            val hiddenIds = orders.toMutableList()

            val filtered = payConfigs.filterNot { hiddenIds.contains(it.configId) }

            // The filtered items are serialised with Gson and parsed back with fastjson to build
            // the list the adapter receives.
            val items =
                JSON.parseArray(Gson().toJson(filtered), PayConfig::class.java).orEmpty()

            checkedChargeConfig = items.firstOrNull()
            itemAdapter = BuyBeansAdapter(items.toMutableList())
            vb.rvCoinChargeRule.adapter = itemAdapter?.apply {
                // Unlike the cached path, every item here opens the payment dialog, whatever its
                // itemType.
                setOnItemClickListener { adapter, _, position ->
                    checkedChargeConfig = getItem(position)
                    PaymentMethodDialogFragment.show(this@MyCoinActivity, checkedChargeConfig)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
    }


    override fun beforeInit() {
        immerseStatus()
    }


}
