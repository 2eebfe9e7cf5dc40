package com.ralneria

import com.ralneria.core.client.sdk.client.ConnectionInfo
import com.ralneria.core.client.sdk.client.connection.AbsReconnectionManager
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Connects again mReconnectDelayTime ms after a disconnection that was not asked for (one with an
 * exception) or a failed connect, at most mReconnectMaxTime times in a row; a successful connect
 * starts the count again. Nothing is scheduled while detached.
 */
class LavReconnectManager(var socketConfig: SocketConfig) : AbsReconnectionManager() {
    private val executor = Executors.newSingleThreadScheduledExecutor { runnable ->
        Thread(runnable, "socket-reconnect").apply { isDaemon = true }
    }
    private var pending: ScheduledFuture<*>? = null
    private var reconnectTimes = 0

    fun setDetach(detach: Boolean) {
        mDetach = detach
    }

    @Synchronized
    fun reconnectDelay() {
        if (mDetach || pending?.isDone == false || reconnectTimes >= socketConfig.mReconnectMaxTime) {
            return
        }
        reconnectTimes++
        socketConfig.socketEventListener?.onSocketStartReconnect()
        pending = executor.schedule({
            val connectionManager = mConnectionManager
            if (connectionManager != null && !connectionManager.isConnect) {
                connectionManager.connect()
            }
        }, socketConfig.mReconnectDelayTime, TimeUnit.MILLISECONDS)
    }

    override fun onSocketDisconnection(info: ConnectionInfo?, action: String?, e: Exception?) {
        if (e != null) {
            reconnectDelay()
        }
    }

    override fun onSocketConnectionFailed(info: ConnectionInfo?, action: String?, e: Exception?) {
        reconnectDelay()
    }

    @Synchronized
    override fun onSocketConnectionSuccess(info: ConnectionInfo?, action: String?) {
        reconnectTimes = 0
    }
}
