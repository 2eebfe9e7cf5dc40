package com.bririro.onechat.ui.match

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.Match
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.RequestConst
import com.bririro.onechat.net.api.MatchApi
import com.bririro.onechat.net.api.UserApi
import com.bririro.onechat.stub.BackendStub
import com.bririro.onechat.ui.match.result.MatchResultActivity
import com.dallavia.onechat.R
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import com.valralix.base.ktx.md5
import com.valralix.base.utils.BaseApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Job "start a random match": the Match tab's button opens MatchActivity, whose match request
 * (about 5.5 s in) leads to the result screen of the matched anchor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class RandomMatchTest {
    companion object {
        /** Started before the app's HTTP client is first used, so the client points at it. */
        private val stub: BackendStub = BackendStub.shared(RequestConst.PACKAGE_APP_ID, RequestConst.LOGIN_APP_SECRET, RequestConst.anchorAppId)
    }

    /** Moves the main looper on in 0.1 s steps until [done] holds, letting the network threads work. */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(200) {
            looper.idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun signIn() = runBlocking {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        Utils.init(RuntimeEnvironment.getApplication())
        val sign = (RequestConst.PACKAGE_APP_ID + RequestConst.LOGIN_APP_SECRET).md5(true)
        val user = HttpClient.retrofit.create(UserApi::class.java).quickLoginStart(sign).data!!
        UserManager.currentUser = user
        UserManager.userInfo = user.userInfo
        UserManager.checkUser()
    }

    @Test
    fun matchButtonLeadsThroughMatchActivityToTheAnchorResult() {
        // The screens animate without end: frames come only as the test moves the clock.
        ShadowChoreographer.setPaused(true)
        signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(R.style.Theme_Yako)
        val fragment = MatchFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idleUntil("the card count") { fragment.viewModel.randomInfoLiveData.value != null }
        // A free match card lets the match start without coins; it is claimed after the tab's own
        // card query, which would otherwise report the day's award again on every query.
        runBlocking { HttpClient.retrofit.create(MatchApi::class.java).matchCardGet() }
        fragment.viewModel.queryMatchCardInfo()
        idleUntil("the free card count") { fragment.viewModel.getFreeCardNum() > 0 }

        fragment.requireView().findViewById<TextView>(R.id.btn_match).performClick()
        val toMatch = shadowOf(host).nextStartedActivity
        assertEquals(MatchActivity::class.java.name, toMatch.component?.className)

        val matchController = Robolectric.buildActivity(MatchActivity::class.java, toMatch).setup()
        // The number animation asks for the match when its first run ends, 5.5 s in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5600))
        var toResult: Intent? = null
        idleUntil("the match result") {
            toResult = shadowOf(matchController.get()).nextStartedActivity
            toResult != null
        }
        assertEquals(MatchResultActivity::class.java.name, toResult!!.component?.className)
        val match = toResult!!.getParcelableExtra<Match>("match")
        assertNotNull(match)
        assertTrue(match!!.matchResult)
        assertTrue(matchController.get().isFinishing)

        val result = Robolectric.buildActivity(MatchResultActivity::class.java, toResult).setup().get()
        assertEquals(match.linkName, result.findViewById<TextView>(R.id.tv_nick_name).text.toString())
    }
}
