/*
 * Reconciles Google Play purchases with the app's server and reports the user's current
 * subscription. The query methods ask the billing client for owned in-app or subscription
 * purchases and keep only those in the PURCHASED state. Each kept purchase goes to a check method,
 * which builds a signed payload and posts it to the server in a coroutine. Only a successful reply
 * that carries data leads to consuming the purchase through GooglePaymentMgr. getCurrentId and
 * getCurrentPurchaseToken instead pass the product id, or the account id and token, of
 * acknowledged subscriptions to a FinishDone callback.
 */
package com.bririro.onechat.gp

import android.text.TextUtils
import android.util.Log
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.valralix.base.net.ApiException
import com.valralix.base.utils.requireNotNull
import com.google.gson.Gson
import com.live.tracking.AliYunLogHelper
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.RequestConst
import com.bririro.onechat.net.api.PayApi
import kotlinx.coroutines.launch
import java.util.Arrays

object GPPayUtils {
    /**
     * Re-checks both in-app and subscription purchases without logging the query event, so
     * purchases left unconsumed by an earlier failed check are sent to the server again.
     */
    fun addSignBuy() {
        queryPurchaseConsumeBean(false)
        queryPurchaseSubConsume(false)
    }

    fun getCurrentId(finishDone: FinishDone?) {
        // The answer arrives later in onCurrentIdResult, so the caller must wait for finishDone
        // rather than expect a result when this returns.
        GooglePaymentMgr.getInstance().billingClient.queryPurchasesAsync("subs") { billingResult, purchases ->
            onCurrentIdResult(finishDone, billingResult, purchases)
        }
    }
    fun getCurrentPurchaseToken(finishDone: FinishDone?) {
        GooglePaymentMgr.getInstance().billingClient.queryPurchasesAsync("subs") { billingResult, purchases ->
            onCurrentPurchaseTokenResult(finishDone, billingResult, purchases)
        }
    }



    /**
     * fromDialog only decides whether the query itself is logged as an event; the query and its
     * handling are the same either way.
     */
    fun queryPurchaseConsumeBean(fromDialog: Boolean) {
        if (fromDialog) {
            val params = hashMapOf("method" to "queryPurchaseConsumeBean")
            if (!TextUtils.isEmpty("yako_gp_event")) {
                AliYunLogHelper.getInstance().onKVEvent("yako_gp_event", Gson().toJson(params))
            }
        }
        val billingClient = GooglePaymentMgr.getInstance().billingClient
        // With no billing client yet, this starts initialization and returns without querying, so
        // nothing is checked on this call and the query has to be made again once setup completes.
        if (billingClient == null) {
            GPPayManager.getInstance().initGP(YApp.application)
            return
        }
        billingClient.queryPurchasesAsync("inapp") { billingResult, purchases ->
            onConsumeBeanResult(billingResult, purchases)
        }
    }

    fun queryPurchaseSubConsume(fromDialog: Boolean) {
        if (fromDialog) {
            val params = hashMapOf("method" to "queryPurchaseSubConsume")
            if (!TextUtils.isEmpty("yako_gp_event")) {
                AliYunLogHelper.getInstance().onKVEvent("yako_gp_event", Gson().toJson(params))
            }
        }
        val billingClient = GooglePaymentMgr.getInstance().billingClient
        if (billingClient == null) {
            GPPayManager.getInstance().initGP(YApp.application)
            return
        }
        billingClient.queryPurchasesAsync("subs") { billingResult, purchases ->
            onSubConsumeResult(billingResult, purchases)
        }
    }

