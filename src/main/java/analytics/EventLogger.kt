package analytics

import com.live.tracking.AliYunLogHelper

/**
 * Records a named event with the app's event tracking.
 */
object EventLogger {
    fun logEvent(eventId: String) {
        AliYunLogHelper.getInstance().onKVEvent(eventId, "")
    }
}
