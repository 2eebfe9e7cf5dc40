/*
 * Loads the pay channel list in two requests. The first reads the configured channelType from the
 * pay config extension. The second fetches the channels and keeps only those whose payType matches
 * that type. If the config request fails, the error is thrown to the caller. If the channel
 * request fails, the error is caught and shown as a toast, and DataHandler.payChannelLists stays
 * unchanged.
 */
package com.bririro.onechat.ui.pay

import com.alibaba.fastjson.JSON
import com.valralix.base.ktx.format
import com.valralix.base.ktx.toast
import com.valralix.base.net.ApiException
import com.valralix.base.utils.requireNotNull
import com.bririro.onechat.gp.DataHandler
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.PayApi

suspend fun queryAppPayChannel() {
    val payConfigExt = HttpClient.retrofit.create(PayApi::class.java).queryPayConfigExt()
    if (payConfigExt.isFail()) throw ApiException(payConfigExt)
    // The config data is parsed as a JSON string, and channelType is read from it as text.
    val jsonObject = JSON.parseObject(payConfigExt.data.requireNotNull())
    val channelType = jsonObject.getString("channelType")
    runCatching {
        val payChannels = HttpClient.retrofit.create(PayApi::class.java).queryAppPayChannel(0)
        if (payChannels.isFail()) throw ApiException(payChannels)
        payChannels.data.requireNotNull()
    }.onSuccess {
        // keep only the channels of the configured channel type
        DataHandler.payChannelLists=it.filterTo(arrayListOf(), {
            // The comparison is between strings, so a payType of 2 matches a channelType of "2".
            it.payType.toString() == channelType
        })
    }.onFailure { it.format().toast() }
}
