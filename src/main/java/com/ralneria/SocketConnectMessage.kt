/*
 * Carries a connection action string and an optional exception, which stays null with the
 * one-argument constructor.
 */
package com.ralneria

import androidx.annotation.Keep

@Keep
class SocketConnectMessage{
    constructor(action: String) {
        this.action = action
    }

    constructor(action: String, exception: Exception?) {
        this.action = action
        this.exception = exception
    }

    var action: String
    var exception: Exception? = null
}
