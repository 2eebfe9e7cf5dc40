package com.ralneria.api;

/**
 * Gives the receiver for a message class, or null when it has none. The return type stays raw so
 * that the dispatcher can hand any message object to the receiver it gets.
 */
public interface IReceiverProvider {
    @SuppressWarnings("rawtypes")
    IMessageReceiver optReceiver(Class<?> clazz);

    boolean valid();
}
