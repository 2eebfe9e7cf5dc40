/*
 * Checks UserDetailMediaActivity's pager for an anchor's videos and photos. Before each test,
 * setUp signs in a guest directly through UserApi.quickLoginStart, stores the user in UserManager,
 * and loads the first anchor the backend lists. open launches the screen the way a list does: the
 * start helper fires an intent from a plain host activity, and the test takes that intent from the
 * shadow application and builds the activity from it.
 */
package com.bririro.onechat.ui.mine.detail

import android.app.Activity
import android.os.Looper
import android.view.View
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.UserDetail
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.RequestConst
import com.bririro.onechat.net.api.UserApi
import com.bririro.onechat.stub.BackendStub
import com.bririro.onechat.view.VideoProgressView
import com.valralix.base.ktx.md5
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
 * An anchor's videos and photos, opened as the lists open them.
 */
@RunWith(RobolectricTestRunner::class)
class UserDetailMediaTest {

    private lateinit var anchor: UserDetail

    @Before
    fun setUp() = runBlocking {
        // The sign is the md5 of the app id followed by the login secret.
        val backend = BackendStub.shared(RequestConst.PACKAGE_APP_ID, RequestConst.LOGIN_APP_SECRET, RequestConst.anchorAppId)
        val sign = RequestConst.PACKAGE_APP_ID.plus(RequestConst.LOGIN_APP_SECRET).md5(true)
        // data!! makes setup fail if the login answer has no payload.
        val user = HttpClient.retrofit.create(UserApi::class.java).quickLoginStart(sign).data!!
        UserManager.currentUser = user
        UserManager.userInfo = user.userInfo
        anchor = UserManager.getUserDetailByUserId(backend.anchorIds()[0], RequestConst.anchorAppId)
    }

    private fun open(type: Int, position: Int): UserDetailMediaActivity {
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        UserDetailMediaActivity.start(list, anchor, type, position)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(UserDetailMediaActivity::class.java, intent).setup().get()
        // Runs the main looper for 100 ms so that work posted during setup finishes before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return activity
    }

    @Test
    fun videosPageWithOneProgressBarEach() {
        val videos = anchor.secrets.orEmpty()
        assertTrue(videos.size > 1)
        val activity = open(0, 0)

        // Type 0 pages through the anchor's secrets, with one progress view per video.
        assertEquals(videos.size, activity.vb.viewPager.adapter?.itemCount)
        assertEquals(videos.size, activity.vb.llProgress.childCount)
        assertEquals(View.VISIBLE, activity.vb.llProgress.visibility)

        activity.movePage(1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(1, activity.vb.viewPager.currentItem)
        // Moving one page forward from 0 fills the first bar to 100.
        assertEquals(100, (activity.vb.llProgress.getChildAt(0) as VideoProgressView).progress)

        // From page 1 a move of -5 would go before the first page, so it is ignored and the pager
        // stays on 1.
        activity.movePage(-5)
        assertEquals(1, activity.vb.viewPager.currentItem)
    }

    @Test
    fun photosOpenOnTheTappedOne() {
        val photos = anchor.covers.orEmpty()
        // Type 1 is photos, opened at the last index.
        val activity = open(1, photos.size - 1)

        assertEquals(photos.size, activity.vb.viewPager.adapter?.itemCount)
        assertEquals(photos.size - 1, activity.vb.viewPager.currentItem)
        // Photos show no progress row.
        assertEquals(View.GONE, activity.vb.llProgress.visibility)
    }
}
