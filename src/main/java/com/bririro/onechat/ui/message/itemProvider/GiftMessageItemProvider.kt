/*
 * Renders a gift message in the chat list as a custom row with the gift picture, a count and a
 * "Send <name>" caption. The kit inflates the row once, then calls the bind method each time a
 * GiftMessage is shown in it. The message direction picks the background and the text colours.
 * Clicks are left to the kit, the conversation-list summary is a fixed label, and destruct
 * messages are excluded so another provider handles them.
 */
package com.bririro.onechat.ui.message.itemProvider

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valralix.base.ktx.getNotNull
import com.valralix.base.ktx.loadImage
import com.bririro.onechat.ui.message.GiftMessage
import com.dallavia.onechat.R
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent

class GiftMessageItemProvider : BaseMessageItemProvider<GiftMessage>() {
    /**
     * With the kit's own bubble and read receipt turned off, the bubble comes only from the
     * background set on R.id.root during binding.
     */
    init {
        mConfig.showReadState = false
        mConfig.showContentBubble = false
    }
    /**
     * The kit must pass a parent, and the !! throws otherwise. Inflating with attachToRoot false
     * lets the list attach the view itself.
     */
    override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val contentView = LayoutInflater.from(parent!!.context)
            .inflate(R.layout.rc_gift_message_item, parent, false)
        return ViewHolder(parent.context, contentView)
    }

    /**
     * Returning false means the click is not consumed here.
     */
    override fun onItemClick(
        holder: ViewHolder?,
        t: GiftMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean =  false

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        t: GiftMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // 如果是自己发送的消息，则显示在右边，否则显示在左边
        val isSelf = uiMessage!!.message.messageDirection == Message.MessageDirection.SEND
        holder?.setBackgroundRes(
            R.id.root,
            if (isSelf) R.drawable.bg_message_text_right else R.drawable.bg_message_text_left
        )
        holder?.getView<ImageView>(R.id.iv_gift_pic)?.loadImage(url = t?.giftPic)
        val tvCount = holder?.getView<TextView>(R.id.tv_count)?.apply {
            // For a giftNum of 3 the count reads "×3".
            text = "×" + t?.giftNum.getNotNull()
        }
        tvCount?.let {
            if (isSelf){
                it.setTextColor(Color.WHITE)
            }else{
                it.setTextColor(Color.parseColor("#212121"))
            }
        }
        holder?.getView<TextView>(R.id.tv_text)?.apply {
            setTextColor(if (isSelf)Color.WHITE else  ContextCompat.getColor(context,R.color.text_900))
            // For a giftName of Rose the caption reads "Send Rose".
            text = "Send ${t?.giftName.getNotNull()}"
        }
    }

    override fun getSummarySpannable(context: Context?, message: GiftMessage?): Spannable {
        return SpannableString("[Gift]")
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        // A destruct GiftMessage returns false, so this provider never renders it.
        return (messageContent is GiftMessage) && messageContent.isDestruct.not()
    }
}
