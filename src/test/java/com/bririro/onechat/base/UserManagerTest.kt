package com.bririro.onechat.base

import com.bririro.onechat.SignedIn
import com.bririro.onechat.ui.login.LoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserManagerTest {
    private val standIns = SignedIn.standIns

    @Before
    fun signIn() {
        SignedIn.newGuest()
    }

    @Test
    fun reviewModeEndsOnlyWhenTheServerAllowsItAndComesBackForAVersionCheck() {
        assertTrue(UserManager.isLogin)
        // With paySwitch 1, checkUser leaves all three special flags false, even though all three
        // switches are passed as true.
        standIns.backend.setSwitches(true, true, true, 1)
        runBlocking { UserManager.checkUser() }
        assertFalse(UserManager.isHomeSpecial)
        assertFalse(UserManager.isRobotSpecial)
        assertFalse(UserManager.isPaySpecial)

        // paySwitch 0 marks the app as under review, so the next check turns all three flags on
        // again.
        standIns.backend.setSwitches(true, true, true, 0)
        runBlocking { UserManager.checkUser() }
        assertTrue(UserManager.isHomeSpecial && UserManager.isRobotSpecial && UserManager.isPaySpecial)
    }

    @Test
    fun accountRefreshStoresTheAccountAndReportsItAgainOnlyWhenItChanged() {
        val reported = mutableListOf<Int>()
        // The lambda collects each reported gold value, so counting the list shows how many times
        // the account was reported.
        runBlocking { UserManager.getUserAccountDetail { reported.add(it.gold) } }
        assertEquals(1, reported.size)
        assertNotNull(UserManager.account?.cardNum)
        assertFalse(UserManager.isVip)

        // The cached account is reported first; the unchanged server copy is not reported again.
        runBlocking { UserManager.getUserAccountDetail { reported.add(it.gold) } }
        assertEquals(2, reported.size)
    }

    @Test
    fun logoutEndsTheSessionAndOpensLogin() {
        runBlocking { UserManager.getUserAccountDetail { } }
        UserManager.logout()

        assertFalse(UserManager.isLogin)
        assertNull(UserManager.userInfo)
        assertNull(UserManager.account)
        // logout starts LoginActivity itself, and Robolectric records the started intent for the
        // test to read.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component?.className)
    }
}
