/*
 * Checks a SocketConfig and forwards every call to the single LavSocketImpl instance. initSocket
 * must run first: until then connect, disConnect and reConnectDelay find no connection and do
 * nothing, and a registered receiver has its message codes recorded but is not added to the
 * dispatch chain.
 */
package com.ralneria

class LavSocket private constructor() {


    companion object {
        const val TAG = "LavOkSocket"

        /**
         * Synchronized on the companion, so concurrent inits run one after another. A missing
         * field throws before any state changes.
         */
        @Synchronized
        fun initSocket(socketConfig: SocketConfig?) {
            if (socketConfig == null) {
                throw RuntimeException("socketConfig is null , please set socketConfig")
            }
            if (socketConfig.mContext == null) {
                throw RuntimeException("context is null , please set ip")
            }
            if (socketConfig.mIp == null) {
                throw RuntimeException("Ip is null , please set ip")
            }
            if (socketConfig.mUserId == null) {
                throw RuntimeException("userId is null , please set userId")
            }
            if (socketConfig.mAppId == null) {
                throw RuntimeException("appId is null , please set appId")
            }
            if (socketConfig.mToken == null) {
                throw RuntimeException("token is null , please set token")
            }
            LavSocketImpl.instance.init(socketConfig)
        }


        fun registerMessageAndReceiver(lavSocketReceiver: LavSocketReceiver) {
            LavSocketImpl.instance.registerMessageAndReceiver(lavSocketReceiver)
        }

        fun connect() {
            LavSocketImpl.instance.connect()
        }

        fun disConnect() {
            LavSocketImpl.instance.disConnect()
        }

        /**
         * 断线重连
         */
        fun reConnectDelay() {
            LavSocketImpl.instance.reConnect()
        }
    
    }

}
