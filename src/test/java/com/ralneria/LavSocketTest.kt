/*
 * Tests the LavSocket client against a local socket server that the whole class shares. Before
 * each test, the process-wide LavSocketImpl is disconnected, and its connection, receiver and
 * reconnection managers are cleared by reflection. The test then waits until the server shows no
 * session for either user. start builds a config, initialises the socket, registers the receiver
 * and connects, in that order. Callbacks arrive on other threads, so events and messages go into
 * copy-on-write lists and every check polls through await.
 */
package com.ralneria

import android.app.Application
import com.bririro.onechat.net.UrlConst
import com.bririro.onechat.socket.Socket2012
import com.bririro.onechat.stub.SocketStubServer
import com.ralneria.api.LavSocketEventListener
import com.ralneria.core.client.sdk.client.connection.IConnectionManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LavSocketTest {
    companion object {
        private lateinit var server: SocketStubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the system choose a free port, which start reads back from server.port.
            server = SocketStubServer(0).start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.close()
        }
    }

    /**
     * Every listener callback in arrival order, as short strings, so a single equality check
     * covers both order and content.
     */
    private val events = CopyOnWriteArrayList<String>()
    private val received = CopyOnWriteArrayList<Socket2012>()

    private val listener = object : LavSocketEventListener() {
        override fun onTokenInvalid() {
            events.add("tokenInvalid")
        }

        override fun onTokenIncorrect() {
            events.add("tokenIncorrect")
        }

        override fun onLoginSuccess(token: String) {
            events.add("login:$token")
        }

        override fun onSocketConnected() {
            events.add("connected")
        }

        override fun onSocketDisConnected(e: Exception?) {
            events.add("disconnected:$e")
        }
    }

    private val receiver = object : LavSocketReceiver() {
        override fun registerMessageReceiver() {
            // Messages of type 2012 are parsed into Socket2012 and collected in received.
            putMessage(2012, Socket2012::class.java, { received.add(it as Socket2012) })
        }
    }

    /** LavSocketImpl builds its connection once per process: drop the previous test's one. */
    @Before
    fun resetSocket() {
        // By default any non-empty token is accepted; wrongTokenGetsTokenIncorrect replaces this
        // validator.
        server.setTokenValidator { _, _, token -> !token.isNullOrEmpty() }
        // Disconnects while the instance still holds its managers, before the fields are cleared
        // below.
        LavSocketImpl.instance.disConnect()
        // With these three fields null, the next initSocket builds them again from the new config.
        for (name in listOf("connectionManager", "defaultMessageReceiverProvider", "reconnectionManager")) {
            LavSocketImpl::class.java.getDeclaredField(name).apply { isAccessible = true }
                .set(LavSocketImpl.instance, null)
        }
        // Without this wait, a session still closing on the server could satisfy isOnline in the
        // next test.
        await("the previous sessions gone") { !server.isOnline("u1") && !server.isOnline("u2") }
    }

    /** The settings of SocketClientManager.init, on the stand-in's port. */
    private fun start(userId: String, token: String) {
        // Uses the server's chosen port rather than a fixed one.
        val config = SocketConfig.TcpBuilder(RuntimeEnvironment.getApplication(), UrlConst.BASE_SOCKET_URL, server.port)
            .userId(userId)
            .appId("a1")
            .token(token)
            .appKey("key1")
            .pulseFrequency(5000L)
            .pulseFeedLoseTimes(15)
            .timeOutSeconds(5)
            .reconnectMaxTime(100)
            .reconnectDelayTime(500L)
            .statementListener(listener)
            .build()
        LavSocket.initSocket(config)
        LavSocket.registerMessageAndReceiver(receiver)
        LavSocket.connect()
    }

    /**
     * Polls every 20 ms for up to 5 s; on timeout the failure message includes the events seen so
     * far.
     */
    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            assertTrue("timed out waiting for $what; events $events", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    private fun connectionManager(): IConnectionManager =
        LavSocketImpl::class.java.getDeclaredField("connectionManager").apply { isAccessible = true }
            .get(LavSocketImpl.instance) as IConnectionManager

    @Test
    fun connectsAuthenticatesAndTheHeartbeatReplyFeedsThePulse() {
        start("u1", "t1")
        await("login") { "login:t1" in events }
        // Exactly these two events, in this order, and nothing before the login.
        assertEquals(listOf("connected", "login:t1"), events)
        assertTrue(server.isOnline("u1"))
        await("a heartbeat") { server.heartbeatCount("u1") >= 1 }
        // A lose count back at 0 shows the heartbeat reply reset the missed-pulse count.
        await("the pulse fed") { connectionManager().pulseManager.pulseLoseTimes == 0 }
    }

    @Test
    fun pushedMessageReachesItsReceiverAndIsAcknowledged() {
        start("u1", "t1")
        await("login") { "login:t1" in events }
        // push returns the message id, which is later used to check the acknowledgement.
        val msgId = server.push("u1", 2012, """{"id":"7","appId":"a2","userId":"u9","status":1}""")
        await("the message") { received.isNotEmpty() }
        assertEquals(Socket2012("7", "a2", "u9", 1), received.single())
        await("the ack") { server.isAcked(msgId) }
    }

    @Test
    fun repeatedMsgIdIsDispatchedOnce() {
        start("u1", "t1")
        await("login") { "login:t1" in events }
        // Two pushes share msgId 500 with different payloads, then msgId 501 follows. All three go
        // over one connection, so id 8 arriving shows the earlier two have been handled.
        server.push("u1", 500L, 2012, """{"id":"7","status":1}""", false)
        server.push("u1", 500L, 2012, """{"id":"7","status":2}""", false)
        server.push("u1", 501L, 2012, """{"id":"8","status":1}""", false)
        await("the last message") { received.any { it.id == "8" } }
        // Only status 1 arrives: the repeat of msgId 500 is not dispatched, though msgId 500 is
        // still acknowledged.
        assertEquals(listOf(1), received.filter { it.id == "7" }.map { it.status })
        assertTrue(server.isAcked(500L))
    }

    @Test
    fun wrongTokenGetsTokenIncorrect() {
        server.setTokenValidator { _, _, token -> token == "good" }
        start("u1", "bad")
        await("token incorrect") { "tokenIncorrect" in events }
        // A rejected token produces no login event and leaves no session on the server.
        assertFalse(events.any { it.startsWith("login") })
        assertFalse(server.isOnline("u1"))
    }

    @Test
    fun logoutIsReportedAndTheNextLoginAuthenticatesTheNewUser() {
        start("u1", "t1")
        await("first login") { "login:t1" in events }
        LavSocket.disConnect()
        // A disconnect made by the client itself is reported with a null exception.
        await("the disconnect event") { "disconnected:null" in events }
        await("the first session gone") { !server.isOnline("u1") }
        // Started again without the reset: the new config's user and token are the ones
        // authenticated.
        start("u2", "t2")
        await("second login") { "login:t2" in events }
        assertTrue(server.isOnline("u2"))
    }
}
