/*
 * Draws text messages in the conversation list and replaces the default bubble with a background
 * that depends on the sender side. The base text provider binds first, and this class then changes
 * the text color, pins the view to the start edge and sets up link handling. In the team
 * conversation, the first "click here" in the text becomes a tap target that opens
 * FeedbackActivity. Web links open in a browser, and taps on the item are consumed.
 */
package com.bririro.onechat.ui.message.itemProvider

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.valralix.base.ktx.toClickSpan
import com.valralix.base.utils.requireNotNull
import com.bririro.onechat.ui.mine.feedback.FeedbackActivity
import com.bririro.onechat.utils.IMUtils
import com.dallavia.onechat.R
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.LinkTextViewMovementMethod
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

class YTextMessageProvider:TextMessageItemProvider() {

    /**
     * These config flags are read by the base provider when it lays out the item, so they must be
     * set at construction, before any bind.
     */
    init {
        mConfig.showContentBubble = false //不显示背景
        mConfig.showReadState = false //不显示已读未读
    }

    @SuppressLint("SetTextI18n")
    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        textMessage: TextMessage?,
        message: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // The base call fills the text view, so everything below runs after it and overrides its
        // colors, background and movement method.
        super.bindMessageContentViewHolder(holder, parentHolder, textMessage, message, position, list, listener)
        // The message is forced non-null here, and SEND means the local user wrote it, which
        // selects the right-hand drawable and white text.
        val isMySend=message!!.message.messageDirection==Message.MessageDirection.SEND
        holder?.setBackgroundRes(R.id.root,if (isMySend) R.drawable.bg_message_text_right else R.drawable.bg_message_text_left)
        val textView=holder?.getView<TextView>(io.rong.imkit.R.id.rc_text)
        textView?.setTextColor(if (isMySend) Color.WHITE else ContextCompat.getColor(textView.context, R.color.text_900))
        val content=textMessage?.content
        // Only the team conversation gets the feedback link, and any other conversation keeps the
        // text exactly as the base bound it.
        if (message.targetId==IMUtils.YAKO_TEAM_ID){
            val index = "click here"
            if (content!=null && content.contains("click here")){
                // Only the first occurrence is marked: for "Please click here now", indexOf is 7,
                // so the range is 7..17.
                val clickableSpan = content.toClickSpan(
                    IntRange(content.indexOf(index), content.indexOf(index) + index.length),
                    Color.BLUE,true
                ) {
                    textView?.context?.startActivity(Intent(textView.context,FeedbackActivity::class.java))
                }
                textView?.movementMethod = LinkMovementMethod.getInstance() // 设置可点击
                textView?.highlightColor = Color.TRANSPARENT // 去除选中背景色
                textView?.text = clickableSpan
            }
        }

        val itemInfo=runCatching { JSON.parseObject(textMessage?.extra).requireNotNull() }.getOrDefault(JSONObject())
        setDirection(textView)
        // This runs after the feedback branch, so it replaces the LinkMovementMethod set there and
        // is the handler left on the view in every case.
        textView?.movementMethod = LinkTextViewMovementMethod { url ->
            //用浏览器打开网页链接
            if (!TextUtils.isEmpty(url) && url != null && (url.startsWith("http") || url.startsWith("https"))) {
                val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                textView?.context?.startActivity(intent)
                true
            } else {
                false
            }
        }
    }

    /**
     * Anchors the text view to the parent's start and clears the end constraint. This only applies
     * when the view sits in a ConstraintLayout, and the params are reassigned so the change takes
     * effect.
     */
    private fun setDirection(tv: TextView?) {
        val contentParams = tv?.layoutParams
        if (contentParams is ConstraintLayout.LayoutParams) {
            contentParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            contentParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
            tv?.layoutParams = contentParams
        }
    }

    override fun onItemClick(
        holder: ViewHolder?,
        message: TextMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage?>?,
        listener: IViewProviderListener<UiMessage?>?
    ): Boolean {
        // Returning true marks the click as handled, so the base item-click behavior does not run.
        return true
    }
}
