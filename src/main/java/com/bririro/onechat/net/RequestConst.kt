package com.bririro.onechat.net

import com.valralix.base.utils.SpUtil
import java.util.UUID

/**
 * The app's own request configuration.
 */
object RequestConst {
    val PACKAGE_APP_ID = "onechat-package-app"
    val LOGIN_APP_SECRET = "onechat-login-secret"
    val appKey = "onechat-app-key"
    val productId = "1"

    /** appId of the anchor accounts. */
    val anchorAppId: String? = "onechat-anchor-app"

    /**
     * Kept in SpUtil under "deviceId"; one is created and stored when none is there. Setting it
     * to "" makes the next read take the stored value again.
     */
    var deviceId: String? = null
        get() {
            if (field.isNullOrEmpty()) {
                var stored = SpUtil.getString("deviceId", "")
                if (stored.isNullOrEmpty()) {
                    stored = "${UUID.randomUUID().toString().replace("-", "")}_${System.currentTimeMillis()}"
                    SpUtil.putString("deviceId", stored)
                }
                field = stored
            }
            return field
        }
}
