/*
 * Hosts a one-to-one chat screen. init reads the peer id, puts a YConversationFragment into the
 * container, builds a portrait-click listener and starts collecting status updates from
 * IMUtils.socket2012. observe reacts to the view model's user info, online status and message
 * list: it updates the top bar, the warning strip and the block menu, and reports reads. A
 * portrait tap goes through userHeadClick to a view-model detail request, which then opens
 * UserDetailActivity. The listener is registered with RongIM only between onResume and onPause.
 */
package com.bririro.onechat.ui.message.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.ktx.toJSONObject
import com.valralix.base.utils.click
import com.valralix.base.utils.clickAnim
import com.bririro.onechat.ui.mine.detail.UserDetailActivity
import com.bririro.onechat.utils.IMUtils
import com.bririro.onechat.view.ReportBlockDialog
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.ActivityMessageBinding
import io.rong.imkit.RongIM
import io.rong.imkit.config.ConversationClickListener
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo
import kotlinx.coroutines.launch

class MessageActivity: BaseVmActivity<MessageViewModel, ActivityMessageBinding>() {

    /**
     * Read from the "targetId" intent extra and is null if the extra is absent. In that case the
     * collector below only applies updates whose id is also null.
     */
    var targetId: String? = null

    // Held by RongIM only while this chat is in front, so a chat left below another gets it back.
    private var conversationClickListener: ConversationClickListener? = null

    override fun init(savedInstanceState: Bundle?) {
        targetId = intent.getStringExtra("targetId")

        clickAnim(vb.ivCloseWarning) {
            vb.llWarning.visibility = View.GONE
        }

        // commitAllowingStateLoss lets the replace run even after state has been saved, at the
        // cost that the transaction may be lost if the activity is restored.
        val conversationFragment = YConversationFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl, conversationFragment)
            .commitAllowingStateLoss()

        // The listener is set on RongIM (in onResume) rather than on the fragment. Returning true
        // from the portrait click consumes it, so only userHeadClick reacts.
        conversationClickListener = object : ConversationClickListener{
            override fun onUserPortraitClick(
                p0: Context?,
                p1: Conversation.ConversationType?,
                p2: UserInfo?,
                p3: String?
            ): Boolean {
                // A missing or non-numeric user id becomes null here, and userHeadClick then does
                // nothing.
                val headId = p2?.userId?.toIntOrNull()
                userHeadClick(headId)
                return true
            }

            override fun onUserPortraitLongClick(
                p0: Context?,
                p1: Conversation.ConversationType?,
                p2: UserInfo?,
                p3: String?
            ): Boolean = false
            override fun onMessageClick(p0: Context?, p1: View?, p2: Message?): Boolean = false
            override fun onMessageLinkClick(p0: Context?, p1: String?, p2: Message?): Boolean = false
            override fun onMessageLongClick(p0: Context?, p1: View?, p2: Message?): Boolean = false
            override fun onReadReceiptStateClick(p0: Context?, p1: Message?): Boolean = false
        }

        // The collection is tied to lifecycleScope and ends with the activity. Status 0, 1 and 2
        // map to Online, busy and Offline with green, yellow and gray dots. Any other value gives
        // empty text and the gray dot. Unlike the view-model status observer, this never changes
        // the label's visibility.
        lifecycleScope.launch {
            IMUtils.socket2012.collect {
                if (targetId == it?.id) {
                    vb.tvOnlineStatus.text = when(it?.status){
                        0 -> "Online"
                        1 -> "busy"
                        2 -> "Offline"
                        else -> ""
                    }

                    vb.tvOnlineStatus.setCompoundDrawablesWithIntrinsicBounds(when(it?.status){
                        0 -> R.drawable.bg_green_dot
                        1 -> R.drawable.bg_yellow_dot
                        else -> R.drawable.bg_gray_dot
                    }, 0, 0, 0)
                }
            }
        }
    }

    private fun userHeadClick(userId: Int?) {
        if (userId == null) return
        // Taps on the YAKO_TEAM_ID account open nothing.
        if (userId.toString() == IMUtils.YAKO_TEAM_ID) return

        viewModel.requestUserDetail(userId) {
            // The portrait passed on comes from RongUserInfoManager's cache for the tapped id. It
            // falls back to an empty string when nothing is cached.
            UserDetailActivity.start(this, it.userId, it.appId, RongUserInfoManager.getInstance().getUserInfo(userId.toString())?.portraitUri?.toString() ?: "")
        }
    }

    override fun observe() {
        super.observe()
        // Null user info is ignored. For YAKO_TEAM_ID the warning strip and the block menu are
        // hidden and no click handler is set. Every other emission re-registers the typing
        // listener and the menu click that opens ReportBlockDialog.
        viewModel.userInfoLiveData.observe(this){
            if (it == null) return@observe

            vb.topBar.setLeftText(it.name)
            vb.llWarning.visibility = if(it.userId == IMUtils.YAKO_TEAM_ID) View.GONE else View.VISIBLE
            vb.ivMoreBlock.visibility = if(it.userId == IMUtils.YAKO_TEAM_ID) View.GONE else View.VISIBLE
            watchUserInputStatus(it)

            if(it.userId != IMUtils.YAKO_TEAM_ID){
                click(vb.ivMoreBlock) { ivMore ->
                    ReportBlockDialog.show(this, it.userId.toInt(), ivMore)
                }
            }
        }
        viewModel.userStatusLiveData.observe(this){
            vb.tvOnlineStatus.text = when(it){
                0 -> "Online"
                1 -> "busy"
                2 -> "Offline"
                else -> ""
            }
            // A negative status hides the label. Status 3 would show an empty label with the gray
            // dot, while -1 hides it.
            vb.tvOnlineStatus.visibility = if(it >= 0) View.VISIBLE else View.GONE
            vb.tvOnlineStatus.setCompoundDrawablesWithIntrinsicBounds(when(it){
                0 -> R.drawable.bg_green_dot
                1 -> R.drawable.bg_yellow_dot
                else -> R.drawable.bg_gray_dot
            }, 0, 0, 0)
        }
        // Finds the message whose extra JSON holds the highest msgId and reports it read only if
        // that id is above viewModel.getMaxMsgId(). For example, a stored max of 40 and a newest
        // id of 42 sends a report for 42, while 40 sends nothing. An empty list returns early, and
        // runCatching swallows any parse or call failure.
        viewModel.messageListLiveData.observe(this){
            kotlin.runCatching {
                val maxMsg = it.maxByOrNull { item -> item.content?.extra.toJSONObject().getIntValue("msgId") }
                    ?: return@observe
                val obj = maxMsg.content?.extra.toJSONObject()
                val maxMsgId = viewModel.getMaxMsgId()
                val newMsgId = obj.getIntValue("msgId")
                if(newMsgId > maxMsgId){
                    viewModel.userReadAngleMessage(obj.getString("angleAppId"), obj.getString("angleUserId"), newMsgId)
                }
            }
        }
    }

    // 监听用户输入状态
    private fun watchUserInputStatus(userInfo: UserInfo){
        // While the peer is typing, the top-bar title shows the typing string. When typing stops,
        // the user's name comes back.
        IMUtils.setUserTypingStatusListener(userInfo.userId){
            if(it){
                vb.topBar.setLeftText(getString(R.string.typing))
            } else {
                vb.topBar.setLeftText(userInfo.name)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        RongIM.setConversationClickListener(conversationClickListener)
    }

    override fun onPause() {
        RongIM.setConversationClickListener(null)
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
