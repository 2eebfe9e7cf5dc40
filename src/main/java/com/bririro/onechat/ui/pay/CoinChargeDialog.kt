/*
 * A bottom popup shows the coin balance, a text taken from the saved config list and the coin
 * packages that can be bought. show() opens it only for VIP users and sends everyone else to the
 * VIP dialog. onCreate binds the views and calls requestData, which fills the balance and the
 * package list. The list comes from a JSON string cached in DataHandler or, when that is empty,
 * from PayApi, whose result is then cached. Packages whose configId is stored under
 * "Key_Pay_ConFigID" are hidden, and tapping a package opens the payment method dialog.
 */
package com.bririro.onechat.ui.pay

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.valralix.base.ktx.lllog
import com.valralix.base.net.ApiException
import com.valralix.base.utils.click
import com.valralix.base.utils.requireNotNull
import com.valralix.base.utils.SpUtil
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.gp.DataHandler
import com.bririro.onechat.model.Config
import com.bririro.onechat.model.PayConfig
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.PayApi
import com.bririro.onechat.ui.mine.coin.BuyBeansAdapter
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.DialogCoinChargeBinding
import kotlinx.coroutines.launch

class CoinChargeDialog(context: Context) : BottomPopupView(context) {
    private lateinit var vb: DialogCoinChargeBinding
    var itemAdapter: BuyBeansAdapter? = null
    /**
     * Holds the first visible package after loading, then the last tapped one, which is passed to
     * PaymentMethodDialogFragment.
     */
    private var checkedChargeConfig: PayConfig? = null

    companion object {
        fun show(context: Context) {
            //判断当前是否属于vip用户
            if (UserManager.isVip) {
                XPopup.Builder(context)
                    .moveUpToKeyboard(true)
                    .autoOpenSoftInput(true)
                    .enableDrag(true)
                    .asCustom(CoinChargeDialog(context))
                    .show()
            } else {
                // 需要用户是VIP
                UserManager.showVipDialog(context)
            }
        }
    }


    override fun onCreate() {
        // vb must be bound before requestData, because its coroutines write into these views.
        vb = DialogCoinChargeBinding.bind(popupImplView)
        requestData()
        vb.ivClose.click {
            dismiss()
        }
        // The fallback to an empty list covers a null parse result, so value is null when there is
        // no "buy_beans_content" entry.
        var config =
            (JSON.parseArray(SpUtil.getString("configList", spName = "user"), Config::class.java)
                ?: emptyList()).find { it.key == "buy_beans_content" }
        var value = config?.value
        lllog(value, "configList")
        vb.tvContent.text = value
        if (UserManager.onlyVip) {
            vb.ivVip.visibility = View.GONE
        } else {
            vb.ivVip.visibility = View.VISIBLE
        }
        vb.ivVip.setOnClickListener {
            UserManager.showVipDialog(context)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_coin_charge
    }

    private fun requestData() {
        // Two separate coroutines, so the balance and the package list load with no fixed order
        // between them.
        lifecycleScope.launch {
            UserManager.getUserAccountDetail { data ->
                vb.tvBalance.text = data.gold.toString()
            }
        }
        lifecycleScope.launch {
            // 有缓存的充值配置时直接使用，不再请求接口
            if (!DataHandler.buyProductItemsInAppBeans.isNullOrEmpty()) {
                val realPayConfigList = JSON.parseArray(
                    DataHandler.buyProductItemsInAppBeans,
                    PayConfig::class.java
                ) ?: emptyList()
                // "Key_Pay_ConFigID" holds a JSON array of configIds to hide. For example, cached
                // packages A, B and C with a stored ["B"] show A and C, and A becomes the checked
                // package.
                val configIDList =
                    (JSON.parseArray(
                        SpUtil.getString("Key_Pay_ConFigID", spName = "user"),
                        String::class.java
                    ) ?: emptyList()).toMutableList()
                val item = realPayConfigList.filter {
                    !configIDList.contains(it.configId)
                }
                checkedChargeConfig = item.firstOrNull()
                itemAdapter = BuyBeansAdapter(item.toMutableList())
                vb.rvCoinChargeRule.adapter = itemAdapter?.also { adapter ->
                    adapter.setOnItemClickListener { _, _, position ->
                        checkedChargeConfig = adapter.getItem(position)
                        // On the cached path only itemType 1 opens payment, and other types lead
                        // to the VIP dialog. The fetched path below opens payment for any item.
                        if (checkedChargeConfig?.itemType == 1) {
                            PaymentMethodDialogFragment.show(adapter.context, checkedChargeConfig)
                        } else {
                            UserManager.showVipDialog(adapter.context)
                        }
                    }
                }
                // Ends the coroutine so no network request is made.
                return@launch
            }
            // Errors thrown by the request, an ApiException for a failed response and null data
            // all end up as a failure. getOrNull then drops it, leaving the list empty with no
            // message.
            val buyBeansConfigResult = kotlin.runCatching {
                val payApi = HttpClient.retrofit.create(PayApi::class.java)
                requireNotNull(payApi.moneyConfig(0, 0, 1, null, 0).apply {
                    if (isFail()) throw ApiException(this)
                    if (isFail()) throw ApiException(this)
                }.data)
            }
            buyBeansConfigResult.getOrNull()?.also {
                // The whole response is cached before filtering, so the hidden IDs are applied
                // again each time the dialog opens.
                DataHandler.buyProductItemsInAppBeans = Gson().toJson(it)
                val configIDList =
                    (JSON.parseArray(
                        SpUtil.getString("Key_Pay_ConFigID", spName = "user"),
                        String::class.java
                    ) ?: emptyList()).toMutableList()
                val item = it.filter { !configIDList.contains(it.configId) }
                // The filtered items go through Gson and back through fastjson to build a
                // PayConfig list for the adapter.
                val realPayConfigList = JSON.parseArray(
                    Gson().toJson(item),
                    PayConfig::class.java
                ) ?: emptyList()
                checkedChargeConfig = realPayConfigList.firstOrNull()
                itemAdapter = BuyBeansAdapter(realPayConfigList.toMutableList())
                vb.rvCoinChargeRule.adapter = itemAdapter?.also { adapter ->
                    adapter.setOnItemClickListener { _, _, position ->
                        checkedChargeConfig = adapter.getItem(position)
                        PaymentMethodDialogFragment.show(adapter.context, checkedChargeConfig)
                    }
                }
            }
        }
    }
}
