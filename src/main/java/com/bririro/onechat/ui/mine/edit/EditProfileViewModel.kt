/*
 * Pushes profile edits (birthday, head image, language, nickname) to the user API and reads the
 * current profile back for the edit screen. Each update runs inside the base view model's launch.
 * A failed result is thrown as ApiException, so that block stops and onSuccess is not called. On
 * success the field is patched on UserManager.userInfo and the object is assigned back. Head image
 * and nickname changes also emit an "action_update_user_info" event on IMUtils.messageHashMap.
 */
package com.bririro.onechat.ui.mine.edit

import android.content.Context
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import com.valralix.base.common.BaseViewModel
import com.valralix.base.net.ApiException
import com.valralix.base.utils.format
import com.valralix.base.utils.requireNotNull
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.model.Language
import com.bririro.onechat.model.User
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.UserApi
import com.bririro.onechat.utils.IMUtils

import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.UserInfo

import java.util.Date

import kotlinx.coroutines.launch

class EditProfileViewModel : BaseViewModel() {

    /**
     * Set by requestUser, first with the cached profile and then with the server's copy.
     */
    val userInfoLiveData = MutableLiveData<User.UserInfo>()

    fun updateBirthday(birthday: Date, onSuccess: () -> Unit) {
        launch({
            // The same string is sent and cached, for example a date of 5 March 1990 at noon
            // becomes "1990-03-05 12:00:00".
            val finalDate = birthday.format("yyyy-MM-dd HH:mm:ss")
            val result = HttpClient.retrofit.create(UserApi::class.java)
                .updateUser(birthday = finalDate)
            if (result.isFail()) {
                throw ApiException(result = result)
            } else {
                val userInfo = UserManager.userInfo
                // With no cached user the patch is skipped, but null is assigned back and
                // onSuccess still runs.
                userInfo?.birthday = finalDate
                UserManager.userInfo = userInfo
                onSuccess.invoke()
            }
        })
    }

    fun updateHeadImg(context: Context, headImg: String, onSuccess: () -> Unit) {
        launch({
            val result = HttpClient.retrofit.create(UserApi::class.java)
                .updateUser(headImg = headImg)
            if (result.isFail()) {
                throw ApiException(result = result)
            } else {
                // Returning here with no cached user skips the event and onSuccess even though the
                // server accepted the change.
                val userInfo = UserManager.userInfo ?: return@launch
                userInfo.headImg = headImg
                UserManager.userInfo = userInfo
                // notify listeners that the user info changed
                YApp.globalScope.launch {
                    hashMapOf("key" to "action_update_user_info").let {
                        IMUtils.messageHashMap.emit(it)
                    }
                }
                onSuccess.invoke()
            }
        })
    }

    fun updateLanguage(language: Language, onSuccess: () -> Unit) {
        launch({
            val result = HttpClient.retrofit.create(UserApi::class.java)
                .updateUser(languageCode = language.code)
            if (result.isFail()) {
                throw ApiException(result = result)
            } else {
                val userInfo = UserManager.userInfo
                userInfo?.lang = language.code
                UserManager.userInfo = userInfo
                onSuccess.invoke()
            }
        })
    }

    fun updateNickName(context: Context, nickName: String, onSuccess: () -> Unit) {
        launch({
            val result = HttpClient.retrofit.create(UserApi::class.java)
                .updateUser(nickName = nickName)
            if (result.isFail()) {
                throw ApiException(result = result)
            } else {
                val userInfo = UserManager.userInfo ?: return@launch
                userInfo.nickname = nickName
                UserManager.userInfo = userInfo
                // Unlike updateHeadImg, this emit runs inside the launch block, so it comes before
                // the cache refresh and onSuccess.
                IMUtils.messageHashMap.emit(hashMapOf("key" to "action_update_user_info"))
                // Refreshes the RongIM user cache with the id, new nickname and current head
                // image.
                RongUserInfoManager.getInstance().refreshUserInfoCache(
                    UserInfo(
                        userInfo.id.toString(),
                        userInfo.nickname,
                        Uri.parse(userInfo.headImg)
                    )
                )
                onSuccess.invoke()
            }
        })
    }

    fun requestUser() {
        launch({
            // The cached profile is shown first, before the network request returns.
            UserManager.currentUser?.userInfo?.let { userInfoLiveData.value = it }
            val result = HttpClient.retrofit.create(UserApi::class.java)
                .queryUser()
            if (result.isFail()) {
                throw ApiException(result = result)
            } else {
                userInfoLiveData.value = result.data.requireNotNull()
            }
        }, showErrorToast = false)
    }
}
