/*
 * A popup anchored at the top that previews an incoming chat message and opens the sender's
 * private conversation when tapped. show configures an XPopup builder, stores the message and
 * sender info on a new view, and then displays it. onCreate reads those fields, so they must be
 * set before show. The popup passes touches through to the screen below and can be dragged away.
 */
package com.bririro.onechat.ui.message

import android.content.Context
import com.valralix.base.ktx.loadImage
import com.valralix.base.utils.click
import com.valralix.base.utils.dp
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.ViewNewMessageBinding
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo
import io.rong.message.HQVoiceMessage
import io.rong.message.TextMessage

class NewMessageView(context: Context) : PositionPopupView(context) {

    /**
     * Both are assigned only by show; a null userInfo leaves the nickname empty.
     */
    private var message: Message? = null
    private var userInfo: UserInfo? = null
    private lateinit var vb: ViewNewMessageBinding


    override fun getImplLayoutId(): Int = R.layout.view_new_message

    /**
     * At 3x density, a 1080px screen minus 60px gives a 1020px width.
     */
    override fun getPopupWidth(): Int = context.resources.displayMetrics.widthPixels - 20.dp

    override fun onCreate() {
        super.onCreate()
        vb = ViewNewMessageBinding.bind(popupImplView)
        vb.ivHead.loadImage(context, userInfo?.portraitUri)
        vb.tvNickName.text = userInfo?.name
        // Text messages show their body and HQ voice messages a placeholder. Anything else,
        // including a null message, shows the generic label.
        vb.tvDesc.text = when (val message = message?.content) {
            is TextMessage -> message.content
            is HQVoiceMessage -> "[Voice]"
            else -> "New Message"
        }

        // Auto-dismiss after two seconds
        handler.postDelayed({ dismiss() }, 2000)

        vb.btnView.click {
            // The conversation is keyed by senderUserId, so the tap opens the private chat with
            // whoever sent it; the popup closes even when message is null.
            message?.let {
                RouteUtils.routeToConversationActivity(
                    context,
                    ConversationIdentifier(Conversation.ConversationType.PRIVATE, it.senderUserId)
                )
            }
            dismiss()
        }
    }


    companion object {
        fun show(context: Context?, message: Message?, userInfo: UserInfo?) {
            context ?: return
            // runCatching swallows any exception while building or showing, so a failed popup
            // never reaches the caller.
            runCatching {
                val builder = XPopup.Builder(context)
                builder.hasShadowBg(true)
                // This later assignment leaves hasShadowBg false after the builder call set it
                // true.
                builder.popupInfo.hasShadowBg = false
                // Touch-through, combined with not requesting focus, lets the screen underneath
                // keep receiving input while the popup is visible.
                builder.popupInfo.isTouchThrough = true
                builder.popupInfo.offsetY = 40.dp
                builder.popupInfo.offsetX = 10.dp
                builder.isRequestFocus(false)
                builder.popupInfo.enableDrag = true
                builder.popupInfo.popupAnimation = PopupAnimation.TranslateFromTop
                val view = NewMessageView(context)
                view.message = message
                view.userInfo = userInfo
                // The builder's popupInfo is handed to the view directly, so the settings above
                // apply when show runs.
                view.popupInfo = builder.popupInfo
                view.show()
            }
        }
    }

}
