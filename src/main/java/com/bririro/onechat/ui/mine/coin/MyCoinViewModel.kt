/*
 * Backs the coin screen with two LiveData streams: the charge amount options from
 * PayApi.moneyConfig and the current user's account detail from UserManager. Each request runs
 * inside BaseViewModel.launch, so callers only invoke the method and observe the matching
 * LiveData.
 */
package com.bririro.onechat.ui.mine.coin

import androidx.lifecycle.MutableLiveData
import com.valralix.base.common.BaseViewModel
import com.valralix.base.net.ApiException
import com.valralix.base.utils.requireNotNull
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.PayConfig
import com.bririro.onechat.model.UserAccount
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.PayApi

class MyCoinViewModel : BaseViewModel() {
    val userAccountDetailLiveData = MutableLiveData<UserAccount>()

    /**
     * 金额配置
     */
    val chargeConfigsLiveData = MutableLiveData<List<PayConfig>>()

    fun requestChargeConfig() {
        launch {
            val result = HttpClient.retrofit.create(PayApi::class.java)
                .moneyConfig(0, 0, 1, showType = 0)
            // A failed result is thrown as ApiException, so chargeConfigsLiveData is not updated
            // and keeps its previous value.
            if (result.isFail()) {
                throw ApiException(result)
            }
            chargeConfigsLiveData.value = requireNotNull(result.data)
        }
    }

    /**
     * 请求当前用户账户详情
     */
    fun requestCurrentUserAccountDetail() {
        // A failed account request shows no error toast, and the LiveData is set only when
        // UserManager calls back with the account.
        launch(showErrorToast = false) {
            UserManager.getUserAccountDetail {
                userAccountDetailLiveData.value = it
            }
        }
    }
}
