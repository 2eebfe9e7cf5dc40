// Stand-in for RongCloud's IM SDK (io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider): draws and plays an HQVoiceMessage with the app's rc_item_hq_voice_message.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.common.RLog;
import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;

import java.io.IOException;
import java.util.List;

/**
 * Sent messages show rc_voice_send, received ones rc_voice (with rc_voice_unread until first
 * played); rc_duration shows the seconds. A tap plays the audio, a second tap stops it.
 */
public class HQVoiceMessageItemProvider extends BaseMessageItemProvider<HQVoiceMessage> {
    private static final String TAG = "HQVoiceMessageItemProvider";

    private static MediaPlayer player;
    private static UiMessage playing;

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_hq_voice_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, HQVoiceMessage message, UiMessage uiMessage,
                                                int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        boolean sent = uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND;
        TextView duration = holder.getView(R.id.rc_duration);
        duration.setText(message.getDuration() + "\"");
        setVisible(holder, R.id.rc_voice_send, sent);
        setVisible(holder, R.id.rc_voice, !sent);
        setVisible(holder, R.id.rc_voice_unread, !sent && !uiMessage.getMessage().getReceivedStatus().isListened());
    }

    private static void setVisible(ViewHolder holder, int id, boolean visible) {
        View view = holder.getView(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, HQVoiceMessage message, UiMessage uiMessage, int position, List<UiMessage> list,
                                  IViewProviderListener<UiMessage> listener) {
        boolean wasPlaying = uiMessage.isPlaying();
        stop();
        if (wasPlaying) {
            return true;
        }
        Uri uri = message.getLocalPath() != null ? message.getLocalPath() : message.getMediaUrl();
        if (uri == null) {
            return false;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(holder.getContext(), uri);
            mediaPlayer.setOnCompletionListener(mp -> stop());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException | RuntimeException e) {
            RLog.e(TAG, "play " + uri + ": " + e);
            mediaPlayer.release();
            return false;
        }
        player = mediaPlayer;
        playing = uiMessage;
        uiMessage.getMessage().getReceivedStatus().setListened();
        uiMessage.setPlaying(true);
        return true;
    }

    private static void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (playing != null) {
            UiMessage stopped = playing;
            playing = null;
            stopped.setPlaying(false);
        }
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof HQVoiceMessage && !messageContent.isDestruct();
    }

    @Override
    public Spannable getSummarySpannable(Context context, HQVoiceMessage message) {
        return new SpannableString("[Voice]");
    }
}
