/*
 * Each time any activity resumes, including a return from the background, the resume hook hands
 * that activity to HttpCapture.showActivityFloatView. The other hooks are empty, so creating,
 * starting, pausing, stopping, saving and destroying an activity trigger nothing here.
 */
package com.valralix.netcapture

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Shows the capture float button on every activity when it comes to the front.
 */
class HttpCaptureActivityCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        HttpCapture.showActivityFloatView(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
