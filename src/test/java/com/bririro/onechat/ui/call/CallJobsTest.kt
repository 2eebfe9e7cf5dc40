package com.bririro.onechat.ui.call

import android.Manifest
import com.alibaba.fastjson.JSONObject
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.runner.AppSession
import com.bririro.onechat.stub.StandIns
import com.bririro.onechat.ui.call.makeCall.LinkActivity
import com.bririro.onechat.ui.call.makeCall.LinkApplyActivity
import com.bririro.onechat.ui.call.receiveCall.ReceiveCallActivity
import com.bririro.onechat.ui.call.robotCall.ReceiveRobotLinkActivity
import com.bririro.onechat.ui.main.MainActivity
import com.bririro.onechat.ui.mine.detail.UserDetailActivity
import io.rong.imlib.IMStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The video-call jobs, from the launcher against the stand-ins, as a new user tries them. */
@RunWith(RobolectricTestRunner::class)
class CallJobsTest {

    private fun newUser(app: AppSession): AppSession {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        app.launch()
        app.pass(3000)
        app.tap("btn_quick_start")
        app.pass(5000)
        assertTrue(app.current() is MainActivity)
        return app
    }

    @Test
    fun aVipWithCoinsCallsAnAnchorFromHerProfileAndHangsUp() {
        StandIns.start().use { s ->
            val app = newUser(AppSession())
            s.backend.grant(UserManager.userId, 2000, 30)
            app.tapItem("rv_angels", 0)
            app.pass(3000)
            assertTrue(app.current() is UserDetailActivity)
            app.tap("cl_call_me")
            app.pass(6000)
            assertTrue(app.current() is LinkActivity)
            assertNotNull(s.backend.lastForm("v.r.requestLink"))
            app.tap("iv_cancel_link")
            app.pass(2000)
            assertNotNull(s.backend.lastForm("v.r.cancelLink"))
            assertTrue(app.current() is UserDetailActivity)
        }
    }
}
