/*
 * Declares the Retrofit endpoints for accounts and profiles: SMS codes, third-party and quick
 * login, reading and updating the current or another user, albums, account details, reports,
 * blacklist checks, deletion and phone binding. As in the payment interface, every call posts to
 * the root path, and the module, appId and method headers select the server method. Each call
 * pairs a Business list of names or name:value entries with explicit Field parameters. A few
 * calls, such as auditSwitch and deleteAccount, pass appId and userId as fields themselves.
 */
package com.bririro.onechat.net.api

import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.Album
import com.bririro.onechat.model.PageResult
import com.bririro.onechat.model.User
import com.bririro.onechat.model.UserAccount
import com.bririro.onechat.model.UserDetail
import com.bririro.onechat.net.ApiResult
import com.bririro.onechat.net.Business
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface UserApi {

    /**
     * 终端获得系统的开关状态
     * @param appId        string true
     * @param userId       string true
     */
    @Business(*["appKey"])
    @FormUrlEncoded
    @Headers("module:vivalive-ms", "appId:v.ms.auditSwitch", "method:auditSwitch")
    @POST("/")
    suspend fun auditSwitch(
        @Field("appId") appId: String?,
        @Field("userId") userId: String?
    ): ApiResult<String>

    @Business(*["packageAppId", "productId", "appId", "device", "ip", "appKey"])
    @FormUrlEncoded
    @Headers("module:user", "appId:v.u.sendMessage", "method:sendMessage")
    @POST("/")
    suspend fun sendMessage(
        @Field("phone") phone: String?,
        @Field("zone") zone: String?
    ): ApiResult<Any>

    /**
     * Unlike quickLoginStart, the Business list here sets accountType: 10 instead of 7 and also
     * names sign. The password argument is sent under the accessToken field name. Retrofit trims
     * the space after the colon in these headers, so "module: user" carries the value user.
     */
    @Business(*["packageAppId", "productId", "appId", "accountType: 10", "appKey", "ip", "sign", "accessToken: quick login", "device"])
    @FormUrlEncoded
    @Headers("module: user", "appId: v.u.thirdAuth", "method: thirdAuth")
    @POST("/")
    suspend fun login(
        @Field("accountId") accountId: String,
        @Field("accessToken") password: String,
        @Field("sign") sign: String
    ): ApiResult<User>

    /**
     * Sends only sign as a form field, and account type 7 comes from the Business list.
     */
    @Business(*["packageAppId", "productId", "appId", "accountType: 7", "appKey", "ip", "accessToken: quick login", "device"])
    @FormUrlEncoded
    @Headers("module: user", "appId: v.u.thirdAuth", "method: thirdAuth")
    @POST("/")
    suspend fun quickLoginStart(
        @Field("sign") sign: String
    ): ApiResult<User>

    /**
     * 查询用户最新信息
     */
    @Business(*["appId", "userId"])
    @Headers("module:user", "appId:v.u.queryUser", "method:queryUser")
    @POST("/")
    suspend fun queryUser(): ApiResult<User.UserInfo>

    /**
     * 查询用户信息
     */
    @Business(*["appId"])
    @FormUrlEncoded
    @Headers("module:user", "appId:v.u.queryUserVsid", "method:queryUserVsid")
    @POST("/")
    suspend fun queryUserByVsId(
        @Field("vsId") vsId: Int
    ): ApiResult<User.UserInfo>

    /**
     * Every field defaults to null, and Retrofit omits null fields. A call such as
     * updateUser(nickName = "A") therefore posts only nickname and changes only what is passed.
     */
    @Business(*["packageAppId", "appKey", "deviceId", "appId", "userId"])
    @FormUrlEncoded
    @Headers("module:user", "appId:v.u.updateUser", "method:updateUser")
    @POST("/")
    suspend fun updateUser(
        @Field("lang") languageCode: String? = null,
        @Field("nickname") nickName: String? = null,
        @Field("headImg") headImg: String? = null,
        @Field("birthday") birthday: String? = null,
        @Field("profile") profile: String? = null,
        @Field("sex") sex: Int? = null,
        @Field("countryCode") countryCode: String? = null,
        @Field("countryAndSexChange") countryAndSexChange: Boolean? = null,
        @Field("multiLang") multiLang: String? = null,
    ): ApiResult<Any>

    /**
     * 查询其他用户信息
     */
    @Business(*["appId", "userId"])
    @FormUrlEncoded
    @Headers("module:user", "appId:v.u.queryUserOthers", "method:queryUserOthers")
    @POST("/")
    suspend fun queryUserOthers(
        @Field("othersAppId") otherAppId: String?,
        @Field("othersUserId") otherUserId: String?
    ): ApiResult<User.UserInfo>

    /**
     * 当前用户相册列表
     */
    @Business(*["packageAppId", "appKey", "lang", "deviceId", "appId", "userId", "selectNew:1", "pageSize:20", "pageNo:1"])
    @Headers("module:user", "appId:v.u.albumList", "method:albumList")
    @POST("/")
    suspend fun getAlbumList(): PageResult<Album>

    /**
     * Takes no arguments, so the account is named only by the Business entries. No form body is
     * built because there are no Field parameters.
     */
    @Business(*["appId", "userId", "packageAppId", "appKey", "productId"])
    @Headers("module:vivalive-account", "appId:v.ac.getUserAccountDetail", "method:getUserAccountDetail")
    @POST("/")
    suspend fun getCurrentAccountDetail(): ApiResult<UserAccount>


    /**
     * type is a non-null Int and is always sent, while a null reportAppId, reportUserId or
     * description is dropped.
     */
    @Business(*["appId", "userId"])
    @FormUrlEncoded
    @Headers("module:user", "appId:v.u.reportUser", "method:reportUser")
    @POST("/")
    suspend fun reportUser(
        @Field("reportAppId") reportAppId: String?,
        @Field("reportUserId") reportUserId: String?,
        @Field("type") type: Int,
        @Field("description") description: String?
    ): ApiResult<Any>

    /**
     * Both arguments are non-null, so newAddress and deleteId are always sent together in one
     * request.
     */
    @Business(*["appId", "userId"])
    @FormUrlEncoded
    @Headers("module:user", "appId:v.u.albumUpdate", "method:albumUpdate")
    @POST("/")
    suspend fun updateAlbums(
        @Field("newAddress") newAddress: String,
        @Field("deleteId") deletedId: String
    ): ApiResult<Any>

    /**
     * 注销账号
     */
    @Business(*["appKey"])
    @FormUrlEncoded
    @Headers("module:user", "appId:v.u.deleteAccount", "method:deleteAccount")
    @POST("/")
    suspend fun deleteAccount(
        @Field("appId") appId: String?,
        @Field("userId") userId: String?
    ): ApiResult<String>

    /**
     * 绑定手机号
     */
    @Business(*["appId", "productId", "userId", "channel:0"])
    @FormUrlEncoded
    @Headers("module:user", "appId:v.u.bindingPhone", "method:bindingPhone")
    @POST("/")
    suspend fun bindPhone(
        @Field("phone") phone: String?,
        @Field("zone") zone: String?,
        @Field("code") code: String?,
        @Field("sign") sign: String?
    ): ApiResult<Any>

    /**
     * Unlike most calls here, the Business list carries only device and ip. The user to check is
     * given as appId and userId fields.
     */
    @Business(*["device", "ip"])
    @FormUrlEncoded
    @Headers("module:user", "appId:v.u.userBlacklistFunction", "method:userBlacklistFunction")
    @POST("/")
    suspend fun userBlacklistFunction(
        @Field("appId") appId: String?,
        @Field("userId") userId: String?
    ): ApiResult<String>

    /**
     * Has no Business annotation, so every value comes from these fields. consumerUserId and
     * consumerAppId default to UserManager.userInfo, read at call time. When no user info is
     * loaded, both defaults are null and those fields are left out.
     */
    @FormUrlEncoded
    @Headers("module:vivalive-anchor", "appId:v.a.getAngleInfoByUserId", "method:getAngleInfoByUserId")
    @POST("/")
    suspend fun getAngleInfoByUserId(
        @Field("userId") userId: String?,
        @Field("appId") appId: String?,
        @Field("consumerUserId") consumerUserId: String? = UserManager.userInfo?.userId,
        @Field("consumerAppId") consumerAppId: String? = UserManager.userInfo?.appId
    ): ApiResult<UserDetail>

}
