/*
 * Base for module receivers. In registerMessageReceiver, subclasses fill a code-to-class array
 * that LavSocketImpl registers on its parser and a class-to-receiver map that optReceiver reads.
 */
package com.ralneria

import android.util.SparseArray

import com.ralneria.api.IMessageReceiver
import com.ralneria.api.IReceiverProvider

import java.util.HashMap

abstract class LavSocketReceiver : IReceiverProvider {
    val receivers: MutableMap<Class<*>, IMessageReceiver<*>> =
        HashMap()
    val messageArray: SparseArray<Class<*>?> = SparseArray()

    /**
     * 注册本模块所需消息 格式为
     * 消息类型 消息类型对应的返回类型  消息 handler
     */
    abstract fun registerMessageReceiver()
    /**
     * Keyed by class as well as code, so a second code with the same class replaces that class's
     * receiver.
     */
    fun putMessage(
        code: Int,
        clazz: Class<*>,
        messageReceiver: IMessageReceiver<*>
    ) {
        receivers[clazz] = messageReceiver
        messageArray.put(code, clazz)
    }

    override fun optReceiver(clazz: Class<*>?): IMessageReceiver<*>? {
        return clazz?.let { receivers[it] }
    }

    override fun valid(): Boolean {
        return true
    }
}
