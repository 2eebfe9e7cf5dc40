/*
 * Starts the app under Robolectric and checks what its start-up sets up: the application
 * singleton, the language it saves, tracking of the activities it creates, the HTTP capture button
 * on a resumed screen and the SLS event log file.
 */
package com.bririro.onechat.base

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.live.tracking.AliYunLogHelper
import com.valralix.base.utils.SpUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class YAppTest {

    @Test
    fun startUpTracksActivitiesAndStartsLoggingAndCapture() {
        // The cast holds only because Robolectric builds the application class that the manifest
        // names.
        val app = RuntimeEnvironment.getApplication() as YApp
        assertSame(app, YApp.application)
        assertEquals(Locale.getDefault().language, SpUtil.getString("mylanguage", ""))

        // setup() runs create, start and resume, so both the app's activity tracking and the
        // capture button have seen this activity before the checks.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        assertSame(activity, app.currentActivity)
        assertTrue(app.activityStack.contains(activity))
        // HTTP capture is on (Config.ENABLE_HTTP_CAPTURE): its button is on the resumed screen.
        assertNotNull(activity.findViewById<FrameLayout>(com.valralix.netcapture.R.id.fl_com_levine_hc_activity_float))

        // SLS was started, so events reach the log.
        AliYunLogHelper.getInstance().onKVEvent("app_start_test", "{}")
        // The file is read straight after onKVEvent, with no looper idle or wait in between.
        val log = File(app.externalCacheDir.toString() + "/sls_log/log_data.dat")
        assertTrue(log.readText().contains("app_start_test"))
    }
}