    private fun onConsumeBeanResult(billingResult: BillingResult, purchasesList: List<Purchase>) {
        // Each PURCHASED entry is checked on its own, so three owned purchases with one still
        // pending start exactly two server checks; the pending one waits for a later query.
        if (purchasesList.size > 0) {
            for (i in purchasesList.indices) {
                val purchase = purchasesList[i]
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    checkPurchaseSignBean(purchase)
                }
            }
        }
    }
    private fun onCurrentIdResult(done: FinishDone?, billingResult: BillingResult, purchasesList: List<Purchase>) {
        // finishDone can fire once per purchase that is both PURCHASED and acknowledged, or not at
        // all when the list is non-empty but none qualify; only an empty list yields an empty
        // string.
        if (purchasesList.size > 0) {
            for (i in purchasesList.indices) {
                val purchase = purchasesList[i]
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                    purchase.isAcknowledged) {
                    // Only the first product of the purchase is reported.
                    done?.finishDone(purchase.skus[0])
                }
            }
        }else{
            done?.finishDone("")
        }

    }
    private fun onCurrentPurchaseTokenResult(done: FinishDone?, billingResult: BillingResult, purchasesList: List<Purchase>) {
        if (purchasesList.size > 0) {
            for (i in purchasesList.indices) {
                val purchase = purchasesList[i]
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                    purchase.isAcknowledged) {
                    Log.e("PayManager","getOldOrdId   "+purchase.accountIdentifiers?.obfuscatedAccountId+" PurchaseToken "+purchase.purchaseToken)
                    val id=GPTokenAndOrderId()
                    id.oldOrdId=purchase.accountIdentifiers?.obfuscatedAccountId ?: ""
                    id.oldPurchaseToken=purchase.purchaseToken
                    // The pair goes back as JSON text, so the receiver must parse it as
                    // GPTokenAndOrderId; an empty list sends null instead.
                    done?.finishDone(Gson().toJson(id))
                }
            }
        }else{
            done?.finishDone(null)
        }

    }
    private fun onSubConsumeResult(billingResult: BillingResult, purchasesList: List<Purchase>) {
        if (purchasesList.size > 0) {
            for (i in purchasesList.indices) {
                val purchase = purchasesList[i]
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    checkPurchaseSignSub(purchase)
                }
            }
        }
    }

    // Verifies the subscription with the server, then consumes it
    private fun checkPurchaseSignSub(purchase: Purchase) {
        val orderId =
            purchase.accountIdentifiers?.obfuscatedProfileId
        val payloadBean= PayloadBean()
        payloadBean.orderId=orderId
        payloadBean.appId=RequestConst.PACKAGE_APP_ID
        payloadBean.userId=UserManager.userId
        val json = Gson().toJson(payloadBean)
        val token = purchase.purchaseToken
        val productId = purchase.skus[0]
        // The signature is the MD5 of app id, token, product id, payload JSON and a fixed suffix,
        // joined in that order, so these exact values must also go into the request below.
        val sign= MD5.md5(
            RequestConst.PACKAGE_APP_ID + token + productId + json + "google-pay"
        )

        YApp.globalScope.launch {
            kotlin.runCatching {
                val params: MutableMap<String, String> = HashMap()
                params["payloadBean"] = json
                params["sign"] = sign
                params["purchaseToken"] = token
                params["payProductId"] = productId
                if (!TextUtils.isEmpty("checkPurchaseSignSub")) {
                    AliYunLogHelper.getInstance().onKVEvent("checkPurchaseSignSub", Gson().toJson(params))
                }
                // Product id and token are each passed twice, then the payload, a fixed package
                // string and the signature, in the argument order payCheckGoogleSubscribe
                // declares.
                val result = HttpClient.retrofit.create(PayApi::class.java).payCheckGoogleSubscribe(
                    productId,
                    productId,
                    token,
                    token,
                    json,
                    "com.dallavia.onechat",
                    sign
                )
                // A failed reply becomes an exception, and requireNotNull below does the same for
                // missing data, so both cases end in onFailure and skip consumption.
                if (result.isFail()) {
                    throw ApiException(result)
                }
                requireNotNull(result.data)
            }.onSuccess {
                // Consuming only after the server accepts means a purchase whose check failed
                // stays owned and is returned again by a later query.
                GooglePaymentMgr.getInstance().startConsumePurchase(Arrays.asList(purchase))
            }.onFailure { error ->
                val params = hashMapOf("payloadBean" to json)
                params["sign"] = sign
                params["purchaseToken"] = token
                params["payProductId"] = productId
                error.message?.let { params["error"] = it }
                if (!TextUtils.isEmpty("checkPurchaseSignSubFail")) {
                    AliYunLogHelper.getInstance().onKVEvent("checkPurchaseSignSubFail", Gson().toJson(params))
                }
            }
        }
    }
    // Verifies the in-app purchase with the server, then force-consumes it
    private fun checkPurchaseSignBean(purchase: Purchase) {
        val orderId =
            purchase.accountIdentifiers?.obfuscatedProfileId
        val payloadBean=PayloadBean()
        payloadBean.orderId=orderId
        payloadBean.appId=RequestConst.PACKAGE_APP_ID
        payloadBean.userId=UserManager.userId
        val json = Gson().toJson(payloadBean)
        val token = purchase.purchaseToken
        val productId = purchase.skus[0]
        val sign= MD5.md5(
            RequestConst.PACKAGE_APP_ID + token + productId + json + "google-pay"
        )
        YApp.globalScope.launch {
            kotlin.runCatching {
                val params: MutableMap<String, String> = HashMap()
                params["payloadBean"] = json
                params["sign"] = sign
                params["purchaseToken"] = token
                params["payProductId"] = productId
                if (!TextUtils.isEmpty("checkPurchaseSignBean")) {
                    AliYunLogHelper.getInstance().onKVEvent("checkPurchaseSignBean", Gson().toJson(params))
                }
                // Same request shape and signature as the subscription check, but sent to
                // payCheckGoogle.
                val result = HttpClient.retrofit.create(PayApi::class.java).payCheckGoogle(
                    productId,
                    productId,
                    token,
                    token,
                    json,
                    "com.dallavia.onechat",
                    sign
                )
                if (result.isFail()) {
                    throw ApiException(result)
                }
                requireNotNull(result.data)
            }.onSuccess {
                // In-app purchases go through the forced consume path, while subscriptions use
                // startConsumePurchase.
                GooglePaymentMgr.getInstance().startForceConsumePurchase(Arrays.asList(purchase))
            }.onFailure { error ->
                val params = hashMapOf("payloadBean" to json)
                params["sign"] = sign
                params["purchaseToken"] = token
                params["payProductId"] = productId
                error.message?.let { params["error"] = it }
                if (!TextUtils.isEmpty("checkPurchaseSignBeanFail")) {
                    AliYunLogHelper.getInstance().onKVEvent("checkPurchaseSignBeanFail", Gson().toJson(params))
                }
            }
        }

    }
}
