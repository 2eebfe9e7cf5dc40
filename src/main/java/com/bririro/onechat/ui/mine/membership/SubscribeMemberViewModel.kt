/*
 * Fetches pay configs through PayApi.moneyConfig inside the base view model's launch block and
 * publishes the non-null list through payConfigsLiveData for an observing screen.
 */
package com.bririro.onechat.ui.mine.membership

import androidx.lifecycle.MutableLiveData
import com.valralix.base.common.BaseViewModel
import com.valralix.base.net.ApiException
import com.valralix.base.utils.requireNotNull
import com.bririro.onechat.model.PayConfig
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.PayApi

class SubscribeMemberViewModel : BaseViewModel() {


    val payConfigsLiveData = MutableLiveData<List<PayConfig>>()

    fun requestPayConfigs() {
        // A failed response is thrown as ApiException before the assignment, so payConfigsLiveData
        // changes only after a successful response.
        launch(block = {

            val result = HttpClient.retrofit.create(PayApi::class.java)
                .moneyConfig(2, 0, 3, showType = 0)
            if (result.isFail()) throw ApiException(result)
            payConfigsLiveData.value = result.data.requireNotNull()
        })
    }
}
