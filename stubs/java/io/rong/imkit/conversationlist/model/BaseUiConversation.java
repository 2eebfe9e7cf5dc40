// Stand-in for RongCloud's IM SDK (io.rong.imkit.conversationlist.model.BaseUiConversation): a conversation as the conversation list shows it.
package io.rong.imkit.conversationlist.model;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * Title and portrait come from the target's user info (the target id when there is none yet);
 * the content is the latest message's summary from its item provider.
 */
public class BaseUiConversation {
    public Conversation mCore;
    public String mConversationTitle;
    public String mConversationPortrait;
    public Spannable mConversationContent;

    private final Context mContext;

    public BaseUiConversation(Context context, Conversation conversation) {
        mContext = context.getApplicationContext();
        onConversationUpdate(conversation);
    }

    public ConversationIdentifier getConversationIdentifier() {
        return ConversationIdentifier.obtain(mCore);
    }

    @SuppressWarnings("unchecked")
    public void onConversationUpdate(Conversation conversation) {
        mCore = conversation;
        MessageContent latest = conversation.getLatestMessage();
        BaseMessageItemProvider<MessageContent> provider = latest == null ? null
                : (BaseMessageItemProvider<MessageContent>) RongConfigCenter.conversationConfig().getMessageProvider(latest);
        mConversationContent = provider == null ? new SpannableString("") : provider.getSummarySpannable(mContext, latest);
        onUserInfoUpdate(RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId()));
    }

    public void onUserInfoUpdate(UserInfo info) {
        if (info != null && info.getUserId() != null && info.getUserId().equals(mCore.getTargetId())) {
            mConversationTitle = info.getName();
            mConversationPortrait = info.getPortraitUri() == null ? null : info.getPortraitUri().toString();
        }
        if (mConversationTitle == null) {
            mConversationTitle = mCore.getTargetId();
        }
        mCore.setConversationTitle(mConversationTitle);
        mCore.setPortraitUrl(mConversationPortrait);
    }
}
