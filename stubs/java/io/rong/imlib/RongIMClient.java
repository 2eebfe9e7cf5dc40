// Stand-in for RongCloud's IM SDK (io.rong.imlib.RongIMClient): the IM client; keeps each user's conversations and messages in this process.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.common.RLog;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UnknownMessage;
import io.rong.imlib.typingmessage.TypingStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The store lives as long as the process (IMCenter.init starts it afresh). Messages are kept per
 * connected user, per conversation, in arrival order; a content's @MessageTag flag decides whether
 * it is kept (ISPERSISTED) and counted as unread (ISCOUNTED). All calls are expected on the main
 * thread; callbacks run before the call returns.
 */
public class RongIMClient {
    private static final String TAG = "RongIMClient";

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        RC_NET_UNAVAILABLE(30002, "not connected"),
        REJECTED_BY_BLACKLIST(405, "rejected by the receiver's blacklist"),
        RC_CLIENT_NOT_INIT(33001, "client not initialised"),
        DATABASE_ERROR(33002, "no database: not connected"),
        PARAMETER_ERROR(33003, "invalid parameter");

        private final int code;
        private final String message;

        ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004),
        RC_CONN_NOT_AUTHRORIZED(31002),
        RC_CONNECTION_EXIST(34001),
        RC_CLIENT_NOT_INIT(33001);

        private final int code;

        ConnectionErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode e);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        /** @return true when the listener has fully handled the message. */
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public interface TypingStatusListener {
        void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet);
    }

    /** Told about every change to the stored conversations (used by the kit's screens). */
    public interface StoreObserver {
        void onConversationChanged(ConversationIdentifier identifier);
    }

    private static final class Record {
        final Conversation.ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        int unread;

        Record(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private static TypingStatusListener typingStatusListener;

    private Handler mainHandler;
    private final Map<String, Map<String, Record>> stores = new HashMap<>();
    private final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final List<StoreObserver> storeObservers = new CopyOnWriteArrayList<>();
    private Context context;
    private String appKey;
    private String currentUserId;
    private ConversationIdentifier openConversation;
    private int nextMessageId = 1;

    static {
        registerBuiltInTypes();
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        messageTypes.put(tag.value(), type);
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> type : types) {
            registerMessageType(type);
        }
    }

    public static void setTypingStatusListener(TypingStatusListener listener) {
        typingStatusListener = listener;
    }

    private static void registerBuiltInTypes() {
        messageTypes.clear();
        registerMessageType(io.rong.message.TextMessage.class);
        registerMessageType(io.rong.message.HQVoiceMessage.class);
        registerMessageType(io.rong.message.ImageMessage.class);
    }

    /** Starts the client afresh, as a new process would: no user, no stored messages, no listeners. */
    public void init(Context context, String appKey) {
        this.context = context.getApplicationContext();
        this.appKey = appKey;
        registerBuiltInTypes();
        typingStatusListener = null;
        stores.clear();
        receiveListeners.clear();
        storeObservers.clear();
        currentUserId = null;
        openConversation = null;
        nextMessageId = 1;
    }

    public Context getContext() {
        return context;
    }

    public void connect(String token, ConnectCallback callback) {
        if (context == null) {
            callback.onError(ConnectionErrorCode.RC_CLIENT_NOT_INIT);
            return;
        }
        String userId = IMStub.userIdOfToken(token);
        if (userId == null) {
            RLog.e(TAG, "connect: token rejected");
            callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            return;
        }
        if (userId.equals(currentUserId)) {
            callback.onError(ConnectionErrorCode.RC_CONNECTION_EXIST);
            return;
        }
        currentUserId = userId;
        if (!stores.containsKey(userId)) {
            stores.put(userId, new LinkedHashMap<>());
        }
        callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        callback.onSuccess(userId);
        notifyStoreObservers(null);
        IMStub.connected(userId);
    }

    public void logout() {
        currentUserId = null;
        openConversation = null;
        notifyStoreObservers(null);
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.add(listener);
    }

    public void addStoreObserver(StoreObserver observer) {
        storeObservers.add(observer);
    }

    public void removeStoreObserver(StoreObserver observer) {
        storeObservers.remove(observer);
    }

    /** The conversation a screen shows now: its incoming messages are read at once. */
    public void setOpenConversation(ConversationIdentifier identifier) {
        openConversation = identifier;
        if (identifier != null) {
            clearMessagesUnreadStatus(identifier.getType(), identifier.getTargetId(), null);
        }
    }

    public static String getObjectName(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        return tag == null ? null : tag.value();
    }

    private static int flagOf(MessageContent content) {
        if (content instanceof UnknownMessage) {
            return MessageTag.ISPERSISTED;
        }
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.NONE : tag.flag();
    }

    /** Builds the registered content type for objectName from its bytes; UnknownMessage when none fits. */
    public static MessageContent decode(String objectName, byte[] data) {
        Class<? extends MessageContent> type = messageTypes.get(objectName);
        if (type != null) {
            try {
                return type.getConstructor(byte[].class).newInstance((Object) data);
            } catch (ReflectiveOperationException e) {
                RLog.e(TAG, "decode " + objectName + ": " + e);
            }
        }
        return new UnknownMessage(data);
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + ":" + targetId;
    }

    private Map<String, Record> store() {
        return currentUserId == null ? null : stores.get(currentUserId);
    }

    private Record record(Conversation.ConversationType type, String targetId, boolean create) {
        Map<String, Record> store = store();
        if (store == null) {
            return null;
        }
        String key = key(type, targetId);
        Record record = store.get(key);
        if (record == null && create) {
            record = new Record(type, targetId);
            store.put(key, record);
        }
        return record;
    }

    private boolean isOpen(Conversation.ConversationType type, String targetId) {
        return openConversation != null && openConversation.getType() == type
                && TextUtils.equals(openConversation.getTargetId(), targetId);
    }

    private void keep(Message message, boolean countUnread) {
        Record record = record(message.getConversationType(), message.getTargetId(), true);
        message.setMessageId(nextMessageId++);
        record.messages.add(message);
        if (countUnread) {
            if (isOpen(record.type, record.targetId)) {
                message.getReceivedStatus().setRead();
            } else {
                record.unread++;
            }
        }
    }

    /** Observers hear changes on the main thread. */
    private void notifyStoreObservers(ConversationIdentifier identifier) {
        runOnMain(() -> {
            for (StoreObserver observer : storeObservers) {
                observer.onConversationChanged(identifier);
            }
        });
    }

    /** Sends a message as the connected user; the callback hears onAttached, then onSuccess or onError. */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are ignored here, while in the RongCloud SDK they set the push
        // notification an offline receiver sees.
        MessageContent content = message.getContent();
        if (content == null || TextUtils.isEmpty(message.getTargetId()) || message.getConversationType() == null) {
            if (callback != null) {
                callback.onError(message, ErrorCode.PARAMETER_ERROR);
            }
            return;
        }
        message.setObjectName(getObjectName(content.getClass()));
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSenderUserId(currentUserId);
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(Message.SentStatus.SENDING);
        message.setUId(UUID.randomUUID().toString());
        boolean kept = currentUserId != null && (flagOf(content) & MessageTag.ISPERSISTED) != 0;
        if (kept) {
            keep(message, false);
        }
        if (callback != null) {
            callback.onAttached(message);
        }
        ErrorCode error = null;
        if (currentUserId == null) {
            error = ErrorCode.RC_NET_UNAVAILABLE;
        } else if (IMStub.isBlocked(message.getTargetId(), currentUserId)) {
            error = ErrorCode.REJECTED_BY_BLACKLIST;
        }
        if (error != null) {
            message.setSentStatus(Message.SentStatus.FAILED);
        } else {
            message.setSentStatus(Message.SentStatus.SENT);
            IMStub.sent(message, content.encode());
        }
        if (kept) {
            notifyStoreObservers(new ConversationIdentifier(message.getConversationType(), message.getTargetId()));
        }
        if (callback != null) {
            if (error != null) {
                callback.onError(message, error);
            } else {
                callback.onSuccess(message);
            }
        }
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, ResultCallback<Message> callback) {
        if (store() == null) {
            if (callback != null) {
                callback.onError(ErrorCode.DATABASE_ERROR);
            }
            return;
        }
        Message message = Message.obtain(targetId, type, content);
        message.setObjectName(getObjectName(content.getClass()));
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSenderUserId(currentUserId);
        message.setSentStatus(sentStatus);
        message.setSentTime(sentTime);
        keep(message, false);
        notifyStoreObservers(new ConversationIdentifier(type, targetId));
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      ResultCallback<Message> callback) {
        if (store() == null) {
            if (callback != null) {
                callback.onError(ErrorCode.DATABASE_ERROR);
            }
            return;
        }
        Message message = Message.obtain(targetId, type, content);
        message.setObjectName(getObjectName(content.getClass()));
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSenderUserId(senderId);
        message.setReceivedStatus(receivedStatus);
        message.setSentStatus(Message.SentStatus.RECEIVED);
        message.setSentTime(sentTime);
        message.setReceivedTime(System.currentTimeMillis());
        keep(message, !receivedStatus.isRead() && (flagOf(content) & MessageTag.ISCOUNTED) != 0);
        notifyStoreObservers(new ConversationIdentifier(type, targetId));
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    /** A message from senderId arriving over the connection (see IMStub.deliverIncoming). */
    void receive(String senderId, String objectName, byte[] data, long sentTime, int left, boolean offline) {
        MessageContent content = decode(objectName, data);
        Message message = Message.obtain(senderId, Conversation.ConversationType.PRIVATE, content);
        message.setObjectName(objectName);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSenderUserId(senderId);
        message.setSentStatus(Message.SentStatus.RECEIVED);
        message.setSentTime(sentTime);
        message.setReceivedTime(System.currentTimeMillis());
        message.setUId(UUID.randomUUID().toString());
        int flag = flagOf(content);
        if ((flag & MessageTag.ISPERSISTED) != 0) {
            keep(message, (flag & MessageTag.ISCOUNTED) != 0);
            notifyStoreObservers(new ConversationIdentifier(Conversation.ConversationType.PRIVATE, senderId));
        }
        for (OnReceiveMessageWrapperListener listener : receiveListeners) {
            // hasPackage is always false here, so listeners are never told that more offline
            // packages are waiting. In the RongCloud SDK it is true while the server still holds
            // packages the client has not yet pulled.
            listener.onReceived(message, left, false, offline);
        }
    }

    void typing(String senderId, String typingContentType) {
        TypingStatusListener listener = typingStatusListener;
        if (listener == null) {
            return;
        }
        List<TypingStatus> statuses = new ArrayList<>();
        if (typingContentType != null) {
            statuses.add(new TypingStatus(senderId, typingContentType, System.currentTimeMillis()));
        }
        listener.onTypingStatusChanged(Conversation.ConversationType.PRIVATE, senderId, statuses);
    }

    /** Stored messages of a conversation, oldest first. */
    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        // Every stored message is returned at once, as a direct return value. The RongCloud SDK's
        // getHistoryMessages instead pages by an oldest message id and a count, and hands each
        // page to a ResultCallback.
        Record record = record(type, targetId, false);
        return record == null ? Collections.emptyList() : new ArrayList<>(record.messages);
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        Map<String, Record> store = store();
        if (store == null) {
            callback.onError(ErrorCode.DATABASE_ERROR);
            return;
        }
        List<Conversation> list = new ArrayList<>();
        for (Record record : store.values()) {
            if (types.length > 0 && !contains(types, record.type)) {
                continue;
            }
            Conversation conversation = new Conversation();
            conversation.setConversationType(record.type);
            conversation.setTargetId(record.targetId);
            conversation.setUnreadMessageCount(record.unread);
            if (!record.messages.isEmpty()) {
                Message latest = record.messages.get(record.messages.size() - 1);
                conversation.setLatestMessage(latest.getContent());
                conversation.setLatestMessageId(latest.getMessageId());
                conversation.setObjectName(latest.getObjectName());
                conversation.setSenderUserId(latest.getSenderUserId());
                conversation.setLatestMessageDirection(latest.getMessageDirection());
                conversation.setSentStatus(latest.getSentStatus());
                conversation.setSentTime(latest.getSentTime());
                conversation.setReceivedTime(latest.getReceivedTime());
            }
            list.add(conversation);
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        callback.onSuccess(list);
    }

    private static boolean contains(Conversation.ConversationType[] types, Conversation.ConversationType type) {
        for (Conversation.ConversationType t : types) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }

    /** Unread messages in the conversations of the given types. */
    public int getUnreadCount(Conversation.ConversationType... types) {
        // The count is returned directly, while the RongCloud SDK's getUnreadCount hands it to a
        // ResultCallback.
        Map<String, Record> store = store();
        if (store == null) {
            return 0;
        }
        int count = 0;
        for (Record record : store.values()) {
            if (types.length == 0 || contains(types, record.type)) {
                count += record.unread;
            }
        }
        return count;
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        Record record = record(type, targetId, false);
        if (record != null && record.unread > 0) {
            record.unread = 0;
            for (Message message : record.messages) {
                message.getReceivedStatus().setRead();
            }
            notifyStoreObservers(new ConversationIdentifier(type, targetId));
        }
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    /**
     * Messages of the conversation whose searchable words contain keyword (ignoring case), newest
     * first, sent before beginTime (0: no bound), at most count of them (0: no limit).
     */
    public void searchMessages(Conversation.ConversationType type, String targetId, String keyword, int count,
                               long beginTime, ResultCallback<List<Message>> callback) {
        if (store() == null) {
            callback.onError(ErrorCode.DATABASE_ERROR);
            return;
        }
        if (TextUtils.isEmpty(keyword)) {
            callback.onError(ErrorCode.PARAMETER_ERROR);
            return;
        }
        String needle = keyword.toLowerCase(Locale.ROOT);
        List<Message> messages = getHistoryMessages(type, targetId);
        List<Message> found = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0 && (count <= 0 || found.size() < count); i--) {
            Message message = messages.get(i);
            if (beginTime > 0 && message.getSentTime() >= beginTime) {
                continue;
            }
            List<String> words = message.getContent().getSearchableWord();
            if (words == null) {
                continue;
            }
            for (String word : words) {
                if (word != null && word.toLowerCase(Locale.ROOT).contains(needle)) {
                    found.add(message);
                    break;
                }
            }
        }
        callback.onSuccess(found);
    }

    /** Deletes the conversation's messages sent at or before recordTime; there is no remote copy to clean here. */
    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime,
                                     boolean cleanRemote, OperationCallback callback) {
        Record record = record(type, targetId, false);
        if (store() == null) {
            if (callback != null) {
                callback.onError(ErrorCode.DATABASE_ERROR);
            }
            return;
        }
        if (record != null) {
            List<Message> kept = new ArrayList<>();
            int unread = 0;
            for (Message message : record.messages) {
                if (message.getSentTime() > recordTime) {
                    kept.add(message);
                    if (message.getMessageDirection() == Message.MessageDirection.RECEIVE && !message.getReceivedStatus().isRead()) {
                        unread++;
                    }
                }
            }
            record.messages.clear();
            record.messages.addAll(kept);
            record.unread = Math.min(record.unread, unread);
            notifyStoreObservers(new ConversationIdentifier(type, targetId));
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Drops the conversation with its messages from the connected user's list. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        Map<String, Record> store = store();
        if (store == null) {
            if (callback != null) {
                callback.onError(ErrorCode.DATABASE_ERROR);
            }
            return;
        }
        boolean removed = store.remove(key(type, targetId)) != null;
        if (removed) {
            notifyStoreObservers(new ConversationIdentifier(type, targetId));
        }
        if (callback != null) {
            callback.onSuccess(removed);
        }
    }

    /** The connected user stops receiving messages from userId. */
    public void addToBlacklist(String userId, OperationCallback callback) {
        if (currentUserId == null) {
            if (callback != null) {
                callback.onError(ErrorCode.RC_NET_UNAVAILABLE);
            }
            return;
        }
        IMStub.block(currentUserId, userId);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Runs now when on the main thread, else posts it there. */
    public void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.post(runnable);
        }
    }
}
