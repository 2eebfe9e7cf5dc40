/*
 * Reads link settings from the cached "user" preferences config list and wraps the LinkApi calls.
 * requestLink decides whether to spend a free card before calling the API. Both network calls
 * throw ApiException when the result reports failure.
 */
package com.bririro.onechat.utils

import com.alibaba.fastjson.JSON
import com.valralix.base.net.ApiException
import com.valralix.base.utils.SpUtil
import com.valralix.base.utils.requireNotNull
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.Config
import com.bririro.onechat.model.Link
import com.bririro.onechat.model.LinkPrice
import com.bririro.onechat.net.ApiResult
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.LinkApi

object LinkUtils {

    /**
     * Falls back to 5 when the "self_call_time" key is absent or not an integer.
     */
    fun getselfCallTimeGone():Int{
        val configListStr = SpUtil.getString("configList", spName = "user")
        val configList = JSON.parseArray(configListStr, Config::class.java) ?: emptyList()
        val find = configList.find { it.key == "self_call_time" }
        ?.value?.toIntOrNull()
        return find?: 5
    }

    /**
     * Defaults to 0, so with no config only a price of 0 or less can use a free card.
     */
    fun getFreeCardLinkPrice():Int{

        val configListStr = SpUtil.getString("configList", spName = "user")
        val configList = JSON.parseArray(configListStr, Config::class.java) ?: emptyList()
        val find = configList.find { it.key == "freecardlinkPrice" }
        ?.value?.toIntOrNull()
        return find?: 0
    }

    suspend fun requestLink(appId: String?, userId: String?,price: Int,userFreeCard:Boolean): Link {
        var isFreeCard = false
        // Requires all three conditions. Example: with 2 cards, a limit of 50 and userFreeCard
        // true, a price of 30 uses a card and a price of 60 does not.
        if (UserManager.linkCardNum > 0 && price <= getFreeCardLinkPrice() && userFreeCard){
            isFreeCard = true
        }
        val linkApi = HttpClient.retrofit.create(LinkApi::class.java)
        val apiResult = linkApi.requestLink(appId,userId,isFreeCard)
        if (apiResult.isFail()) throw ApiException(apiResult)
        return apiResult.data.requireNotNull()
    }

    suspend fun getLinkPrice(userId: String?, appId: String?): LinkPrice {
        val linkApi = HttpClient.retrofit.create(LinkApi::class.java)
        // The API takes appId first, the reverse of this function's parameter order.
        val apiResult = linkApi.getLinkPrice(appId,userId)
        if (apiResult.isFail()) throw ApiException(apiResult)
        return apiResult.data.requireNotNull()
    }
}
