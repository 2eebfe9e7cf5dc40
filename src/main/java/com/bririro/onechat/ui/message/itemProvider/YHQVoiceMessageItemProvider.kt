/*
 * Extends the kit's high-quality voice message provider to restyle its rows. The base class does
 * the normal binding first. This override then swaps in the app's left or right bubble background,
 * the duration text colour and the idle play icon, chosen by message direction.
 */
package com.bririro.onechat.ui.message.itemProvider

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dallavia.onechat.R as AppR
import io.rong.imkit.R
import io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Message
import io.rong.message.HQVoiceMessage

class YHQVoiceMessageItemProvider : HQVoiceMessageItemProvider() {
    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        message: HQVoiceMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // super runs first so the styling below is applied after whatever the base binding sets.
        super.bindMessageContentViewHolder(holder, parentHolder, message, uiMessage, position, list, listener)
        // 如果是自己发送的消息，则显示在右边，否则显示在左边
        val isSelf = uiMessage!!.message.messageDirection == Message.MessageDirection.SEND
        holder?.setBackgroundRes(
            R.id.rc_voice_bg,
            if (isSelf) AppR.drawable.bg_message_text_right else AppR.drawable.bg_message_text_left
        )
        if (isSelf) {
            holder?.getView<TextView>(R.id.rc_duration)?.setTextColor(Color.WHITE)
            // The idle icon is set only when the message is not playing, so a playing row keeps
            // the icon the base binding gave it. holder!! throws if the kit passes no holder.
            if (uiMessage.isPlaying.not()) holder!!.setImageResource(R.id.rc_voice_send, AppR.drawable.ic_voice_send_play3)
        }else{
            holder?.getView<TextView>(R.id.rc_duration)?.setTextColor(ContextCompat.getColor(holder.context,AppR.color.text_900))
            if (uiMessage.isPlaying.not())holder!!.setImageResource(R.id.rc_voice,AppR.drawable.ic_voice_receive_play3)
        }
    }
}
