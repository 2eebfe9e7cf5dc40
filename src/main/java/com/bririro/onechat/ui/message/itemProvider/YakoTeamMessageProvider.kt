/*
 * Binds YakoTeamMessage items: the message text plus a vertical list of tappable option rows read
 * from the "items" array in the message's extra JSON. The layout is inflated once per holder, and
 * each bind clears and rebuilds the option rows because holders are recycled across messages.
 * Tapping a row sends that row's text as a new text message to the same conversation. In the
 * conversation list, the summary for these messages is always the welcome string, whatever the
 * content.
 */
package com.bririro.onechat.ui.message.itemProvider

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.valralix.base.ktx.getFont
import com.valralix.base.ktx.notNull
import com.valralix.base.utils.dp
import com.valralix.base.utils.requireNotNull
import com.bririro.onechat.ui.message.YakoTeamMessage
import com.bririro.onechat.utils.IMUtils
import com.dallavia.onechat.R
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent

class YakoTeamMessageProvider : BaseMessageItemProvider<YakoTeamMessage>() {

    init {
        mConfig.showContentBubble = false //不显示背景
        mConfig.showReadState = false //不显示已读未读
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        // Messages flagged isDestruct are not matched, so this provider never binds them.
        return messageContent is YakoTeamMessage && !messageContent.isDestruct
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): ViewHolder {
        //这里加载了我们自定义的消息 UI 界面布局
        val view: View = LayoutInflater.from(parent?.context)
            .inflate(R.layout.rc_yako_team_text_message_item, parent, false)
        return ViewHolder(parent?.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        t: YakoTeamMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage?>?,
        listener: IViewProviderListener<UiMessage?>?
    ) {
        val isMySend=(uiMessage?.message?.messageDirection==Message.MessageDirection.SEND)
        holder?.setBackgroundRes(R.id.root,if (isMySend) R.drawable.bg_message_text_right else R.drawable.bg_message_text_left)
        val textView=holder?.getView<TextView>(R.id.rc_text)
        textView?.text=t?.content
        textView?.setTextColor(if (isMySend) Color.WHITE else ContextCompat.getColor(textView.context, R.color.text_900))
        // A missing or unparseable extra falls back to an empty object, which yields no rows. For
        // example, {"items":["A","B"]} produces two rows reading A and B.
        val itemInfo = runCatching { JSON.parseObject(t?.extra).requireNotNull() }.getOrDefault(JSONObject())
        setDirection(textView)
        val  containerView = holder?.getView<LinearLayout>(R.id.ll_items)
        // A recycled holder still carries the previous message's rows, so they must be removed
        // before rows are added.
        containerView?.removeAllViews()
        // Any exception while reading the array or building rows ends the loop quietly, and rows
        // already added stay in place.
        runCatching {
            itemInfo.getJSONArray("items")?.forEachIndexed { index, item ->
                val itemView = TextView(textView?.context).apply {
                    val params = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams = params
                    setPadding(0, 10.dp, 0, 10.dp)  // 设置内边距
                    text = item.toString()
                    textSize = 14f
                    setTextColor(ContextCompat.getColor(textView!!.context, R.color.primary500))
                    // The weight overload of Typeface.create exists only from API 28, where 400 is
                    // regular weight. Older versions fall back to the NORMAL style.
                    typeface = if (Build.VERSION.SDK_INT >= 28) {
                        Typeface.create(textView.context.getFont(R.font.urbanist_variablefont_wght), 400, false)
                    } else {
                        Typeface.create(textView.context.getFont(R.font.urbanist_variablefont_wght), Typeface.NORMAL)
                    }
                    // The row text itself becomes the outgoing message, addressed to this
                    // message's target id.
                    setOnClickListener {
                        //点击某项
                        IMUtils.sendTextMessage(uiMessage?.targetId.notNull, item.toString())
                    }
                }
                containerView?.addView(itemView)
            }
        }
    }

    override fun onItemClick(
        holder: ViewHolder?,
        t: YakoTeamMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage?>?,
        listener: IViewProviderListener<UiMessage?>?
    ): Boolean {
        // Returning true consumes the tap, so the only tap action is the option rows' own
        // listeners.
        return true
    }

    /**
     * Pins the text view to the parent's start and drops its end constraint. It only acts when the
     * layout params are ConstraintLayout ones.
     */
    private fun setDirection(tv: TextView?) {
        val contentParams = tv?.layoutParams
        if (contentParams is ConstraintLayout.LayoutParams) {
            contentParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            contentParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
            tv?.layoutParams = contentParams
        }
    }

    override fun getSummarySpannable(context: Context?, content: YakoTeamMessage?): Spannable {
        return SpannableString(context?.getString(R.string.welcome_to_yako))
    }
}
