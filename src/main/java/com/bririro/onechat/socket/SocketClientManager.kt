/*
 * Singleton that sets up, opens and closes one LavSocket TCP connection for the logged-in user.
 * init builds the config from UserManager, registers the shared receiver, then connects.
 * Afterwards the listener logs every connection event, and sends connected, failed, disconnected
 * and reconnect events to AliYun logging through uploadSocket. connect and disconnect reopen or
 * close the socket later. Both init and connect return early while logged out.
 */
package com.bririro.onechat.socket

import android.app.Application
import android.text.TextUtils
import com.valralix.base.ktx.llloge
import com.valralix.base.ktx.lllog
import com.ralneria.LavSocket
import com.ralneria.SocketConfig
import com.ralneria.api.LavSocketEventListener
import com.live.tracking.AliYunLogHelper
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.net.RequestConst
import com.bririro.onechat.net.UrlConst

object SocketClientManager {

    /**
     * One receiver instance, created with the object and registered on each init call.
     */
    private val socketReceiver = SocketReceiver()

    /**
     * Error-type callbacks log with isError true. Only connection-state callbacks are also
     * uploaded.
     */
    private val socketEventListener = object : LavSocketEventListener() {
        override fun onSocketConnected() {
            super.onSocketConnected()
            socketLog("socket链接成功")
            uploadSocket("onSocketConnected")
        }

        override fun onTokenInvalid() {
            socketLog("socket token被挤掉", true)
        }

        override fun onTokenIncorrect() {
            socketLog("socket验证token失效", true)
        }

        override fun onSocketConnectionFailed(e: Exception?) {
            socketLog("socket链接失败:$e", true)
            // A null exception message is appended as the text "null", giving
            // "onSocketConnectionFailednull".
            uploadSocket("onSocketConnectionFailed" + e?.message)
        }

        override fun onSocketDisConnected(e: Exception?) {
            socketLog("socket断开链接:$e", true)
            uploadSocket("onSocketDisConnected" + e?.message)
        }

        override fun onSocketStartReconnect() {
            super.onSocketStartReconnect()
            uploadSocket("onSocketStartReconnect")
            socketLog("socket 开始重新链接")
        }

        override fun onLoginSuccess(token: String) {
            socketLog("socket登录成功:$token")
        }

        override fun messageNotStatement(json: String) {
            super.messageNotStatement(json)
            socketLog("未注册声明的消息:$json", true)
        }
    }

    fun init(application: Application) {
        // With no login there is no token or user id, so no config is built or installed.
        if (!UserManager.isLogin) {
            return
        }
        // userId and appId come from userInfo and are passed as null if it is absent.
        val config = SocketConfig.TcpBuilder(application, UrlConst.BASE_SOCKET_URL, 8888)
            .userId(UserManager.userInfo?.userId)
            .appId(UserManager.userInfo?.appId)
            .token(UserManager.token)
            .appKey(RequestConst.appKey)
            .pulseFrequency(5000L)
            .pulseFeedLoseTimes(15)
            .timeOutSeconds(5)
            .reconnectMaxTime(100)
            .reconnectDelayTime(500L)
            .statementListener(socketEventListener)
            .build()
        // The config is installed and the receiver registered before connect is called.
        LavSocket.initSocket(config)
        LavSocket.registerMessageAndReceiver(socketReceiver)
        LavSocket.connect()

    }

    fun socketLog(value: Any?, isError: Boolean = false) {
        // Null values are dropped; everything else is logged by toString under the "yako_socket"
        // tag.
        if (value == null) {
            return
        }
        if (isError) {
            llloge(value.toString(), "yako_socket")
        } else {
            lllog(value.toString(), "yako_socket")
        }
    }

    /**
     * 上传socket异常
     *
     */
    fun uploadSocket(desc: String,
    ) {
        val params = HashMap<String, String>()
        params["desc"] = desc
        // The checked literal is non-empty, so every call posts.
        if (!TextUtils.isEmpty("YakoSocket")) {
            AliYunLogHelper.getInstance().postFormData("YakoSocket", params)
        }
    }

    fun connect() {
        // After logout there is no session to resume.
        if (!UserManager.isLogin) {
            return
        }
        LavSocket.connect()
    }

    /**
     * Unlike connect, this runs without checking login state.
     */
    fun disconnect() {
        LavSocket.disConnect()
    }
}
