/*
 * Callback for a token fetch; success supplies key, secret and security token.
 */
package com.live.tracking

interface SlsListener {
    fun onSuccess(accessKey: String?, accessSecret: String?, securityToken: String?)
    fun onFailed()
}
