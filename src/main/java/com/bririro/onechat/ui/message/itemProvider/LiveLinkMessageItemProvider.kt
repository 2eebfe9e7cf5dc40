/*
 * Renders a live link message as plain text on a direction-coloured background and turns a tap on
 * it into a link request. Binding puts the message content on both the row's TextView and the
 * UiMessage. A tap emits a map holding an action key and the conversation's target id through
 * IMUtils.messageHashMap, from a coroutine in YApp.globalScope. The conversation-list summary is
 * the message content itself, and destruct messages are left to other providers.
 */
package com.bririro.onechat.ui.message.itemProvider

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valralix.base.ktx.getNotNull
import com.valralix.base.utils.getInt
import com.bririro.onechat.base.YApp
import com.bririro.onechat.ui.message.LiveLinkMessage
import com.bririro.onechat.utils.IMUtils
import com.dallavia.onechat.R
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import kotlinx.coroutines.launch

class LiveLinkMessageItemProvider : BaseMessageItemProvider<LiveLinkMessage>() {
    /**
     * With the kit bubble off, the bubble look comes only from the root background chosen in the
     * bind method.
     */
    init {
        mConfig.showReadState = false
        mConfig.showContentBubble = false
    }
    override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(parent!!.context)
            .inflate(R.layout.rc_live_link_message_item, parent, false)
        return ViewHolder(parent.context, inflate)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        t: LiveLinkMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage?>?,
        listener: IViewProviderListener<UiMessage?>?
    ) {
        val isSelf = uiMessage!!.message.messageDirection == Message.MessageDirection.SEND
        holder?.setBackgroundRes(
            R.id.root,
            if (isSelf) R.drawable.bg_message_text_right else R.drawable.bg_message_text_left
        )
        val tv = holder?.getView<TextView>(R.id.rc_text)
        // The content is stored on the UiMessage as a spannable as well as being shown in the
        // TextView.
        uiMessage.setContentSpannable(SpannableStringBuilder.valueOf(t?.content.getNotNull()))
        tv?.text = t?.content
        // Sent rows use white text on the right-hand background, and received rows use the
        // text_900 colour.
        tv?.setTextColor(if (isSelf) Color.WHITE else ContextCompat.getColor(tv.context,R.color.text_900))
    }

    override fun getSummarySpannable(context: Context?, t: LiveLinkMessage?): Spannable {
        return SpannableString(t?.content.getNotNull())
    }

    override fun onItemClick(
        holder: ViewHolder?,
        t: LiveLinkMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage?>?,
        listener: IViewProviderListener<UiMessage?>?
    ): Boolean {
        // The return true inside let returns from onItemClick. The click therefore counts as
        // handled only when holder and its context are non-null, and the context itself is not
        // used.
        holder?.context?.let {
            // emit runs inside launch, so onItemClick returns at once and the map is delivered
            // later on that scope.
            YApp.globalScope.launch {
                IMUtils.messageHashMap.emit(
                    hashMapOf(
                        "key" to "action_request_link",
                        "uid" to (uiMessage?.targetId.getInt()).toString()
                    )
                )
            }
            return true
        }
        return false
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return (messageContent is LiveLinkMessage) && !messageContent.isDestruct
    }
}
