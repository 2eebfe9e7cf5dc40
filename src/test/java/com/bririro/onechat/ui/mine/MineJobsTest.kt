/*
 * Drives the Mine tab end to end under Robolectric. Each test starts the app through AppSession,
 * passes login by quick start if the launcher lands on LoginActivity, and opens the mine tab. It
 * then taps, types and advances time in fixed steps before checking both the screens and the forms
 * that BackendStub recorded. The backend is one lazy companion value shared by every test in the
 * class, so guests, VIP grants and update settings left by one test can be seen by the next.
 * UserManager shows what the app believes, and backend.lastForm shows what it sent.
 */
package com.bririro.onechat.ui.mine

import android.Manifest
import android.content.Intent
import android.widget.TextView
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.net.RequestConst
import com.bririro.onechat.runner.AppSession
import com.bririro.onechat.stub.BackendStub
import com.bririro.onechat.ui.login.LoginActivity
import com.bririro.onechat.ui.mine.edit.EditProfileActivity
import com.bririro.onechat.ui.mine.feedback.FeedbackActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

/** The Mine tab's jobs, from the launcher through quick start, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    companion object {
        /**
         * One backend stand-in for the class (the app's HTTP client keeps the first address); these
         * jobs need no socket, so the test leaves the socket's fixed port to others.
         */
        private val backend: BackendStub by lazy {
            // BackendStub.shared receives the app id, the login secret and the anchor app id from
            // RequestConst, the same constants the app itself uses.
            BackendStub.shared(RequestConst.PACKAGE_APP_ID, RequestConst.LOGIN_APP_SECRET, RequestConst.anchorAppId)
        }
    }

    /**
     * Returns a session sitting on the Mine tab. The login branch only runs when the launcher does
     * not go straight to the main screen, for example after a test has signed the user out.
     */
    private fun mineTab(): AppSession {
        // Reads the property only to run its lazy initialiser, so the backend exists before the
        // app sends its first request.
        backend
        val app = AppSession().launch()
        // The waits are simulated time; 3000 ms lets the launcher settle before the test checks
        // which screen it reached.
        app.pass(3000)
        if (app.current() is LoginActivity) {
            app.tap("btn_quick_start")
            app.pass(5000)
        }
        app.tap("mine")
        app.pass(1500)
        return app
    }

    /**
     * Casts without a check, so the id must name a TextView; find on a missing id throws, which
     * the tests below also use to prove a view is gone.
     */
    private fun text(app: AppSession, id: String) = (app.find(id) as TextView).text.toString()

    @Test
    fun myPageShowsTheUserAndOpensAbout() {
        val app = mineTab()
        // queryUser must have been sent while the tab opened, carrying the signed-in user's id.
        val me = backend.lastForm("v.u.queryUser")
        assertEquals(UserManager.userId, me["userId"])
        assertEquals(UserManager.userInfo?.nickname, text(app, "tv_user_name"))
        assertEquals("ID: ${UserManager.userInfo?.id}", text(app, "tv_id"))
        // The same guest may have been made a VIP by another test of this class.
        if (UserManager.onlyVip) assertTrue(text(app, "tv_time").startsWith("Due Date: 20")) else assertEquals("Enjoy 7 privileges", text(app, "tv_time"))

        // The About row opens AboutActivity, whose version label starts with a fixed prefix.
        app.tap("ll_about")
        app.pass(500)
        assertTrue(app.current() is AboutActivity)
        assertTrue(text(app, "tv_version").startsWith("Current version "))
    }

    @Test
    fun editProfileRenamesAndUploadsTheAvatar() {
        val app = mineTab()
        app.tap("iv_edit")
        app.pass(1000)
        assertTrue(app.current() is EditProfileActivity)

        // Renaming goes through a dialog: ll_name opens it, et_input takes the text, and
        // btn_submit sends updateUser. The tv_name row must then show the new name.
        app.tap("ll_name")
        app.pass(300)
        app.type("et_input", "Alice")
        app.tap("btn_submit")
        app.pass(1500)
        assertEquals("Alice", backend.lastForm("v.u.updateUser")["nickname"])
        assertEquals("Alice", text(app, "tv_name"))

        // The user picks a picture; it goes up with the issued credentials, then its URL is saved.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // The content is the index as a byte, 0, 1, 2 and so on, wrapping 128 to -128, so the
        // upload can be compared byte for byte.
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "me.jpg").apply {
            writeBytes(ByteArray(1024) { it.toByte() })
        }
        app.tap("ll_head")
        app.pick(picture)
        // The picker leaves as an external ACTION_OPEN_DOCUMENT intent recorded in app.external,
        // and app.pick has answered it with the file.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, app.external.last().action)
        app.pass(3000)
        // The avatar URL is taken from the last updateUser form; downloading it must return
        // exactly the picked bytes, and UserManager must hold the same URL.
        val headImg = backend.lastForm("v.u.updateUser")["headImg"]!!
        assertArrayEquals(picture.readBytes(), URL(headImg).readBytes())
        assertEquals(headImg, UserManager.userInfo?.headImg)
    }

    @Test
    fun editProfileSetsBirthdayAndLanguageAndSendsNoEmptyName() {
        val app = mineTab()
        app.tap("iv_edit")
        app.pass(1000)

        // An empty name is refused on the spot: nothing goes to the server and the dialog stays.
        val sentBefore = backend.lastForm("v.u.updateUser")
        app.tap("ll_name")
        app.pass(300)
        app.type("et_input", "")
        app.tap("btn_submit")
        app.pass(500)
        assertEquals("Please input name", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(backend.lastForm("v.u.updateUser") === sentBefore)
        assertTrue(app.find("btn_submit").isShown)
        // Back closes the name dialog before the next row is tapped.
        app.back()
        app.pass(300)

        // The birthday: the year wheel goes to 2000, and the page shows the age the server works out.
        app.tap("ll_age")
        app.pass(300)
        // options1 is the year wheel; setting the index of the label 2000 moves it directly, with
        // no scrolling.
        val years = app.find("options1") as com.valralix.base.view.wheel.view.WheelView
        years.setCurrentItem(years.getItems().indexOf("2000"))
        app.tap("btn_confirm")
        app.pass(1500)
        // The birthday is read back from the sent form, and only its first ten characters are
        // parsed as an ISO date.
        val birthday = backend.lastForm("v.u.updateUser")["birthday"]!!
        assertTrue(birthday.startsWith("2000-"))
        // The age is counted locally in full years: a birthday one day short of its 25th
        // anniversary gives 24, which must match the page.
        val age = java.time.Period.between(java.time.LocalDate.parse(birthday.take(10)), java.time.LocalDate.now()).years
        assertEquals(age.toString(), text(app, "tv_age"))

        // The language: the third one is picked and saved.
        app.tap("ll_language")
        app.pass(1000)
        // Index 2 is the third language, compared against KeyConst.getLanguages()[2]; after
        // btn_start the app must return to EditProfileActivity.
        app.tapItem("rv_language", 2)
        app.tap("btn_start")
        app.pass(1500)
        assertTrue(app.current() is EditProfileActivity)
        val language = com.bririro.onechat.base.KeyConst.getLanguages()[2]
        assertEquals(language.code, backend.lastForm("v.u.updateUser")["lang"])
        assertEquals(language.lang, text(app, "tv_language"))
    }

    @Test
    fun theSwitchesSignOutAndResetGivesTheDeviceANewGuest() {
        var app = mineTab()
        // Saved before the switches so the later checks can tell the same guest from a new one.
        val guest = UserManager.userId
        // Set by the quick start. Its part before the first underscore is what the device string
        // sent after the reset must keep.
        val device = RequestConst.deviceId!!
        // The app is never on QA: release changes nothing, QA signs out.
        app.tap("btn_release")
        app.pass(500)
        assertTrue(app.current() is com.bririro.onechat.ui.main.MainActivity)
        app.tap("btn_qa")
        app.pass(1000)
        assertTrue(app.current() is LoginActivity)
        // The default of -1 means that reading 0 proves QA wrote the env_config key.
        assertEquals(0, com.valralix.base.utils.SpUtil.getInt("env_config", -1))

        // Signing in again on the same device gives the same guest; after the reset, a new one.
        app = mineTab()
        assertEquals(guest, UserManager.userId)
        app.tap("btn_reset")
        app.pass(1000)
        assertTrue(app.current() is LoginActivity)
        app.tap("btn_quick_start")
        app.pass(5000)
        // After the reset, quick start sends a different device string with the same prefix: from
        // abc_1, abc_2 passes and abc_1 fails.
        val newDevice = backend.lastForm("v.u.thirdAuth")["device"]!!
        assertTrue(newDevice.startsWith(device.substringBefore("_") + "_") && newDevice != device)
        assertTrue(UserManager.userId != guest)
    }

    @Test
    fun feedbackSendsTypeContentAndEmailThenCloses() {
        val app = mineTab()
        app.tap("ll_feedback")
        app.pass(500)
        assertTrue(app.current() is FeedbackActivity)
        // Send stays disabled until a type, the feedback text and an email are all given; the
        // check after the text shows that text alone is not enough.
        assertTrue(!app.find("btn_send").isEnabled)
        app.tap("rb_bug")
        app.type("et_feedback", "The call dropped")
        assertTrue(!app.find("btn_send").isEnabled)
        app.type("et_email", "me@example.com")
        assertTrue(app.find("btn_send").isEnabled)
        app.tap("btn_send")
        app.pass(1500)
        val sent = backend.lastForm("v.video.vcm.vcmService.feedbackCreate")
        // The rb_bug choice is sent as type 2.
        assertEquals("2", sent["type"])
        assertEquals("The call dropped", sent["content"])
        assertEquals("me@example.com", sent["email"])
        // The screen closes once the send succeeds.
        assertTrue(app.current() !is FeedbackActivity)
    }

    @Test
    fun aVipBindsAPhoneWithTheTextedCode() {
        mineTab()
        // The grant marks this user VIP for 30 days on the backend, as the due-date check in the
        // membership test shows. The app only sees it once the tab is opened again.
        backend.grant(UserManager.userId, 0, 30)
        // The VIP comes back to the app: the banner shows the due date and the binding row shows.
        val app = mineTab()
        assertTrue(text(app, "tv_time").startsWith("Due Date: 20"))
        app.tap("ll_phone_binding")
        app.pass(500)
        // Binding stays disabled until a phone number and a code are entered.
        assertTrue(!app.find("btn_bind").isEnabled)
        app.type("et_phone_number", "9876543210")
        app.tap("tv_get_otp")
        app.pass(1200)
        // Once a code is requested, the request button stays disabled.
        assertTrue(!app.find("tv_get_otp").isEnabled)
        // The backend returns the code it issued for that number, so the test types the real one.
        val code = backend.smsCode("9876543210")
        app.type("et_otp", code)
        app.tap("btn_bind")
        app.pass(1500)
        val bound = backend.lastForm("v.u.bindingPhone")
        assertEquals(code, bound["code"])
        // zone is sent as +91 without the user picking one.
        assertEquals("+91", bound["zone"])
        app.tap("btn_got_it")
        app.pass(500)
        assertTrue(app.current() !is com.bririro.onechat.ui.mine.bind.BindPhoneActivity)
    }

    @Test
    fun theAddTileUploadsAPhotoThatSaveSendsAsNewAddress() {
        val app = mineTab()
        app.tap("iv_edit")
        app.pass(1000)
        app.tap("ll_photos")
        app.pass(1000)
        assertTrue(app.current() is com.bririro.onechat.ui.mine.album.AlbumActivity)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "photo.jpg").apply {
            writeBytes(ByteArray(512) { (it * 7).toByte() })
        }
        // The only tile is the add tile.
        (app.find("iv_album").parent as android.view.View).performClick()
        app.pick(picture)
        app.pass(3000)
        app.tap("btn_action")
        app.pass(1500)
        // newAddress is a JSON array string; it must hold exactly one entry, whose address serves
        // back the uploaded bytes.
        val saved = com.alibaba.fastjson.JSON.parseArray(backend.lastForm("v.u.albumUpdate")["newAddress"])
        assertEquals(1, saved.size)
        assertTrue(app.current() is EditProfileActivity)
        assertArrayEquals(picture.readBytes(), URL(saved.getJSONObject(0).getString("address")).readBytes())
    }

    @Test
    fun aNewerVersionIsPromptedClosableUnlessForcedAndOpensTheStorePage() {
        // 25_0 shows version 2.5 with a close button and 25_1 shows it without one, so the part
        // after the underscore marks a forced update. The finally block sets 1_0 so the shared
        // backend stops prompting later tests.
        backend.setUpdateVersion("25_0")
        try {
            var app = mineTab()
            assertEquals("2.5", text(app, "tv_new_version"))
            app.tap("iv_close")
            app.pass(500)
            // find throws once the view is gone, so a failure here means the prompt closed.
            assertTrue(runCatching { app.find("tv_new_version") }.isFailure)

            backend.setUpdateVersion("25_1")
            app = mineTab()
            assertEquals("2.5", text(app, "tv_new_version"))
            // Forced: no close button.
            assertTrue(runCatching { app.find("iv_close") }.isFailure)
            app.tap("btn_updated")
            // The update button starts an ACTION_VIEW intent on the store page for this package.
            val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().packageName, store.dataString)
        } finally {
            backend.setUpdateVersion("1_0")
        }
    }

    @Test
    fun debugScreenShowsTheIdsAndResetsTheDiscountFlag() {
        val app = mineTab()
        app.tap("btn_check")
        app.pass(500)
        assertTrue(app.current() is com.bririro.onechat.ui.test.DebugActivity)
        assertTrue(text(app, "tv_user_id").contains(UserManager.userId.toString()))
        // Sets the flag directly so the reset button has something to clear.
        com.bririro.onechat.ui.pay.PayUtils.discountUsed = true
        app.tap("btn_reset_discount_vip_use")
        assertTrue(!com.bririro.onechat.ui.pay.PayUtils.discountUsed)
    }

    @Test
    fun membershipCenterShowsTheDueDateAndRenewsThroughTheVipScreen() {
        mineTab()
        backend.grant(UserManager.userId, 0, 30)
        val app = mineTab()
        app.tap("con_vip")
        app.pass(1500)
        assertTrue(app.current() is com.bririro.onechat.ui.mine.membership.MembershipCenterActivity)
        // Today plus 30 days in milliseconds, formatted as yyyy.MM.dd, matches the 30 days granted
        // above.
        val due = java.text.SimpleDateFormat("yyyy.MM.dd").format(java.util.Date(System.currentTimeMillis() + 30L * 86_400_000))
        assertEquals("Due Date: $due", text(app, "tv_due_date"))
        app.tap("btn_renew")
        app.pass(1000)
        // Only the class name's suffix is checked.
        assertTrue(app.current().javaClass.simpleName.endsWith("VipActivity"))
    }
}
