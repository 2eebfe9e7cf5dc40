/*
 * Tests how HttpCapture records HTTP calls and how its floating entry button behaves. Calls pass
 * through HttpCaptureInterceptor and then through an interceptor that answers in place of a
 * server, so each captured entry has a known request body and response. Entries are written on
 * HttpCapture's thread pool to the file at SAVE_PATH. Setup checks that this file sits under the
 * temp directory once external storage is mounted. The second test initialises HttpCapture on the
 * application and checks that a tap on the float button starts the capture list screen.
 */
package com.valralix.netcapture

import android.app.Application
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.FileIOUtils
import com.dallavia.onechat.R as AppR
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment

// Native graphics give these tests a sandbox of their own, where the capture file is set up with
// external storage mounted: without it the file would be /http_capture, shared by every test run.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HttpCaptureTest {

    /** The app's client chain up to the wire: the capture interceptor, then a server that answers {"ok":n}. */
    private val client = OkHttpClient.Builder()
        .addInterceptor(HttpCaptureInterceptor())
        .addInterceptor(Interceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{\"ok\":${chain.request().url.queryParameter("n")}}".toResponseBody("application/json".toMediaType()))
                .build()
        })
        .build()

    @Before
    fun mountExternalStorage() {
        // Mounted before HttpCapture is first used, so SAVE_PATH resolves under external storage;
        // the assertion confirms it points into the temp directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        assertTrue(HttpCapture.SAVE_PATH.startsWith(System.getProperty("java.io.tmpdir")))
    }

    /** Marks this run's calls: the app's own client may be capturing calls into the same file meanwhile. */
    private val run = System.nanoTime().toString()

    private fun post(n: Int) {
        // run marks this instance's calls. n appears in the URL, in the form body and, through the
        // answering interceptor, in the response.
        val request = Request.Builder().url("http://127.0.0.1/?run=$run&n=$n")
            .post(FormBody.Builder().add("appId", "v.u.thirdAuth").add("n", n.toString()).build()).build()
        // Closing the response releases its body once the call has been captured.
        client.newCall(request).execute().close()
    }

    @Test
    fun capturedCallsKeepTheThirtyNewestFirst() {
        for (n in 1..31) post(n)
        // Waits on an empty task submitted after the 31 calls, so the writes queued before it have
        // been handled when the file is read.
        HttpCapture.threadPool.submit {}.get()

        val entries = JSON.parseArray(FileIOUtils.readFile2String(HttpCapture.SAVE_PATH), ResponseData::class.java)
        // 31 calls are made, but the file keeps only 30 entries.
        assertEquals(30, entries.size)
        val mine = entries.filter { it.url.contains("run=$run&") }
        // Newest first from n = 31 down; the oldest calls have been dropped.
        assertTrue(mine.size in 2..30)
        // The expected list runs from 31 down to 32 - mine.size. With 30 entries of its own that
        // is 31 down to 2, so n = 1 was the one dropped.
        assertEquals((31 downTo 32 - mine.size).map { "http://127.0.0.1/?run=$run&n=$it" }, mine.map { it.url })
        // A form POST is recorded as "POST(Form)", and its fields are stored as a JSON object.
        assertEquals("POST(Form)", mine[0].method)
        assertEquals(mapOf("appId" to "v.u.thirdAuth", "n" to "31"), JSON.parseObject(mine[0].request))
        assertEquals("{\"ok\":31}", mine[0].response)
        assertEquals(200, mine[0].code)
    }

    @Test
    fun aTapOnTheFloatButtonOpensTheCaptureList() {
        val app: Application = RuntimeEnvironment.getApplication()
        app.setTheme(AppR.style.Theme_Yako)
        HttpCapture.init(app)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        // HttpCapture.init adds this floating layout to the started activity.
        val float = activity.findViewById<FrameLayout>(R.id.fl_com_levine_hc_activity_float)
        assertNotNull(float)
        val button = float.findViewById<android.view.View>(R.id.tv_com_levine_hc_http_log)
        // A point 10 px inside the button's top-left corner, in the coordinates of the button's
        // parent.
        val x = button.x + 10
        val y = button.y + 10
        val now = SystemClock.uptimeMillis()
        // DOWN and then UP 50 ms later at the same point make a tap, not a drag.
        float.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        float.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))

        // Robolectric records the started intent instead of launching it, so the target class is
        // read from that intent.
        assertEquals(HttpCaptureListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
