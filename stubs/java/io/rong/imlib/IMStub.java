// Stand-in for RongCloud's IM SDK: the server side of the stand-in (token check, delivery, blacklists), the hook for the backend stand-in and test runners.
package io.rong.imlib;

import android.text.TextUtils;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Not part of the SDK's API. What the IM server would do, for the one client in this process:
 * <ul>
 * <li>{@link #setTokenValidator}: how RongIM.connect turns a token into a user id (the backend
 * stand-in that issued the token plugs its check in here). Default: any non-empty token is
 * accepted and is itself the user id.</li>
 * <li>{@link #deliverIncoming}: another user sends a message to targetUserId. If that user is
 * connected it arrives at once (on the main thread); otherwise it waits and arrives as an offline
 * message when the user connects. Messages from a sender the receiver blacklisted are dropped.</li>
 * <li>{@link #addOutgoingListener}: hears every message the app sent successfully.</li>
 * <li>{@link #deliverTyping}: another user's typing state.</li>
 * <li>{@link #reset}: forgets all server state (validator, pending messages, blacklists, listeners).</li>
 * </ul>
 */
public final class IMStub {
    /** Returns the user id a token belongs to, or null to reject it. */
    public interface TokenValidator {
        String userIdOf(String token);
    }

    /** A message the connected user sent: its envelope and the content's encoded bytes. */
    public interface OutgoingListener {
        void onSent(Message message, String objectName, byte[] data);
    }

    private static final class Pending {
        final String senderId;
        final String objectName;
        final byte[] data;
        final long sentTime;

        Pending(String senderId, String objectName, byte[] data, long sentTime) {
            this.senderId = senderId;
            this.objectName = objectName;
            this.data = data;
            this.sentTime = sentTime;
        }
    }

    private static final TokenValidator DEFAULT_VALIDATOR = token -> TextUtils.isEmpty(token) ? null : token;

    private static volatile TokenValidator tokenValidator = DEFAULT_VALIDATOR;
    private static final Map<String, List<Pending>> pending = new HashMap<>();
    private static final Map<String, Set<String>> blacklists = new HashMap<>();
    private static final List<OutgoingListener> outgoingListeners = new CopyOnWriteArrayList<>();

    private IMStub() {
    }

    public static void setTokenValidator(TokenValidator validator) {
        tokenValidator = validator == null ? DEFAULT_VALIDATOR : validator;
    }

    public static void addOutgoingListener(OutgoingListener listener) {
        outgoingListeners.add(listener);
    }

    public static void removeOutgoingListener(OutgoingListener listener) {
        outgoingListeners.remove(listener);
    }

    public static synchronized void reset() {
        tokenValidator = DEFAULT_VALIDATOR;
        pending.clear();
        blacklists.clear();
        outgoingListeners.clear();
    }

    /** The user id the client is connected as, or null. */
    public static String getConnectedUserId() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    /**
     * senderId sends content to targetUserId (a private message). The content goes over the wire
     * as its @MessageTag value and encode() bytes, and the client decodes it by its registered type.
     *
     * @return false when targetUserId has blacklisted senderId (the message is dropped)
     */
    public static boolean deliverIncoming(String targetUserId, String senderId, MessageContent content) {
        return deliverIncoming(targetUserId, senderId, RongIMClient.getObjectName(content.getClass()), content.encode());
    }

    /** As above, with the object name (e.g. "app:PayMsg") and the JSON bytes given directly. */
    public static boolean deliverIncoming(String targetUserId, String senderId, String objectName, byte[] data) {
        long sentTime = System.currentTimeMillis();
        synchronized (IMStub.class) {
            if (isBlocked(targetUserId, senderId)) {
                return false;
            }
            if (!targetUserId.equals(getConnectedUserId())) {
                List<Pending> queue = pending.get(targetUserId);
                if (queue == null) {
                    queue = new ArrayList<>();
                    pending.put(targetUserId, queue);
                }
                queue.add(new Pending(senderId, objectName, data, sentTime));
                return true;
            }
        }
        RongIMClient client = RongIMClient.getInstance();
        client.runOnMain(() -> {
            if (targetUserId.equals(client.getCurrentUserId())) {
                client.receive(senderId, objectName, data, sentTime, 0, false);
            } else {
                synchronized (IMStub.class) {
                    List<Pending> queue = pending.get(targetUserId);
                    if (queue == null) {
                        queue = new ArrayList<>();
                        pending.put(targetUserId, queue);
                    }
                    queue.add(new Pending(senderId, objectName, data, sentTime));
                }
            }
        });
        return true;
    }

    /** senderId starts (typingContentType = an object name such as "RC:TxtMsg") or stops (null) typing to targetUserId. */
    public static void deliverTyping(String targetUserId, String senderId, String typingContentType) {
        RongIMClient client = RongIMClient.getInstance();
        client.runOnMain(() -> {
            if (targetUserId.equals(client.getCurrentUserId())) {
                client.typing(senderId, typingContentType);
            }
        });
    }

    static String userIdOfToken(String token) {
        return tokenValidator.userIdOf(token);
    }

    static synchronized boolean isBlocked(String receiverId, String senderId) {
        Set<String> blocked = blacklists.get(receiverId);
        return blocked != null && blocked.contains(senderId);
    }

    static synchronized void block(String userId, String blockedId) {
        Set<String> blocked = blacklists.get(userId);
        if (blocked == null) {
            blocked = new HashSet<>();
            blacklists.put(userId, blocked);
        }
        blocked.add(blockedId);
    }

    /** Hands the messages that waited for userId to the client, as offline messages. */
    static void connected(String userId) {
        List<Pending> queue;
        synchronized (IMStub.class) {
            queue = pending.remove(userId);
        }
        if (queue == null) {
            return;
        }
        RongIMClient client = RongIMClient.getInstance();
        for (int i = 0; i < queue.size(); i++) {
            Pending message = queue.get(i);
            client.receive(message.senderId, message.objectName, message.data, message.sentTime, queue.size() - 1 - i, true);
        }
    }

    static void sent(Message message, byte[] data) {
        for (OutgoingListener listener : outgoingListeners) {
            listener.onSent(message, message.getObjectName(), data);
        }
    }
}
