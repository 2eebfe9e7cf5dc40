// A small replacement for the renamed socket client core (com.ralneria.core), written from its callers in this project.
package com.ralneria.core.client.sdk.client.connection;

import com.ralneria.core.client.sdk.client.ConnectionInfo;
import com.ralneria.core.client.sdk.client.action.ISocketActionListener;
import com.ralneria.core.core.iocore.interfaces.IPulseSendable;
import com.ralneria.core.core.iocore.interfaces.ISendable;
import com.ralneria.core.core.pojo.OriginalData;

/**
 * Listens to the connection it is attached to and decides when to connect again; a detached
 * manager does not reconnect.
 */
public abstract class AbsReconnectionManager implements ISocketActionListener {
    /**
     * Set by attach and read by subclasses on other threads, hence volatile.
     */
    protected volatile IConnectionManager mConnectionManager;
    protected volatile boolean mDetach;

    /**
     * Moving to another manager first unregisters from the old one, so events stop coming from
     * both. Attaching to the same manager again clears mDetach, and registerReceiver skips a
     * listener already present.
     */
    public synchronized void attach(IConnectionManager manager) {
        if (mConnectionManager != null && mConnectionManager != manager) {
            mConnectionManager.unRegisterReceiver(this);
        }
        mConnectionManager = manager;
        mDetach = false;
        manager.registerReceiver(this);
    }

    /**
     * Leaves mConnectionManager set, so a later attach with the same manager only registers again.
     * Subclasses check mDetach before scheduling.
     */
    public synchronized void detach() {
        mDetach = true;
        if (mConnectionManager != null) {
            mConnectionManager.unRegisterReceiver(this);
        }
    }

    /**
     * All callbacks are empty, so a subclass overrides only the events it needs.
     */
    @Override
    public void onSocketIOThreadStart(String action) {
    }

    @Override
    public void onSocketIOThreadShutdown(String action, Exception e) {
    }

    @Override
    public void onSocketReadResponse(ConnectionInfo info, String action, OriginalData data) {
    }

    @Override
    public void onSocketWriteResponse(ConnectionInfo info, String action, ISendable data) {
    }

    @Override
    public void onPulseSend(ConnectionInfo info, IPulseSendable data) {
    }

    @Override
    public void onSocketDisconnection(ConnectionInfo info, String action, Exception e) {
    }

    @Override
    public void onSocketConnectionSuccess(ConnectionInfo info, String action) {
    }

    @Override
    public void onSocketConnectionFailed(ConnectionInfo info, String action, Exception e) {
    }
}
