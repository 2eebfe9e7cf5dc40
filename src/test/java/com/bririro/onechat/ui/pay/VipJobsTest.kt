/*
 * Runs coin and VIP purchases from launch under Robolectric. signedIn logs out and quick-starts a
 * new guest, and signedInVip also grants VIP on the backend and reloads the account. Each test
 * taps through the payment dialogs and checks the recharge forms that the backend recorded.
 * Billing never reports a payment here, so tests needing a paid order build a Purchase JSON for
 * the last backend order and hand it to GPPayUtils' private result callbacks by reflection. The
 * session is kept so @After can quit it.
 */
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

/** The coin and VIP jobs, from the launcher against the stand-ins (Play answers unpaid; a test makes its own purchase). */
@RunWith(RobolectricTestRunner::class)
class VipJobsTest {

    /** The stand-ins of this class loader (the app's HTTP client keeps its first address). */
    private val s get() = SignedIn.standIns

    /**
     * Set by signedIn so that quit can end that test's screens.
     */
    private var session: AppSession? = null

    /** The screens of one test don't live on into the next (their collectors would take its events). */
    @org.junit.After
    fun quit() {
        session?.quit()
    }

    /** The launcher → login → quick start (a new guest) → the main screen. */
    private fun signedIn(): AppSession {
        // Reading s makes sure the shared backend exists before the app connects.
        s
        // Logging out first sends the launcher to login, so quick start makes a new guest without
        // the coins or VIP left by earlier tests.
        UserManager.logout()
        val app = AppSession().launch()
        session = app
        app.pass(3000)
        app.tap("btn_quick_start")
        app.pass(6000)
        assertTrue(app.current() is MainActivity)
        return app
    }

    /** As signedIn, the guest made a VIP; the app reads the account again. */
    private fun signedInVip(): AppSession {
        val app = signedIn()
        s.backend.grant(UserManager.userId, 0, 30)
        // Waits for the account reload so onlyVip and the coin count reflect the grant; the
        // callback does nothing.
        kotlinx.coroutines.runBlocking { UserManager.getUserAccountDetail(true) {} }
        return app
    }

    /** The VIP dialog, then its button: the payment sheet for the first plan. */
    private fun openPlanSheet(app: AppSession) {
        UserManager.showVipDialog(app.current())
        app.pass(1500)
        app.tap("iv_bottom")
        app.pass(1000)
    }

    @Test
    fun aVipPlanPaidOnPlayIsCheckedByTheServerAndLeadsToTheMatchTab() {
        val app = signedIn()
        openPlanSheet(app)
        app.tap("btn_buy_now")
        app.pass(2000)
        // The order exists before payment, and onlyVip stays false until the server accepts a
        // purchase.
        assertEquals("vip_month", s.backend.lastForm("v.o.recharge")!!["goodsUniqueCode"])
        assertFalse(UserManager.onlyVip)

        // what Play reports once the user has paid: the order id travels as the obfuscated profile id
        val paid = Purchase("""{"orderId":"GPA.0002","packageName":"com.dallavia.onechat","productId":"vip_month",
            "purchaseTime":1700000000000,"purchaseState":0,"purchaseToken":"play-sub-1",
            "obfuscatedAccountId":"${UserManager.userId}","obfuscatedProfileId":"${s.backend.lastOrderId()}",
            "acknowledged":false}""", "signature")
        // The subscription callback is private, so it is found by name and parameter types and
        // made accessible. Passing GPPayUtils as the receiver relies on it being a Kotlin object.
        val subscriptionsQueried = GPPayUtils::class.java.getDeclaredMethod("onSubConsumeResult", BillingResult::class.java, List::class.java)
        subscriptionsQueried.isAccessible = true
        IMUtils.setLoginTime(0)
        subscriptionsQueried.invoke(GPPayUtils, BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(paid))
        app.pass(3000)

        // The server check receives the purchase token as payToken, and only then does the account
        // become VIP.
        assertEquals("play-sub-1", s.backend.lastForm("v.video.pay.payRemoteService.payCheckGoogleSubscribe")!!["payToken"])
        assertTrue(UserManager.onlyVip)
        app.tap("btn_ok")
        app.pass(1000)
        // After btn_ok the main pager is on index 2, the match tab.
        assertEquals(2, app.current().findViewById<ViewPager2>(R.id.viewPager).currentItem)
    }

