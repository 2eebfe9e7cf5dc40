package com.bririro.onechat.ui.pay

import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.bririro.onechat.SignedIn
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.gp.GPPayUtils
import com.bririro.onechat.runner.AppSession
import com.bririro.onechat.ui.main.MainActivity
import com.bririro.onechat.ui.message.PaidRegisterAwardMessage
import com.bririro.onechat.utils.IMUtils
import com.dallavia.onechat.R
import com.valralix.base.utils.SpUtil
import io.rong.imlib.IMStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The VIP jobs, from the launcher against the stand-ins (Play answers unpaid; a test makes its own purchase). */
@RunWith(RobolectricTestRunner::class)
class VipJobsTest {

    /** The stand-ins of this class loader (the app's HTTP client keeps its first address). */
    private val s get() = SignedIn.standIns

    /** The launcher → login → quick start (a new guest) → the main screen. */
    private fun signedIn(): AppSession {
        s
        UserManager.logout()
        val app = AppSession().launch()
        app.pass(3000)
        app.tap("btn_quick_start")
        app.pass(6000)
        assertTrue(app.current() is MainActivity)
        return app
    }

    @Test
    fun aVipPlanPaidOnPlayIsCheckedByTheServerAndLeadsToTheMatchTab() {
        val app = signedIn()
        UserManager.showVipDialog(app.current())
        app.pass(1500)
        app.tap("iv_bottom")
        app.pass(1000)
        app.tap("btn_buy_now")
        app.pass(2000)
        assertEquals("vip_month", s.backend.lastForm("v.o.recharge")!!["goodsUniqueCode"])
        assertFalse(UserManager.onlyVip)

        // what Play reports once the user has paid: the order id travels as the obfuscated profile id
        val paid = Purchase("""{"orderId":"GPA.0002","packageName":"com.dallavia.onechat","productId":"vip_month",
            "purchaseTime":1700000000000,"purchaseState":0,"purchaseToken":"play-sub-1",
            "obfuscatedAccountId":"${UserManager.userId}","obfuscatedProfileId":"${s.backend.lastOrderId()}",
            "acknowledged":false}""", "signature")
        val subscriptionsQueried = GPPayUtils::class.java.getDeclaredMethod("onSubConsumeResult", BillingResult::class.java, List::class.java)
        subscriptionsQueried.isAccessible = true
        IMUtils.setLoginTime(0)
        subscriptionsQueried.invoke(GPPayUtils, BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(paid))
        app.pass(3000)

        assertEquals("play-sub-1", s.backend.lastForm("v.video.pay.payRemoteService.payCheckGoogleSubscribe")!!["payToken"])
        assertTrue(UserManager.onlyVip)
        app.tap("btn_ok")
        app.pass(1000)
        assertEquals(2, app.current().findViewById<ViewPager2>(R.id.viewPager).currentItem)
    }

    @Test
    fun theRegistrationAwardMessageSetsTheVipGiftNotice() {
        val app = signedIn()
        val award = PaidRegisterAwardMessage()
        award.extra = """{"vipDays":3}"""
        IMStub.deliverIncoming(UserManager.id.toString(), "system", award)
        app.pass(500)
        assertTrue(SpUtil.getBoolean("LUCKY_VIP_GIFT_NEED_SHOW", false))
        assertEquals(3, SpUtil.getInt("LUCKY_VIP_GIFT_VIP_DAYS", 1))
    }

    @Test
    fun closingTheVipSheetUnpaidOffersTheDiscountWhichBuysThroughThePaymentSheet() {
        val app = signedIn()
        UserManager.showVipDialog(app.current())
        app.pass(1500)
        app.tap("iv_bottom")
        app.pass(1000)
        app.back()
        app.pass(2000)

        val offer = app.find("btn_buy_now") as TextView
        assertTrue(offer.text.toString(), offer.text.startsWith("Buy now  09:"))
        app.tap("btn_buy_now")
        app.pass(1000)
        app.tap("btn_buy_now")
        app.pass(2000)
        assertEquals("vip_month_discount", s.backend.lastForm("v.o.recharge")!!["goodsUniqueCode"])
        assertTrue(PayUtils.discountPay)
    }
}
