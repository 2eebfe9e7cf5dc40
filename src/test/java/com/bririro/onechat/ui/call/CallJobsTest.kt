/*
 * Drives video calls end to end from the launcher against the shared test backend: outgoing calls
 * from an anchor's profile, incoming calls started by the backend or pushed over the socket, a
 * robot call over IM, and the coin balance shown during a call. newUser signs a fresh guest in by
 * quick start with camera and microphone granted. openProfile opens the first anchor in the list,
 * which makes the app reload the account after backend.grant or setLinkCards.
 * aVipWithCoinsIsCalled combines the two and then has an anchor call in.
 */
package com.bririro.onechat.ui.call

import android.Manifest
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.bririro.onechat.SignedIn
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.runner.AppSession
import com.bririro.onechat.ui.call.makeCall.LinkActivity
import com.bririro.onechat.ui.call.makeCall.LinkApplyActivity
import com.bririro.onechat.ui.call.receiveCall.ReceiveCallActivity
import com.bririro.onechat.ui.call.robotCall.ReceiveRobotLinkActivity
import com.bririro.onechat.ui.main.MainActivity
import com.bririro.onechat.ui.mine.detail.UserDetailMediaActivity
import io.rong.imlib.IMStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The video-call jobs, from the launcher against the stand-ins, each tried by a new user. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // one guest for all: those without VIP first
class CallJobsTest {
    /**
     * Getters, so every read goes through SignedIn.standIns; anchor is the backend's first anchor
     * id.
     */
    private val backend get() = SignedIn.standIns.backend
    private val anchor get() = backend.anchorIds()[0]

    /** A new user signs in with quick start and allows the camera and the microphone. */
    private fun newUser(): AppSession {
        SignedIn.standIns
        // Clearing the current user makes the launch show the login screen, so quick start creates
        // a new guest.
        UserManager.currentUser = null
        // Granted before the launch, so no call screen waits on a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val app = AppSession().launch()
        app.pass(3000)
        app.tap("btn_quick_start")
        app.pass(8000)
        assertTrue(app.current() is MainActivity)
        return app
    }

    /** Opening an anchor's profile reloads the account (coins, VIP, link cards). */
    private fun openProfile(app: AppSession) {
        // Taps the first row of the anchor list.
        app.tapItem("rv_angels", 0)
        app.pass(3000)
        assertTrue(app.current() is UserDetailMediaActivity)
    }

    /** An anchor calls a VIP with coins (her account reloaded on a profile): the incoming-call screen opens. */
    private fun aVipWithCoinsIsCalled(): Pair<AppSession, Int> {
        val app = newUser()
        // grant gives 2000 coins and makes the user a VIP.
        backend.grant(UserManager.userId, 2000, 30)
        openProfile(app)
        // Back on the main screen the app is ready to take the call.
        app.back()
        app.pass(1000)
        // The live id is kept so that callers can end or bill this call later.
        val liveId = backend.anchorCalls(anchor, UserManager.userId)
        app.pass(2000)
        assertTrue(app.current() is ReceiveCallActivity)
        return app to liveId
    }

    @Test
    fun c_aVipWithCoinsCallsAnAnchorFromHerProfileAndHangsUp() {
        val app = newUser()
        // No link cards, so the call has to be paid by VIP and coins.
        backend.setLinkCards(UserManager.userId, 0)
        backend.grant(UserManager.userId, 2000, 30)
        openProfile(app)
        app.tap("cl_call_me")
        app.pass(3000)
        assertTrue(app.current() is LinkActivity)
        // lastLiveId is the call the app has just started.
        backend.anchorAnswers(backend.lastLiveId())
        app.pass(6000)
        app.tap("iv_cancel_call")
        app.pass(2000)
        assertNotNull(backend.lastForm("v.r.cancelLink"))
        assertTrue(app.current() is UserDetailMediaActivity)
    }

