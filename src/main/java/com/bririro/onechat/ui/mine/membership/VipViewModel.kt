/*
 * Loads the current user's account detail and a list of pay configs and publishes each to its own
 * LiveData for the screen to observe. The two requests are independent, so they can be called in
 * any order.
 */
package com.bririro.onechat.ui.mine.membership

import androidx.lifecycle.MutableLiveData
import com.valralix.base.common.BaseViewModel
import com.valralix.base.net.ApiException
import com.valralix.base.utils.requireNotNull
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.PayConfig
import com.bririro.onechat.model.UserAccount
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.PayApi

class VipViewModel: BaseViewModel() {

    val userAccountDetailLiveData = MutableLiveData<UserAccount>()

    val payConfigsLiveData = MutableLiveData<List<PayConfig>>()

    fun getCurrentUserAccountDetail(){
        // Only this request passes showLoading = true; the value is set inside UserManager's
        // callback rather than returned.
        launch({
            UserManager.getUserAccountDetail {
                userAccountDetailLiveData.value = it
            }
        },showLoading = true)
    }

    fun requestPayConfigs(){
        launch {
            val result = HttpClient.retrofit.create(PayApi::class.java).moneyConfig(2, 0, 3, showType = 0)
            // A failed result is thrown as an ApiException, so payConfigsLiveData is not updated
            // on failure.
            if (result.isFail()) throw ApiException(result)
            if (result.isFail()) throw ApiException(result)
            // Only data from a successful result reaches observers.
            payConfigsLiveData.value = result.data.requireNotNull()
        }
    }
}
