/*
 * Drives the message tab and the chat screens from the launcher with a new guest in each test: the
 * conversation list, the team chat's local replies, typing and read reports, the incoming banner,
 * gifts in a chat and in a call, reporting and blocking. Activities are built by hand: open pushes
 * an ActivityController and its intent onto screens. pass moves the main looper, opens the
 * activities started meanwhile, and tears down finished ones while handing their results to the
 * screen below. waitFor repeats pass until a condition holds or 15 s of real time run out, and
 * top() is the screen pushed last. An outgoing IM listener records each sent message's object name
 * in sent; close removes it and destroys every screen still open.
 */
package com.bririro.onechat.ui.message

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bririro.onechat.SignedIn
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.Angel
import com.bririro.onechat.net.RequestConst
import com.bririro.onechat.ui.call.makeCall.LinkActivity
import com.bririro.onechat.ui.home.HomePopularFragment
import com.bririro.onechat.ui.main.MainActivity
import com.bririro.onechat.ui.message.detail.MessageActivity
import com.bririro.onechat.ui.message.list.ConversationListFragment
import com.bririro.onechat.ui.message.list.YConversationListFragment
import com.bririro.onechat.ui.message.report.ReportActivity
import com.bririro.onechat.ui.pay.VipDialog
import com.bririro.onechat.ui.pay.VipSpecialDialog
import com.bririro.onechat.ui.splash.SplashActivity
import com.bririro.onechat.utils.IMUtils
import com.bririro.onechat.view.PopupGiftView
import com.dallavia.onechat.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lxj.xpopup.core.BasePopupView
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.model.UiMessage
import io.rong.imkit.utils.RouteUtils
import io.rong.imkit.widget.adapter.BaseAdapter
import io.rong.imlib.IMStub
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import io.rong.message.TextMessage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.UUID

