/*
 * Renders image messages through the kit's own image binding, then replaces the container
 * background with the app's left or right text-bubble drawable. The kit's bubble and read-state
 * marks are turned off once in init, so only this background shows.
 */
package com.bririro.onechat.ui.message.itemProvider

import com.dallavia.onechat.R
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage

/**
 * Image messages in the app's own bubbles, like YTextMessageProvider: no kit bubble or read state.
 */
class YImageMessageProvider : ImageMessageItemProvider() {

    init {
        mConfig.showContentBubble = false //不显示背景
        mConfig.showReadState = false //不显示已读未读
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        imageMessage: ImageMessage?,
        message: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        super.bindMessageContentViewHolder(holder, parentHolder, imageMessage, message, position, list, listener)
        // The direction picks the side: sent messages take the right-hand drawable and received
        // ones the left. The `!!` makes a null message throw here.
        val isMySend = message!!.message.messageDirection == Message.MessageDirection.SEND
        holder?.setBackgroundRes(R.id.root, if (isMySend) R.drawable.bg_message_text_right else R.drawable.bg_message_text_left)
    }
}
