/*
 * Signs in a new guest from the launcher, opens the Match tab and drives matching with its anchor,
 * robot and VIP-only outcomes, as well as liking, the free cards and the daily sign-in. signIn
 * resets the backend's anchors and gives the install a new device id. It then logs out, zeroes the
 * kept gold count and grants the camera and microphone, so each test starts as a fresh guest.
 * matchTab walks from the launcher to the tab, can grant coins and VIP days on the backend, and
 * can dismiss the link-card award. popup and find then locate attached popups in the current
 * screen's view tree.
 */
package com.bririro.onechat.ui.match

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bririro.onechat.SignedIn
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.net.RequestConst
import com.bririro.onechat.runner.AppSession
import com.bririro.onechat.ui.main.MainActivity
import com.bririro.onechat.ui.match.result.MatchResultActivity
import com.bririro.onechat.ui.match.result.MatchResultActivityRobot
import com.bririro.onechat.ui.sign.DailySignDialog
import com.bririro.onechat.ui.sign.SignSuccessDialog
import com.bririro.onechat.view.LinkCardGetSuccessDialog
import com.bririro.onechat.view.MatchCardGetDialog
import com.bririro.onechat.view.MatchCardGetSuccessDialog
import com.bririro.onechat.view.MatchCardRuleDialog
import com.lxj.xpopup.core.BasePopupView
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The match tab's jobs, from the launcher against the stand-ins: matching, liking, cards and the daily sign-in. */
@RunWith(RobolectricTestRunner::class)
class MatchJobsTest {
    /**
     * A getter, so each use reads the backend from SignedIn afresh.
     */
    private val backend get() = SignedIn.standIns.backend

