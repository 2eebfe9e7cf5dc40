/*
 * Holds the match screen's server data as LiveData: each method creates a MatchApi from
 * HttpClient.retrofit inside the base launch helper and posts what it gets for the activity to
 * observe. match posts the raw ApiResult and leaves success and error handling to the observer.
 * The query methods instead throw ApiException when a response fails. The price and card getters
 * read the last RandomInfo and return 0 until queryMatchCardInfo has filled it.
 */
package com.bririro.onechat.ui.match

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.valralix.base.common.BaseViewModel
import com.valralix.base.ktx.toJSONObject
import com.valralix.base.net.ApiException
import com.valralix.base.utils.requireNotNull
import com.bririro.onechat.model.Match
import com.bririro.onechat.model.MatchCardGetInfo
import com.bririro.onechat.model.RandomInfo
import com.bririro.onechat.net.ApiResult
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.MatchApi
import kotlinx.coroutines.delay

class MatchViewModel : BaseViewModel() {

    val matchCardGetInfoLiveData = MutableLiveData<MatchCardGetInfo.Extra>()

    /**
     * Receives 1 whenever the match card query yields no readable extra object.
     */
    val matchCardLiveDataNull = MutableLiveData<Int>()

    val linkCardGetInfoLiveData = MutableLiveData<Int>()

    val randomInfoLiveData = MutableLiveData<RandomInfo>()

    val matchResultLiveData = MutableLiveData<ApiResult<Match>>()

    fun getFreeCardNum(): Int {
        return randomInfoLiveData.value?.cardNum ?: 0
    }

    fun getMatchPrice(): Int {
        return randomInfoLiveData.value?.randomPrice ?: 0
    }

    fun getVipMatchPrice(): Int {
        return randomInfoLiveData.value?.vipRandomPrice ?: 0
    }

    fun match() {
        launch({
            matchResultLiveData.value =
                HttpClient.retrofit.create(MatchApi::class.java).match()

        }, showErrorToast = false, showLoading = false)
    }


    /**
     * 查询开锁卡数量
     */
    fun matchCardGetQuery() {
        launch({
            val matchApi = HttpClient.retrofit.create(MatchApi::class.java)
            val response = matchApi.matchCardGetInfo()
            if (response.isFail()) {
                throw ApiException(response)
            }
            // The body is a JSON string whose extra field is itself JSON; a missing field or a
            // parse error gives null instead of throwing.
            val card = (response.data as String).toJSONObject().getString("extra")
                ?.let { runCatching { JSON.parseObject(it, MatchCardGetInfo.Extra::class.java) }.getOrNull() }
            // On success the card gets the query time in epoch seconds, the millisecond clock
            // divided by 1000, before it is posted.
            if (card != null) {
                // 增加查询时间
                card.queryTime = System.currentTimeMillis() / 1000
                matchCardGetInfoLiveData.value = card
            } else {
                matchCardLiveDataNull.value = 1
            }
            // Waits one second before the link card query, which only runs if the first request
            // did not fail.
            delay(1000)
            val countResponse = HttpClient.retrofit.create(MatchApi::class.java).linkCardGetInfo()
            if (countResponse.isFail()) {
                throw ApiException(countResponse)
            }
            val count =
                (countResponse.data as String).toJSONObject()
                    .getString("extra").toJSONObject().getIntValue("count")
            // Counts of zero or less are not posted, so observers keep the previous value.
            if (count > 0) {
                linkCardGetInfoLiveData.value = count
            }
        }, showLoading = false)
    }

    fun queryMatchCardInfo() {
        launch({
            val matchApi = HttpClient.retrofit.create(MatchApi::class.java)
            val response = matchApi.queryRandomInfo()
            if (response.isFail()) {
                throw ApiException(response)
            }
            randomInfoLiveData.value = response.data.requireNotNull()
        }, showLoading = false)
    }
}
