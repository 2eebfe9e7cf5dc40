/*
 * Keeps the signed-in user's data in one process-wide object and serves it to the rest of the app.
 * The current user, its info and its account sit in backing fields and are loaded on demand from
 * the "user" MMKV store; their setters write changes back, so code that changes a nested field
 * reassigns the property to save it. Network helpers call the Retrofit APIs and throw ApiException
 * on a failed result, except those wrapped in runCatching. checkUser fills the switch flags that
 * the three "special" properties read. Those properties then choose between the normal and special
 * VIP dialog and screen.
 */
package com.bririro.onechat.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.os.bundleOf
import com.alibaba.fastjson.JSON
import com.valralix.base.ktx.getNotNull
import com.valralix.base.ktx.llloge
import com.valralix.base.ktx.lllog
import com.valralix.base.net.ApiException
import com.valralix.base.utils.LogUtil
import com.valralix.base.utils.SpUtil
import com.valralix.base.utils.getInt
import com.valralix.base.utils.requireNotNull
import com.tencent.mmkv.MMKV
import com.bririro.onechat.model.CardNum
import com.bririro.onechat.model.User
import com.bririro.onechat.model.UserAccount
import com.bririro.onechat.model.UserDetail
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.MatchApi
import com.bririro.onechat.net.api.UserApi
import com.bririro.onechat.socket.SocketClientManager
import com.bririro.onechat.ui.login.LoginActivity
import com.bririro.onechat.ui.mine.membership.SpecialVipActivity
import com.bririro.onechat.ui.mine.membership.VipActivity
import com.bririro.onechat.ui.pay.VipDialog
import com.bririro.onechat.ui.pay.VipSpecialDialog
import com.bririro.onechat.utils.IMUtils
import com.bririro.onechat.utils.PhoneInfoUtils
import com.dallavia.onechat.Room.RoomHelper
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.UserInfo

/**
 * 用户信息的单例管理类
 */
object UserManager {
    /**
     * Reads the stored JSON array of blocked ids on each access and returns an empty list when
     * nothing is stored.
     */
    val blockIds: List<Int>
        get() = JSON.parseArray(
            SpUtil.getString("key_block_list", null, "user"),
            Int::class.javaObjectType
        ) ?: emptyList()

    /**
     * The getter ignores the backing field and reads the account's gold, so the value is 0 while
     * there is no account.
     */
    var goldCount: Int = 0
        get() {
            return account?.gold ?: 0
        }
        set(value) {
            field = value
            account?.gold = value
            // Reassigning runs the account setter, which saves the changed gold to MMKV; with no
            // account nothing is saved.
            account = account
        }

    /**
     * Adds the id only when it is not already in the list, so duplicates are never written.
     */
    fun addBlockId(id: Int) {
        val list = JSON.parseArray(
            SpUtil.getString("key_block_list", null, "user"),
            Int::class.javaObjectType
        ) ?: emptyList()
        val blockIds = list.toMutableList()
        if (!blockIds.contains(id)) {
            blockIds.add(id)
            SpUtil.putList("key_block_list", blockIds)
        }
    }

    var showHomeList = false
    var showRobotMsg = false
    var showThirdPay = false
    var isVersionCheck = false

