/*
 * Owns one OkSocket connection and wires it to parsing, dispatch and reconnection. The first init
 * builds options from SocketConfig, opens the connection, attaches a LavMessageParser that feeds
 * LavMessageDispatcher and DefaultMessageReceiverProvider, starts connecting and listens for
 * network and screen-on broadcasts. Modules then call registerMessageAndReceiver to add their
 * message codes to the shared PushBusinessParser and join the dispatch chain. send, connect,
 * disConnect and isConnected all act on the one connection manager, and do nothing or report false
 * until init has built it.
 */
package com.ralneria

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.util.SparseArray

import com.ralneria.api.IReceiverProvider
import com.ralneria.api.ITCPConnector
import com.ralneria.api.ServiceFinder
import com.ralneria.core.client.sdk.OkSocket
import com.ralneria.core.client.sdk.client.ConnectionInfo
import com.ralneria.core.client.sdk.client.OkSocketOptions
import com.ralneria.core.client.sdk.client.action.ISocketActionListener
import com.ralneria.core.client.sdk.client.connection.IConnectionManager
import com.ralneria.core.common.utils.ThreadUtils
import com.ralneria.core.core.iocore.interfaces.ISendable
import com.ralneria.dispatch.LavMessageDispatcher
import com.ralneria.dispatch.MessageDispatcher
import com.ralneria.message.AuthResMessage
import com.ralneria.message.LiveReaderProtocol
import com.ralneria.message.OrientationMessage
import com.ralneria.message.PushMessage
import com.ralneria.parse.IBusinessParser
import com.ralneria.parse.LavMessageParser
import com.ralneria.parse.PushBusinessParser
import com.ralneria.provider.DefaultMessageReceiverProvider

import java.nio.ByteOrder

class LavSocketImpl private constructor() : ITCPConnector<ISendable> {
    var socketConfig: SocketConfig? = null

    //OkSocket连接管理者
    private var connectionManager: IConnectionManager? = null

    /**
     * Runs once, because only LavSocketImplHolder calls the private constructor. ServiceFinder
     * therefore holds this same instance under the ITCPConnector key.
     */
    init {
        ServiceFinder.registeServiceImpl(ITCPConnector::class.java, this)
    }

    //业务数据解析器
    val parser: IBusinessParser<*> = PushBusinessParser()

    //重连管理
    private var reconnectionManager: LavReconnectManager? = null

    //默认的业务消息接收者
    private var defaultMessageReceiverProvider: DefaultMessageReceiverProvider? = null

    override fun init(config: SocketConfig) {
        this.socketConfig = config
        // Only the first successful init builds the connection. Later calls replace socketConfig
        // and hand it to the provider and the reconnect manager, so the next auth carries the new
        // user and token; the open connection keeps its first ip, port and options.
        if (connectionManager == null || defaultMessageReceiverProvider == null) {
            //初始化找不到就初始化一个Socket再测
            reconnectionManager = LavReconnectManager(config)
            // The LavReconnectManager kept in the field is the one set on the options, so
            // reConnect and later config updates reach the instance the connection uses. The
            // heartbeat interval and the number of missed heartbeats allowed come from the config.
            val builder = OkSocketOptions.Builder()
                .setReconnectionManager(reconnectionManager)
                .setIOThreadMode(OkSocketOptions.IOThreadMode.DUPLEX)
                .setReaderProtocol(LiveReaderProtocol())
                //心跳管理参数
                .setPulseFrequency(config.mPulseFrequency.toLong())
                .setPulseFeedLoseTimes(config.mPulseFeedLoseTimes)
            // Reads and writes both use BIG_ENDIAN, so multi-byte values agree in both directions.
            // The package sizes and the 5 MB read cap are fixed here and are not taken from the
            // config.
            builder
                .setConnectTimeoutSecond(config.mTimeOutSeconds)
                .setConnectionHolden(true)
                .setReadByteOrder(ByteOrder.BIG_ENDIAN)
                .setWriteByteOrder(ByteOrder.BIG_ENDIAN)
                .setReadPackageBytes(50)
                .setMaxReadDataMB(5)
                .setWritePackageBytes(100)
            connectionManager =
                OkSocket.open(ConnectionInfo(config.mIp, config.mPort))
                    .option(builder.build())
            defaultMessageReceiverProvider =
                DefaultMessageReceiverProvider(connectionManager!!, config)
            // The dispatcher is built on the provider and the parser on the dispatcher. The parser
            // is registered as the connection's listener before connect(), so it is in place
            // before any connection attempt.
            val messageDispatcher = LavMessageDispatcher(defaultMessageReceiverProvider)
            val defaultMessageParser = createDefaultMessageParser(messageDispatcher, config)
            connectionManager?.registerReceiver(defaultMessageParser)
            connect()
            // Reached only in the first-init branch, so each broadcast receiver is registered
            // once. mContext!! relies on initSocket having rejected a null context.
            registerNetWorkState(config.mContext!!.applicationContext)
        } else {
            defaultMessageReceiverProvider?.socketConfig = config
            reconnectionManager?.socketConfig = config
        }
    }

