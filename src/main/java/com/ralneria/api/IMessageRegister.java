package com.ralneria.api;

/**
 * Binds a message code to the class its body is parsed into.
 */
public interface IMessageRegister {
    void registeMessageTemplate(int code, Class<?> messageTemplate);
}
