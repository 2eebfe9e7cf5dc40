package analytics

import com.live.tracking.AliYunLogHelper

/**
 * Named events without a payload, sent to the app's event log (SLS).
 */
object EventLogger {
    fun logEvent(eventName: String) {
        AliYunLogHelper.getInstance().onKVEvent(eventName, null)
    }
}
