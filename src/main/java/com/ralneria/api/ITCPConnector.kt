/*
 * Defines a TCP connector for messages of type T, which is configured through init(SocketConfig)
 * and queried through isConnected().
 */
package com.ralneria.api

import com.ralneria.LavSocketReceiver
import com.ralneria.SocketConfig

interface ITCPConnector<T> {
    fun init(config: SocketConfig)
    fun registerMessageAndReceiver(provider: LavSocketReceiver?)
    fun connect()
    fun reConnect()
    fun disConnect()
    fun send(msg: T)
    fun isConnected(): Boolean
    fun removeProvider(provider: IReceiverProvider?)
}
