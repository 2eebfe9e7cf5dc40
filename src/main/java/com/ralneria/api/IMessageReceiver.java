package com.ralneria.api;

/**
 * Handles one kind of message; a LavSocketReceiver binds it to the class the message is parsed
 * into.
 */
public interface IMessageReceiver<T> {
    void onMessageReceived(T message);
}
