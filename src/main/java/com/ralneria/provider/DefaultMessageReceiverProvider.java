/*
 * Routes socket events to handlers by message class: the constructor fills a class-to-handler map
 * and optReceiver looks handlers up in it. A successful connect sends an AuthMessage built from
 * the current config; an accepted auth reply first stores the session key, then installs and
 * starts a fresh PulseMessage; each pulse reply feeds the pulse manager. Every handler reads
 * socketConfig when it runs, so a config swapped in later applies to the next auth and pulse.
 */
package com.ralneria.provider;

import android.text.TextUtils;

import com.ralneria.PulseResMessage;
import com.ralneria.SocketConfig;
import com.ralneria.SocketConnectMessage;
import com.ralneria.api.IMessageReceiver;
import com.ralneria.api.IReceiverProvider;
import com.ralneria.api.IReceiverProviderManager;
import com.ralneria.api.LavSocketEventListener;
import com.ralneria.core.client.sdk.client.action.IAction;
import com.ralneria.core.client.sdk.client.connection.IConnectionManager;
import com.ralneria.core.core.utils.SLog;
import com.ralneria.message.AbsMessage;
import com.ralneria.message.AuthMessage;
import com.ralneria.message.AuthResMessage;
import com.ralneria.message.PulseMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the receiver providers and is the first of them itself: it authenticates on connect,
 * installs the session key and starts the pulse on a good auth reply, feeds the pulse on each
 * pulse reply, and tells the config's LavSocketEventListener about connection and token events.
 */
public class DefaultMessageReceiverProvider implements IReceiverProviderManager, IReceiverProvider {
    /**
     * Copy-on-write, so the list can be iterated while providers are added or removed; this object
     * is added first and so sits at index 0.
     */
    private final List<IReceiverProvider> providers = new CopyOnWriteArrayList<>();
    /**
     * Filled only in the constructor and read afterwards; lookups match the exact class, so a
     * subclass of a mapped message finds no handler.
     */
    private final Map<Class<?>, IMessageReceiver<?>> receivers = new HashMap<>();
    private final IConnectionManager connectionManager;
    /**
     * volatile so a config set on one thread is seen by handlers running on another.
     */
    private volatile SocketConfig socketConfig;

    public DefaultMessageReceiverProvider(IConnectionManager connectionManager, SocketConfig socketConfig) {
        this.connectionManager = connectionManager;
        this.socketConfig = socketConfig;
        // The casts give each lambda its target type, typing the handler for its message class.
        receivers.put(SocketConnectMessage.class, (IMessageReceiver<SocketConnectMessage>) this::onConnectMessage);
        receivers.put(AuthResMessage.class, (IMessageReceiver<AuthResMessage>) this::onAuthResMessage);
        receivers.put(PulseResMessage.class, (IMessageReceiver<PulseResMessage>) message ->
                connectionManager.getPulseManager().feed());
        providers.add(this);
    }

    public SocketConfig getSocketConfig() {
        return socketConfig;
    }

    /**
     * A later login's config: the next auth and pulse carry its user and token.
     */
    public void setSocketConfig(SocketConfig socketConfig) {
        this.socketConfig = socketConfig;
    }

    private void onConnectMessage(SocketConnectMessage message) {
        // Read once per event and may be null; each branch checks it before calling.
        LavSocketEventListener listener = socketConfig.getSocketEventListener();
        switch (message.getAction()) {
            case IAction.ACTION_CONNECTION_SUCCESS:
                // The auth goes out whether or not a listener is set, and before the listener
                // hears of the connection.
                connectionManager.send(new AuthMessage(socketConfig.getAppId(), socketConfig.getUserId(),
                        socketConfig.getToken(), socketConfig.getAppKey()));
                if (listener != null) {
                    listener.onSocketConnected();
                }
                break;
            case IAction.ACTION_CONNECTION_FAILED:
                if (listener != null) {
                    listener.onSocketConnectionFailed(message.getException());
                }
                break;
            case IAction.ACTION_DISCONNECTION:
                if (listener != null) {
                    listener.onSocketDisConnected(message.getException());
                }
                break;
            // Other actions are ignored.
            default:
                break;
        }
    }

    private void onAuthResMessage(AuthResMessage message) {
        LavSocketEventListener listener = socketConfig.getSocketEventListener();
        if (message.isAuthed()) {
            // A null or empty key leaves the previously stored key in place.
            if (!TextUtils.isEmpty(message.getEncryKey())) {
                AbsMessage.setsEncryptKey(message.getEncryKey());
            }
            // setPulseSendable returns the manager, so pulse() chains on; the pulse message is
            // built from the config current at this reply.
            connectionManager.getPulseManager()
                    .setPulseSendable(new PulseMessage(socketConfig.getAppId(), socketConfig.getUserId(),
                            socketConfig.getAppKey()))
                    .pulse();
            if (listener != null) {
                listener.onLoginSuccess(socketConfig.getToken());
            }
            // The early return keeps the refusal handling below off the success path.
            return;
        }
        // Logged even when no listener is set.
        SLog.e("auth refused, code " + message.getCode() + " " + message.getErrMsg());
        if (listener == null) {
            return;
        }
        // Only these two codes reach the listener: TOKEN_REPLACED is reported as onTokenInvalid
        // and TOKEN_INVALID as onTokenIncorrect; any other refusal code is only logged.
        if (message.getCode() == AuthResMessage.TOKEN_REPLACED) {
            listener.onTokenInvalid();
        } else if (message.getCode() == AuthResMessage.TOKEN_INVALID) {
            listener.onTokenIncorrect();
        }
    }

    @Override
    public List<IReceiverProvider> getProviders() {
        // The live list, not a copy.
        return providers;
    }

    /**
     * A provider already held is not added again, so a message reaches it once.
     */
    @Override
    public void addProvider(IReceiverProvider provider) {
        if (provider != null && !providers.contains(provider)) {
            providers.add(provider);
        }
    }

    @Override
    public void removeProvider(IReceiverProvider provider) {
        // This provider cannot be removed, so its connect, auth and pulse handlers always stay in
        // the list.
        if (provider != this) {
            providers.remove(provider);
        }
    }

    @SuppressWarnings("rawtypes")
    @Override
    public IMessageReceiver optReceiver(Class<?> clazz) {
        // Null for a class with no handler.
        return receivers.get(clazz);
    }

    @Override
    public boolean valid() {
        return true;
    }
}
