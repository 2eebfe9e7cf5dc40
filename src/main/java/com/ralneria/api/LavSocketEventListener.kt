/*
 * Defines socket event callbacks: subclasses must implement the three token and login methods,
 * while the remaining hooks default to empty bodies.
 */
package com.ralneria.api

abstract class LavSocketEventListener {
    abstract fun onTokenInvalid()
    abstract fun onTokenIncorrect()
    abstract fun onLoginSuccess(token: String)
    open fun onSocketConnected() {}
    open fun onSocketDisConnected(e: Exception?) {}
    open fun onSocketConnectionFailed(e: Exception?) {}
    open fun onSocketStartReconnect() {}
    open fun messageNotStatement(json: String) {}
}
