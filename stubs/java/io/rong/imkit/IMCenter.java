// Stand-in for RongCloud's IM SDK (io.rong.imkit.IMCenter): the kit's entry point; runs the app's interceptor around the client's sends, inserts and receipts.
package io.rong.imkit;

import android.app.Application;
import android.content.Context;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.InitOption;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IMCenter {
    private static final IMCenter INSTANCE = new IMCenter();

    private final List<RongIMClient.OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private MessageInterceptor messageInterceptor;
    private Context context;
    private InitOption initOption;

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    /** Starts the kit and its client afresh (as at process start) with the app key. */
    public static void init(Application application, String appKey, InitOption option) {
        INSTANCE.context = application.getApplicationContext();
        INSTANCE.initOption = option;
        INSTANCE.receiveListeners.clear();
        INSTANCE.messageInterceptor = null;
        // The client is started with the app key alone, so the option is only kept for
        // getInitOption and its settings change nothing here, unlike the SDK, which passes it on
        // to the client.
        RongIMClient.getInstance().init(application, appKey);
        RongConfigCenter.reset();
        RongExtensionManager.getInstance().reset();
        RongUserInfoManager.getInstance().reset();
        RouteUtils.reset();
        RongIM.reset();
        UnReadMessageManager.getInstance().reset();
        RongIMClient.getInstance().addOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                return INSTANCE.dispatchReceived(message, left, hasPackage, offline);
            }
        });
    }

    public Context getContext() {
        return context;
    }

    public InitOption getInitOption() {
        return initOption;
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) {
        messageInterceptor = interceptor;
    }

    public MessageInterceptor getMessageInterceptor() {
        return messageInterceptor;
    }

    public void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        receiveListeners.add(listener);
    }

    public void removeOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    private boolean dispatchReceived(Message message, int left, boolean hasPackage, boolean offline) {
        if (messageInterceptor != null && messageInterceptor.interceptReceivedMessage(message, left, hasPackage, offline)) {
            return true;
        }
        for (RongIMClient.OnReceiveMessageWrapperListener listener : receiveListeners) {
            listener.onReceived(message, left, hasPackage, offline);
        }
        return false;
    }

    /** The interceptor sees the message first; if it takes it, nothing is sent and the callback hears nothing. */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (messageInterceptor != null && messageInterceptor.interceptOnSendMessage(message)) {
            return;
        }
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message attached) {
                if (callback != null) {
                    callback.onAttached(attached);
                }
            }

            @Override
            public void onSuccess(Message sent) {
                if (messageInterceptor != null) {
                    messageInterceptor.interceptOnSentMessage(sent);
                }
                if (callback != null) {
                    callback.onSuccess(sent);
                }
            }

            @Override
            public void onError(Message failed, RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(failed, errorCode);
                }
            }
        });
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, RongIMClient.ResultCallback<Message> callback) {
        if (messageInterceptor != null
                && messageInterceptor.interceptOnInsertOutgoingMessage(type, targetId, sentStatus, content, sentTime)) {
            return;
        }
        RongIMClient.getInstance().insertOutgoingMessage(type, targetId, sentStatus, content, sentTime, callback);
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      RongIMClient.ResultCallback<Message> callback) {
        if (messageInterceptor != null
                && messageInterceptor.interceptOnInsertIncomingMessage(type, targetId, senderId, receivedStatus, content, sentTime)) {
            return;
        }
        RongIMClient.getInstance().insertIncomingMessage(type, targetId, senderId, receivedStatus, content, sentTime, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }
}
