// Stand-in for RongCloud's IM SDK (io.rong.imkit.conversationlist.provider.BaseConversationProvider): draws a conversation row with the app's rc_conversationlist_item.
package io.rong.imkit.conversationlist.provider;

import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.rong.imkit.R;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;

import java.util.List;

/**
 * Fills rc_conversation_title, rc_conversation_content, rc_conversation_date,
 * rc_conversation_portrait and rc_conversation_unread_count (its container rc_conversation_unread
 * is hidden when nothing is unread); ids the layout lacks are skipped. A tap reports click type 0.
 */
public class BaseConversationProvider implements IViewProvider<BaseUiConversation> {
    @Override
    public boolean isItemViewType(BaseUiConversation item) {
        return true;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(parent.getContext(), parent, R.layout.rc_conversationlist_item);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, BaseUiConversation uiConversation, int position, List<BaseUiConversation> list,
                               IViewProviderListener<BaseUiConversation> listener) {
        TextView title = holder.getView(R.id.rc_conversation_title);
        if (title != null) {
            title.setText(uiConversation.mConversationTitle);
        }
        TextView content = holder.getView(R.id.rc_conversation_content);
        if (content != null) {
            content.setText(uiConversation.mConversationContent);
        }
        TextView date = holder.getView(R.id.rc_conversation_date);
        if (date != null) {
            long time = uiConversation.mCore.getSentTime();
            date.setText(time == 0 ? "" : DateUtils.getRelativeTimeSpanString(time));
        }
        ImageView portrait = holder.getView(R.id.rc_conversation_portrait);
        if (portrait != null) {
            RongConfigCenter.featureConfig().getKitImageEngine().loadConversationListPortrait(holder.getContext(),
                    uiConversation.mConversationPortrait == null ? "" : uiConversation.mConversationPortrait, portrait, uiConversation.mCore);
        }
        int unread = uiConversation.mCore.getUnreadMessageCount();
        TextView unreadCount = holder.getView(R.id.rc_conversation_unread_count);
        if (unreadCount != null) {
            unreadCount.setText(unread > 99 ? "99+" : String.valueOf(unread));
        }
        View unreadContainer = holder.getView(R.id.rc_conversation_unread);
        View shown = unreadContainer != null ? unreadContainer : unreadCount;
        if (shown != null) {
            shown.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        }
        holder.getConvertView().setOnClickListener(v -> {
            if (listener != null) {
                listener.onViewClick(0, uiConversation);
            }
        });
        holder.getConvertView().setOnLongClickListener(v -> listener != null && listener.onViewLongClick(0, uiConversation));
    }
}