    /**
     * Returns early when already connected. Otherwise the call is passed to
     * ThreadUtils.runOnBackThread, not run on the caller's thread; before init the lambda finds no
     * manager and does nothing.
     */
    override fun connect() {
        if (connectionManager != null && connectionManager!!.isConnect()) return
        //进行连接
        ThreadUtils.runOnBackThread { connectionManager?.connect() }
    }



    /**
     * 创建默认的解析消息方案
     *
     * @param socketConfig socket配置
     */
    private fun createDefaultMessageParser(
        businessDispatcher: MessageDispatcher?,
        socketConfig: SocketConfig?
    ): ISocketActionListener? {
        // Maps codes 32769, 32770, 2457 and 32773 to their message classes. The business parsers
        // keyed by code are supplied separately by createIBusinessParser.
        val parser = LavMessageParser(
            businessDispatcher, createIBusinessParser(), socketConfig
        )
        //注册登录消息 卑微的应用层
        parser.registeMessageTemplate(
            32769, AuthResMessage::class.java
        )

        //注册心跳消息
        parser.registeMessageTemplate(
            32770, PulseResMessage::class.java
        )
        //注册推送的消息
        parser.registeMessageTemplate(
            2457, PushMessage::class.java
        )

        parser.registeMessageTemplate(
            32773, OrientationMessage::class.java
        )
        return parser
    }

    private fun createIBusinessParser(): SparseArray<IBusinessParser<*>> {
        val businessParsers =
            SparseArray<IBusinessParser<*>>()
        // Only code 2457 gets a business parser: the shared parser field, which is also where
        // registerMessageAndReceiver records module message codes.
        businessParsers.put(2457, parser)
        return businessParsers
    }

    private fun registerNetWorkState(applicationContext: Context) {
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        applicationContext.registerReceiver(NetWorkStateReceiver(), intentFilter)

        val connectFilter =
            IntentFilter()
        connectFilter.addAction(Intent.ACTION_SCREEN_ON)
        applicationContext.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Other actions are ignored; connect() is called only while isConnected() is
                // false.
                if (Intent.ACTION_SCREEN_ON == intent?.action) {
                    if (!isConnected()) {
                        connect()
                    }
                }
            }
        }, connectFilter)
    }

    /**
     * Clears the detach flag before requesting the delayed reconnect. Before init
     * reconnectionManager is null, so both steps are skipped.
     */
    override fun reConnect() {
        if (reconnectionManager != null) {
            reconnectionManager!!.setDetach(false)
        }
        reconnectionManager?.reconnectDelay()
    }

    /**
     * registerMessageReceiver fills the provider's messageArray through putMessage, and each
     * code/class pair is then registered on the shared parser. The provider joins the default
     * provider only if init has already run, so modules must register after init.
     */
    override fun registerMessageAndReceiver(provider: LavSocketReceiver?) {
        if (provider != null) {
            provider.registerMessageReceiver()
            //消息解析消息注册
            val apply = provider.messageArray
            apply.let {
                for (index in 0 until it.size()) {
                    val messageCode = it.keyAt(index)
                    val messageReceiver = apply.valueAt(index) as Class<OrientationMessage>
                    parser.registeMessageTemplate(messageCode, messageReceiver)
                }

            }
            //添加provider
            defaultMessageReceiverProvider?.addProvider(provider)
        }
    }


    /**
     * Dropped silently when init has not built a connection manager.
     */
    override fun send(t: ISendable) {
        connectionManager?.send(t)
    }

    override fun disConnect() {
        connectionManager?.disconnect()
    }

    override fun isConnected(): Boolean {
        return connectionManager != null && connectionManager!!.isConnect
    }

    /**
     * A null provider is ignored. Removal reaches only the default provider, and the codes the
     * module registered stay on the parser.
     */
    override fun removeProvider(provider: IReceiverProvider?) {
        if (provider != null) {
            defaultMessageReceiverProvider?.removeProvider(provider)
        }
    }

    /**
     * INSTANCE is built on first access through the companion's instance. StaticFieldLeak is
     * suppressed because the instance keeps a SocketConfig that holds a Context.
     */
    object LavSocketImplHolder {
        @SuppressLint("StaticFieldLeak")
        val INSTANCE = LavSocketImpl()
    }


    companion object {
        const val TAG = "LavSocketImpl"

        val instance: LavSocketImpl = LavSocketImplHolder.INSTANCE
    }
}
