// Stand-in for RongCloud's IM SDK (io.rong.imkit.config.ConversationConfig): the message item providers a conversation screen draws with.
package io.rong.imkit.config;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

public class ConversationConfig {
    private final List<BaseMessageItemProvider<?>> messageProviders = new ArrayList<>();
    private boolean needDeleteRemoteMessage;

    ConversationConfig() {
        messageProviders.add(new TextMessageItemProvider());
        messageProviders.add(new ImageMessageItemProvider());
        messageProviders.add(new HQVoiceMessageItemProvider());
    }

    /** Whether deleting messages also deletes the server's copy (the stand-in keeps none). */
    public void setNeedDeleteRemoteMessage(boolean needDeleteRemoteMessage) {
        this.needDeleteRemoteMessage = needDeleteRemoteMessage;
    }

    public boolean isNeedDeleteRemoteMessage() {
        return needDeleteRemoteMessage;
    }

    public void addMessageProvider(BaseMessageItemProvider<?> provider) {
        messageProviders.add(provider);
    }

    /** Puts provider in the place of the provider of class oldClass (or at the end when there is none). */
    public void replaceMessageProvider(Class<?> oldClass, BaseMessageItemProvider<?> provider) {
        for (int i = 0; i < messageProviders.size(); i++) {
            if (messageProviders.get(i).getClass() == oldClass) {
                messageProviders.set(i, provider);
                return;
            }
        }
        messageProviders.add(provider);
    }

    public List<BaseMessageItemProvider<?>> getMessageListProvider() {
        return messageProviders;
    }

    /** The first provider that draws this content, or null. */
    public BaseMessageItemProvider<?> getMessageProvider(MessageContent content) {
        for (BaseMessageItemProvider<?> provider : messageProviders) {
            if (provider.isMessageViewType(content)) {
                return provider;
            }
        }
        return null;
    }
}
