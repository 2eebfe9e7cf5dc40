/*
 * Shows a bottom sheet where the user picks a payment channel for one PayConfig item, either coins
 * or a membership, then creates a recharge order on the server and starts payment. The companion's
 * show methods build the fragment. onViewCreated calls initView, which fills the labels and
 * attaches the adapter; getPayMethods then fills the list from the DataHandler cache or from the
 * API and preselects the first channel. The buy button can open the AppsBottomDialog UPI picker
 * first, then calls buy. buy runs queryPayConfigExt and then recharge, and from the response opens
 * a UPI intent, a web page, or the Google Play purchase for a subscription or coin SKU.
 * checkedPayMethod is written by row clicks and getPayMethods and read by buy; toPay is set by buy
 * and read by onDismiss; Play results go to companion callbacks that log and start GPPayUtils
 * purchase queries.
 */
package com.bririro.onechat.ui.pay

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.android.billingclient.api.SkuDetails
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.valralix.base.ktx.ImageOptions
import com.valralix.base.ktx.format
import com.valralix.base.ktx.getLocalIPAddress
import com.valralix.base.ktx.loadImage
import com.valralix.base.ktx.toJSONObject
import com.valralix.base.ktx.toast
import com.valralix.base.net.ApiException
import com.valralix.base.utils.SpUtil
import com.valralix.base.utils.click
import com.valralix.base.utils.requireNotNull
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.live.tracking.AliYunLogHelper
import com.quvideo.xiaoying.vivaiap.payment.PayResult
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.gp.DataHandler
import com.bririro.onechat.gp.FinishDone
import com.bririro.onechat.gp.GPPayManager
import com.bririro.onechat.gp.GPPayUtils
import com.bririro.onechat.gp.GPTokenAndOrderId
import com.bririro.onechat.gp.PayHelper
import com.bririro.onechat.gp.RechargeExtraBean
import com.bririro.onechat.model.PayChannel
import com.bririro.onechat.model.PayConfig
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.PayApi
import com.bririro.onechat.utils.IMUtils
import com.bririro.onechat.view.webView.WebViewActivity
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.DialogPaymentMethodBinding
import com.dallavia.onechat.databinding.ItemPaymentMethodsBinding
import support.NoOpResetter
import kotlinx.coroutines.launch

