package com.live.tracking

import android.app.Application
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

// Native graphics give these tests a sandbox of their own: AliYunLogHelper is a process-wide
// singleton, and an app started by another test class leaves a token request pending in it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AliYunLogHelperTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val helper = AliYunLogHelper.getInstance()
    private val logFile = File(app.externalCacheDir.toString() + "/sls_log/log_data.dat")

    private fun lines(): List<JSONObject> =
        if (logFile.exists()) logFile.readLines().filter { it.isNotBlank() }.map(::JSONObject) else emptyList()

    @Test
    fun eventsAreLoggedWithTheirContentAndLinkedToThePreviousEvent() {
        logFile.delete()
        helper.init(app, true, object : SlsTokenProvider {
            override fun getSlsToken(listener: SlsListener) = listener.onFailed()
        })

        helper.onKVEvent("login", "{\"way\":\"quick\"}")
        helper.postFormData("pay", mapOf("sku" to "vip_1"))

        val logged = lines().filter { it.getString("eventID") in setOf("login", "pay") }
        assertEquals(listOf("login", "pay"), logged.map { it.getString("eventID") })
        assertEquals("{\"way\":\"quick\"}", logged[0].getString("content"))
        assertEquals("{\"sku\":\"vip_1\"}", logged[1].getString("content"))
        assertEquals("qa", logged[1].getString("__topic__"))
        assertTrue(logged[0].getString("currentEventMark").startsWith("login"))
        assertEquals(logged[0].getString("currentEventMark"), logged[1].getString("lastEventMark"))
    }

    @Test
    fun anUnauthorizedSendFetchesCredentialsAndLaterSendsGoThrough() {
        logFile.delete()
        val asked = CountDownLatch(1)
        helper.init(app, false, object : SlsTokenProvider {
            override fun getSlsToken(listener: SlsListener) {
                listener.onSuccess("ak", "sk", "sts-token")
                asked.countDown()
            }
        })

        // Without a security token the first batch is refused, which asks the provider for one
        // (at most once per 10 s, so this may wait for the first test's refresh window to pass).
        helper.onKVEvent("start", "")
        assertTrue(asked.await(15, TimeUnit.SECONDS))

        // Each refused batch logs an slsLogError event, which is sent 2 s later and refused again;
        // with the credentials set, that chain stops.
        helper.onKVEvent("after", "")
        Thread.sleep(3000)
        val errors = lines().count { it.getString("eventID") == "slsLogError" }
        Thread.sleep(2500)
        assertTrue(lines().any { it.getString("eventID") == "after" })
        assertEquals(errors, lines().count { it.getString("eventID") == "slsLogError" })
    }
}
