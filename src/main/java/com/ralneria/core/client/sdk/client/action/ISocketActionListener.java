// A small replacement for the renamed socket client core (com.ralneria.core), written from its callers in this project.
package com.ralneria.core.client.sdk.client.action;

import com.ralneria.core.client.sdk.client.ConnectionInfo;
import com.ralneria.core.core.iocore.interfaces.IPulseSendable;
import com.ralneria.core.core.iocore.interfaces.ISendable;
import com.ralneria.core.core.pojo.OriginalData;

/**
 * Connection events, called one after another on the connection's action thread. The exception
 * of a disconnection or a thread shutdown is null when disconnect() was asked for.
 */
public interface ISocketActionListener {
    void onSocketIOThreadStart(String action);

    void onSocketIOThreadShutdown(String action, Exception e);

    void onSocketReadResponse(ConnectionInfo info, String action, OriginalData data);

    void onSocketWriteResponse(ConnectionInfo info, String action, ISendable data);

    void onPulseSend(ConnectionInfo info, IPulseSendable data);

    void onSocketDisconnection(ConnectionInfo info, String action, Exception e);

    void onSocketConnectionSuccess(ConnectionInfo info, String action);

    void onSocketConnectionFailed(ConnectionInfo info, String action, Exception e);
}
