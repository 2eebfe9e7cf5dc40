package com.ralneria.api;

import java.util.List;

/**
 * Holds the providers a dispatcher walks for every message.
 */
public interface IReceiverProviderManager {
    List<IReceiverProvider> getProviders();

    void addProvider(IReceiverProvider provider);

    void removeProvider(IReceiverProvider provider);
}
