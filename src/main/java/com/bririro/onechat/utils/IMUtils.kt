/*
 * Wires the RongCloud IM SDK into the app and wraps the calls the rest of the app makes on it.
 * `init` configures the SDK once: custom message types and list providers, a user-info provider, a
 * receive listener, a send/receive interceptor and a portrait engine. `login` then connects and
 * records `loginTime`, which the receive listener uses to ignore messages for five seconds after
 * connecting. The official team conversation never reaches a server: sends to `YAKO_TEAM_ID` are
 * cancelled, stored locally as sent, and answered with canned replies chosen by the quick-option
 * text and the `isFirst` flag. Incoming pay messages are reported to Facebook app events and an
 * AliYun log, and matching product config ids are appended to a JSON list in SpUtil.
 */
package com.bririro.onechat.utils

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView

import com.alibaba.fastjson.JSON
import com.valralix.base.ktx.ImageOptions
import com.valralix.base.ktx.lllog
import com.valralix.base.ktx.llloge
import com.valralix.base.ktx.loadImage
import com.valralix.base.net.ApiException
import com.valralix.base.utils.BaseApp
import com.valralix.base.utils.SpUtil
import com.valralix.base.utils.dp
import com.valralix.base.utils.int
import com.valralix.base.utils.requireNotNull
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import com.live.tracking.AliYunLogHelper
import com.bririro.onechat.base.KeyConst
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.model.PayMessageExtra
import com.bririro.onechat.model.RobotLink
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.CommonApi
import com.bririro.onechat.net.api.ConversationApi
import com.bririro.onechat.net.api.UserApi
import com.bririro.onechat.socket.Socket2012
import com.bririro.onechat.socket.Socket2020
import com.bririro.onechat.socket.SocketBalanceChange
import com.bririro.onechat.socket.SocketCancelLink
import com.bririro.onechat.socket.SocketNoBalance
import com.bririro.onechat.socket.SocketQuitLink
import com.bririro.onechat.ui.call.robotCall.ReceiveRobotLinkActivity
import com.bririro.onechat.ui.message.GiftMessage
import com.bririro.onechat.ui.message.LiveLinkMessage
import com.bririro.onechat.ui.message.NewMessageView
import com.bririro.onechat.ui.message.PaidRegisterAwardMessage
import com.bririro.onechat.ui.message.PayMessage
import com.bririro.onechat.ui.message.RobotLinkMessage
import com.bririro.onechat.ui.message.YakoTeamMessage
import com.bririro.onechat.ui.message.detail.MessageActivity
import com.bririro.onechat.ui.message.itemProvider.GiftMessageItemProvider
import com.bririro.onechat.ui.message.itemProvider.LiveLinkMessageItemProvider
import com.bririro.onechat.ui.message.itemProvider.RobotLinkMessageItemProvider
import com.bririro.onechat.ui.message.itemProvider.YHQVoiceMessageItemProvider
import com.bririro.onechat.ui.message.itemProvider.YImageMessageProvider
import com.bririro.onechat.ui.message.itemProvider.YTextMessageProvider
import com.bririro.onechat.ui.message.itemProvider.YakoTeamMessageProvider
import com.bririro.onechat.ui.pay.PayUtils
import com.dallavia.onechat.R

import io.rong.imkit.GlideKitImageEngine
import io.rong.imkit.IMCenter
import io.rong.imkit.MessageInterceptor
import io.rong.imkit.RongIM
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversation.extension.DefaultExtensionConfig
import io.rong.imkit.conversation.extension.RongExtensionManager
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule
import io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider
import io.rong.imkit.manager.UnReadMessageManager
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.IRongCallback
import io.rong.imlib.MessageTag
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.InitOption
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UnknownMessage
import io.rong.imlib.model.UserInfo
import io.rong.imlib.typingmessage.TypingStatus
import io.rong.message.TextMessage

import java.util.HashMap

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * As a Kotlin object there is one instance per process, so the mutable fields below are shared by
 * every caller and by the SDK callbacks. No synchronization is applied to them.
 */
