/*
 * Drives the home tab from the launcher against the shared backend and checks its lists, anchor
 * profiles, media pages, rank page and games, reading state straight from fragments, adapters and
 * list rows. Each test starts signed out with started activities cleared and camera and microphone
 * granted, and asTheBackendStarted puts the backend's switches and the first two anchors' statuses
 * back afterwards. start launches the app and gets past login by quick start when needed. fragment
 * finds the resumed fragment of a type anywhere in the current activity's fragment tree, and row
 * scrolls a list so the row exists, then returns its view.
 */
package com.bririro.onechat.ui.home

import android.Manifest
import android.content.ClipboardManager
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bririro.onechat.SignedIn
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.Angel
import com.bririro.onechat.model.Game
import com.bririro.onechat.model.HomeStatus
import com.bririro.onechat.net.RequestConst
import com.bririro.onechat.runner.AppSession
import com.bririro.onechat.ui.call.makeCall.LinkApplyActivity
import com.bririro.onechat.ui.game.GameFragment
import com.bririro.onechat.ui.main.MainActivity
import com.bririro.onechat.ui.message.detail.MessageActivity
import com.bririro.onechat.ui.mine.detail.UserDetailActivity
import com.bririro.onechat.ui.mine.detail.UserDetailImageFragment
import com.bririro.onechat.ui.mine.detail.UserDetailMediaActivity
import com.bririro.onechat.ui.mine.detail.UserDetailVideoFragment
import com.bririro.onechat.view.VideoProgressView
import com.bririro.onechat.view.webView.WebViewActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dallavia.onechat.R
import com.dallavia.onechat.Room.RoomHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home tab's lists, the anchors' profiles and media, the rank page and the games, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private val backend get() = SignedIn.standIns.backend
    /**
     * JUnit makes a new test object for each test, so each test drives its own AppSession.
     */
    private val app = AppSession()
    private val anchors get() = backend.anchorIds()

    @Before
    fun noOneSignedIn() {
        SignedIn.standIns
        UserManager.logout()
        // Clears activities started by earlier tests, so later reads see only this test's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun asTheBackendStarted() {
        // Restores the values the other tests expect.
        backend.setSwitches(true, true, true, 1)
        backend.setAnchorStatus(anchors[0], 0)
        backend.setAnchorStatus(anchors[1], 0)
    }

    @Test
    fun popularListPagesLeavesOutTheBlockedAndFollowsTheSocketStatus() {
        // Only the second switch is off for this test.
        backend.setSwitches(true, false, true, 1)
        val blocked = vsId(anchors[3])
        // Blocked before start, so the very first load already leaves that anchor out.
        UserManager.addBlockId(blocked)
        start()
        val popular = fragment<HomePopularFragment>()
        val angels = popular.list<Angel>(R.id.rv_angels)

        // The list order is 0, 1, 4, 2, with the blocked anchor 3 missing.
        assertEquals(listOf(vsId(anchors[0]), vsId(anchors[1]), vsId(anchors[4]), vsId(anchors[2])), angels.data.map { it.vsId })
        assertEquals(3, popular.list<HomeStatus>(R.id.rv_status).data.size)
        // Status 2 from the backend shows the first row as Offline within a second.
        backend.setAnchorStatus(anchors[0], 2)
        app.pass(1000)
        assertEquals("Offline", popular.row(R.id.rv_angels, 0).findViewById<TextView>(R.id.tv_online_status).text.toString())

        // Scrolling to the last row makes the list ask for the next page.
        popular.requireView().findViewById<RecyclerView>(R.id.rv_angels).scrollToPosition(angels.itemCount - 1)
        app.pass(1000)
        assertEquals("2", backend.lastForm("v.a.getAngleListNew")!!["pageNo"])
        // page 2 was requested, yet the list still holds 4 anchors, so that page added no rows.
        assertEquals(4, angels.data.size)
    }

    @Test
    fun starListAndInReviewTheCardsCallSayHiAndOpenTheProfile() {
        start()
        app.tap("rb_star")
        app.pass(1500)
        val stars = listOf(vsId(anchors[0]), vsId(anchors[4]), vsId(anchors[2]))
        assertEquals(stars, fragment<HomeStarFragment>().list<Angel>(R.id.rv_angels).data.map { it.vsId })

        // With the first switch off the relaunched home shows CardFragment, holding the same
        // anchors as the star list.
        backend.setSwitches(false, true, true, 1)
        start()
        val cards = fragment<CardFragment>()
        assertEquals(stars, cards.list<Angel>(R.id.recycler_view).data.map { it.vsId })
        cards.row(R.id.recycler_view, 0).performClick()
        app.pass(1000)
        // A tap on a card opens the profile by the anchor's userId.
        assertEquals(anchors[0], (app.current() as UserDetailActivity).intent.getStringExtra("userId"))
        app.back()
        app.pass(500)
        app.tap("btn_say_hi")
        app.pass(1000)
        // The chat target is the anchor's IM id, as a string.
        assertEquals(stars[0].toString(), (app.current() as MessageActivity).intent.getStringExtra("targetId"))
        app.back()
        app.pass(500)
        app.tap("cl_call_me")
        app.pass(500)
        // A new guest without cards or VIP gets LinkApplyActivity.
        assertEquals(anchors[0], (app.current() as LinkApplyActivity).intent.getStringExtra("userId"))
    }

    @Test
    fun aChosenLanguageReloadsTheLists() {
        start()
        app.tap("iv_choose_language")
        app.pass(500)
        app.tap("chk_english")
        app.pass(1500)

        // The angel list gets the language in upper case, while the status list gets it as a
        // lower-case countryCode.
        assertEquals("EN", backend.lastForm("v.a.getAngleListNew")!!["lang"])
        assertEquals("en", backend.lastForm("v.a.queryStatusList")!!["countryCode"])
        // The first anchor after the reload comes from the English list.
        assertEquals("Esha", fragment<HomePopularFragment>().list<Angel>(R.id.rv_angels).data.first().nickName)
        app.tap("rb_star")
        app.pass(1000)
        assertEquals("EN", backend.lastForm("v.a.queryStarList")!!["lang"])
    }

    @Test
    fun theRankPageAndAGameOpenWithTheUsersIdsAndToken() {
        start()
        app.tap("iv_rank")
        app.pass(500)
        val rank = app.current() as WebViewActivity
        // The rank page opens with appId, userId and token as query and with its top bar hidden.
        assertEquals("${backend.url()}rank?appId=${RequestConst.PACKAGE_APP_ID}&userId=${UserManager.userId}&token=${UserManager.token}", loadedUrl(rank))
        assertEquals(View.GONE, rank.findViewById<View>(R.id.topParent).visibility)
        app.back()
        app.pass(500)

        app.tap("game")
        app.pass(1500)
        val games = fragment<GameFragment>().list<Game>(R.id.rv_games)
        assertEquals(3, games.data.size)
        // Opens the second game, at index 1, by its cover.
        fragment<GameFragment>().row(R.id.rv_games, 1).findViewById<View>(R.id.iv_cover).performClick()
        app.pass(500)
        val game = Uri.parse(loadedUrl(app.current() as WebViewActivity))
        // Without its query, the loaded URL must equal the game's own URL; userId and token are
        // checked separately.
        assertEquals(games.data[1].gameUrl, game.buildUpon().clearQuery().build().toString())
        assertEquals(UserManager.userId, game.getQueryParameter("userId"))
        assertEquals(UserManager.token, game.getQueryParameter("token"))
    }

    @Test
    fun anAnchorsProfileIsCachedAndShowsHerAccountStatusIdAndPhotos() {
        val profile = openProfile(anchors[1])
        assertEquals("Bela", profile.findViewById<TextView>(R.id.tv_user_name).text.toString())
        assertEquals(profile.getString(R.string.free_call), profile.findViewById<TextView>(R.id.tv_call_me).text.toString())
        // The profile is also stored in the Room database; runBlocking waits for the suspend DAO
        // call.
        assertEquals("Bela", runBlocking { RoomHelper.appDatabase.userDetailDao().getUserDetailByUserId(anchors[1]) }!!.nickName)
        assertEquals(3, profile.findViewById<RecyclerView>(R.id.rv_photos).adapter!!.itemCount)

        // Status 1 shows as busy on the open profile.
        backend.setAnchorStatus(anchors[1], 1)
        app.pass(1000)
        assertEquals("busy", profile.findViewById<TextView>(R.id.tv_online_status).text.toString())
        app.tap("btn_id")
        val clipboard = profile.getSystemService(ClipboardManager::class.java)
        // The ID button copies the anchor's IM id to the clipboard.
        assertEquals(vsId(anchors[1]).toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun photosAndVideosOpenAtTheTappedOneAndShowEachVideosProgress() {
        val profile = openProfile(anchors[1])
        // A tap on the third photo opens the media pager at index 2.
        profile.row(R.id.rv_photos, 2).performClick()
        app.pass(1000)
        val photos = app.current() as UserDetailMediaActivity
        assertEquals(2, photos.vb.viewPager.currentItem)
        assertTrue(photos.supportFragmentManager.fragments.any { it is UserDetailImageFragment && it.isResumed })
        // Two backs: from the pager to the profile, then to the main screen.
        app.back()
        app.pass(300)
        app.back()
        app.pass(500)

        val popular = fragment<HomePopularFragment>()
        // The first popular anchor's row opens her media on the video page.
        popular.row(R.id.rv_angels, 0).performClick()
        app.pass(1500)
        val videos = app.current() as UserDetailMediaActivity
        assertTrue(videos.supportFragmentManager.fragments.any { it is UserDetailVideoFragment && it.isResumed })
        // Two videos give two progress bars; the first is full and the second empty.
        assertEquals(2, videos.vb.llProgress.childCount)
        assertEquals(100, (videos.vb.llProgress.getChildAt(0) as VideoProgressView).progress)
        assertEquals(0, (videos.vb.llProgress.getChildAt(1) as VideoProgressView).progress)
    }

    @Test
    fun sayHiOpensTheAnchorsChat() {
        openProfile(anchors[1])
        app.tap("btn_say_hi")
        app.pass(1000)
        assertEquals(vsId(anchors[1]).toString(), (app.current() as MessageActivity).intent.getStringExtra("targetId"))
    }

    // ---- driving the app

    private fun vsId(anchorUserId: String) = backend.anchorImId(anchorUserId).toInt()

    /** The launcher; a new user starts as a guest, a signed-in one goes on to the main screen. */
    private fun start() {
        app.launch()
        app.pass(2500)
        // Quick start is tapped only when no one is signed in after launch.
        if (!UserManager.isLogin) {
            app.tap("btn_quick_start")
            app.pass(3000)
        }
        assertTrue(app.current() is MainActivity)
    }

    private fun openProfile(anchorUserId: String): UserDetailActivity {
        start()
        val popular = fragment<HomePopularFragment>()
        // indexOfFirst gives -1 if the anchor is not in the list, and row then fails.
        val index = popular.list<Angel>(R.id.rv_angels).data.indexOfFirst { it.userId == anchorUserId }
        popular.row(R.id.rv_angels, index).performClick()
        app.pass(1500)
        return app.current() as UserDetailActivity
    }

    private inline fun <reified T : Fragment> fragment(): T =
        fragments((app.current() as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<T>().first { it.isResumed }

    /**
     * Lists the fragments given, then, recursively, every child fragment below them.
     */
    private fun fragments(shown: List<Fragment>): List<Fragment> = shown + shown.flatMap { fragments(it.childFragmentManager.fragments) }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Fragment.list(id: Int) = requireView().findViewById<RecyclerView>(id).adapter as BaseQuickAdapter<T, *>

    private fun Fragment.row(id: Int, position: Int) = requireView().row(id, position)

    private fun android.app.Activity.row(id: Int, position: Int) = window.decorView.row(id, position)

    private fun View.row(id: Int, position: Int): View {
        val list = findViewById<RecyclerView>(id)
        // Scrolls first and passes 200 ms so the row is laid out; a row still missing makes the !!
        // throw.
        list.scrollToPosition(position)
        app.pass(200)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun loadedUrl(page: WebViewActivity): String {
        // The page's WebView is the first child of flContainer, and the Robolectric shadow
        // remembers the last URL it loaded.
        val web = page.findViewById<android.view.ViewGroup>(R.id.flContainer).getChildAt(0) as WebView
        return shadowOf(web).lastLoadedUrl
    }
}
