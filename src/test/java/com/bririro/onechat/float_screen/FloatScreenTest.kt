/*
 * Drives the app from launch to the main screen, pushes banner JSON over the socket of the shared
 * test backend, and checks which banners show, for how long, over which screen, and what a tap
 * opens. mainScreen relaunches and gets past the login screen by quick start when needed. barrages
 * reads the banner text now on screen, or null. push sends to the signed-in user. The single test
 * is one sequence, so each step depends on the virtual time passed and the screen left by the step
 * before.
 */
package com.bririro.onechat.float_screen

import android.widget.TextView
import com.bririro.onechat.SignedIn
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.net.RequestConst
import com.bririro.onechat.runner.AppSession
import com.bririro.onechat.ui.login.LoginActivity
import com.bririro.onechat.ui.main.MainActivity
import com.bririro.onechat.view.webView.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The float banners that the server pushes over the socket (2410), from the launcher against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class FloatScreenTest {

    private val s get() = SignedIn.standIns

    private fun mainScreen(): AppSession {
        // Touches SignedIn.standIns before the app is launched.
        s
        val app = AppSession().launch()
        app.pass(3000)
        // After the first launch the user is already signed in and the login screen is skipped.
        if (app.current() is LoginActivity) {
            app.tap("btn_quick_start")
            app.pass(5000)
        }
        assertTrue(app.current() is MainActivity)
        return app
    }

    /**
     * find fails when no banner is on screen, and runCatching turns that failure into null.
     */
    private fun barrages(app: AppSession) =
        runCatching { app.find("barrage_text") }.map { (it as TextView).text.toString() }.getOrNull()

    private fun push(json: String) = s.socket.push(UserManager.userId, 2410, json)

    @Test
    fun aVipSeesEachPushedBarrageOnTheMainScreenAndATapOpensItsGame() {
        val game = """{"type":1,"gameType":2,"extraInfo":{"styleType":1,"barrageDescList":["Lucky <b>500</b>","","Second"]}}"""
        // Only VIPs get the banners.
        var app = mainScreen()
        push(game)
        app.pass(500)
        assertEquals(null, barrages(app))

        // The grant adds no coins but makes the user a VIP; mainScreen then relaunches so the app
        // reads the changed account.
        s.backend.grant(UserManager.userId, 0, 30)
        app = mainScreen()
        push(game)
        app.pass(500)
        assertEquals("Lucky 500", barrages(app))
        // One banner a description, the empty one left out, 4 s apart.
        app.pass(4000)
        assertEquals("Second", barrages(app))
        app.pass(8000)
        assertEquals(null, barrages(app))

        push(game)
        app.pass(500)
        app.tap("rel_parent")
        app.pass(500)
        assertTrue(app.current() is WebViewActivity)
        // The game page gets the backend's base URL, game/ plus the pushed gameType, and the
        // user's app id, id and token as query.
        val expected = s.backend.url() + "game/2?appId=${RequestConst.PACKAGE_APP_ID}&userId=${UserManager.userId}&token=${UserManager.token}"
        assertEquals(expected, app.current().intent.getStringExtra("url"))

        // Banners show over the main screen only.
        app.pass(8000)
        push(game)
        app.pass(500)
        assertEquals(null, barrages(app))

        // A banner of the other style opens its game through its go button.
        app.back()
        app.pass(12000)
        // Without extraInfo the banner takes the other style, the one with a go button.
        push("""{"type":1,"gameType":2,"title":"Lucky"}""")
        app.pass(500)
        app.tap("float_screen_go")
        app.pass(500)
        assertTrue(app.current() is WebViewActivity)
    }
}
