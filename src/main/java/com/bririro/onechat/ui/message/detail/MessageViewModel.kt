/*
 * Backs a chat detail screen: it keeps the peer id, peer user info, online status and message list
 * in LiveData, and it fetches links, link prices and user details in coroutines, handing the
 * results to callbacks. userReadAngleMessage reports a read position to the server and then saves
 * it under "maxMsgId" plus the current idLiveData value, which getMaxMsgId reads back. Both steps
 * depend on idLiveData being set first.
 */
package com.bririro.onechat.ui.message.detail

import androidx.lifecycle.MutableLiveData
import com.valralix.base.common.BaseViewModel
import com.valralix.base.ktx.lllog
import com.valralix.base.net.ApiException
import com.valralix.base.utils.SpUtil
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.model.Link
import com.bririro.onechat.model.LinkPrice
import com.bririro.onechat.model.User
import com.bririro.onechat.model.UserDetail
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.ConversationApi
import com.bririro.onechat.utils.IMUtils
import com.bririro.onechat.utils.LinkUtils
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo
import kotlinx.coroutines.launch

class MessageViewModel : BaseViewModel() {

    /**
     * Keys the stored read position: while this is unset, getMaxMsgId returns 0 and
     * userReadAngleMessage saves nothing locally.
     */
    val idLiveData = MutableLiveData<String>()
    val userInfoLiveData = MutableLiveData<UserInfo>()
    val userStatusLiveData = MutableLiveData<Int>()

    val messageListLiveData = MutableLiveData<List<Message>>()

    /**
     * 获取本地记录的最后已读消息的ID
     */
    fun getMaxMsgId(): Int {
        // With no id, this returns 0, the same as a missing key; for id "42" the lookup key is
        // "maxMsgId42".
        val userId = idLiveData.value ?: return 0
        return SpUtil.getInt("maxMsgId$userId", 0)
    }

    /**
     * 请求一条链接
     */
    fun requestLink(
        id: Int,
        onSuccess: (UserDetail, Link) -> Unit
    ) {
        launch({
            val userDetail = UserManager.getUserDetailById(id)
            //获取链接
            val link = LinkUtils.requestLink(
                appId = userDetail.appId,
                userId = userDetail.userId,
                price = userDetail.price,
                userFreeCard = false
            )
            // Runs only if both lookups return without throwing, so a failure in either one skips
            // the callback.
            onSuccess(userDetail, link)
        })
    }

    /**
     * 获取支付主播数字的金额
     */
    fun requestLinkPrice(
        appId: String?,
        userId: String?,
        onSuccess: (LinkPrice) -> Unit
    ) {
        launch({
            //更新最新余额
            UserManager.getUserAccountDetail {}
            val data = LinkUtils.getLinkPrice(
                userId = userId,
                appId = appId
            )
            onSuccess(data)
        }, showErrorToast = false)
    }

    /**
     * 从我的系统获取主播详情信息
     */
    fun requestUserDetail(
        id: Int,
        onSuccess: (User.UserInfo) -> Unit
    ) {
        // Runs in YApp.globalScope instead of this ViewModel's launch wrapper.
        YApp.globalScope.launch {
            val userInfo = UserManager.getUserInfoById(id)
            onSuccess(userInfo)
        }
    }

    /**
     * 请求用户信息
     */
    fun requestUserInfo(id: String) {
        launch({
            //从融云的缓存中拿取用户信息
            val rcInfo = RongUserInfoManager.getInstance().getUserInfo(id)
            // A cached Rong entry wins, and the server is asked only on a cache miss; a null
            // server result leaves the LiveData untouched.
            if (rcInfo != null) {
                userInfoLiveData.value = rcInfo
                return@launch
            }
            //从服务器获取用户信息
            val apiInfo = IMUtils.getRongUserInfoById(id) ?: return@launch

            lllog("更新用户信息：" + apiInfo)
            userInfoLiveData.value = apiInfo
        }, showErrorToast = false)
    }

    /**
     * 请求用户的在线
     */
    fun requestUserStatus(id: Int) {
        launch({
            // Non-VIP users get -1 for the team id and 0 for everyone else; only VIP users query
            // the server.
            if (!UserManager.isVip) {
                userStatusLiveData.value =
                    if (id.toString() == IMUtils.YAKO_TEAM_ID) {
                        -1
                    } else 0 //非vip
            } else {
                //VIP用户 调API去获取数据
                userStatusLiveData.value = UserManager.getUserStatus(id)
            }
        }, showErrorToast = false)
    }

    /**
     * 用户读了角色的消息
     */
    fun userReadAngleMessage(angleAppId: String?, angleUserId: String?, msgId: Int) {
        if (angleAppId == null) return
        if (angleUserId == null) return
        // A null id or a msgId of 0 or less sends no request.
        if (msgId <= 0) return
        launch({
            val result = HttpClient.retrofit.create(ConversationApi::class.java)
                .userReadAngleMessage(
                    angleAppId = angleAppId,
                    angleUserId = angleUserId,
                    msgId = msgId
                )
            // Throwing here skips the save below, so the stored position advances only after the
            // server accepts it.
            if (result.isFail()) {
                throw ApiException(result)
            }
            //记录已读消息的位置
            idLiveData.value?.let {
                SpUtil.putInt("maxMsgId$it", msgId)
            }
        }, showErrorToast = false)
    }

}