object IMUtils {
    /**
     * Epoch millis of the last successful connect, written by `login` or `setLoginTime`. While it
     * is still 0, `now - 0` is far above 5000, so the post-login quiet window never applies before
     * the first login.
     */
    private var loginTime = 0L
    /**
     * Stays true until the first free-text message is sent to the team conversation; after that,
     * free text gets the report/complaints reply instead. Only `setFirst` can turn it back on.
     */
    private var isFirst = true
    /**
     * Created on the first `onKVEvent` call and reused by every later call.
     */
    private var mAppEventsLogger: AppEventsLogger? = null

    /**
     * Each flow is created on first access through its public getter. Default
     * `MutableSharedFlow()` has no replay and no buffer. A value emitted while nobody collects is
     * lost, and `emit` suspends until every current collector has taken the value.
     */
    private val messageHashMapFlow by lazy { MutableSharedFlow<HashMap<String, String>>() }

    private val socket2012Flow by lazy { MutableSharedFlow<Socket2012>() }
    private val payMessageExtraFlow by lazy { MutableSharedFlow<PayMessageExtra>() }
    private val socketCancelLinkFlow by lazy { MutableSharedFlow<SocketCancelLink>() }
    private val socketQuitLinkFlow by lazy { MutableSharedFlow<SocketQuitLink>() }
    private val socketBalanceChangeFlow by lazy { MutableSharedFlow<SocketBalanceChange>() }
    private val socketNoBalanceFlow by lazy { MutableSharedFlow<SocketNoBalance>() }
    private val socket2020Flow by lazy { MutableSharedFlow<Socket2020>() }

    /**
     * Each public getter returns the same lazy instance as its private field. The type stays
     * mutable, so any holder can emit as well as collect.
     */
    val messageHashMap: MutableSharedFlow<HashMap<String, String>>
        get() = messageHashMapFlow

    val socket2012: MutableSharedFlow<Socket2012>
        get() = socket2012Flow

    val payMessageExtra: MutableSharedFlow<PayMessageExtra>
        get() = payMessageExtraFlow

    val socketCancelLink: MutableSharedFlow<SocketCancelLink>
        get() = socketCancelLinkFlow

    val socketQuitLink: MutableSharedFlow<SocketQuitLink>
        get() = socketQuitLinkFlow

    val socketBalanceChange: MutableSharedFlow<SocketBalanceChange>
        get() = socketBalanceChangeFlow

    val socketNoBalance: MutableSharedFlow<SocketNoBalance>
        get() = socketNoBalanceFlow

    val socket2020: MutableSharedFlow<Socket2020>
        get() = socket2020Flow

    /**
     * Sender and target id of the local-only team conversation. The user-info provider, the
     * portrait engine, the receive listener and the send interceptor all branch on it.
     */
    const val YAKO_TEAM_ID = "999999999"

    /**
     * The four option strings come from the same resources that key `getReplyText` in the
     * interceptor. Tapping an option therefore sends text that matches a reply key exactly.
     */
    private fun insertOfficialMessage() {
        val content = YakoTeamMessage.obtain(
            YApp.application.getString(R.string.yako_team_welcome), listOf(
                YApp.application.getString(R.string.str_how_to_be),
                YApp.application.getString(R.string.str_cancel_subscription),
                YApp.application.getString(R.string.str_why_am_i),
                YApp.application.getString(R.string.str_report_complaints),
            )
        )
        // Stored as an incoming message from the team id. `addOfficialConversation` searches for
        // this welcome text to decide whether it is already present.
        addReceiveMessageLocal(YAKO_TEAM_ID, content)
    }

    /**
     * Returns early while `YApp.isCalling` is true, so a robot link never opens over a call in
     * progress. The activity is started from the application context, which needs
     * `FLAG_ACTIVITY_NEW_TASK`.
     */
    private fun robotCall(robotLink: RobotLink) {
        if (YApp.isCalling) return
        val intent = Intent(YApp.application, ReceiveRobotLinkActivity::class.java)
        intent.putExtra("robotLink", robotLink)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        YApp.application.startActivity(intent)
    }