    @Test
    fun f_aVipWhoseCoinsCoverOnlyTheVipPriceCallsFromAProfile() {
        val app = newUser()
        backend.setLinkCards(UserManager.userId, 0)
        backend.grant(UserManager.userId, 0, 30)
        app.tapItem("rv_angels", 0)
        app.pass(3000)
        // toInt fails if the price shown is anything but a plain number.
        val vipPrice = (app.find("tv_price") as TextView).text.toString().toInt() // a VIP is shown only the VIP price
        app.back()
        app.pass(1000)
        // Adds the difference to reach exactly the VIP price; for example a price of 60 and a
        // balance of 20 grants 40, and a balance above the price makes the grant negative.
        backend.grant(UserManager.userId, vipPrice - backend.gold(UserManager.userId), 0)
        app.tapItem("rv_angels", 0)
        app.pass(3000)
        app.tap("cl_call_me")
        app.pass(3000)
        assertTrue(app.current() is LinkActivity)
        app.tap("iv_cancel_call")
        app.pass(2000)
    }

    @Test
    fun g_aCallFromAnAnchorWithoutAPictureRings() {
        val app = newUser()
        // The JSON carries userId, name and liveId and no picture.
        val apply = JSONObject().fluentPut("userId", anchor).fluentPut("name", "Aria").fluentPut("liveId", 9999)
        SignedIn.standIns.socket.push(UserManager.userId, 2007, apply.toJSONString())
        app.pass(2000)
        assertTrue(app.current() is ReceiveCallActivity)
    }

    @Test
    fun b_aUserWithoutCardOrVipGetsTheCallingScreenAndTheVipOffer() {
        val app = newUser()
        // Without cards or VIP the call leads to LinkApplyActivity and its VIP banner.
        backend.setLinkCards(UserManager.userId, 0)
        openProfile(app)
        app.tap("cl_call_me")
        app.pass(4000)
        assertTrue(app.current() is LinkApplyActivity)
        // find is relied on to fail when the view is missing.
        app.find("tv_banner_title")
    }

    @Test
    fun d_anIncomingCallIsAnsweredAndTheAnchorEndsItAndALongCallAsksForARating() {
        val (app, liveId) = aVipWithCoinsIsCalled()
        app.tap("v_answer_call")
        app.pass(3000)
        assertTrue(app.current() is LinkActivity)
        assertNotNull(backend.lastForm("v.r.acceptLink"))
        // the call has gone on for over two minutes
        (app.current() as LinkActivity).startTime -= 121_000
        backend.anchorEndsCall(liveId)
        app.pass(2000)
        assertTrue(app.current() is MainActivity)
        app.pass(1000)
        app.find("iv_star5")
    }

    @Test
    fun e_aBalanceChangeBeforeTheCallsPriceShowsAndBilledMinutesGoOnShowing() {
        val (app, liveId) = aVipWithCoinsIsCalled()
        val before = backend.gold(UserManager.userId)
        app.tap("v_answer_call")
        // Busy-waits on the test thread, with no time limit, until the backend has charged the
        // call.
        while (backend.gold(UserManager.userId) == before) Thread.sleep(10) // acceptLink has charged the call
        synchronized(backend) { // the server holds the call's price until the balance has reached the call screen
            app.pass(1500)
            assertTrue(app.current() is LinkActivity)
            backend.grant(UserManager.userId, 100, 0)
            app.pass(1500)
            // The shown balance has to include the 100 coins granted during the call.
            assertEquals(backend.gold(UserManager.userId).toString(), (app.find("tv_coin_count") as TextView).text.toString())
        }
        app.pass(2000)
        // Bills one more minute; the shown count must follow the new balance.
        backend.callMinute(liveId)
        app.pass(1500)
        assertEquals(backend.gold(UserManager.userId).toString(), (app.find("tv_coin_count") as TextView).text.toString())
    }

    @Test
    fun a_aRobotCallOffersVipToANewUser() {
        val app = newUser()
        // the message tab signs in to IM; messages in its first five seconds (of the clock) are not handled
        app.tap("message")
        app.pass(2000)
        // A real sleep, not app.pass, since the five seconds are counted on the clock.
        Thread.sleep(5000)
        val extra = JSONObject().fluentPut("content", "call").fluentPut("extra", backend.robotLink(anchor))
        // Delivered to the signed-in user's id from the anchor's IM id, carrying the backend's
        // robot link as its extra.
        IMStub.deliverIncoming(UserManager.id.toString(), backend.anchorImId(anchor), "app:RobotLinkMsg", extra.toJSONString().toByteArray())
        app.pass(2000)
        assertTrue(app.current() is ReceiveRobotLinkActivity)
        app.tap("v_answer_call")
        app.pass(1500)
        app.find("tv_banner_title")
    }
}
