// A small replacement for the renamed socket client core (com.ralneria.core), written from its callers in this project.
package com.ralneria.core.client.sdk.client.connection;

import com.ralneria.core.client.sdk.client.ConnectionInfo;
import com.ralneria.core.client.sdk.client.OkSocketOptions;
import com.ralneria.core.client.sdk.client.action.ISocketActionListener;
import com.ralneria.core.core.iocore.interfaces.ISendable;

public interface IConnectionManager {
    /**
     * Starts connecting on a thread of its own; does nothing while connected or connecting.
     */
    void connect();

    /**
     * Drops the link as asked for: listeners get a null exception, so nothing reconnects.
     */
    void disconnect();

    /**
     * Drops the link because of e; a reconnection manager reconnects.
     */
    void disconnect(Exception e);

    boolean isConnect();

    /**
     * Queues the frame for the write thread; dropped when there is no link.
     */
    IConnectionManager send(ISendable sendable);

    IConnectionManager option(OkSocketOptions options);

    OkSocketOptions getOption();

    IConnectionManager registerReceiver(ISocketActionListener listener);

    IConnectionManager unRegisterReceiver(ISocketActionListener listener);

    PulseManager getPulseManager();

    ConnectionInfo getRemoteConnectionInfo();
}