    @Before
    fun signIn() {
        // The match screens count numbers without end: frames come only as the session moves the clock.
        ShadowChoreographer.setPaused(true)
        // Each test starts with the anchors online and none a robot (matches leave them busy).
        SignedIn.standIns.backend.anchorIds().forEach { backend.setRobot(it, false); backend.setAnchorStatus(it, 0) }
        // A new install: a device of its own (a new guest), no one signed in, no balance kept from the test before.
        RequestConst.deviceId = UUID.randomUUID().toString()
        UserManager.logout()
        UserManager.goldCount = 0
        // The user taps "allow" when the match button asks for the camera and the microphone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    /** The launcher, then the Match tab (its link-card award taken), as a signed-in user finds it. */
    private fun matchTab(takeLinkCard: Boolean = true, coins: Int = 0, vipDays: Int = 0): AppSession {
        val app = AppSession().launch()
        app.pass(2500)
        app.tap("btn_quick_start")
        app.pass(3000)
        // The assertion fails the test inside the helper when the quick start does not reach main,
        // so a sign-in problem is not reported as a match problem.
        assertTrue(app.current() is MainActivity)
        // Coins and VIP days are granted on the backend only after sign-in, because the guest's
        // userId exists only from then on.
        if (coins > 0 || vipDays > 0) backend.grant(UserManager.userId, coins, vipDays)
        app.tap("match")
        app.pass(2500)
        // The prices have come (the tab's query).
        repeat(20) { if (text(app, "tv_price").toIntOrNull() == null) app.pass(200) }
        // With takeLinkCard false, the award popup is left open for the test to inspect.
        if (takeLinkCard && popup<LinkCardGetSuccessDialog>(app) != null) {
            app.tap("btn_got_it")
            app.pass(300)
        }
        return app
    }

    /**
     * Searches the current screen's whole view tree, from its decor view, for a shown popup of
     * type T.
     */
    private inline fun <reified T : BasePopupView> popup(app: AppSession): T? = find(app.current().window.decorView, T::class.java)

    private fun <T> find(view: View, type: Class<T>): T? {
        // Only attached views count, so a dismissed popup still in the tree is not found; children
        // are searched from last to first, so the topmost match wins.
        if (type.isInstance(view) && view.isAttachedToWindow) return type.cast(view)
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    /**
     * The cast throws if the view with this id is not a TextView.
     */
    private fun text(app: AppSession, id: String) = (app.find(id) as TextView).text.toString()

    @Test
    fun theMatchButtonWithEnoughCoinsOpensTheMatchScreen() {
        val app = matchTab(coins = 100)
        app.tap("btn_match")
        app.pass(500)
        assertTrue(app.current() is MatchActivity)
    }

    @Test
    fun matchingOpensTheAnchorOrTheRobotOrTheVipOnlyDialog() {
        val app = matchTab(coins = 500)
        app.tap("btn_match")
        app.pass(7000)
        assertTrue(app.current() is MatchResultActivity)
        val anchors = backend.anchorIds()
        // With every anchor made a robot, the next match is expected to end on
        // MatchResultActivityRobot.
        anchors.forEach { backend.setRobot(it, true) }
        // Finishing the result screen returns to the tab, so the same session can tap btn_match
        // again.
        app.current().finish()
        app.pass(500)
        app.tap("btn_match")
        app.pass(7000)
        assertTrue(app.current() is MatchResultActivityRobot)
        // Anchors go back to non-robot but with status 2, and the third match is expected to stay
        // on MatchActivity with VipMatchFailDialog shown.
        anchors.forEach { backend.setRobot(it, false); backend.setAnchorStatus(it, 2) }
        app.current().finish()
        app.pass(500)
        app.tap("btn_match")
        app.pass(7000)
        assertTrue(app.current() is MatchActivity)
        assertTrue(popup<VipMatchFailDialog>(app) != null)
    }

    @Test
    fun likingTheAnchorConnectsTheVideoLinkAndLeavingCancelsIt() {
        val app = matchTab(coins = 500, vipDays = 30)
        app.tap("btn_match")
        app.pass(7000)
        val result = app.current() as MatchResultActivity
        // Tapping svga likes the anchor; the 9 s give time for the v.r.fainLink request to go out
        // and for the call view to come up.
        app.tap("svga")
        app.pass(9000)
        assertTrue(backend.lastForm("v.r.fainLink") != null)
        assertTrue(result.matchsuccess)
        assertTrue(app.find("iv_link_cancel_call").isShown)
        val gold = backend.gold(UserManager.userId)
        backend.grant(UserManager.userId, 7, 0)
        app.pass(1000)
        // Coins granted during the call show in tv_link_coin_count: if the backend read 493
        // before, the label must read "500".
        assertEquals((gold + 7).toString(), text(app, "tv_link_coin_count"))
        app.tap("iv_link_cancel_call")
        app.pass(1500)
        assertTrue(result.isFinishing)
        // Ending the call finishes the result screen, and the screen then on top is checked by its
        // class name.
        assertEquals("com.bririro.onechat.ui.mine.detail.UserDetailActivity", app.current().javaClass.name)
    }

    @Test
    fun theRobotMatchPlaysItsScriptAndNextMatchesAgain() {
        backend.anchorIds().forEach { backend.setRobot(it, true) }
        val app = matchTab(coins = 500)
        app.tap("btn_match")
        app.pass(7000)
        assertTrue(app.current() is MatchResultActivityRobot)
        // The 4 s let the robot's script post its lines, and exactly two messages are expected.
        app.pass(4000)
        val messages = app.find("rv_message") as androidx.recyclerview.widget.RecyclerView
        assertEquals(2, messages.adapter!!.itemCount)
        app.tap("btn_next")
        app.pass(1500)
        assertTrue(app.current() is MatchActivity)
    }

    @Test
    fun theFreeMatchCardIsClaimedAndCounted() {
        val app = matchTab()
        app.tap("btn_get")
        app.pass(500)
        assertTrue(popup<MatchCardGetDialog>(app) != null)
        app.tap("btn_got_it")
        app.pass(1500)
        assertTrue(popup<MatchCardGetSuccessDialog>(app) != null)
        assertEquals("1", text(app, "tv_match_card_get_count"))
        // The card runs out at the end of today.
        assertTrue(text(app, "tv_expire_time").substringBefore(":").toInt() < 24)
        app.back()
        app.pass(1000)
        // Back closes the success dialog, after which the tab's card info reads "Free ×1".
        assertEquals("Free ×1", text(app, "tv_card_num_info"))
    }

    @Test
    fun theFreeLinkCardShowsThenTheHomeGuide() {
        val app = matchTab(takeLinkCard = false)
        assertTrue(popup<LinkCardGetSuccessDialog>(app) != null)
        assertEquals("1", text(app, "tv_link_card_get_count"))
        app.tap("btn_got_it")
        app.pass(500)
        // Taking the award sets freeCardGet, and the home tab then shows iv_guide.
        assertTrue(UserManager.freeCardGet)
        app.tap("main")
        app.pass(500)
        assertTrue(app.find("iv_guide").isShown)
        // The award is told once: the tab shown again doesn't bring it back.
        app.tap("match")
        app.pass(2500)
        assertTrue(popup<LinkCardGetSuccessDialog>(app) == null)
    }

    @Test
    fun theCardRulesShowAndClose() {
        val app = matchTab()
        app.tap("iv_rule")
        app.pass(300)
        assertTrue(popup<MatchCardRuleDialog>(app) != null)
        app.tap("btn_got_it")
        app.pass(300)
        assertTrue(popup<MatchCardRuleDialog>(app) == null)
    }

    @Test
    fun aVipSignsInDailyAndGetsTheCoins() {
        val app = matchTab(vipDays = 30)
        app.tap("iv_daily_bonus")
        app.pass(1000)
        assertTrue(popup<DailySignDialog>(app) != null)
        app.tap("btn_claim")
        app.pass(1500)
        assertTrue(popup<SignSuccessDialog>(app) != null)
        // Starting from 0 coins, the VIP's claim must show 10 in the dialog, on the backend and in
        // tv_balance.
        assertEquals("+ 10", text(app, "tv_coin"))
        assertEquals(10, backend.gold(UserManager.userId))
        app.tap("btn_continue")
        app.pass(1000)
        assertEquals("10", text(app, "tv_balance"))
    }
}