    /** What Play reports once the user has paid the last order: the order id travels as the obfuscated profile id. */
    private fun playReportsPaid(productId: String, token: String) {
        val paid = Purchase("""{"orderId":"GPA.$token","packageName":"com.dallavia.onechat","productId":"$productId",
            "purchaseTime":1700000000000,"purchaseState":0,"purchaseToken":"$token",
            "obfuscatedAccountId":"${UserManager.userId}","obfuscatedProfileId":"${s.backend.lastOrderId()}",
            "acknowledged":false}""", "signature")
        // Coin packs use onConsumeBeanResult instead of the subscription callback, reached by the
        // same reflection.
        val purchasesQueried = GPPayUtils::class.java.getDeclaredMethod("onConsumeBeanResult", BillingResult::class.java, List::class.java)
        purchasesQueried.isAccessible = true
        purchasesQueried.invoke(GPPayUtils, BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(paid))
    }

    @Test
    fun coinsPaidOnPlayAreCreditedAndTheSecondPurchaseAsksForARating() {
        val app = signedInVip()
        // The backend's coin count before any purchase, the baseline for the sums below.
        val coins = s.backend.gold(UserManager.userId)
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
            .grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        IMUtils.setLoginTime(0)
        // A VIP without coins taps Match: the coin packs show; the first one opens the payment sheet.
        app.tap("btn_match")
        app.pass(1500)
        app.tapItem("rv_coin_charge_rule", 0)
        app.pass(1000)
        // The first pack is priced at ₹99 and is sent as coins_100.
        assertEquals("\u20b999", (app.find("tv_amount") as TextView).text.toString())
        app.tap("btn_buy_now")
        app.pass(2000)
        assertEquals("coins_100", s.backend.lastForm("v.o.recharge")!!["goodsUniqueCode"])
        // Unpaid (Play isn't there), nothing is credited.
        assertEquals(coins, s.backend.gold(UserManager.userId))

        playReportsPaid("coins_100", "play-coins-1")
        app.pass(3000)
        assertEquals("play-coins-1", s.backend.lastForm("v.video.pay.payRemoteService.payCheckGoogle")!!["payToken"])
        // The result dialog shows + 100, and UserManager's count is checked only after
        // btn_continue.
        assertEquals("+ 100", (app.find("tv_coin_count") as TextView).text.toString())
        app.tap("btn_continue")
        app.pass(3000)
        assertEquals(coins + 100, UserManager.goldCount)
        // The first purchase asks for no rating.
        assertTrue(runCatching { app.find("iv_star5") }.isFailure)

        // The second purchase asks for a rating; five stars open the store page.
        CoinChargeDialog.show(app.current())
        app.pass(1500)
        app.tapItem("rv_coin_charge_rule", 0)
        app.pass(1000)
        app.tap("btn_buy_now")
        app.pass(2000)
        playReportsPaid("coins_100", "play-coins-2")
        app.pass(3000)
        app.tap("btn_continue")
        app.pass(1000)
        app.tap("iv_star5")
        app.pass(1000)
        assertEquals("market://details?id=" + app.current().packageName, app.external.last().dataString)
        // The backend has credited both purchases, 100 coins each.
        assertEquals(coins + 200, s.backend.gold(UserManager.userId))
    }

    @Test
    fun aCoinPackPaidByUpiOpensTheChosenAppOrElseThePayPage() {
        val app = signedInVip()
        val coins = s.backend.gold(UserManager.userId)
        // Opens the coin dialog, picks the first pack and the second payment method, then the app
        // at appIndex in the chooser list.
        fun payByUpi(appIndex: Int) {
            CoinChargeDialog.show(app.current())
            app.pass(1500)
            app.tapItem("rv_coin_charge_rule", 0)
            app.pass(1000)
            app.tapItem("rv_payment_methods", 1)
            app.tap("btn_buy_now")
            app.pass(1000)
            app.tapItem("recycler_view", appIndex)
            app.pass(2000)
        }
        payByUpi(0)
        assertEquals("in.upi.pay", s.backend.lastForm("v.o.recharge")!!["pageName"])
        val upi = app.external.last().data!!
        assertEquals("upi", upi.scheme)
        // The external intent is a upi URI whose tr parameter is the backend order id.
        assertEquals(s.backend.lastOrderId(), upi.getQueryParameter("tr"))

        // "Another app": the server's pay page opens in the app's web view.
        payByUpi(1)
        assertTrue(app.current() is com.bririro.onechat.view.webView.WebViewActivity)
        // The url extra is the backend base URL, then pay/, then the order id.
        assertEquals(s.backend.url() + "pay/" + s.backend.lastOrderId(), app.current().intent.getStringExtra("url"))
        // unpaid: nothing is credited
        assertEquals(coins, s.backend.gold(UserManager.userId))
    }