    /**
     * Makes two requests in order, and a failure of the first throws before the second is sent.
     * When a response has no data, the flags it controls keep their earlier values.
     */
    suspend fun checkUser() {
        Log.e("OkhttpResult", "checkUser  start")
        val blacklistResult = HttpClient.retrofit.create(UserApi::class.java)
            .userBlacklistFunction(userInfo?.appId, userInfo?.userId)
        if (blacklistResult.isFail()) {
            throw ApiException(blacklistResult)
        }
        val blacklistData = blacklistResult.data
        if (!blacklistData.isNullOrEmpty()) {
            val json = JSON.parseObject(blacklistData)
            // A missing key counts as false, and so does a false value.
            showHomeList =
                json.containsKey("showHomeList") && json.getBooleanValue("showHomeList")
            showRobotMsg =
                json.containsKey("showRobotMsg") && json.getBooleanValue("showRobotMsg")
            showThirdPay =
                json.containsKey("showThirdPay") && json.getBooleanValue("showThirdPay")
            // Marks that the switch data has arrived; it stays -1 until a non-empty response is
            // received.
            hadData = 1
        }
        val auditResult = HttpClient.retrofit.create(UserApi::class.java)
            .auditSwitch(userInfo?.appId, userInfo?.userId)
        if (auditResult.isFail()) {
            throw ApiException(auditResult)
        }
        val auditData = auditResult.data
        if (!auditData.isNullOrEmpty()) {
            val json = JSON.parseObject(auditData)
            // Payment review mode is on only when paySwitch is present and equal to 0; a value
            // such as 1 leaves it off.
            isVersionCheck =
                json.containsKey("paySwitch") && json.getIntValue("paySwitch") == 0
        }
        Log.e("OkhttpResult", "checkUser  end")
    }

    /**
     * 当前登录用户的账户信息
     */
    var account: UserAccount? = null
        set(value) {
            if (value != null) {
                // The VIP state is published before the field changes; clearing the account leaves
                // the last published state.
                VipStatusLiveData.get().setVipStatus(value.isVip())
            }
            field = value
            MMKV.mmkvWithID("user").let {
                if (value == null) {
                    it.remove("UserAccount")
                } else {
                    lllog("保存parcel:UserAccount=$value")
                    it.encode("UserAccount", value)
                }
            }
        }
        get() {
            // The decoded copy is not kept in the field, so each read decodes again while the
            // field is null.
            return field ?: MMKV.mmkvWithID("user").decodeParcelable("UserAccount", UserAccount::class.java)
        }

    var currentUser: User? = null
        set(value) {
            field = value
            if (value == null) {
                SpUtil.remove("key_user")
            } else {
                lllog("保存parcel:key_user=$value")
                MMKV.mmkvWithID("user").encode("key_user", value)
            }
        }
        get() {
            // Loaded once from MMKV and then kept in the field.
            if (field == null) {
                field = MMKV.mmkvWithID("user").decodeParcelable("key_user", User::class.java)
            }
            return field
        }

    var userInfo: User.UserInfo? = null
        set(value) {
            field = value
            // Only a user that already exists gets the new info; it is reassigned so the setter
            // saves it, and the IM user cache is refreshed to show the new name and avatar.
            currentUser?.let {
                it.userInfo = userInfo
                currentUser = it
                RongUserInfoManager.getInstance().refreshUserInfoCache(
                    UserInfo(
                        value?.id.toString(),
                        value?.nickname,
                        value?.headImg?.let { Uri.parse(it) }
                    )
                )
            }
        }
        get() {
            if (field == null) {
                field = currentUser?.userInfo
            }
            return field
        }

    /**
     * onSuccess can run twice: first with the cached info, then with the fresh info from the
     * server. Errors are only logged, so the caller may see just the cached call.
     */
    suspend fun getCurrentUserInfo(onSuccess: (info: User.UserInfo) -> Unit) {
        runCatching {
            userInfo?.let { onSuccess(it) }
            val result = HttpClient.retrofit.create(UserApi::class.java)
                .queryUser()
            if (result.isFail()) {
                throw ApiException(result)
            }
            val info = result.data.requireNotNull()
            userInfo = info
            onSuccess(info)
        }.onFailure {
            it.llloge()
        }
    }


