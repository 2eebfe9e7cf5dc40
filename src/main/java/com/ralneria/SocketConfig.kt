/*
 * Holds the settings for one socket connection: the address, the credentials, the heartbeat and
 * reconnect tuning, and an event listener. The constructor fixes the context, address and port,
 * and everything else is a mutable var with a default. TcpBuilder wraps a single SocketConfig.
 * Each setter writes into that instance and returns the builder so calls can be chained, and
 * build() checks the required strings before handing the same instance back. Because of this,
 * setter calls made after build() still change the config that was returned.
 */
package com.ralneria

import android.app.Application
import android.text.TextUtils
import androidx.annotation.Keep
import com.ralneria.api.LavSocketEventListener

@Keep
class SocketConfig(context: Application?, ip: String?, port: Int) {

    /**
     * Nullable here, but TcpBuilder only accepts a non-null Application, so only direct
     * construction can leave this null.
     */
    val mContext: Application? = context
    val mIp: String? = ip
    /**
     * The port is never checked, so zero or negative values pass through build() unchanged.
     */
    val mPort: Int = port
    var mAppId: String? = null
    var mAppKey: String? = null
    var mUserId: String? = null
    var mToken: String? = null
    var mPulseFrequency = 5000L               // 心跳频率
    var mPulseFeedLoseTimes = 5              // 心跳超时轮询
    var mTimeOutSeconds = 5                 // 超时时间
    var mReconnectDelayTime = 5L               // 每次重连间隔时间
    var mReconnectMaxTime = 15             //最大重连时间
    var socketEventListener: LavSocketEventListener? = null

    /**
     * Only this builder enforces the required fields, and calling the SocketConfig constructor
     * directly skips every check.
     */
    class TcpBuilder(context: Application, ip: String?, port: Int) {
        /**
         * There is one config per builder, created eagerly and mutated in place rather than copied
         * at build().
         */
        private val mTcp: SocketConfig =
            SocketConfig(context, ip, port)

        fun pulseFeedLoseTimes(pulseFeedLoseTimes: Int): TcpBuilder {
            mTcp.mPulseFeedLoseTimes = pulseFeedLoseTimes
            return this
        }

        fun pulseFrequency(pulseFrequency: Long): TcpBuilder {
            mTcp.mPulseFrequency = pulseFrequency
            return this
        }

        fun reconnectMaxTime(reconnectMaxTime: Int): TcpBuilder {
            mTcp.mReconnectMaxTime = reconnectMaxTime
            return this
        }

        fun reconnectDelayTime(reconnectDelayTime: Long): TcpBuilder {
            mTcp.mReconnectDelayTime = reconnectDelayTime
            return this
        }

        fun timeOutSeconds(timeOutSeconds: Int): TcpBuilder {
            mTcp.mTimeOutSeconds = timeOutSeconds
            return this
        }

        /**
         * Sets socketEventListener, which is optional because build() never checks it.
         */
        fun statementListener(listener: LavSocketEventListener): TcpBuilder {
            mTcp.socketEventListener = listener
            return this
        }

        fun appId(appId: String?): TcpBuilder {
            mTcp.mAppId = appId
            return this
        }

        fun userId(userId: String?): TcpBuilder {
            mTcp.mUserId = userId
            return this
        }

        fun token(token: String?): TcpBuilder {
            mTcp.mToken = token
            return this
        }

        fun appKey(appKey: String?): TcpBuilder {
            mTcp.mAppKey = appKey
            return this
        }

        /**
         * The checks run in order (ip, appId, userId, token, appKey), and the first empty one
         * throws, so each call reports one missing field. TextUtils.isEmpty treats null and ""
         * alike, so appId("") fails just like never calling appId.
         */
        fun build(): SocketConfig {
            if (TextUtils.isEmpty(mTcp.mIp)) {
                throw IllegalArgumentException("mIp is null in mTcp")
            }

            if (TextUtils.isEmpty(mTcp.mAppId)) {
                throw IllegalArgumentException("mAppId is null in mTcp")
            }

            if (TextUtils.isEmpty(mTcp.mUserId)) {
                throw IllegalArgumentException("mUserId is null in mTcp")
            }

            if (TextUtils.isEmpty(mTcp.mToken)) {
                throw IllegalArgumentException("mToken is null in mTcp")
            }

            if (TextUtils.isEmpty(mTcp.mAppKey)) {
                throw IllegalArgumentException("mAppKey is null in mTcp")
            }
            return mTcp
        }
    }

    /**
     * These getters read the same public vars, so they return whatever the builder last set, even
     * after build().
     */
    fun getAppId(): String? {
        return mAppId
    }

    fun getAppKey(): String? {
        return mAppKey
    }

    fun getUserId(): String? {
        return mUserId
    }

    fun getToken(): String? {
        return mToken
    }

}