    @Test
    fun theRatingIsAskedOnceADayAtMostThriceAndNeverAfterAScore() {
        val app = signedIn()
        // Returns whether the dialog appeared; if it did, tv_back closes it so the next call
        // starts clean.
        fun asked(day: String? = null): Boolean {
            // the day it was last asked, as the dialog keeps it: another day lets it ask again
            if (day != null) SpUtil.putString("Key_SarCommentDialog_time", day)
            com.bririro.onechat.ui.home.StarCommentDialog.show(app.current() as androidx.fragment.app.FragmentActivity)
            app.pass(300)
            val shown = runCatching { app.find("iv_star1") }.isSuccess
            if (shown) app.tap("tv_back")
            app.pass(500)
            return shown
        }
        // The first ask shows and a second on the same day does not; two calls on other days show
        // again, and a third other day is refused after three showings in all.
        assertTrue(asked())
        assertFalse(asked())
        assertTrue(asked("20000101"))
        assertTrue(asked("20000102"))
        assertFalse(asked("20000103"))

        // Under five stars the dialog thanks the user; after any score it asks no more.
        SpUtil.putInt("Key_SarNum", 0)
        SpUtil.putString("Key_SarCommentDialog_time", "20000104")
        com.bririro.onechat.ui.home.StarCommentDialog.show(app.current() as androidx.fragment.app.FragmentActivity)
        app.pass(300)
        app.tap("iv_star3")
        app.pass(1000)
        // A three-star tap replaces the stars with a thank-you view; closing it opens nothing
        // external.
        assertTrue(runCatching { app.find("iv_star1") }.isFailure)
        app.tap("tv_got")
        app.pass(500)
        assertTrue(app.external.isEmpty())
        assertFalse(asked("20000105"))
    }

    @Test
    fun underReviewTheSpecialVipScreensSellThePlansThroughPlayOnly() {
        // A last argument of 0 puts the backend on the review path, and the finally block restores
        // 1 for the other tests sharing it.
        s.backend.setSwitches(true, true, true, 0)
        try {
            val app = signedIn()
            UserManager.showVipDialog(app.current())
            app.pass(1000)
            var popup: android.view.ViewParent? = app.find("rv_vips").parent
            // Walks up the view parents from the list until it reaches the enclosing
            // VipSpecialDialog.
            while (popup != null && popup !is VipSpecialDialog) popup = popup.parent
            assertTrue(popup is VipSpecialDialog)
            assertEquals(2, (app.find("rv_vips") as androidx.recyclerview.widget.RecyclerView).adapter!!.itemCount)
            app.back()
            app.pass(500)

            app.tap("mine")
            app.pass(1000)
            app.tap("con_vip")
            app.pass(1500)
            assertTrue(app.current() is com.bririro.onechat.ui.mine.membership.SpecialVipActivity)
            app.tapItem("rv_vips", 1)
            app.tap("iv_bottom")
            app.pass(1500)
            // Index 1 of the list is the seven-day plan.
            assertEquals("VIP 7 days", (app.find("tv_pay_detail") as TextView).text.toString())
            app.tap("btn_buy_now")
            app.pass(2000)
            val order = s.backend.lastForm("v.o.recharge")!!
            assertEquals("vip_week_only", order["goodsUniqueCode"])
            // The order goes to the googleplay channel only.
            assertEquals("googleplay", order["payChannel"])
        } finally {
            s.backend.setSwitches(true, true, true, 1)
        }
    }

    @Test
    fun theRegistrationAwardMessageSetsTheVipGiftNotice() {
        val app = signedIn()
        val award = PaidRegisterAwardMessage()
        award.extra = """{"vipDays":3}"""
        // Delivers the award to the current user from the system sender through the IM library's
        // test hook.
        IMStub.deliverIncoming(UserManager.id.toString(), "system", award)
        app.pass(500)
        assertTrue(SpUtil.getBoolean("LUCKY_VIP_GIFT_NEED_SHOW", false))
        // A default of 1 means that reading 3 proves the vipDays value was stored.
        assertEquals(3, SpUtil.getInt("LUCKY_VIP_GIFT_VIP_DAYS", 1))
    }

    @Test
    fun closingTheVipSheetUnpaidOffersTheDiscountWhichBuysThroughThePaymentSheet() {
        val app = signedIn()
        openPlanSheet(app)
        app.back()
        // Closing the sheet unpaid brings up the discount offer within the 2000 ms wait.
        app.pass(2000)

        val offer = app.find("btn_buy_now") as TextView
        // The button text holds a countdown that begins at 09:; the assert message shows the
        // actual text if it does not match.
        assertTrue(offer.text.toString(), offer.text.startsWith("Buy now  09:"))
        app.tap("btn_buy_now")
        app.pass(1000)
        // The first tap opens the payment sheet for the discounted plan, and this second tap buys
        // it.
        app.tap("btn_buy_now")
        app.pass(2000)
        assertEquals("vip_month_discount", s.backend.lastForm("v.o.recharge")!!["goodsUniqueCode"])
        assertTrue(PayUtils.discountPay)
    }
}
