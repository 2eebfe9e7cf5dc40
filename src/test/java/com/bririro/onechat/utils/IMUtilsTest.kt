/*
 * Tests IMUtils' sending path against the in-process IM client, which reports every message that
 * leaves it by target id to the outgoing listener. Each test begins with a fresh guest: the user
 * is checked, an IM token is fetched and the guest is logged in and confirmed as connected. Only
 * then is the listener attached, so the login exchange never reaches the recorded list. The main
 * looper is driven by hand, so every send is followed by idling it before anything is asserted.
 */
package com.bririro.onechat.utils

import android.os.Looper
import com.alibaba.fastjson.JSON
import com.bririro.onechat.SignedIn
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.ConversationApi
import com.dallavia.onechat.R
import io.rong.imlib.IMStub
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class IMUtilsTest {
    private val sent = mutableListOf<String>()
    /**
     * Keeps only the target id of each outgoing message and ignores the other two callback
     * arguments.
     */
    private val outgoing = IMStub.OutgoingListener { message, _, _ -> sent.add(message.targetId) }

    @Before
    fun signInAndConnect() {
        SignedIn.newGuest()
        // Called before checkUser, so the user check runs with these backend settings in place.
        SignedIn.standIns.backend.setSwitches(true, true, true, 1)
        runBlocking { UserManager.checkUser() }
        val data = runBlocking {
            HttpClient.retrofit.create(ConversationApi::class.java).getImToken(UserManager.userId, null, null)
        }.data
        var connected = false
        IMUtils.login(JSON.parseObject(data).getString("imToken")) { connected = true }
        // The login callback is posted to the main looper, so connected stays false until the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(connected)
        // The connected IM user must be the signed-in user's id in string form.
        assertEquals(UserManager.id.toString(), IMStub.getConnectedUserId())
        IMStub.addOutgoingListener(outgoing)
    }

    /**
     * IMStub's listener list outlives the test instance, so the listener is removed to keep later
     * tests from adding to this instance's list.
     */
    @After
    fun stopListening() = IMStub.removeOutgoingListener(outgoing)

    @Test
    fun aNonVipCannotMessageAnAnchor() {
        // The guest has no VIP status, so the test expects this send to be stopped before it
        // leaves the client and nothing to be recorded.
        IMUtils.sendTextMessage("100001", "hello")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sent.isEmpty())
    }

    @Test
    fun theTeamAnswersAKnownQuestionFromTheAppWithoutSendingIt() {
        val app = RuntimeEnvironment.getApplication()
        IMUtils.sendTextMessage(IMUtils.YAKO_TEAM_ID, app.getString(R.string.str_how_to_be))
        // Advances looper time by 600 ms, so any reply posted with a delay up to that length is
        // delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

        assertTrue(sent.isEmpty())
        // The answer is read from local history, not from the recorded list: it is stored as a
        // received message, while the question itself is never sent.
        val history = RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, IMUtils.YAKO_TEAM_ID)
        val answers = history.filter { it.messageDirection == Message.MessageDirection.RECEIVE }
            .map { (it.content as TextMessage).content }
        assertEquals(listOf(app.getString(R.string.reply_how_to_be)), answers)
    }
}