    /**
     * Called for each message passing `interceptOnSentMessage`. The target's role is cached per
     * target under `user_role_<targetId>`, and -1 means not known yet.
     */
    private fun sendEventUpdate(message: Message?) {
        val targetId = message?.targetId ?: return
        YApp.globalScope.launch(Dispatchers.IO) {
            try {
                // Example: the first send to target 123 reads -1, queries the server, gets role 4
                // and stores it. Every later send to 123 reads 4 from SpUtil without a network
                // call.
                var role = SpUtil.getInt("user_role_$targetId", -1)

                if (role < 0) {
                    val result = HttpClient.retrofit.create(ConversationApi::class.java)
                        .batchQueryRoleAndStateInfo(targetId)
                    if (result.isFail()) throw ApiException(result)
                    role = result.data?.firstOrNull()?.role ?: -1

                    // Only non-negative roles are cached, so an empty or failed lookup is retried
                    // on the next send.
                    if (role >= 0) {
                        SpUtil.putInt("user_role_$targetId", role)
                    }
                }

                // Only role 4 reports the `user_reply_robot` event. Every throwable, including the
                // `ApiException` from a failed result, is swallowed, so this background work never
                // affects sending.
                if (role == 4) {
                    HttpClient.retrofit.create(CommonApi::class.java)
                        .appEventInform("user_reply_robot")
                }
            } catch (_: Throwable) {
            }
        }
    }

    /**
     * Searches up to 100 team-conversation messages for the welcome text and inserts the welcome
     * only when none match. The search result arrives asynchronously in the callback. On error
     * nothing is inserted, and the next call tries again.
     */
    fun addOfficialConversation() {
        lllog("融云插入官方消息")
        RongIMClient.getInstance().searchMessages(
            Conversation.ConversationType.PRIVATE,
            YAKO_TEAM_ID,
            YApp.application.getString(R.string.yako_team_welcome),
            100,
            0,
            object : RongIMClient.ResultCallback<List<Message>>() {
                override fun onSuccess(messages: List<Message>) {
                    if (messages.isEmpty()) {
                        lllog("没有官方消息")
                        insertOfficialMessage()
                    }
                }

                override fun onError(errorCode: RongIMClient.ErrorCode) {
                    lllog("查询消息失败")
                }
            })
    }

    /**
     * Writes only to the local message store; nothing goes to the server. Target and sender are
     * both `senderUserId`, so the message lands in that user's private conversation as received
     * from them.
     */
    fun addReceiveMessageLocal(senderUserId: String, messageContent: MessageContent) {
        RongIM.getInstance().insertIncomingMessage(
            Conversation.ConversationType.PRIVATE,
            senderUserId,
            senderUserId,
            Message.ReceivedStatus(1),
            messageContent,
            object : RongIMClient.ResultCallback<Message?>() {
                override fun onSuccess(t: Message?) {
                    lllog("本地插入成功：$t")
                }

                override fun onError(e: RongIMClient.ErrorCode?) {
                    llloge("本地插入失败：$e")
                }
            }
        )
    }


    /**
     * Stores an outgoing message already marked SENT. The send interceptor uses this after
     * cancelling a real send, so the user's bubble still appears.
     */
    fun addSendMessageLocal(targetId: String, messageContent: MessageContent) {
        RongIM.getInstance().insertOutgoingMessage(
            Conversation.ConversationType.PRIVATE,
            targetId,
            Message.SentStatus.SENT,
            messageContent,
            object : RongIMClient.ResultCallback<Message?>() {
                override fun onSuccess(t: Message?) {
                    lllog("本地插入成功：$t")
                }

                override fun onError(e: RongIMClient.ErrorCode?) {
                    llloge("本地插入失败：$e")
                }
            }
        )
    }

    /**
     * A null id does nothing. Local history older than now is cleared first, then the conversation
     * entry is removed from the list. The id is converted with `toString()`, so an `Int` and a
     * `String` id address the same conversation.
     */
    fun deleteConversation(id: Any?) {
        if (id == null) return
        val type = Conversation.ConversationType.PRIVATE
        RongIMClient.getInstance().cleanHistoryMessages(type, id.toString(), System.currentTimeMillis(), true, null)
        IMCenter.getInstance().removeConversation(
            type,
            id.toString(),
            null
        )
    }

