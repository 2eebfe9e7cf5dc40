// A small replacement for the renamed socket client core (com.ralneria.core), written from its callers in this project.
package com.ralneria.core.client.sdk;

import com.ralneria.core.client.sdk.client.ConnectionInfo;
import com.ralneria.core.client.sdk.client.connection.ConnectionManagerImpl;
import com.ralneria.core.client.sdk.client.connection.IConnectionManager;

public class OkSocket {

    /**
     * Opens a connection manager for the address; nothing connects until connect() is called.
     */
    public static IConnectionManager open(ConnectionInfo connectionInfo) {
        return new ConnectionManagerImpl(connectionInfo);
    }
}
