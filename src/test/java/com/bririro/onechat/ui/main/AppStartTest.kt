/*
 * Checks where the launcher leads and what the main screen shows, building the activities directly
 * with Robolectric instead of through a session helper. A shared BackendStub is created lazily in
 * the companion and touched in setUp before any HttpClient use. setUp then clears the stored user
 * both in MMKV and in UserManager, so each test starts signed out. quickStart signs in by calling
 * the quick-login API itself and storing the reply in UserManager. nextStarted polls the
 * started-activity queue while advancing the main looper, because the backend answers on other
 * threads.
 */
package com.bririro.onechat.ui.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.RequestConst
import com.bririro.onechat.net.api.UserApi
import com.bririro.onechat.stub.BackendStub
import com.bririro.onechat.ui.home.HomeFragment
import com.bririro.onechat.ui.home.PayAwardDialog
import com.bririro.onechat.ui.login.LoginActivity
import com.bririro.onechat.ui.splash.SplashActivity
import com.dallavia.onechat.R
import com.tencent.mmkv.MMKV
import com.valralix.base.ktx.md5
import com.valralix.base.utils.SpUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app started from its launcher, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        /** Started once, before HttpClient is first used, so UrlConst points at it. */
        private val backend: BackendStub by lazy {
            // The backend is built from the app id, login secret and anchor app id held in
            // RequestConst, the same values the app signs its requests with.
            BackendStub.shared(RequestConst.PACKAGE_APP_ID, RequestConst.LOGIN_APP_SECRET, RequestConst.anchorAppId)
        }
    }

    @Before
    fun setUp() {
        // A bare read runs the lazy initializer, so the backend exists before any test code
        // reaches HttpClient.
        backend
        // The persisted user and the in-memory copies are both cleared, so the splash finds no
        // session unless a test calls quickStart.
        MMKV.mmkvWithID("user").clearAll()
        UserManager.currentUser = null
        UserManager.userInfo = null
    }

    /** Lets up to [ms] of main-thread time pass (the stand-ins answer on their own threads) until a screen is started. */
    private fun nextStarted(ms: Long = 5000): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var passed = 0L
        // Each round sleeps 10 ms of real time for the backend threads and advances the looper by
        // 50 ms, so the default 5000 ms is 100 rounds, about 1 s of real sleep.
        while (passed < ms) {
            app.nextStartedActivity?.let { return it }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            passed += 50
        }
        // A last check after the loop catches a screen started during the final round's idle.
        return app.nextStartedActivity
    }

    private fun quickStart() = runBlocking {
        // The sign sent is the md5 of PACKAGE_APP_ID followed by LOGIN_APP_SECRET.
        val sign = RequestConst.PACKAGE_APP_ID.plus(RequestConst.LOGIN_APP_SECRET).md5(true)
        // data!! throws when the reply carries no data, so a failed sign-in stops the test here
        // rather than at a later assertion.
        val user = HttpClient.retrofit.create(UserApi::class.java).quickLoginStart(sign).data!!
        UserManager.currentUser = user
        UserManager.userInfo = user.userInfo
    }

    @Test
    fun freshInstallGoesFromTheLauncherToLogin() {
        // setup() takes the splash through create, start and resume, after which it should start
        // LoginActivity because no user is stored.
        Robolectric.buildActivity(SplashActivity::class.java).setup()

        val next = nextStarted()

        assertEquals(LoginActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun storedSessionGoesToMainWithItsFiveTabs() {
        quickStart()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        val next = nextStarted()
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        // The splash finishes itself after starting main.
        assertTrue(splash.isFinishing)

        // Main is built from the intent the splash sent, as the system would start it.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // The 200 ms let the view pager attach its first page before the tabs and fragments are
        // inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(5, main.vb.navView.menu.size())
        assertEquals(5, main.vb.viewPager.adapter?.itemCount)
        assertEquals(R.id.main, main.vb.navView.selectedItemId)
        // "f0" is the tag ViewPager2's FragmentStateAdapter gives the fragment at position 0 under
        // the default item ids.
        val home: Fragment? = main.supportFragmentManager.findFragmentByTag("f0")
        assertTrue(home is HomeFragment)
    }

    @Test
    fun selectTabBringsMainBackOnTheGivenTab() {
        quickStart()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()

        // selectTab asks for main again with CLEAR_TOP and SINGLE_TOP, and newIntent then hands
        // that intent to the existing instance, as the system would.
        MainActivity.selectTab(main, 4)
        val intent = nextStarted()
        assertNotNull(intent)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, intent!!.flags)
        controller.newIntent(intent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        // Index 4 is the last of the five tabs, and it must show as R.id.mine in both the bottom
        // bar and the top bar.
        assertEquals(4, main.vb.viewPager.currentItem)
        assertEquals(R.id.mine, main.vb.navView.selectedItemId)
        assertEquals(R.id.mine, main.vb.navViewTop.selectedItemId)
    }

    /**
     * Walks the view tree depth first and collects each PayAwardDialog; it does not look inside a
     * PayAwardDialog it has found.
     */
    private fun popupsOf(view: View): List<View> =
        if (view is PayAwardDialog) listOf(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { popupsOf(group.getChildAt(it)) } }.orEmpty()

    @Test
    fun theLuckyVipGiftIsShownOnceAtStart() {
        quickStart()
        // Arms the once-only gift with 7 VIP days; the assertions below expect showing it to clear
        // the flag.
        SpUtil.putBoolean("LUCKY_VIP_GIFT_NEED_SHOW", true)
        SpUtil.putInt("LUCKY_VIP_GIFT_VIP_DAYS", 7)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))

        assertEquals(1, popupsOf(main.window.decorView).size)
        assertFalse(SpUtil.getBoolean("LUCKY_VIP_GIFT_NEED_SHOW", false))
        // A second MainActivity finds the flag already false and must attach no PayAwardDialog.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(0, popupsOf(again.window.decorView).size)
    }
}