    /**
     * The team id is answered locally without a network call. For other ids the profile is
     * fetched, pushed into the Rong cache and returned. Any throwable, including a failed result
     * or null data, yields null.
     */
    suspend fun getRongUserInfoById(id: Any?): UserInfo? {
        if (id == null) return null
        if (id.toString() == YAKO_TEAM_ID) {
            return getYakoTeamUserInfo()
        }
        return try {
            val result = HttpClient.retrofit.create(UserApi::class.java).queryUserByVsId(id.int)
            if (result.isFail()) throw ApiException(result)
            val userInfo = result.data.requireNotNull()
            val info = UserInfo(userInfo.id.toString(), userInfo.nickname, Uri.parse(userInfo.headImg))
            RongUserInfoManager.getInstance().refreshUserInfoCache(info)
            info
        } catch (e: Throwable) {
            null
        }
    }

    fun getYakoTeamUserInfo(): UserInfo {
        val resources = YApp.application.resources
        val rPackage = resources.getResourcePackageName(R.drawable.iv_logo_square)
        val rType = resources.getResourceTypeName(R.drawable.iv_logo_square)
        val rEntry = resources.getResourceEntryName(R.drawable.iv_logo_square)
        val uri = Uri.parse("android.resource://$rPackage/$rType/$rEntry")
        val userInfo = UserInfo(YAKO_TEAM_ID, "DallaVia Team", uri)
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo)
        return userInfo
    }

    /**
     * Runs once at startup, before `login`. `IMCenter.init` comes first because every later step
     * configures the SDK it creates.
     */
    fun init(application: Application) {
        val options = InitOption.Builder().apply {
            enablePush(true)
            setMainProcess(true)
            setAreaCode(InitOption.AreaCode.SG)
        }.build()
        IMCenter.init(application, KeyConst.RONG_CLOUD_KEY, options)

        RongConfigCenter.conversationListConfig().providerManager.replaceProvider(
            PrivateConversationProvider::class.java,
            CustomPrivateConversationProvider()
        )


        // The team id is answered synchronously. For any other id, an async fetch is started and
        // null is returned. The fetched profile reaches the UI later through
        // `refreshUserInfoCache` in `updateRongCloudUserInfo`.
        RongUserInfoManager.getInstance().setUserInfoProvider({ userId ->
            lllog("获取头像：$userId:")

            if (userId == YAKO_TEAM_ID) {
                return@setUserInfoProvider getYakoTeamUserInfo()
            } else {
                updateRongCloudUserInfo(userId)
            }
            null
        }, true)

        RouteUtils.registerActivity(
            RouteUtils.RongActivityType.ConversationActivity,
            MessageActivity::class.java
        )
        // The text, image and HQ voice bubbles are replaced with the app's providers. Live link,
        // robot link, team and gift messages get providers added for their own types.
        RongConfigCenter.conversationConfig().apply {
            setNeedDeleteRemoteMessage(true)
            replaceMessageProvider(TextMessageItemProvider::class.java, YTextMessageProvider())
            replaceMessageProvider(ImageMessageItemProvider::class.java, YImageMessageProvider())
            addMessageProvider(LiveLinkMessageItemProvider())
            addMessageProvider(RobotLinkMessageItemProvider())
            addMessageProvider(YakoTeamMessageProvider())
            addMessageProvider(GiftMessageItemProvider()) //礼物
            replaceMessageProvider(HQVoiceMessageItemProvider::class.java, YHQVoiceMessageItemProvider())
        }
        // Only these content classes are decoded into their types. Any other custom type arrives
        // as `UnknownMessage`, which `interceptReceivedMessage` drops.
        RongIMClient.registerMessageType(
            listOf(
                LiveLinkMessage::class.java,
                RobotLinkMessage::class.java,
                YakoTeamMessage::class.java,
                GiftMessage::class.java,
                PayMessage::class.java,
                PaidRegisterAwardMessage::class.java
            )
        )


        // The observer only logs the unread count for system and private conversations.
        UnReadMessageManager.getInstance().addObserver(
            arrayOf(
                Conversation.ConversationType.SYSTEM,
                Conversation.ConversationType.PRIVATE,
            ),
            object : UnReadMessageManager.IUnReadMessageObserver {
                override fun onCountChanged(count: Int) {
                    lllog("count $count", "UnReadMessageManager")
                }
            }
        )

        IMCenter.getInstance().addOnReceiveMessageListener(object : RongIMClient.OnReceiveMessageWrapperListener() {
            override fun onReceived(message: Message?, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
                val messageContent = message?.content

                // Award messages are handled before the five-second login check, so an award is
                // recorded even right after connecting. It is recorded only if sent within five
                // minutes of now.
                if (messageContent is PaidRegisterAwardMessage) {
                    if (isNotOverTimeMsg(message!!.sentTime)) {
                        val extra = messageContent.extra
                        try {
                            // Example: extra `{"vipDays":7}` stores 7, and `{}` stores 1.
                            // Malformed JSON throws before either write, so neither flag nor days
                            // change.
                            val vipDays = JSONObject(extra).optInt("vipDays", 1)
                            SpUtil.putBoolean("LUCKY_VIP_GIFT_NEED_SHOW", true)
                            SpUtil.putInt("LUCKY_VIP_GIFT_VIP_DAYS", vipDays)
                        } catch (_: Throwable) {
                        }
                    }
                    return false
                }

                // 登录后5秒内收到的消息不处理
                val currentTimeMillis = System.currentTimeMillis()
                // Example: with `loginTime` 1_000_000, a message at 1_005_000 (difference 5000) is
                // dropped and one at 1_005_001 is handled. Robot links, pay messages and the popup
                // below are all skipped in this window.
                if (currentTimeMillis - loginTime <= 5000) return false

                // The extra is parsed with fastjson. On a parse failure or a null result no call
                // screen opens. The listener returns false either way.
                if (messageContent is RobotLinkMessage) {
                    val robotLink = try {
                        JSON.parseObject(messageContent.extra, RobotLink::class.java)
                    } catch (_: Throwable) {
                        null
                    }

                    robotLink?.let(::robotCall)
                    return false
                } else if (messageContent is PayMessage) {
                    val payMessageExtra = messageContent.extra?.let { extra ->
                        try {
                            JSON.parseObject(extra, PayMessageExtra::class.java)
                        } catch (_: Throwable) {
                            null
                        }
                    }
                    payMessageExtra?.let {

                        val currency = it.currency
                        val orderId = it.orderId
                        val amount = it.amount
                        val params = Bundle()

                        params.putString("fb_order_id", orderId)
                        // Example: currency "USD" is sent as is, while null or "" becomes "INR".
                        params.putString("fb_currency", currency?.takeIf(String::isNotEmpty) ?: "INR")
                        // `amount` is passed as the event's value sum, and the bundle carries
                        // order id and currency.
                        onKVEvent(
                            YApp.application,
                            "fb_mobile_purchase",
                            amount,
                            params
                        );
                        val map = HashMap<String, String?>()
                        // The raw extra JSON string is posted as the `content` field of the
                        // `yako_facebook_success` log.
                        map["content"] = messageContent.extra
                        if (!TextUtils.isEmpty("yako_facebook_success")) {
                            AliYunLogHelper.getInstance().postFormData("yako_facebook_success", map)
                        }

                        PayUtils.paySuccess(it)
                        it.configProductId
                        val currentConfigId = it.configProductId!!

                        // Only config ids containing "only" are recorded. A null parse result
                        // becomes an empty list. Both `when` branches append the current id and
                        // write the list back as a Gson JSON array under `Key_Pay_ConFigID`; they
                        // differ only in the log text. An id is appended on every payment, so
                        // repeats accumulate.
                        if (currentConfigId.contains("only")) {
                            val recordedConfigIds = mutableListOf<String>().apply {
                                addAll(
                                    JSON.parseArray(
                                        SpUtil.getString("Key_Pay_ConFigID", spName = "user"),
                                        String::class.java
                                    ) ?: emptyList()
                                )
                            }
                            when {
                                // 1. 如果配置ID列表为空，则添加第一个配置ID并保存
                                recordedConfigIds.isEmpty() -> {
                                    it.configProductId?.let { id ->
                                        recordedConfigIds.add(id)
                                        SpUtil.putString("Key_Pay_ConFigID", Gson().toJson(recordedConfigIds))
                                        llloge("${recordedConfigIds.size} top ","IMUtils")
                                    }
                                }

                                // 2. 列表不为空时，追加当前配置ID并保存
                                else -> {
                                    it.configProductId?.let { id ->
                                        // 添加新配置ID并保存为JSON格式
                                        recordedConfigIds.add(id)
                                        SpUtil.putString(
                                            "Key_Pay_ConFigID",
                                            Gson().toJson(recordedConfigIds)

                                        )
                                        llloge("${recordedConfigIds.size} down  ","IMUtils")
                                    }
                                }
                            }
                        }


                    }
                    // Pay messages return true, while every other branch of this listener returns
                    // false.
                    return true
                }

                // Notification popup for all remaining messages. A cached team entry whose
                // portrait contains "http" is swapped for the local-resource team info.
                // `getYakoTeamUserInfo` also overwrites that cache entry.
                val userInfo = RongUserInfoManager.getInstance().getUserInfo(message?.senderUserId)
                var rongUserInfo: UserInfo? = when {
                    userInfo?.userId == YAKO_TEAM_ID && userInfo.portraitUri.toString().contains("http") -> getYakoTeamUserInfo()
                    else -> userInfo
                }

                // With a cached portrait the popup shows at once. Otherwise the profile is fetched
                // in the global scope first. A failed fetch still shows the popup, with null user
                // info.
                if (rongUserInfo?.portraitUri != null) {
                    NewMessageView.show(YApp.application.currentActivity, message, rongUserInfo)
                } else {
                    YApp.globalScope.launch {
                        rongUserInfo = getRongUserInfoById(message?.senderUserId)
                        NewMessageView.show(YApp.application.currentActivity, message, rongUserInfo)
                    }
                }

                return false
            }
        })

        setMessageInterceptor()

        // Returns an empty plugin list for every conversation type and target, so the input
        // extension offers no plugins.
        RongExtensionManager.getInstance().extensionConfig = object : DefaultExtensionConfig() {
            override fun getPluginModules(conversationType: Conversation.ConversationType?, targetId: String?): MutableList<IPluginModule> {
                return arrayListOf()
            }
        }

        // Team messages always load the local logo, ignoring `url`. All portraits are
        // center-cropped and circle-cropped at 42dp square.
        RongConfigCenter.featureConfig().setKitImageEngine(object : GlideKitImageEngine() {
            override fun loadConversationPortrait(context: Context, url: String, imageView: ImageView, message: Message?) {
                if (message?.senderUserId == YAKO_TEAM_ID) {
                    imageView.loadImage(
                        context = context,
                        url = getYakoTeamUserInfo().portraitUri,
                        options = ImageOptions().apply {
                            centerCrop = true
                            circleCrop = true
                            size = ImageOptions.Size(42.dp, 42.dp)
                        }
                    )
                    // Logs the whole message as JSON each time a team portrait is bound.
                    lllog(Gson().toJson(message))
                } else {
                    imageView.loadImage(
                        context = context,
                        url = url,
                        options = ImageOptions().apply {
                            centerCrop = true
                            circleCrop = true
                            size = ImageOptions.Size(42.dp, 42.dp)
                        }
                    )
                }
            }
        })
    }

    /**
     * `onFinish` runs on both success and error, so it signals only that the attempt ended. On
     * success, `loginTime` is set before `onFinish`, then the current user's own profile is pushed
     * into the Rong cache.
     */
    fun login(imToken: String, onFinish: () -> Unit) {
        RongIM.connect(imToken, object : RongIMClient.ConnectCallback() {
            override fun onSuccess(s: String?) {
                lllog("连接成功：$s")
                loginTime = System.currentTimeMillis()
                onFinish()
                RongUserInfoManager.getInstance().refreshUserInfoCache(
                    UserInfo(
                        UserManager.id.toString(),
                        UserManager.userInfo?.nickname,
                        Uri.parse(UserManager.userInfo?.headImg)
                    )
                )
            }

            override fun onDatabaseOpened(code: RongIMClient.DatabaseOpenStatus?) {
                lllog("数据库开启：$code")
            }

            override fun onError(e: RongIMClient.ConnectionErrorCode?) {
                onFinish()
                llloge("连接失败：$e")
            }
        })
    }


    /**
     * 应用内付费事件
     *
     * @param bundle  [com.facebook.appevents.AppEventsConstants]
     */
    fun onKVEvent(ctx: Context, eventID: String?, valueSum: Double, bundle: Bundle?) {
        // The logger is built once from the application context of the first `ctx`. Later contexts
        // are ignored.
        if (mAppEventsLogger == null) {
            mAppEventsLogger = AppEventsLogger.newLogger(ctx.applicationContext)
        }
        if (mAppEventsLogger != null) {
            mAppEventsLogger!!.logEvent(eventID, valueSum, bundle)
        }
    }

    /**
     * The message passes through `interceptOnSendMessage`. A send to the team id, or a blocked
     * non-VIP send, is cancelled there. The optional `onSuccess` runs only when the SDK reports
     * success; errors are only logged.
     */
    fun sendTextMessage(to: String, text: String, onSuccess: (() -> Unit)? = null) {
        IMCenter.getInstance().sendMessage(
            Message.obtain(to, Conversation.ConversationType.PRIVATE, TextMessage.obtain(text)),
            null,
            null,
            object : IRongCallback.ISendMessageCallback {
                override fun onAttached(message: Message?) {
                    lllog("onAttached = $message")
                }

                override fun onSuccess(message: Message?) {
                    lllog("onSuccess = $message")
                    onSuccess?.invoke()
                }

                override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
                    lllog("onError = $message, errorCode = $errorCode")
                }
            }
        )
    }

    fun logout() = RongIM.getInstance().logout()

    /**
     * Reacts only to private conversations whose target equals `toId`. It reports true when the
     * first typing status's content type equals the object name in `TextMessage`'s `MessageTag`
     * annotation. Any other content type, or an empty collection, reports false.
     */
    fun setUserTypingStatusListener(toId: String?, onTyping: (Boolean) -> Unit) {
        RongIMClient.setTypingStatusListener { type, s, collection ->
            if (type == Conversation.ConversationType.PRIVATE && toId == s) {
                if (collection.isNotEmpty()) {
                    val typingStatus = collection.iterator().next() as TypingStatus
                    onTyping(typingStatus.typingContentType == TextMessage::class.java.getAnnotation(MessageTag::class.java)?.value)
                } else {
                    onTyping(false)
                }
            }
        }
    }

    /**
     * The profile is loaded on the IO dispatcher, and any throwable becomes null. Only a non-null
     * result refreshes the Rong cache. A failure leaves the cache as it was, with no retry.
     */
    fun updateRongCloudUserInfo(rongUserId: String) {
        YApp.globalScope.launch {
            val userInfo = withContext(Dispatchers.IO) {
                try {
                    UserManager.getUserInfoById(rongUserId)
                } catch (_: Throwable) {
                    null
                }
            }
            userInfo?.let {
                RongUserInfoManager.getInstance().refreshUserInfoCache(
                    UserInfo(it.id.toString(), it.nickname, Uri.parse(it.headImg))
                )
                lllog("获取到融云用户信息：$it")
            }
        }

    }

    /**
     * Lets other code move the five-second quiet window used by the receive listener.
     */
    fun setLoginTime(loginTime: Long) {
        this.loginTime = loginTime
    }

    /**
     * Setting true again makes the next free-text team message get the first-reply text.
     */
    fun setFirst(isFirst: Boolean) {
        this.isFirst = isFirst
    }

    fun getLoginTime() = loginTime

    fun isFirst() = isFirst

    /**
     * Example: a message sent 299_999 ms ago passes and one sent 300_001 ms ago does not. Because
     * of `abs`, timestamps up to five minutes in the future also pass.
     */
    private fun isNotOverTimeMsg(sendTime: Long): Boolean {
        return abs(System.currentTimeMillis() - sendTime) <= 5 * 60 * 1000
    }

    /**
     * These helpers insert canned replies as incoming messages from the team id. The interceptor
     * schedules them with a 500 ms delay.
     */
    private fun sendFirstReplyLocal(context: Context) {
        val content = TextMessage.obtain(context.getString(R.string.yako_team_first_reply))
        addReceiveMessageLocal(YAKO_TEAM_ID, content)
    }

    private fun sendReportComplaintsReplyLocal(context: Context) {
        val content = TextMessage.obtain(context.getString(R.string.reply_report_complaints))
        addReceiveMessageLocal(YAKO_TEAM_ID, content)
    }

    private fun addReceiveTextLocal(text: String?) {
        val content = TextMessage.obtain(text)
        addReceiveMessageLocal(YAKO_TEAM_ID, content)
    }

    private fun setMessageInterceptor() {
        IMCenter.getInstance().setMessageInterceptor(object : MessageInterceptor {
            override fun interceptReceivedMessage(message: Message?, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
                lllog("收到融云消息" + message?.targetId + "：" + message?.content)
                // Returning true drops any content not registered in `init` before listeners see
                // it. Every received message is logged.
                return message?.content is UnknownMessage
            }

            override fun interceptOnSendMessage(message: Message?): Boolean {
                val content = message?.content ?: return false

                // Maps each welcome-option text to its reply. It is rebuilt from resources on
                // every send, so it follows the current locale.
                fun getReplyText(context: Context): Map<String, String> {
                    return mapOf(
                        context.getString(R.string.str_how_to_be) to context.getString(R.string.reply_how_to_be),
                        context.getString(R.string.str_cancel_subscription) to context.getString(R.string.reply_cancel_subscription),
                        context.getString(R.string.str_why_am_i) to context.getString(R.string.reply_why_am_i),
                        context.getString(R.string.str_report_complaints) to context.getString(R.string.reply_report_complaints),
                    )
                }

                // For the team, both branches return true, which cancels the real send. The
                // message is stored locally as sent right away, while the reply is posted 500 ms
                // later on `YApp.handler`, so the reply lands after it. Example: sending the
                // `str_why_am_i` option text yields `reply_why_am_i`.
                if (message.targetId == YAKO_TEAM_ID) {
                    val context = BaseApp.appContext
                    val replyText = getReplyText(context)
                    return if (content is TextMessage && replyText.keys.contains(content.content)) {
                        val reply = replyText[content.content]
                        YApp.handler.postDelayed({ addReceiveTextLocal(reply) }, 500L)
                        addSendMessageLocal(YAKO_TEAM_ID, content)
                        true
                    } else {
                        // Free text gets the first-reply text once, then the report/complaints
                        // reply every later time.
                        if (isFirst) {
                            YApp.handler.postDelayed({ sendFirstReplyLocal(context) }, 500L)
                            isFirst = false
                        } else {
                            YApp.handler.postDelayed({ sendReportComplaintsReplyLocal(context) }, 500L)
                        }
                        addSendMessageLocal(YAKO_TEAM_ID, content)
                        true
                    }
                } else {
                    // For other targets, a send is cancelled unless `onlyVip` or `isRobotSpecial`
                    // is set. `GiftMessage` always passes. When a send is cancelled, the VIP
                    // dialog opens on the current activity if there is one.
                    return if (UserManager.run { !onlyVip && !isRobotSpecial } && content !is GiftMessage) {
                        YApp.application.currentActivity?.let { UserManager.showVipDialog(it) }
                        true
                    } else {
                        false
                    }
                }
            }

            override fun interceptOnSentMessage(message: Message?): Boolean {
                // Starts the role lookup and event report and never intercepts.
                sendEventUpdate(message)
                return false
            }

            override fun interceptOnInsertIncomingMessage(
                type: Conversation.ConversationType?,
                targetId: String?,
                senderId: String?,
                receivedStatus: Message.ReceivedStatus?,
                content: MessageContent?,
                sentTime: Long
            ): Boolean {

                // Local inserts are never blocked, so `addReceiveMessageLocal` and
                // `addSendMessageLocal` always reach the store.
                return false
            }

            override fun interceptOnInsertOutgoingMessage(
                type: Conversation.ConversationType?,
                targetId: String?,
                sentStatus: Message.SentStatus?,
                content: MessageContent?,
                sentTime: Long
            ): Boolean {

                return false
            }
        })
    }

    /**
     * The id is sent as a string, and both success and error are ignored.
     */
    fun addToBlackList(id: Int) {
        RongIMClient.getInstance().addToBlacklist(id.toString(), object : RongIMClient.OperationCallback() {
            override fun onSuccess() {}

            override fun onError(errorCode: RongIMClient.ErrorCode?) {}
        })
    }
}
