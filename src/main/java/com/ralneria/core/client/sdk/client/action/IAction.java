// A small replacement for the renamed socket client core (com.ralneria.core), written from its callers in this project.
package com.ralneria.core.client.sdk.client.action;

/**
 * The action names handed to ISocketActionListener.
 */
public interface IAction {
    String ACTION_CONNECTION_SUCCESS = "action_connection_success";
    String ACTION_CONNECTION_FAILED = "action_connection_failed";
    String ACTION_DISCONNECTION = "action_disconnection";
    String ACTION_READ_THREAD_START = "action_read_thread_start";
    String ACTION_READ_THREAD_SHUTDOWN = "action_read_thread_shutdown";
    String ACTION_WRITE_THREAD_START = "action_write_thread_start";
    String ACTION_WRITE_THREAD_SHUTDOWN = "action_write_thread_shutdown";
    String ACTION_READ_COMPLETE = "action_read_complete";
    String ACTION_WRITE_COMPLETE = "action_write_complete";
}
