/*
 * Hands a message to every valid provider's receiver for the message's runtime class; null
 * messages and absent or empty provider lists end dispatch without effect.
 */
package com.ralneria.dispatch

import com.ralneria.api.IReceiverProviderManager

class LavMessageDispatcher(receiverProviderManager: IReceiverProviderManager?) :
    MessageDispatcher(receiverProviderManager) {
    override fun dispatch(message: Any?) {
        if (message == null) {
            return
        }
        val providers = receiverProviderManager.providers ?: return
        if (providers.isEmpty())
            return
        for (provider in providers) {
            if (!provider.valid())
                continue
            // Providers with no receiver for this class are skipped rather than stopping the loop.
            val receiver = provider.optReceiver(message::class.java) ?: continue
            receiver.onMessageReceived(message)
        }
    }
}
