/*
 * Chat screen built on the RongCloud conversation fragment, adding gift and video-call buttons and
 * a microphone-permission check to the voice toggle. onViewCreated resolves the conversation from
 * the host activity's intent, publishes the target id to an activity-scoped MessageViewModel,
 * wires the buttons, then runs observeMessage, which has the last say on gift visibility and
 * mirrors the message list into the shared view model. Call requests go through requestLink,
 * either from the video button or from an "action_request_link" event on IMUtils.messageHashMap.
 * requestLink checks permissions first, then routes by VIP status and coin balance to
 * LinkApplyActivity or LinkActivity.
 */
package com.bririro.onechat.ui.message.detail

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.Utils
import com.valralix.base.ktx.lllog
import com.valralix.base.utils.clickAnim
import com.valralix.base.utils.delayDo
import com.valralix.base.utils.getInt
import com.valralix.base.utils.DeviceUtils
import com.permissionx.guolindev.PermissionX
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.User
import com.bririro.onechat.net.RequestConst
import com.bririro.onechat.ui.call.makeCall.LinkActivity
import com.bririro.onechat.ui.call.makeCall.LinkApplyActivity
import com.bririro.onechat.ui.pay.CoinChargeDialog
import com.bririro.onechat.utils.IMUtils
import com.bririro.onechat.view.GiftDialog
import com.bririro.onechat.view.Permission
import com.bririro.onechat.view.YDialog
import com.dallavia.onechat.R
import io.rong.imkit.conversation.ConversationFragment
import io.rong.imkit.manager.MessageProviderPermissionHandler
import io.rong.imkit.model.UiMessage
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import kotlinx.coroutines.launch

class YConversationFragment : ConversationFragment() {

    /**
     * Set only in onViewCreated; every later handler reads it when it fires, so it reflects the
     * intent that opened the screen.
     */
    private var mConversationIdentifier: ConversationIdentifier? = null
    /**
     * Owned by the activity, so other fragments of the same activity that ask for MessageViewModel
     * this way share this instance and its LiveData.
     */
    internal val messageViewModel by viewModels<MessageViewModel>({requireActivity()})


