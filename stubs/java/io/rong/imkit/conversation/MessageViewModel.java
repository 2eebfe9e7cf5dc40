// Stand-in for RongCloud's IM SDK (io.rong.imkit.conversation.MessageViewModel): the messages of the open conversation, kept in step with the client's store.
package io.rong.imkit.conversation;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.MessageClickType;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageViewModel extends ViewModel {
    private final MutableLiveData<List<UiMessage>> uiMessageLiveData = new MutableLiveData<>();
    private final Map<Integer, UiMessage> uiMessages = new HashMap<>();
    private final RongIMClient.StoreObserver storeObserver = this::onConversationChanged;
    private final UiMessage.OnChangeListener changeListener = uiMessage -> refresh();
    private ConversationIdentifier identifier;
    private Context context;

    public LiveData<List<UiMessage>> getUiMessageLiveData() {
        return uiMessageLiveData;
    }

    public ConversationIdentifier getConversationIdentifier() {
        return identifier;
    }

    /** Shows the conversation's stored messages (those a registered provider can draw) and follows their changes. */
    public void bindConversation(Context context, ConversationIdentifier identifier) {
        this.context = context.getApplicationContext();
        this.identifier = identifier;
        RongIMClient.getInstance().removeStoreObserver(storeObserver);
        RongIMClient.getInstance().addStoreObserver(storeObserver);
        refresh();
    }

    private void onConversationChanged(ConversationIdentifier changed) {
        if (changed == null || changed.equals(identifier)) {
            refresh();
        }
    }

    public void refresh() {
        if (identifier == null) {
            return;
        }
        List<UiMessage> list = new ArrayList<>();
        Map<Integer, UiMessage> kept = new HashMap<>();
        for (Message message : RongIMClient.getInstance().getHistoryMessages(identifier.getType(), identifier.getTargetId())) {
            if (RongConfigCenter.conversationConfig().getMessageProvider(message.getContent()) == null) {
                continue;
            }
            UiMessage uiMessage = uiMessages.get(message.getMessageId());
            if (uiMessage == null) {
                uiMessage = new UiMessage(message);
                uiMessage.setOnChangeListener(changeListener);
            } else {
                uiMessage.setMessage(message);
            }
            kept.put(message.getMessageId(), uiMessage);
            list.add(uiMessage);
        }
        uiMessages.clear();
        uiMessages.putAll(kept);
        uiMessageLiveData.setValue(list);
    }

    /** A portrait tap goes to the app's ConversationClickListener; other clicks need nothing more here. */
    public void onViewClick(int clickType, UiMessage data) {
        if (clickType != MessageClickType.USER_PORTRAIT_CLICK || data == null) {
            return;
        }
        ConversationClickListener listener = RongIM.getConversationClickListener();
        if (listener == null) {
            return;
        }
        String senderId = data.getMessage().getSenderUserId();
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(senderId);
        if (userInfo == null) {
            userInfo = new UserInfo(senderId, null, null);
        }
        listener.onUserPortraitClick(context, data.getConversationType(), userInfo, data.getTargetId());
    }

    public boolean onViewLongClick(int clickType, UiMessage data) {
        if (clickType != MessageClickType.USER_PORTRAIT_LONG_CLICK || data == null) {
            return false;
        }
        ConversationClickListener listener = RongIM.getConversationClickListener();
        if (listener == null) {
            return false;
        }
        String senderId = data.getMessage().getSenderUserId();
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(senderId);
        return listener.onUserPortraitLongClick(context, data.getConversationType(),
                userInfo == null ? new UserInfo(senderId, null, null) : userInfo, data.getTargetId());
    }

    @Override
    protected void onCleared() {
        RongIMClient.getInstance().removeStoreObserver(storeObserver);
    }
}
