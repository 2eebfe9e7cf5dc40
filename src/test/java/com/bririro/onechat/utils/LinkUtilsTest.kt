/*
 * Tests LinkUtils' call requests and YakoGetSlsTokenImp's credential fetch through the app's HTTP
 * client, and checks the forms the backend recorded. Setup signs in a new guest and stores the
 * config rows as the splash screen does. It then loads the account detail, whose card count the
 * first test relies on. getFreeCardLinkPrice is read from the stored rows, so they must be stored
 * before it is called.
 */
package com.bririro.onechat.utils

import com.bririro.onechat.base.UserManager
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.RequestConst
import com.bririro.onechat.net.api.CommonApi
import com.bririro.onechat.SignedIn
import com.valralix.base.utils.SpUtil
import com.live.tracking.SlsListener
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LinkUtilsTest {
    private val standIns = SignedIn.standIns

    @Before
    fun signIn() {
        SignedIn.newGuest()
        // The config rows as the splash screen stores them (freecardlinkPrice among them).
        val config = runBlocking { HttpClient.retrofit.create(CommonApi::class.java).getConfig() }.data
        SpUtil.putList("configList", config)
        runBlocking { UserManager.getUserAccountDetail { } }
    }

    @Test
    fun aFreeCardPaysForACallWithinTheConfiguredPriceOnlyWhenTheCallerAllowsIt() {
        val anchor = standIns.backend.anchorIds()[0]
        // The configured ceiling for a call paid with a free card.
        val price = LinkUtils.getFreeCardLinkPrice()
        assertTrue(UserManager.linkCardNum > 0)

        // A new guest has no coins, so a call without the card is refused.
        assertTrue(runCatching { runBlocking { LinkUtils.requestLink(RequestConst.anchorAppId, anchor, price + 1, true) } }.isFailure)
        assertEquals("false", standIns.backend.lastForm("v.r.requestLink")["linkCardUsable"])
        // At the ceiling but with the card not allowed: the form again carries "false" and the
        // request fails.
        assertTrue(runCatching { runBlocking { LinkUtils.requestLink(RequestConst.anchorAppId, anchor, price, false) } }.isFailure)
        assertEquals("false", standIns.backend.lastForm("v.r.requestLink")["linkCardUsable"])

        // The request succeeds only when both conditions hold. For example, with a ceiling of 30,
        // 31 with the card allowed fails, 30 without the card fails, and 30 with the card
        // succeeds.
        runBlocking { LinkUtils.requestLink(RequestConst.anchorAppId, anchor, price, true) }
        assertEquals("true", standIns.backend.lastForm("v.r.requestLink")["linkCardUsable"])
    }

    @Test
    fun slsCredentialsComeFromTheUploadRoute() {
        var key: String? = null
        // The listener is called asynchronously, so the loop below polls for up to 10 s and idles
        // the main looper each time for callbacks posted there.
        YakoGetSlsTokenImp().getSlsToken(object : SlsListener {
            override fun onSuccess(accessKey: String?, accessSecret: String?, securityToken: String?) {
                key = accessKey
            }

            override fun onFailed() {
                // A non-null marker ends the wait at once and makes the assertion below fail with
                // a readable value.
                key = "failed"
            }
        })
        val deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10)
        while (key == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        assertEquals("STS." + UserManager.userId, key)
        // The credentials are taken from the upload route, and that request is the one that sent
        // productId 16.
        assertEquals("16", standIns.backend.lastForm("v.ms.upload")["productId"])
    }
}