    /**
     * Without forceOnline, cached data is passed to onSuccess first, and fresh data follows only
     * if it differs from the cache. Failures are swallowed with no log, and the stored account is
     * left unchanged.
     */
    suspend fun getUserAccountDetail(
        forceOnline: Boolean = false,
        onSuccess: suspend (account: UserAccount) -> Unit
    ) {
        runCatching {
            if (account != null && !forceOnline) {
                onSuccess(account!!)
            }
            val accountResult = HttpClient.retrofit.create(UserApi::class.java)
                .getCurrentAccountDetail()
            if (accountResult.isFail()) {
                throw ApiException(accountResult)
            }
            val newAccount = accountResult.data.requireNotNull()
            // The card counts come from a second request and are attached to the account before it
            // is compared and saved; if that request fails, nothing is saved.
            val cardNumResult = HttpClient.retrofit.create(MatchApi::class.java)
                .queryMatchCardNum()
            if (cardNumResult.isFail()) {
                throw ApiException(cardNumResult)
            }
            newAccount.cardNum = cardNumResult.data.requireNotNull()
            if (account != newAccount || forceOnline) {
                account = newAccount
                LogUtil.logMethod("")
                onSuccess(newAccount)
            }
        }
    }

    /**
     * Two requests: the numeric id resolves to userId and appId, which then fetch the detail.
     */
    suspend fun getUserDetailById(id: Int): UserDetail {
        val info = getUserInfoById(id)
        return getUserDetailByUserId(info.userId, info.appId)
    }

    suspend fun getUserDetailByUserId(userId: String?, appId: String?): UserDetail {
        val result = HttpClient.retrofit.create(UserApi::class.java)
            .getAngleInfoByUserId(userId, appId)
        if (result.isFail()) {
            throw ApiException(result)
        }
        return result.data.requireNotNull()
    }

    suspend fun getUserInfoById(id: Any?): User.UserInfo {
        val result = HttpClient.retrofit.create(UserApi::class.java)
            .queryUserByVsId(id.getInt())
        if (result.isFail()) {
            throw ApiException(result)
        }
        return result.data.requireNotNull()
    }

    /**
     * Returns the status and stores the detail in the Room table on the way. Any failure returns
     * -1, including a failed network call, null data or a failed insert.
     */
    suspend fun getUserStatus(userId: String?, appId: String?): Int {
        return runCatching {
            val result = HttpClient.retrofit.create(UserApi::class.java)
                .getAngleInfoByUserId(userId, appId)
            if (result.isFail()) {
                throw ApiException(result)
            }
            val detail = result.data.requireNotNull()
            RoomHelper.appDatabase.userDetailDao().insertUserDetail(detail)
            detail.status
        }.getOrDefault(-1)
    }

    /**
     * 退出当前账户
     */
    fun logout() {
        // The local user, its cached info and its account are cleared first, then the connections
        // are closed before the login screen opens.
        currentUser = null
        // Runs while currentUser is already null, so the userInfo setter skips saving and the IM
        // cache refresh.
        userInfo = null
        account = null
        SpUtil.clearAll()
        SocketClientManager.disconnect()
        IMUtils.logout()
        with(Intent(YApp.application, LoginActivity::class.java)) {
            // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
            // removes the old back stack so Back cannot return to the signed-in screens.
            this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            YApp.application.startActivity(this)

        }
    }

    suspend fun requestUserCardNum(): CardNum {
        val response = HttpClient.retrofit.create(MatchApi::class.java)
            .queryMatchCardNum()
        if (response.isFail()) {
            throw ApiException(response)
        }
        val result = response.data.requireNotNull()
        // Reassigning saves the new counts; with no account, the counts are still returned but not
        // stored.
        account?.cardNum = result
        account = account
        return result
    }

    /**
     * Takes appId first but passes userId first to the API, and caches the result in Room.
     */
    suspend fun requestUserDetail(appId: String?, userId: String?): UserDetail {
        val response = HttpClient.retrofit.create(UserApi::class.java)
            .getAngleInfoByUserId(userId, appId)
        if (response.isFail()) {
            throw ApiException(response)
        }
        val result = response.data.requireNotNull()
        RoomHelper.appDatabase.userDetailDao().insertUserDetail(result)
        return result
    }

    /** 用户key */
    val token: String?
        get() = currentUser?.token

    /**
     * 0 stands for no user info loaded.
     */
    val id: Int
        get() = userInfo?.id ?: 0
    val userId: String
        get() = userInfo?.userId.getNotNull()
    val isVip: Boolean
        get() = account?.isVip() ?: false
    val onlyVip: Boolean
        get() = account?.vipStatus == 1
    val linkCardNum: Int
        get() = account?.cardNum?.linkCardNum ?: 0

