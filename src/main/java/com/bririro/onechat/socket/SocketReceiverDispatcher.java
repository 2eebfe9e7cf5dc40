/*
 * Adapts one message-receiver callback to seven static SocketReceiver handlers. Each instance
 * fixes an integer variant when it is built, and every received message is passed unchanged to the
 * handler that variant selects.
 */
package com.bririro.onechat.socket;

import com.ralneria.api.IMessageReceiver;

/**
 * Routes a received socket message to the SocketReceiver handler selected by {@code variant}.
 */
public final class SocketReceiverDispatcher implements IMessageReceiver {
    public final int variant;

    public SocketReceiverDispatcher(int v) { this.variant = v; }

    @Override
    public final void onMessageReceived(Object message) {
        // Values 0 to 5 map to fixed handlers, and any other value, including a negative one,
        // falls to onComFloatBean, so a new variant needs its own case placed before default.
        switch (variant) {
            case 0: SocketReceiver.onLinkApply(message); break;
            case 1: SocketReceiver.onSocket2012(message); break;
            case 2: SocketReceiver.onSocket2020(message); break;
            case 3: SocketReceiver.onQuitLink(message); break;
            case 4: SocketReceiver.onBalanceChange(message); break;
            case 5: SocketReceiver.onNoBalance(message); break;
            default: SocketReceiver.onComFloatBean(message); break;
        }
    }
}