class PaymentMethodDialogFragment(private var payConfig: PayConfig? = null) :
    BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so every access must come after it; initView, onStart and
     * getPayMethods all run later in the lifecycle.
     */
    private lateinit var vb: DialogPaymentMethodBinding

    /**
     * The channel that buy sends as payWay and payChannel; null means nothing is chosen, and then
     * buy sends null for both unless UserManager.isPaySpecial forces "googleplay".
     */
    private var checkedPayMethod: PayChannel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vb = DialogPaymentMethodBinding.inflate(inflater, container, false)
        return vb.root
    }

    /**
     * The sheet's container is the parent of the inflated root and exists only once the dialog is
     * shown, so the behavior is changed here rather than in onCreateView; skipCollapsed makes a
     * downward drag hide the sheet instead of stopping at the peek height.
     */
    override fun onStart() {
        super.onStart()
        (vb.root.parent as View).apply {
            val behavior = BottomSheetBehavior.from(this)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            behavior.isHideable = true
        }
    }


    /**
     * Built on first access from initView. Each row shows its radio button checked only when its
     * item equals checkedPayMethod, which gives single-choice behaviour.
     */
    private val paymentMethodsAdapter: BaseQuickAdapter<PayChannel, BaseDataBindingHolder<ItemPaymentMethodsBinding>> by lazy {

        object : BaseQuickAdapter<PayChannel, BaseDataBindingHolder<ItemPaymentMethodsBinding>>(
            R.layout.item_payment_methods
        ) {
            @SuppressLint("NotifyDataSetChanged")
            override fun convert(
                holder: BaseDataBindingHolder<ItemPaymentMethodsBinding>,
                item: PayChannel
            ) {
                // The checked state is recomputed on every bind so a recycled holder never keeps
                // the check from the row it showed before.
                holder.dataBinding?.rbChecked?.isChecked = (checkedPayMethod == item)
                holder.dataBinding?.ivIcon?.loadImage(context = context, url = item.icon, options = ImageOptions())
                holder.dataBinding?.root?.click {
                    checkedPayMethod = item
                    // The whole list is rebound because the row that was checked before must be
                    // unchecked as well as the new one checked.
                    notifyDataSetChanged()
                }
            }
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.MyTransparentBottomSheetDialogTheme)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    /**
     * Becomes true only in buy's onSuccess, after the server has created an order; onDismiss uses
     * it to tell a plain close from the dismiss that follows a purchase.
     */
    private var toPay: Boolean = false

    /**
     * Runs on every dismissal, including the dismiss() at the end of buy. The counter and the
     * "action_dismiss_vip_dialog" message are produced only when showType is 0, itemType is 3 and
     * no order was created.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (payConfig?.showType == 0 && !toPay) {
            // 未选择商品，直接关闭的情况
            if (payConfig?.itemType == 3) {
                // 会员支付
                PayUtils.dismissCount++
                lifecycleScope.launch {
                    IMUtils.messageHashMap.emit(
                        hashMapOf("key" to "action_dismiss_vip_dialog")
                    )
                }

            }
        }

    }


    /**
     * An itemType of exactly 1 is treated as coins and shows itemCount; any other value, for
     * example 3, is shown as a membership with the config's name.
     */
    private fun initView() {

        if (payConfig?.itemType == 1) {
            vb.tvTitle.text = getString(R.string.coins)
            vb.tvPayDetail.text = payConfig?.itemCount?.toString()
        } else {
            vb.tvTitle.text = "Membership type"
            vb.tvPayDetail.text = payConfig?.name
        }

        // Takes only the first character of the title as a prefix, so a title starting with '₹'
        // and a price of 99 display as "₹99".
        vb.tvAmount.text = payConfig?.title?.firstOrNull().toString() + payConfig?.price

        vb.rvPaymentMethods.adapter = paymentMethodsAdapter
        // Called after the adapter is attached so that setList, whether from the cache or from the
        // network, updates the visible list.
        getPayMethods()

        // No selection or a non-UPI channel goes straight to buy(""). For UPI, the picker opens
        // first and the chosen package name becomes pageName, except "com.selfother", which is
        // sent as an empty pageName.
        vb.btnBuyNow.click {

            if (checkedPayMethod == null) {
                buy("")
            } else if (checkedPayMethod != null) {
                if (checkedPayMethod?.payChannel == "upi") {
                    val upiDialog = AppsBottomDialog(activity, object : AppsBottomDialog.ChoiceListener {
                        override fun choice(bean: UpiPayConfigBean?) {
                            if (TextUtils.equals(bean?.pageName, "com.selfother")) {
                                buy("")
                            } else {
                                buy(bean!!.pageName)
                            }
                        }
                    })
                    upiDialog.show()
                } else {
                    buy("")
                }
            }
        }

    }



    /**
     * Logs the call with its caller frames, then hands the URI returned by the server to any app
     * that handles ACTION_VIEW for it; if no activity matches, startActivity throws and the user
     * gets a toast.
     */
    private fun openUpi(upi: String) {
        val paramsMap = hashMapOf("openUpi" to upi)
        // Frames at depths 3 and 4 of the current thread's stack are what the code reports as the
        // calling class and method and the one before it.
        val className = Thread.currentThread().stackTrace[3].className
        val methodName = Thread.currentThread().stackTrace[3].methodName
        val lastClassName = Thread.currentThread().stackTrace[4].className
        val lastMethodName = Thread.currentThread().stackTrace[4].methodName
        paramsMap["MyclassName"] = className
        paramsMap["MymethodName"] = methodName
        paramsMap["lastClassName"] = lastClassName
        paramsMap["lastMethodName"] = lastMethodName
        if (!TextUtils.isEmpty("onKVEventWitchClassInfo")) {
            AliYunLogHelper.getInstance().postFormData("onKVEventWitchClassInfo", paramsMap)
        }
        // From API 30, FLAG_ACTIVITY_REQUIRE_NON_BROWSER makes startActivity throw
        // ActivityNotFoundException when only a browser could open the URI, which leads to the
        // toast below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                val uri = Uri.parse(upi)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER)
                startActivity(intent)
            } catch (e: Exception) {
                NoOpResetter.reset()
                Toast.makeText(
                    YApp.application,
                    "Can’t find UPI apps, please try other payment methonds.",
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            // Below API 30 no such flag exists, so any matching app, a browser included, may open
            // the URI.
            try {
                val uri = Uri.parse(upi)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = uri
                startActivity(intent)
            } catch (e: java.lang.Exception) {
                NoOpResetter.reset()
                Toast.makeText(
                    YApp.application,
                    "Can’t find UPI apps, please try other payment methonds.",
                    Toast.LENGTH_LONG
                ).show()
                e.printStackTrace()
            }
        }

    }

    /**
     * Makes two calls in order inside runCatching. Any failure, whether network, an isFail result
     * or a null payload, goes to onFailure as a toast; the dialog then stays open and toPay stays
     * false, so the user can retry.
     */
    internal fun buy(pageName: String) {
        lifecycleScope.launch {
            runCatching {
                // Maps the config's itemType to the value sent to recharge: 1 (coins) becomes 0,
                // and any other value, for example 3, becomes 1.
                val itemType = if (payConfig?.itemType == 1) {
                    0
                } else {
                    1
                }

                val queryExtralApi = HttpClient.retrofit.create(PayApi::class.java)
                val configExtResult = queryExtralApi.queryPayConfigExt()
                if (configExtResult.isFail()) {
                    throw ApiException(configExtResult)
                }
                // The ext config payload is a JSON string; only its "channelType" field is
                // forwarded, as null when the field is absent.
                val queryPayConfigExt = JSON.parseObject(configExtResult.data.requireNotNull()).getString("channelType")

                // With UserManager.isPaySpecial the channel is always "googleplay" and
                // msQuery.channel is "0", whatever row is selected; otherwise both come from the
                // selection and the config.
                val rechargeResult = HttpClient.retrofit.create(PayApi::class.java)
                    .recharge(
                        payConfig?.configId,
                        payConfig?.price,
                        itemType,
                        payWay = checkedPayMethod?.id,
                        bizVersion = 2,
                        payChannel = if (UserManager.isPaySpecial) {
                            "googleplay"
                        } else {
                            checkedPayMethod?.payChannel
                        },
                        channelType = queryPayConfigExt,
                        pageName = pageName,
                        extra = JSONObject().apply {
                            val msQuery = JSONObject().apply {
                                put("channel", if (UserManager.isPaySpecial) {
                                    "0"
                                } else {
                                    payConfig?.channel
                                })
                                put("itemType", payConfig?.itemType)
                                put("type", payConfig?.type)
                            }
                            put("msQuery", msQuery)

                            val branch = JSONObject().apply {
                                put("aaid", SpUtil.getString("googleAdId"))
                                put("ip", getLocalIPAddress())
                                put("os", "Android")
                            }
                            put("branch", branch)
                        }.toJSONString()
                    )!!
                if (rechargeResult.isFail()) {
                    throw ApiException(rechargeResult)
                }
                rechargeResult.data.requireNotNull()
            }.onFailure {
                it.format().toast()
            }.onSuccess { result ->
                toPay = true
                val thirdPayUrl = result.toJSONObject().getJSONObject("extra").getString("thirdPayUrl")
                val upi = result.toJSONObject().getJSONObject("extra").getString("upi")

                // The order response decides the route in priority order: a non-empty upi link,
                // then a thirdPayUrl web page, then Google Play billing when orderId is present;
                // with none of these the dialog is only dismissed.
                if (!upi.isNullOrEmpty()) {
                    openUpi(upi)
                } else if (!thirdPayUrl.isNullOrEmpty()) {
                    WebViewActivity.start(requireContext(), thirdPayUrl)
                } else {
                    val orderId = result.toJSONObject().getString("orderId")
                    if (!orderId.isNullOrEmpty()) {
                        // Anything but coins (itemType 1) is bought as a Play subscription, so the
                        // first findSkuItemById argument is true for memberships and false for
                        // coins.
                        if (payConfig?.itemType != 1) {
                            // 调用GP支付会员流程
                            val skuDetails = PayHelper.findSkuItemById(true, payConfig?.configId)
                            // The SKU is not in the local product list, so the code logs the miss,
                            // re-initialises GPPayManager, asks it to query the subscription
                            // products again and tells the user to try again; the dialog still
                            // closes below.
                            if (skuDetails == null) {
                                val paramsMap = HashMap<String, String>()
                                paramsMap.put("type", "vip")
                                if (!TextUtils.isEmpty("GP_Pay_SkuDetails_null")) {
                                    AliYunLogHelper.getInstance().postFormData("GP_Pay_SkuDetails_null", paramsMap)
                                }
                                val gpPayManager = GPPayManager.getInstance()
                                gpPayManager.initGP(YApp.application)
                                GPPayManager.getInstance().queryGPVip()
                                Toast.makeText(YApp.application,"Try Again", Toast.LENGTH_LONG).show()
                            } else {
                                // The order's extra is parsed a second time into RechargeExtraBean
                                // because payGpVip needs its subUpGrade value.
                                val bean: RechargeExtraBean = JSON.parseObject(
                                    result.toJSONObject().getString("extra"),
                                    RechargeExtraBean::class.java
                                )
                                payGpVip(skuDetails, orderId, bean)
                            }
                        } else {
                            // 调用GP支付钻石流程
                            val skuDetails = PayHelper.findSkuItemById(false, payConfig?.configId)
                            // Same recovery as the subscription branch, but it re-queries the coin
                            // products with queryGPBean.
                            if (skuDetails == null) {
                                val paramsMap = HashMap<String, String>()
                                paramsMap.put("type", "beans")
                                if (!TextUtils.isEmpty("GP_Pay_SkuDetails_null")) {
                                    AliYunLogHelper.getInstance().postFormData("GP_Pay_SkuDetails_null", paramsMap)
                                }
                                val gpPayManager = GPPayManager.getInstance()
                                gpPayManager.initGP(YApp.application)
                                GPPayManager.getInstance().queryGPBean()
                                Toast.makeText(YApp.application,"Try Again", Toast.LENGTH_LONG).show()
                            } else {
                                // With a null configId no purchase is started, although the order
                                // already exists and the dialog closes.
                                payConfig?.configId?.let { configId ->
                                    payGPDiamonds(skuDetails, orderId, UserManager.userId, configId = configId)
                                }
                            }
                        }
                    }
                }
                // runCatching swallows any exception from dismiss(), for example when the
                // fragment's state was already saved before the network calls returned.
                runCatching {
                    dismiss()
                }
            }
        }
    }

    /**
     * Logs the order, then starts a Play purchase with the first argument false, as in buy's coin
     * branch, an empty old order id and null upgrade data; the outcome reaches
     * onPayGPDiamondsResult.
     */
    private fun payGPDiamonds(
        skuDetails: SkuDetails,
        orderId: String,
        userId: String,
        configId: String
    ) {
        val paramsMap = HashMap<String, String>()
        paramsMap.put("method", "payGPDiamonds")
        paramsMap.put("orderId", orderId)
        if (!TextUtils.isEmpty("yako_gp_event")) {
            AliYunLogHelper.getInstance().postFormData("yako_gp_event", paramsMap)
        }
        GPPayManager.getInstance().pay(
            false,
            skuDetails,
            orderId,
            userId,
            { result: PayResult -> onPayGPDiamondsResult(orderId, result) },
            "",
            null,
            null
        )
    }

    /**
     * Chains two asynchronous lookups, the current subscription id and then the current purchase
     * token JSON, before starting the purchase. A null JSON leaves the old order id and token
     * empty, and a null userId means no purchase is started.
     */
    internal fun payGpVip(skuDetails: SkuDetails, orderId: String, bean: RechargeExtraBean) {
        GPPayUtils.getCurrentId(object : FinishDone {
            override fun finishDone(currentId: String?) {
                GPPayUtils.getCurrentPurchaseToken(object : FinishDone {
                    override fun finishDone(json: String?) {
                        var subUpGrade = bean.subUpGrade
                        var oldOrdId = ""
                        var oldPurchaseToken = ""
                        if (json != null) {
                            val oldTokenAndOrderId: GPTokenAndOrderId = JSON.parseObject(json, GPTokenAndOrderId::class.java)
                            oldOrdId = oldTokenAndOrderId.oldOrdId
                            oldPurchaseToken = oldTokenAndOrderId.oldPurchaseToken
                        }
                        // String?.equals also treats two nulls as equal. So subUpGrade becomes 2
                        // when the current id matches configId, and also when both are null;
                        // otherwise the server's bean.subUpGrade is kept.
                        if (currentId.equals(payConfig?.configId)) {
                            subUpGrade = 2
                        }

                        val userId = UserManager.userInfo?.userId
                        if (userId != null) {
                            this@PaymentMethodDialogFragment.payGpVip(
                                skuDetails,
                                orderId,
                                userId,
                                oldOrdId,
                                subUpGrade,
                                oldPurchaseToken
                            )
                        }

                    }

                })
            }

        })
    }

    /**
     * Logs the order, then starts the Play purchase with the first argument true, passing the old
     * order id, upgrade mode and old purchase token found by the public overload.
     */
    private fun payGpVip(
        skuDetails: SkuDetails,
        orderId: String,
        userId: String,
        oldOrdId: String,
        subUpGrade: Int,
        oldPurchaseToken: String
    ) {
        val paramsMap = HashMap<String, String>()
        paramsMap.put("method", "payGpVip")
        paramsMap.put("orderId", orderId)
        if (!TextUtils.isEmpty("yako_gp_event")) {
            AliYunLogHelper.getInstance().postFormData("yako_gp_event", paramsMap)
        }
        GPPayManager.getInstance().pay(
            true, skuDetails, orderId, userId,
            { result: PayResult -> onPayGpVipResult(orderId, result) },
            oldOrdId, subUpGrade, oldPurchaseToken
        )
    }

    companion object {

        /**
         * Uses the context's own fragment manager when it is an AppCompatActivity, and otherwise
         * the application's current activity. If neither is available nothing is shown, but initGP
         * still runs on every call.
         */
        fun show(context: Context, payConfig: PayConfig?) {
            if (context as? AppCompatActivity != null) {
                PaymentMethodDialogFragment(payConfig).show(context.supportFragmentManager, "")
            } else {
                val activity = YApp.application.currentActivity as? AppCompatActivity
                if (activity != null) {
                    PaymentMethodDialogFragment(payConfig).show(activity.supportFragmentManager, "")
                }
            }
            val gpPayManager = GPPayManager.getInstance()
            gpPayManager.initGP(YApp.application)
        }

        /**
         * Attaches the sheet to the fragment's child manager, so it goes away with that fragment;
         * unlike the Context overload it does not call initGP.
         */
        fun show(fragment: Fragment, payConfig: PayConfig?) {
            PaymentMethodDialogFragment(payConfig).show(fragment.childFragmentManager, "")
        }

        /**
         * In the companion, the lambdas passed to pay capture only orderId and keep no reference
         * to the fragment, which is usually dismissed by the time Play reports back. On success
         * the subscription purchase query runs; on failure the user gets a toast and the error is
         * logged.
         */
        private fun onPayGpVipResult(orderId: String, resultVo: PayResult) {
            val isPaySuccess = resultVo.isSuccess
            if (isPaySuccess) {
                val paramsMap = HashMap<String, String>()
                paramsMap.put("method", "onReceiveResult_Success")
                paramsMap.put("buyType", "Vip")
                paramsMap.put("orderId", orderId)
                if (!TextUtils.isEmpty("yako_gp_event")) {
                    AliYunLogHelper.getInstance().postFormData("yako_gp_event", paramsMap)
                }
                GPPayUtils.queryPurchaseSubConsume(true)
            } else {
                Toast.makeText(YApp.application, "Pay Fial", Toast.LENGTH_LONG).show()
                val paramsMap = HashMap<String, String>()
                paramsMap.put("method", "onReceiveResult_Error")
                paramsMap.put("orderId", orderId)
                if (!TextUtils.isEmpty("yako_gp_event")) {
                    AliYunLogHelper.getInstance().postFormData("yako_gp_event", paramsMap)
                }
            }
        }

        /**
         * Only a successful result is handled: it logs the order and calls
         * queryPurchaseConsumeBean(true).
         */
        private fun onPayGPDiamondsResult(orderId: String, resultVo: PayResult) {
            val isPaySuccess = resultVo.isSuccess
            if (isPaySuccess) {
                val paramsMap = HashMap<String, String>()
                paramsMap.put("method", "onReceiveResult_Success")
                paramsMap.put("payType", "Beans")
                paramsMap.put("orderId", orderId)
                if (!TextUtils.isEmpty("yako_gp_event")) {
                    AliYunLogHelper.getInstance().postFormData("yako_gp_event", paramsMap)
                }
                try {
                    GPPayUtils.queryPurchaseConsumeBean(true)
                } catch (e: StackOverflowError) {
                }
            }
        }

    }


    /**
     * In the isPaySpecial mode the Google Play row replaces the list and nothing is loaded, so
     * checkedPayMethod stays null. Otherwise a non-null cached list, even an empty one, is used as
     * is and no request is made.
     */
    private fun getPayMethods() {
        if (UserManager.isPaySpecial) {
            vb.llGp.visibility = View.VISIBLE
            vb.rvPaymentMethods.visibility = View.GONE
            return
        } else {
            vb.llGp.visibility = View.GONE
            vb.rvPaymentMethods.visibility = View.VISIBLE
        }

        DataHandler.payChannelLists?.let {
            checkedPayMethod = it.firstOrNull()
            paymentMethodsAdapter.setList(it)
            return
        }

        lifecycleScope.launch {
            runCatching {
                val payChannelResult = HttpClient.retrofit.create(PayApi::class.java).queryAppPayChannel(0)
                if (payChannelResult.isFail()) {
                    throw ApiException(payChannelResult)
                }
                payChannelResult.data.requireNotNull()
            }.onSuccess { src ->
                val list = src.filter { payChannel ->
                    if (UserManager.isPaySpecial) {
                        payChannel.payChannel == "googleplay"
                    } else {
                        true
                    }
                }
                // The first channel is preselected so buy has a payWay without a tap; an empty
                // list leaves the selection null.
                checkedPayMethod = list.firstOrNull()
                paymentMethodsAdapter.setList(list)
            }.onFailure {
                it.format().toast()
            }
        }
    }

}