    private fun observeMessage() {
        val ivGift = view?.findViewById<View>(R.id.iv_gift)
        ivGift?.visibility = View.GONE
        // VIP users see the gift button only after an async user-detail lookup confirms the
        // partner belongs to RequestConst.anchorAppId; non-VIP users see it at once.
        if (UserManager.isVip) {
            mConversationIdentifier?.targetId?.let { id ->
                val targetId = getInt(id)
                // The team conversation returns here before the message observer below is
                // registered, so its messages are never mirrored.
                if (IMUtils.YAKO_TEAM_ID == mConversationIdentifier?.targetId) {
                    ivGift?.visibility = View.GONE
                    return
                }

                // The callback may run after the view is gone; view?. then skips the update
                // instead of crashing.
                messageViewModel.requestUserDetail(targetId) {

                    val anchorAppId = RequestConst.anchorAppId
                    val userAppId = it.appId
                    val equals = RequestConst.anchorAppId == it.appId
                    Log.e("anchorAppId","anchorAppId $anchorAppId  userAppId $userAppId $equals")
                    view?.findViewById<View>(R.id.iv_gift)?.visibility = if (RequestConst.anchorAppId == it.appId)
                View.VISIBLE else View.GONE

                }
            }

        } else {
            if (IMUtils.YAKO_TEAM_ID == mConversationIdentifier?.targetId) {
                ivGift?.visibility = View.GONE
                return
            }
            ivGift?.visibility = View.VISIBLE
        }
        // Registered on the view lifecycle, so it stops with the view; a null list is skipped and
        // each UiMessage is unwrapped to its raw message.
        mMessageViewModel.uiMessageLiveData?.observe(viewLifecycleOwner) {
            it ?: return@observe
            lllog("所有的消息：" + it)
            messageViewModel.messageListLiveData.value = it.map { message -> message.message }
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val intent = requireActivity().intent
        // A parcelled ConversationIdentifier wins; the string extras below are only used when it
        // is absent or null.
        val exIdConv = intent.hasExtra("ConversationIdentifier")
        if (exIdConv) {
            val conversationIdentifier =
                intent.getParcelableExtra<ConversationIdentifier>("ConversationIdentifier")
            if (conversationIdentifier != null) {
                mConversationIdentifier = conversationIdentifier
            }
        }

        if (mConversationIdentifier == null) {
            // The type name is upper-cased before valueOf, so "private" maps to PRIVATE; a missing
            // or empty extra gives NONE, while an unknown name makes valueOf throw.
            val conversationType = intent.getStringExtra("ConversationType")
                ?.takeIf { it.isNotEmpty() }?.uppercase()?.let {
                    Conversation.ConversationType.valueOf(it)
                } ?: Conversation.ConversationType.NONE

            val id = intent.getStringExtra("targetId")
            mConversationIdentifier = ConversationIdentifier.obtain(conversationType, id, "")
        }

        // May publish null when neither the parcel nor a "targetId" extra is present.
        messageViewModel.idLiveData.value = mConversationIdentifier?.targetId

        mConversationIdentifier?.let { conversationIdentifier ->
            val targetId = conversationIdentifier.targetId
            messageViewModel.requestUserInfo(targetId)
            messageViewModel.requestUserStatus(getInt(conversationIdentifier.targetId))

            // The team account gets neither button, and no gift click handler is installed for it.
            if (IMUtils.YAKO_TEAM_ID == conversationIdentifier.targetId) {
                view.findViewById<View>(R.id.iv_gift).visibility = View.GONE
                view.findViewById<View>(R.id.iv_video).visibility = View.GONE

            } else {
                view.findViewById<View>(R.id.iv_gift).apply {
                    visibility = View.VISIBLE
                    clickAnim {
                        // VIP status is read at click time, so a user who becomes VIP mid-session
                        // gets the gift dialog instead of the coin-charge dialog.
                        if (UserManager.isVip) {
                            showGiftDialog()
                        } else {
                            CoinChargeDialog.show(requireActivity())
                        }
                    }
                }

                view.findViewById<View>(R.id.iv_video).visibility = View.VISIBLE
            }

        }

        // Installed for every conversation and reads the target id only when clicked; with no id
        // the click does nothing.
        view.findViewById<View>(R.id.iv_video).clickAnim {
            val id = mConversationIdentifier?.targetId ?: return@clickAnim
            requestLink(getInt(id))
        }

        view.findViewById<View>(R.id.input_panel_voice_toggle).let {
            // The listener only intercepts to request RECORD_AUDIO; the toggle's own behaviour
            // runs when it returns false.
            it.setOnTouchListener(::onVoiceToggleTouch)
        }

        // Runs after the button setup above, so the visibility it sets overrides what was set
        // there.
        observeMessage()

        // Collection is tied to the view lifecycle. A missing "uid"
        // throws, a non-numeric one throws in toInt, and 0 is ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            IMUtils.messageHashMap.collect{
                // Events with any other "key" are ignored.
                if (it["key"] == "action_request_link"){
                    val uid = it["uid"]
                    if (uid!!.toInt() != 0) requestLink(uid.toInt())
                }
            }
        }
    }

    /**
     * Every long click is reported as unhandled, and nothing else is done here.
     */
    override fun onViewLongClick(clickType: Int, data: UiMessage?): Boolean = false

    override fun onViewClick(clickType: Int, data: UiMessage?) {
        // Any exception from the permission check or the click handling is swallowed.
        runCatching {
            // The base view model handles the click only when the permission handler did not take
            // it.
            if (!MessageProviderPermissionHandler.getInstance().handleMessageClickPermission(data, this)) {
                mMessageViewModel.onViewClick(clickType, data)
            }
        }
    }

    private fun onVoiceToggleTouch(v: View, event: MotionEvent): Boolean {
        var handler = false
        if (event.action == MotionEvent.ACTION_UP) {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(), Manifest.permission.RECORD_AUDIO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                PermissionX.init(requireActivity())
                    .permissions(Manifest.permission.RECORD_AUDIO)
                    .request(::onAudioPermissionResult)
                // Returning true on ACTION_UP consumes the release while permission is missing, so
                // the voice toggle does not act until the microphone is allowed.
                handler = true
            }
        }
        return handler
    }

    private fun onAudioPermissionResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (!allGranted) {
            // Shown only on denial; the second button ("SETTING") opens this app's system details
            // page.
            YDialog.show(
                requireActivity(),
                "ChatNest requires audio permissions to use all features," +
                        "please allow\n\nSetting->APP->ChatNest->Permissions",
        "REFUSE",  "SETTING"
            ) {
                requireActivity().startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // The settings screen runs in its own task, is kept out of history and
                        // recents, and so does not linger when the user returns.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                        data = Uri.fromParts("package", requireActivity().packageName, null)
                    }
                )
            }
        }
    }

    // 弹出礼物列表
    private fun showGiftDialog() {
        mConversationIdentifier?.let {

            // Returns from showGiftDialog entirely when the target id is null.
            val targetId = it.targetId ?: return
            val id = getInt(targetId)

            if (DeviceUtils.isKeyboardShow(requireContext())) {
                val window: Window? = requireActivity().window
                if (window != null) {
                    var currentFocus: View? = window.currentFocus
                    // hideSoftInputFromWindow needs a window token; with nothing focused, a
                    // zero-size EditText tagged "keyboardTagView" is added to the decor view (and
                    // reused on later calls) to take focus.
                    if (currentFocus == null) {
                        // 某些特殊场合无焦点View，可以使用"特殊手段"获取焦点
                        val decorView = window.decorView
                        var tempView = decorView.findViewWithTag<View>("keyboardTagView")
                        if (tempView == null) {
                            tempView = EditText(window.context)
                            tempView.tag = "keyboardTagView"
                            (decorView as ViewGroup).addView(tempView, 0, 0)
                        }
                        // 这个时候 tempView 就是当前的"焦点所在"
                        tempView.requestFocus()
                        currentFocus = tempView
                    }
                    val imm =
                        Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    imm?.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
                }

                // The 500 ms wait gives the keyboard time to close before the dialog opens;
                // without an open keyboard the dialog shows immediately.
                delayDo(this, 500) {
                    GiftDialog.show(requireContext(), id)
                }
            } else {

                GiftDialog.show(requireContext(), id)
            }
        }
    }

    internal fun requestLink(uid: Int) {
        // Nothing happens unless the permission check reports success.
        Permission.checkPermissions(requireActivity()) {
            if (!it) return@checkPermissions

            when {
                !UserManager.isVip -> {
                    // Non-VIP callers go straight to the apply screen, using the nickname and
                    // portrait from RongCloud's user-info cache for this uid.
                    val userInfo = RongUserInfoManager.getInstance().getUserInfo(uid.toString())
                    LinkApplyActivity.start(
                        activity = requireActivity(),
                        id = uid,
                        nickName = userInfo.name,
                        head = userInfo.portraitUri.toString()
                    )
                }

                else -> {
                    messageViewModel.requestUserDetail(uid) { user ->
                        messageViewModel.requestLinkPrice(user.appId, user.userId) {
                            when {
                                // The balance is compared with vipPrice when onlyVip is set and
                                // with price otherwise; the comparison is strict, so with
                                // goldCount 50 and price 60 the no-coin path runs, while goldCount
                                // 60 proceeds to the call.
                                UserManager.onlyVip && UserManager.goldCount < it.vipPrice ->
                                    requestLinkNoCoin(user)

                                !UserManager.onlyVip && UserManager.goldCount < it.price ->
                                    requestLinkNoCoin(user)

                                else -> messageViewModel.requestLink(uid) { userInfo, link ->
                                    LinkActivity.start(
                                        activity = requireActivity(),
                                        id = userInfo.vsId,
                                        appId = userInfo.appId,
                                        userId = userInfo.userId,
                                        nickName = userInfo.nickName,
                                        head = userInfo.headImg,
                                        cname = link.cname,
                                        token = link.token,
                                        liveId = link.liveId
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    internal fun requestLinkNoCoin(user: User.UserInfo) {
        // Checks permissions again because it is callable on its own, not only from requestLink.
        Permission.checkPermissions(requireActivity()) {
            if (!it) return@checkPermissions

            // Unlike the non-VIP branch of requestLink, the apply screen gets the user's appId and
            // userId rather than the numeric uid.
            LinkApplyActivity.start(
                requireActivity(),
                user.appId,
                user.userId,
                user.nickname,
                user.headImg
            )
        }
    }

    /**
     * Both lifecycle overrides below only delegate to the base fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