/** The message tab, chats and the actions on a chat, from the launcher against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class MessageJobsTest {
    /**
     * A back stack of built screens, each kept with the intent that started it; that intent goes
     * to receiveResult when the screen above finishes.
     */
    private val screens = ArrayDeque<Pair<ActivityController<out Activity>, Intent>>()
    private val backend get() = SignedIn.standIns.backend
    /**
     * Holds the object names of messages the IM layer sends, such as "app:GiftMsg", so an empty
     * list means nothing was sent.
     */
    private val sent = mutableListOf<String>()
    private val outgoing = IMStub.OutgoingListener { _, objectName, _ -> sent.add(objectName) }
    /**
     * The anchor's vsId as text, used as the IM target id throughout; its backend user id is
     * backend.anchorIds().first().
     */
    private lateinit var anchorId: String

    @Before
    fun signIn() {
        // A device of its own gives each test a guest of its own (no coins, no VIP, no chats).
        RequestConst.deviceId = UUID.randomUUID().toString()
        SignedIn.newGuest()
        // Registered for each test and removed in close, so a listener from an earlier test
        // instance does not stay registered.
        IMStub.addOutgoingListener(outgoing)
        val anchorUserId = backend.anchorIds().first()
        // Looks up the first anchor's details with the anchor app id to turn its backend user id
        // into its vsId.
        anchorId = runBlocking { UserManager.getUserDetailByUserId(anchorUserId, RequestConst.anchorAppId) }.vsId.toString()
    }

    @After
    fun close() {
        IMStub.removeOutgoingListener(outgoing)
        // Screens are destroyed from the top down, so each one goes after the screens it started.
        while (screens.isNotEmpty()) screens.removeLast().first.pause().stop().destroy()
    }

    @Test
    fun theMessageTabLogsIntoImAndListsTheConversations() {
        // Delivered before the app starts, so the anchor's conversation already exists when the
        // list loads.
        IMStub.deliverIncoming(UserManager.id.toString(), anchorId, TextMessage.obtain("Hello"))
        val main = startApp()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.message
        // runCatching covers the list fragment not having been created yet; two entries are
        // needed, the anchor's and the team's.
        waitFor { runCatching { conversations(main).size >= 2 }.getOrDefault(false) }

        assertEquals(UserManager.id.toString(), IMStub.getConnectedUserId())
        val targets = conversations(main).map { it.mCore.targetId }
        // targets.toString() is the failure message, so a failure shows the ids that were found.
        assertTrue(targets.toString(), targets.containsAll(listOf(anchorId, IMUtils.YAKO_TEAM_ID)))
    }

    @Test
    fun theTeamAnswersASuggestionChipWithItsLocalReply() {
        openChat(startApp(), IMUtils.YAKO_TEAM_ID)
        val question = app().getString(R.string.str_how_to_be)
        // The suggestion chip is found by its visible text, the str_how_to_be string.
        click(findText(top().window.decorView, question)!!)
        waitFor { chatMessages().size >= 3 }

        val texts = chatMessages().mapNotNull { (it.content as? TextMessage)?.content }
        assertTrue(texts.toString(), texts.containsAll(listOf(question, app().getString(R.string.reply_how_to_be))))
        assertTrue("the team chat stays on this device", sent.isEmpty())
    }

    @Test
    fun anAnchorChatShowsTypingReportsReadingAndAsksANonVipForVip() {
        val chat = openChat(startApp(), anchorId)
        IMUtils.setLoginTime(0)
        val read = TextMessage.obtain("Hi there")
        // The extra carries msgId 7 and the anchor's app and user ids; the read report sent to
        // v.acti.userReadAngleMessage must carry the same msgId.
        read.extra = """{"msgId":7,"angleAppId":"${RequestConst.anchorAppId}","angleUserId":"${backend.anchorIds().first()}"}"""
        IMStub.deliverIncoming(UserManager.id.toString(), anchorId, read)
        IMStub.deliverTyping(UserManager.id.toString(), anchorId, "RC:TxtMsg")
        // The test waits on this user's read report and then checks both the typing text in
        // tv_left and the msgId.
        waitFor { backend.lastForm("v.acti.userReadAngleMessage")?.get("userId") == UserManager.userId }
        assertEquals(app().getString(R.string.typing), chat.findViewById<TextView>(R.id.tv_left).text.toString())
        assertEquals("7", backend.lastForm("v.acti.userReadAngleMessage")?.get("msgId"))

        chat.findViewById<TextView>(R.id.edit_btn).text = "Are you there?"
        click(chat.findViewById(R.id.input_panel_send_btn))
        // For a non-VIP, sending shows a VIP popup instead, and sent stays empty.
        waitFor { popups(chat).isNotEmpty() }
        assertTrue("a non-VIP's text is held back", sent.isEmpty())
        assertTrue(popups(chat).any { it is VipDialog || it is VipSpecialDialog })
    }

    @Test
    fun anIncomingMessageShowsTheBannerWhoseButtonOpensTheChat() {
        val main = startApp()
        IMUtils.setLoginTime(0)
        IMStub.deliverIncoming(UserManager.id.toString(), anchorId, TextMessage.obtain("Are you free?"))
        // The banner is found by btn_view in main's decor view, and its tv_desc must show the
        // incoming text.
        waitFor { main.window.decorView.findViewById<View>(R.id.btn_view) != null }

        val banner = main.window.decorView.findViewById<View>(R.id.btn_view)
        assertEquals("Are you free?", main.window.decorView.findViewById<TextView>(R.id.tv_desc).text.toString())
        click(banner)
        waitFor { top() is MessageActivity }
        assertTrue(top() is MessageActivity)
        // The chat opens for the sender, passed as the "targetId" extra.
        assertEquals(anchorId, top().intent.getStringExtra("targetId"))
    }

    @Test
    fun aVipSendsAGiftFromTheChat() {
        backend.grant(UserManager.userId, 500, 30)
        // The balance is read after granting 500 coins and 30 VIP days, so the drop caused by the
        // gift is measured from it.
        val coins = backend.gold(UserManager.userId)
        val chat = openChat(startApp(), anchorId)
        click(chat.findViewById(R.id.iv_gift))
        // Waits for the gift dialog that was built from this user's goods query.
        waitForGifts(chat)
        click(chat.window.decorView.findViewById(R.id.btn_send))
        waitFor { chatMessages().any { it.content is GiftMessage } }

        assertTrue(backend.gold(UserManager.userId) < coins)
        assertTrue(sent.toString(), sent.contains("app:GiftMsg"))
        assertTrue(chatMessages().any { it.content is GiftMessage })
    }

    @Test
    fun aGiftSentInACallStartedFromTheChatPopsUpOnTheCall() {
        backend.grant(UserManager.userId, 500, 30)
        // The call screen is started with the camera and microphone already granted.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val chat = openChat(startApp(), anchorId)
        click(chat.findViewById(R.id.iv_video))
        waitFor { top() is LinkActivity }
        val call = top() as LinkActivity
        val shown = mutableListOf<View>()
        // Records each child added to ll_gifts, so a PopupGiftView counts even if it has been
        // removed by the time of the check.
        call.findViewById<ViewGroup>(R.id.ll_gifts).setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View) {
                shown.add(child)
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {}
        })
        click(call.findViewById(R.id.iv_gift))
        waitForGifts(call)
        click(call.window.decorView.findViewById(R.id.btn_send))
        waitFor { shown.any { it is PopupGiftView } && popups(call).isEmpty() }

        assertTrue(shown.any { it is PopupGiftView })
        // After the gift, the call's coin label must match the backend balance.
        assertEquals(backend.gold(UserManager.userId).toString(), call.findViewById<TextView>(R.id.tv_coin_count).text.toString())
        // The call is ended and time passed, so close only has settled screens to destroy.
        click(call.findViewById(R.id.iv_cancel_link))
        pass(500)
    }

    @Test
    fun aReportIsSentAndTheChatDeleted() {
        val chat = openChat(startApp(), anchorId)
        // The incoming message makes the conversation exist, so its removal after the report can
        // be checked.
        IMStub.deliverIncoming(UserManager.id.toString(), anchorId, TextMessage.obtain("Hello"))
        pass(300)
        click(chat.findViewById(R.id.iv_more_block))
        pass(300)
        click(chat.window.decorView.findViewById(R.id.btn_report))
        waitFor { top() is ReportActivity }
        val report = top() as ReportActivity
        assertFalse("an empty report can't be sent", report.findViewById<View>(R.id.btn_submit).isEnabled)
        report.findViewById<RadioButton>(R.id.rb_harassment).isChecked = true
        report.findViewById<TextView>(R.id.et_content).text = "Rude"
        click(report.findViewById(R.id.btn_submit))
        waitFor { chat.isFinishing }

        val form = backend.lastForm("v.u.reportUser")!!
        assertEquals(backend.anchorIds().first(), form["reportUserId"])
        assertEquals("the first reason is type 2", "2", form["type"])
        assertEquals("Rude", form["description"])
        assertTrue(chat.isFinishing)
        // The anchor's conversation must be gone from the IM client's list.
        assertFalse(imConversationIds().contains(anchorId))
    }

    @Test
    fun aBlockedUserLeavesTheChatsAndTheHomeList() {
        val main = startApp()
        waitFor { runCatching { homeListIds(main).isNotEmpty() }.getOrDefault(false) }
        // The home list holds vsId ints, so anchorId is compared as an Int.
        assertTrue(homeListIds(main).contains(anchorId.toInt()))
        val chat = openChat(main, anchorId)
        click(chat.findViewById(R.id.iv_more_block))
        pass(300)
        click(chat.window.decorView.findViewById(R.id.btn_block))
        // Waiting on isDestroyed instead of isFinishing means pass has already torn the chat down.
        waitFor { chat.isDestroyed }
        pass(300)

        assertTrue(chat.isFinishing)
        // The anchor's id must be in UserManager.blockIds.
        assertTrue(UserManager.blockIds.contains(anchorId.toInt()))
        assertFalse(imConversationIds().contains(anchorId))
        assertFalse(homeListIds(main).contains(anchorId.toInt()))
    }

    // ---- driving the app

    private fun app() = RuntimeEnvironment.getApplication()

    /** The launcher screen; a signed-in user goes on to the main screen. */
    private fun startApp(): MainActivity {
        open(Intent(app(), SplashActivity::class.java))
        // Ready once some MainActivity is on the stack and the IM layer is connected as this user.
        waitFor { screens.any { it.first.get() is MainActivity } && IMStub.getConnectedUserId() == UserManager.id.toString() }
        pass(300)
        // If more than one MainActivity was opened, the latest one is returned.
        return screens.map { it.first.get() }.filterIsInstance<MainActivity>().last()
    }

    private fun openChat(from: Activity, targetId: String): MessageActivity {
        // The chat is opened through the IM kit's router, and pass picks up the MessageActivity it
        // starts.
        RouteUtils.routeToConversationActivity(from, ConversationIdentifier(Conversation.ConversationType.PRIVATE, targetId))
        waitFor { top() is MessageActivity }
        pass(500)
        return top() as MessageActivity
    }

    private fun conversations(main: MainActivity): List<BaseUiConversation> {
        // The message tab keeps the list in a child fragment at fl_conversation; first() throws
        // until the tab exists, which is why callers wrap this in runCatching.
        val tab = main.supportFragmentManager.fragments.filterIsInstance<ConversationListFragment>().first()
        val list = tab.childFragmentManager.findFragmentById(R.id.fl_conversation) as YConversationListFragment
        @Suppress("UNCHECKED_CAST")
        return (list.requireView().findViewById<RecyclerView>(R.id.rc_conversation_list).adapter as BaseAdapter<BaseUiConversation>).data
    }

    private fun chatMessages(): List<UiMessage> {
        @Suppress("UNCHECKED_CAST")
        val adapter = top().findViewById<RecyclerView>(R.id.rc_message_list).adapter as BaseAdapter<UiMessage>
        return adapter.data
    }

    /** The anchors the home tab's popular list shows. */
    private fun homeListIds(main: MainActivity): List<Int> {
        // Collects fragments at every nesting depth, because the popular list sits inside child
        // fragment managers.
        fun all(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }
        val popular = all(main.supportFragmentManager.fragments).filterIsInstance<HomePopularFragment>().first()
        @Suppress("UNCHECKED_CAST")
        val adapter = popular.requireView().findViewById<RecyclerView>(R.id.rv_angels).adapter as BaseQuickAdapter<Angel, *>
        return adapter.data.map { it.vsId }
    }

    private fun imConversationIds(): List<String> {
        val ids = mutableListOf<String>()
        RongIMClient.getInstance().getConversationList(object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(conversations: List<Conversation>) {
                conversations.forEach { ids.add(it.targetId) }
            }

            override fun onError(e: RongIMClient.ErrorCode?) {}
        })
        return ids
    }

    private fun popups(activity: Activity): List<BasePopupView> {
        val decor = activity.window.decorView as ViewGroup
        // Only direct children of the decor view are checked, and those that are popups are
        // returned.
        return (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<BasePopupView>()
    }

    private fun top(): Activity = screens.last().first.get()

    private fun open(intent: Intent) {
        // The screen below is paused and stopped before the new one is built, as when one activity
        // covers another.
        screens.lastOrNull()?.first?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        screens.add(Robolectric.buildActivity(type, intent).setup() to intent)
    }

    /** Lets time pass so that the stand-ins' replies reach the main thread; follows the screens opened and closed. */
    private fun pass(ms: Long) {
        var t = 0L
        // Each round sleeps 10 ms and advances the looper by 50 ms; because of t <= ms, pass(50)
        // runs 2 rounds and pass(300) runs 7.
        while (t <= ms) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Opens each activity started since the last round; an intent with no component ends
            // this round's loop and is not opened.
            while (true) open(shadowOf(app()).nextStartedActivity?.takeIf { it.component != null } ?: break)
            // Finished screens are popped from the top; for each one, the screen below receives
            // the finished screen's result code and data for the intent that started it, then is
            // restarted and resumed.
            while (screens.isNotEmpty() && screens.last().first.get().isFinishing) {
                val (done, started) = screens.removeLast()
                val finished = done.get()
                done.pause().stop().destroy()
                screens.lastOrNull()?.first?.let {
                    // runCatching keeps a screen that was not started for a result from stopping
                    // the loop.
                    runCatching { shadowOf(it.get()).receiveResult(started, shadowOf(finished).resultCode, shadowOf(finished).resultIntent) }
                    it.restart().resume()
                }
            }
            t += 50
        }
    }

    /** Lets time pass until the condition holds (at most 15 s of real time: the stand-ins answer from other threads). */
    private fun waitFor(condition: () -> Boolean) {
        // The limit is 15 s of wall-clock time, not looper time; each pass(50) advances the looper
        // 100 ms over two rounds.
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) pass(50)
    }

    /** The gift dialog shows the gifts this user's request got (the first one chosen). */
    private fun waitForGifts(screen: Activity) {
        waitFor {
            // Both must hold: the goods query came from this user, and a GiftDialog with its coin
            // count view is on screen.
            backend.lastForm("v.g.queryGoods")?.get("userId") == UserManager.userId &&
                popups(screen).any { it is com.bririro.onechat.view.GiftDialog && it.findViewById<View>(R.id.tv_coin_count) != null }
        }
    }

    private fun click(view: View) {
        // performClick returns false when the view has no click listener, which fails the test
        // here.
        assertTrue(view.performClick())
    }

    private fun findText(root: View, text: String): View? {
        // Only shown views match, and the tree is searched in child order, returning the first
        // hit.
        if (root is TextView && root.text.toString() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }
}
