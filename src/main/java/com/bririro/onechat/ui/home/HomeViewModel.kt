/*
 * Loads the data a home screen shows: pages of popular angels, star lists, a status list,
 * random-match pricing and free-card counts, user details and links. Each request runs inside
 * `launch`, calls a Retrofit API from `HttpClient`, throws `ApiException` when the result reports
 * failure, and otherwise publishes the data to a `LiveData` field. The three list requests read
 * the current value of `languageLiveData` when they run, so a language must be set first for a
 * country filter to be sent.
 */
package com.bririro.onechat.ui.home

import androidx.lifecycle.MutableLiveData
import com.valralix.base.common.BaseViewModel
import com.valralix.base.net.ApiException
import com.valralix.base.utils.requireNotNull
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.Angel
import com.bririro.onechat.model.AngelPage
import com.bririro.onechat.model.HomeStatus
import com.bririro.onechat.model.Language
import com.bririro.onechat.model.Link
import com.bririro.onechat.model.PageWrapper
import com.bririro.onechat.model.RandomInfo
import com.bririro.onechat.model.UserDetail
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.AngleApi
import com.bririro.onechat.net.api.MatchApi
import com.bririro.onechat.utils.LinkUtils
import java.util.Locale

class HomeViewModel : BaseViewModel() {

    /**
     * Its `code` becomes the `countryCode` of the list requests; while it is null, they send a
     * null country code.
     */
    val languageLiveData: MutableLiveData<Language> = MutableLiveData()
    val popularAngelPageLiveData: MutableLiveData<AngelPage> = MutableLiveData()
    val starAngelListLiveData: MutableLiveData<PageWrapper<Angel>> = MutableLiveData()
    val statusListLiveData: MutableLiveData<List<HomeStatus>> = MutableLiveData()
    val scrollLiveData: MutableLiveData<Boolean> = MutableLiveData()
    // 随机卡片信息
    val randomInfoLiveData: MutableLiveData<RandomInfo> = MutableLiveData()

    fun getUserDetail(userId: String?, appId: String?, onSuccess: (UserDetail) -> Unit) {
        launch({
            // The callback runs only if the lookup returns without throwing.
            onSuccess(UserManager.getUserDetailByUserId(userId, appId))
        })
    }

    fun requestLink(
        appId: String?,
        userId: String?,
        price: Int,
        onSuccess: (Link?) -> Unit
    ) {
        launch({
            val link: Link? = LinkUtils.requestLink(appId, userId, price, true)
            // A null link is passed to the callback unchanged.
            onSuccess(link)
        })
    }

    // 剩余免费次数
    fun getFreeCardNum(): Int = randomInfoLiveData.value?.cardNum ?: 0
    // 随机匹配价格
    fun getMatchPrice(): Int = randomInfoLiveData.value?.randomPrice ?: 0
    // 会员随机匹配价格
    fun getVipMatchPrice(): Int = randomInfoLiveData.value?.vipRandomPrice ?: 0


    // 查询随机卡片次数
    fun queryMatchCardInfo() {
        launch({
            val result = HttpClient.retrofit.create(MatchApi::class.java).queryRandomInfo()
            if (result.isFail()) throw ApiException(result)
            val data = requireNotNull(result.data)
            // This value feeds the free-card and price getters, which return 0 until it has
            // arrived.
            randomInfoLiveData.value = data
        }, showLoading = false)
    }

    /**
     * 请求热门天使列表
     * @param page 页码
     **/
    fun requestAngelList(page: Int) {
        launch({
            if (page == 1) {
                // A request for the first page also refreshes the user's card count before the
                // list is fetched.
                UserManager.requestUserCardNum()
            }
            val language = languageLiveData.value
            val code = language?.code
            // The code is uppercased with the default locale, for example "us" becomes "US", and
            // the review flag comes from `UserManager.isHomeSpecial`.
            val result = HttpClient.retrofit.create(AngleApi::class.java).queryAngleList(
                pageNo = page,
                countryCode = code?.uppercase(Locale.getDefault()),
                underReview = UserManager.isHomeSpecial
            )
            if (result.isFail()) throw ApiException(result)
            val data = requireNotNull(result.data)
            // Stamps the requested page number onto the result so observers can tell which page
            // they received.
            data.pageNo = page
            popularAngelPageLiveData.value = data
        }, showLoading = false)
    }

    /**
     * 请求明星列表
     * @param page 页码
     **/
    fun requestStarList(page: Int) {
        launch({
            if (page == 1) {
                UserManager.requestUserCardNum()
            }
            val language = languageLiveData.value
            val code = language?.code
            val result = HttpClient.retrofit.create(AngleApi::class.java).queryStarList(
                pageNo = page,
                countryCode = code?.uppercase(Locale.getDefault()),
                underReview = UserManager.isHomeSpecial
            )
            if (result.isFail()) throw ApiException(result)
            // Unlike the angel list, this data is not null-checked; a possibly null list is
            // wrapped with its page number.
            val data = result.data
            starAngelListLiveData.value = PageWrapper(page, data)
        }, showLoading = false)
    }

    /**
     * 请求状态列表
     **/
    fun requestStatusList() {
        launch({
            val language = languageLiveData.value
            val code = language?.code
            // Always requests page 1, and sends the language code as it is, without uppercasing.
            val result = HttpClient.retrofit.create(AngleApi::class.java).queryStatusList(
                pageNo = 1,
                countryCode = code,
                underReview = UserManager.isHomeSpecial
            )
            if (result.isFail()) throw ApiException(result)
            val data = result.data
            statusListLiveData.value = data
        }, showLoading = false)
    }
}
