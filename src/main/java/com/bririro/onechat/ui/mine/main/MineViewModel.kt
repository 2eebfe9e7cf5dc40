/*
 * Holds the current user's profile for the mine screen in userInfoLiveData. requestUser runs
 * without a loading indicator and first emits any profile already cached in UserManager. It then
 * replaces that profile with the server's copy, which is also written back to UserManager.
 */
package com.bririro.onechat.ui.mine.main

import androidx.lifecycle.MutableLiveData
import com.valralix.base.common.BaseViewModel
import com.valralix.base.net.ApiException
import com.valralix.base.utils.requireNotNull
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.User
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.UserApi

class MineViewModel : BaseViewModel() {
    val userInfoLiveData = MutableLiveData<User.UserInfo>()
    fun requestUser() {
        launch({
            // Show the cached user first, then refresh it from the server
            val currentUser = UserManager.currentUser
            if (currentUser != null) {
                val userInfo = currentUser.userInfo
                if (userInfo != null) {
                    userInfoLiveData.value = userInfo
                }
            }
            val data = userInfoLiveData
            val result = HttpClient.retrofit.create(UserApi::class.java).queryUser()
            if (result.isFail()) {
                // A failed result stops the block here, so neither UserManager nor the LiveData is
                // changed and any cached profile stays shown.
                throw ApiException(result)
            }
            val user = result.data.requireNotNull()
            // Writing back before publishing lets other readers of UserManager.userInfo, such as
            // the membership screen header, get the fresh profile.
            UserManager.userInfo = user
            data.value = user
        }, showLoading = false)
    }
}
