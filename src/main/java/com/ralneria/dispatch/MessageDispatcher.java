/*
 * Base for the objects that receive everything the parser produces: dispatch takes any object, and
 * subclasses reach their receivers through the stored provider manager.
 */
package com.ralneria.dispatch;

import com.ralneria.api.IReceiverProviderManager;

public abstract class MessageDispatcher {
    protected IReceiverProviderManager receiverProviderManager;

    public MessageDispatcher(IReceiverProviderManager providerManager) {
        this.receiverProviderManager = providerManager;
    }

    public abstract void dispatch(Object object);
}
