/*
 * Base for parsers that turn raw socket data into objects and hand them to the stored dispatcher.
 */
package com.ralneria.parse;

import com.ralneria.core.core.pojo.OriginalData;
import com.ralneria.dispatch.MessageDispatcher;

public abstract class  MessageParser<T extends OriginalData> {
    protected MessageDispatcher dispatcher;

    public MessageParser(MessageDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
    public abstract void parse(T data);
}
