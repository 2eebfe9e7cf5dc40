/*
 * Drives sign-in, sign-out and account deletion through the real screens, starting each time from
 * the launcher, against a shared backend whose switches, accounts and one-off failures the tests
 * set. Each test builds an AppSession with start() and then chains the AppSession extension
 * helpers. Each helper taps views by their id name and then lets a fixed stretch of time pass, so
 * that the replies arrive before the next step. Before each test the user is logged out and every
 * screen started earlier is drained from the queue. After each test the backend switches are put
 * back to the values the other tests expect.
 */
package com.bririro.onechat.ui.login

import androidx.recyclerview.widget.RecyclerView
import com.bririro.onechat.SignedIn
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.Config
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.UserApi
import com.bririro.onechat.runner.AppSession
import com.bririro.onechat.stub.BackendStub
import com.bririro.onechat.ui.main.MainActivity
import com.tencent.mmkv.MMKV
import com.valralix.base.utils.SpUtil
import io.rong.imlib.IMStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Sign-in and session, from the launcher against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {
    /**
     * This is the same object the other test classes reach through SignedIn, which is why switches
     * changed here are reset in serverSwitchesBack.
     */
    private val standIns = SignedIn.standIns
    /**
     * A getter, so each use reads standIns.backend afresh instead of keeping a value taken when
     * the test instance was built.
     */
    private val backend get() = standIns.backend

    @Before
    fun signedOut() {
        // Logging out first means the launcher ends on the login screen unless a test signs in
        // itself; the first assertion of startRoutesByTheStoredSessionAndTheCheck depends on this.
        UserManager.logout()
        forgetStartedScreens()
    }

    private fun forgetStartedScreens() {
        val shadow = shadowOf(RuntimeEnvironment.getApplication())
        // Each read of nextStartedActivity removes the intent it returns, so this loop empties the
        // queue and later checks see only screens started by the test.
        while (shadow.nextStartedActivity != null) continue
    }

    @After
    fun serverSwitchesBack() {
        // The first test turns the first switch off; putting all four values back keeps the next
        // test from inheriting that set-up.
        backend.setSwitches(true, true, true, 1)
    }

    /**
     * Launches from the launcher and waits 3000 ms so that the startup requests can settle on a
     * first screen before the helpers tap anything.
     */
    private fun start() = AppSession().launch().apply { pass(3000) }

    /**
     * apply returns the same session, so the helpers chain, as in
     * start().quickStart().openSettings().
     */
    private fun AppSession.quickStart() = apply {
        tap("btn_quick_start")
        pass(4000)
    }

    /**
     * Both fields are filled before the tap because btn_login stays disabled on an empty form, as
     * the account-login test checks.
     */
    private fun AppSession.accountLogin(account: String, password: String) = apply {
        type("et_account", account)
        type("et_password", password)
        tap("btn_login")
        pass(3000)
    }

    /**
     * The pause after "mine" lets the tab show before ll_setting is looked up in it.
     */
    private fun AppSession.openSettings() = apply {
        tap("mine")
        pass(1500)
        tap("ll_setting")
        pass(1000)
    }

    @Test
    fun startRoutesByTheStoredSessionAndTheCheck() {
        // With no one signed in, the launcher ends on LoginActivity, and the start has already
        // stored a non-empty "configList" in SpUtil.
        assertTrue(start().current() is LoginActivity)
        assertTrue(SpUtil.getList<Config>("configList").isNotEmpty())

        // With the first switch off and a guest stored, a new start is checked to reach
        // MainActivity with isHomeSpecial set and isRobotSpecial clear.
        backend.setSwitches(false, true, true, 1)
        SignedIn.newGuest()
        // Screens started while the guest was created are drained, so the next start() is judged
        // on its own.
        forgetStartedScreens()
        assertTrue(start().current() is MainActivity)
        assertTrue(UserManager.isHomeSpecial)
        assertFalse(UserManager.isRobotSpecial)

        // The server no longer knows the stored user: the check fails and login opens.
        runBlocking { HttpClient.retrofit.create(UserApi::class.java).deleteAccount(UserManager.userInfo?.appId, UserManager.userId) }
        assertTrue(start().current() is LoginActivity)
    }

    @Test
    fun quickStartSignsInAGuestStartsTheSocketAndOpensMain() {
        SpUtil.putString("myCuntry", "CN")
        val app = start().quickStart()
        // With "CN" stored under "myCuntry", the first quick start leaves the user on
        // LoginActivity; the logo taps below must show "Success" before the second quick start
        // reaches main.
        assertTrue(app.current() is LoginActivity)

        // Taps half a second apart (on the wall clock): quicker ones count once.
        repeat(5) {
            app.tap("iv_logo")
            // 550 ms is just over the half second, so each of the 5 taps counts on its own.
            Thread.sleep(550)
        }
        assertEquals("Success", ShadowToast.getTextOfLatestToast())
        app.quickStart()

        assertTrue(app.current() is MainActivity)
        // lastForm returns the form of the latest v.u.thirdAuth request; a guest sign-in sends
        // accountType "7".
        assertEquals("7", backend.lastForm("v.u.thirdAuth")["accountType"])
        assertTrue(standIns.socket.isOnline(UserManager.userId))
        // containsAll ignores order and any other events, so only the presence of both events is
        // required.
        assertTrue(backend.events().containsAll(listOf("user_register", "first_login_homepage")))
    }

    @Test
    fun accountLoginShowsTheServersMessageOnAWrongPasswordThenSignsIn() {
        // addAccount returns the new user's id, which is compared with UserManager.userId once
        // sign-in succeeds.
        val userId = backend.addAccount("ana", "secret7")
        val app = start()
        app.tap("btn_to_login")
        app.pass(1000)
        assertFalse("an empty form can't be sent", app.find("btn_login").isEnabled)

        app.accountLogin("ana", "wrong")
        assertTrue(app.current() is AccountLoginActivity)
        // The toast shows the backend's own error text word for word, and the screen stays on
        // AccountLoginActivity.
        assertEquals("wrong account or password", ShadowToast.getTextOfLatestToast())

        app.accountLogin("ana", "secret7")
        assertTrue(app.current() is MainActivity)
        assertEquals(userId, UserManager.userId)
        assertTrue(standIns.socket.isOnline(userId))
    }

    @Test
    fun aUserWithoutALanguagePicksOneBeforeMain() {
        val app = start()
        app.tap("btn_to_login")
        app.pass(1000)
        // The "demo" account signs in without a language, so sign-in routes to
        // ChooseLanguageActivity before main.
        app.accountLogin("demo", "demo1234")
        assertTrue(app.current() is ChooseLanguageActivity)

        (app.find("rv_language") as RecyclerView).getChildAt(1).performClick()
        app.tap("btn_start")
        app.pass(2000)

        assertTrue(app.current() is MainActivity)
        // The language is read back from the backend with queryUser rather than from local state,
        // so the check proves the choice was sent.
        assertEquals("ta", runBlocking { HttpClient.retrofit.create(UserApi::class.java).queryUser() }.data?.lang)
    }

    @Test
    fun logoutClearsTheSessionAndTheNextLoginIsTheNewUser() {
        val app = start().quickStart().openSettings()
        // The guest id is read before logout so that its socket can still be checked once the
        // session is cleared.
        val guest = UserManager.userId
        app.tap("ll_logout")
        // ll_logout opens the confirmation and tv_logout confirms it.
        app.tap("tv_logout")
        app.pass(3000)

        assertTrue(app.current() is LoginActivity)
        assertFalse(UserManager.isLogin)
        assertNull(UserManager.userInfo)
        assertNull(UserManager.account)
        // The stored user is checked in MMKV's "user" store itself, not only in UserManager's
        // fields.
        assertFalse(MMKV.mmkvWithID("user").containsKey("key_user"))
        assertFalse(standIns.socket.isOnline(guest))
        // Logout also leaves the IM layer with no connected user.
        assertNull(IMStub.getConnectedUserId())

        val userId = backend.addAccount("ben", "secret8")
        app.tap("btn_to_login")
        app.pass(1000)
        app.accountLogin("ben", "secret8")
        // Both follow-up requests after the new login carry ben's id, so nothing from the
        // logged-out guest is reused in them.
        assertEquals(userId, backend.lastForm("v.u.userBlacklistFunction")["userId"])
        assertEquals(userId, backend.lastForm("v.ac.getUserAccountDetail")["userId"])
    }

    @Test
    fun deleteAccountRemovesTheUserOnTheServerAndLogsOut() {
        val app = start().quickStart().openSettings()
        val guest = UserManager.userId
        app.tap("ll_delete")
        app.tap("tv_delete")
        app.pass(3000)

        assertTrue(app.current() is LoginActivity)
        assertFalse(UserManager.isLogin)
        assertFalse(standIns.socket.isOnline(guest))
        app.quickStart()
        // A quick start after the deletion gets a different id, so the deleted guest is not signed
        // in again.
        assertNotEquals(guest, UserManager.userId)
    }

    @Test
    fun aDeleteTheServerRefusesShowsItsMessageAndKeepsTheUserSignedIn() {
        val app = start().quickStart().openSettings()
        // Makes the next v.u.deleteAccount reply a BAD_PARAM failure carrying this message; the
        // toast and the session are checked against it.
        backend.failNext("v.u.deleteAccount", BackendStub.BAD_PARAM, "account has a pending order")
        app.tap("ll_delete")
        app.tap("tv_delete")
        app.pass(3000)

        assertEquals("account has a pending order", ShadowToast.getTextOfLatestToast())
        assertTrue(UserManager.isLogin)
        assertFalse(app.current() is LoginActivity)
    }

    @Test
    fun aReplyWithAnExpiredSessionShowsItsMessageAndLogsOut() {
        val app = start().quickStart()
        // Deletes the user on the backend outside the app; the next request the app makes, here
        // from the mine tab, is answered as an expired session.
        runBlocking { HttpClient.retrofit.create(UserApi::class.java).deleteAccount(UserManager.userInfo?.appId, UserManager.userId) }

        app.tap("mine")
        app.pass(2000)

        assertTrue(app.current() is LoginActivity)
        assertEquals("login expired, please log in again", ShadowToast.getTextOfLatestToast())
        assertFalse(UserManager.isLogin)
    }
}
