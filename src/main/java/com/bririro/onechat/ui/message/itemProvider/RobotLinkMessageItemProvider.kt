/*
 * Renders a robot link message with the same layout as the live link rows, but always shows the
 * fixed text "Call cancel" instead of any message content, with "[Call cancel]" as the
 * conversation-list summary. A tap emits the same action_request_link map as the live link
 * provider, carrying the conversation's target id, through IMUtils.messageHashMap on
 * YApp.globalScope. Destruct messages are excluded from this provider.
 */
package com.bririro.onechat.ui.message.itemProvider

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.bririro.onechat.base.YApp
import com.bririro.onechat.ui.message.RobotLinkMessage
import com.bririro.onechat.utils.IMUtils
import com.valralix.base.utils.getInt
import com.dallavia.onechat.R
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import kotlinx.coroutines.launch

class RobotLinkMessageItemProvider : BaseMessageItemProvider<RobotLinkMessage>() {
    init {
        mConfig.showReadState = false
        mConfig.showContentBubble = false
    }
    /**
     * Reuses rc_live_link_message_item, so R.id.root and R.id.rc_text must exist in that layout
     * for binding to find them.
     */
    override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(parent!!.context)
            .inflate(R.layout.rc_live_link_message_item, parent, false)
        return ViewHolder(parent.context, inflate)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        t: RobotLinkMessage?,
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
        // The text does not depend on t, so every robot link row reads the same.
        uiMessage.setContentSpannable(SpannableStringBuilder.valueOf("Call cancel"))
        tv?.text = "Call cancel"
    }

    override fun getSummarySpannable(context: Context?, t: RobotLinkMessage?): Spannable {
        return SpannableString("[Call cancel]")
    }

    override fun onItemClick(
        holder: ViewHolder?,
        t: RobotLinkMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage?>?,
        listener: IViewProviderListener<UiMessage?>?
    ): Boolean {
        // The click counts as handled only when holder has a context. The return inside let exits
        // onItemClick with true.
        holder?.context?.let {
            // The emit happens later in a coroutine. The uid is the targetId passed through getInt
            // and then toString.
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
        // Any other content type, or a destruct RobotLinkMessage, returns false.
        return (messageContent is RobotLinkMessage) && !messageContent.isDestruct
    }
}