    /**
     * A user is treated as logged in only when the stored user has a non-empty token.
     */
    val isLogin: Boolean
        get() {
            return token.isNullOrEmpty().not()
        }

    var freeCardGet: Boolean
        get() = SpUtil.getBoolean("freeCardGet", false)
        set(value) {
            SpUtil.putBoolean("freeCardGet", value)
        }
    var linkCardUsed: Boolean
        get() = SpUtil.getBoolean("linkCardUsed", false)
        set(value) {
            SpUtil.putBoolean("linkCardUsed", value)
        }

    var hadData = -1
    /**
     * Any one of three conditions selects the special mode: the server switch is off, the review
     * mode is on, or outRole is "1". Before checkUser runs, every switch is false, so all three
     * properties are true.
     */
    val isHomeSpecial: Boolean
        get() = (!showHomeList || isVersionCheck || currentUser?.outRole == "1")

    val isRobotSpecial: Boolean
        get() {
            return (!showRobotMsg || isVersionCheck || currentUser?.outRole == "1")
        }

    val isPaySpecial: Boolean
        get() {
            // Example: showThirdPay true, isVersionCheck false and outRole "0" give false, so the
            // normal VipDialog or VipActivity is shown.
            return (!showThirdPay || isVersionCheck || currentUser?.outRole == "1")
        }

    fun showVipDialog(context: Context) {
        if (isPaySpecial) {
            VipSpecialDialog.show(context)
        } else {
            VipDialog.show(context)
        }
    }

    /**
     * Nothing happens when no activity is current; the extras bundle is empty.
     */
    fun startVipActivity() {
        if (isPaySpecial) {
            val currentActivity = YApp.application.currentActivity
            currentActivity?.let {
                val bundle = bundleOf()
                it.startActivity(
                    Intent(
                        it,
                        SpecialVipActivity::class.java
                    ).putExtras(bundle)
                )
            }
        } else {
            val currentActivity = YApp.application.currentActivity
            currentActivity?.let {
                val bundle = bundleOf()
                it.startActivity(
                    Intent(
                        it,
                        VipActivity::class.java
                    ).putExtras(bundle)
                )
            }
        }
    }

    /**
     * Resolves the numeric id to userId and appId, then reuses the overload above; -1 if either
     * step fails.
     */
    suspend fun getUserStatus(id: Int): Int {
        return runCatching {
            val result = HttpClient.retrofit.create(UserApi::class.java)
                .queryUserByVsId(id)
            if (result.isFail()) {
                throw ApiException(result)
            }
            val info = result.data.requireNotNull()
            getUserStatus(info.userId, info.appId)
        }.getOrDefault(-1)
    }

    val isChina: Boolean
        get() {
            // YApp stores the country code in upper case, the SIM's is in lower case; a phone without a
            // SIM has none.
            val country = SpUtil.getString("myCuntry", "").lowercase()
            val mylanguage = SpUtil.getString("mylanguage", "")
            val isoBySim: String? = PhoneInfoUtils.getISOBySim()?.lowercase()
            // These are substring checks, so any stored value containing "cn", "tw" or "hk"
            // matches.
            val chineseByCountry =
                country.contains("cn") || country.contains("tw") || country.contains("hk")
            var chineseByLanguage = false
            if (mylanguage.contains("zh")) {
                chineseByLanguage = true
            }
            var isChina = chineseByCountry || chineseByLanguage
            // A SIM country of cn, tw or hk is enough by itself; for example, language "en" with
            // SIM "hk" gives true.
            if (isoBySim == "cn" || isoBySim == "tw" || isoBySim == "hk") {
                isChina = true
            }
            if (!isChina) {
                // Only when the stored country, the language and the SIM all fail to match does
                // the network check decide.
                return PhoneInfoUtils.isChinaNetWork()
            }
            return isChina
        }
}
