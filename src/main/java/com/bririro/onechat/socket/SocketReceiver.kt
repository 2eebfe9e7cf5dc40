/*
 * Receives server push messages over the socket and routes each one by its numeric code to a
 * handler that logs it, casts it and passes it on. Most handlers publish the typed object through
 * a matching flow on IMUtils inside YApp.globalScope. A few also act directly: an incoming link
 * request opens ReceiveCallActivity, a balance change updates UserManager.goldCount, a cancelled
 * link writes a local chat notice, and float messages are split up and queued on
 * FloatScreenManager. The handlers live in the companion object and keep no state of their own.
 */
package com.bririro.onechat.socket

import android.content.Intent
import android.text.TextUtils

import com.ralneria.LavSocketReceiver
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.float_screen.ComFloatBean
import com.bririro.onechat.float_screen.ComFloatBeanExtraInfoBean
import com.bririro.onechat.float_screen.FloatScreenManager
import com.bririro.onechat.gp.DataHandler
import com.bririro.onechat.ui.call.receiveCall.ReceiveCallActivity
import com.bririro.onechat.ui.match.MatchActivity
import com.bririro.onechat.ui.message.LiveLinkMessage
import com.bririro.onechat.utils.IMUtils
import com.dallavia.onechat.Room.RoomHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * socket服务器消息推送
 */
class SocketReceiver : LavSocketReceiver() {

    /**
     * Each putMessage call pairs a code with the class its payload should be read as and a handler
     * that receives the result as Any?. Code 2006 is handled inline because it both publishes the
     * event and writes a chat notice.
     */
    override fun registerMessageReceiver() {
        //收到链接申请
        putMessage(2007, SocketLinkApply::class.java, { onLinkApply(it) })
        //收到消息2012
        putMessage(2012, Socket2012::class.java, { onSocket2012(it) })
        //收到消息2020
        putMessage(2020, Socket2020::class.java, { onSocket2020(it) })
        //收到取消申请
        putMessage(2006, SocketCancelLink::class.java) {
            // A failed cast gives null. Null skips the emit here, and generateImMessage returns at
            // once.
            val socketCancelLink = it as? SocketCancelLink
            // The emit runs in a launched coroutine, so this lambda returns before the event is
            // published.
            YApp.globalScope.launch {
                if (socketCancelLink != null) {
                    IMUtils.socketCancelLink.emit(socketCancelLink)
                }
            }
            SocketClientManager.socketLog("收到消息：${it}")
            generateImMessage(socketCancelLink)
        }
        //断开连接
        putMessage(2005, SocketQuitLink::class.java, { onQuitLink(it) })
        //余额变化
        putMessage(2004, SocketBalanceChange::class.java, { onBalanceChange(it) })
        //弹出余额不足
        putMessage(2009, SocketNoBalance::class.java, { onNoBalance(it) })
        //飘屏消息
        putMessage(2410, ComFloatBean::class.java, { onComFloatBean(it) })
    }

    /**
     * 生成一条消息
     */
    private fun generateImMessage(socketCancelLink: SocketCancelLink?) {
        if (null == socketCancelLink) {
            return
        }
        // IO is used because the user lookup may hit the Room database and then the network.
        YApp.globalScope.launch(Dispatchers.IO) {
            try {
                // The locally cached user detail is tried first. Only when it is missing does the
                // code fetch it through UserManager using the link's app and user ids.
                var userDetail = RoomHelper.appDatabase.userDetailDao()
                    .getUserDetailByUserId(socketCancelLink.linkUserId)
                if (null == userDetail) {
                    userDetail = UserManager.requestUserDetail(
                        socketCancelLink.linkAppId,
                        socketCancelLink.linkUserId
                    )
                }
                val vsId = userDetail.vsId
                // The chat notice is added on the main thread and only after a one-second delay,
                // so it is written well after the 2006 event was emitted.
                withContext(Dispatchers.Main) {
                    delay(1000)
                    // A reason of 2 writes "Call cancel". Any other value, for example 3, writes
                    // "Call rejected". Both notices go into the conversation keyed by the peer's
                    // vsId as a string.
                    if (socketCancelLink.reason == 2) {
                        //取消了
                        IMUtils.addReceiveMessageLocal(
                            vsId.toString(),
                            LiveLinkMessage.obtain("Call cancel")
                        )
                    } else {
                        //被拒绝了
                        IMUtils.addReceiveMessageLocal(
                            vsId.toString(),
                            LiveLinkMessage.obtain("Call rejected")
                        )
                    }
                }
            } catch (e: Throwable) {
                // Any failure in the lookup, the fetch or the insert is only logged, and no notice
                // is added.
                SocketClientManager.socketLog("generateImMessage error：${e}")
            }
        }
    }

    companion object {

        /**
         * 有链接申请
         */
        private fun onLinkApply(obj: Any?) {
            SocketClientManager.socketLog("收到消息：${obj}")
            // Link requests that arrive while a call is in progress are dropped after logging.
            if (YApp.isCalling) {
                return
            }
            val activity = YApp.application.currentActivity
            // The class check is exact, so only a MatchActivity itself is finished and subclasses
            // are not. This runs before the call screen starts.
            if (null != activity && activity.javaClass == MatchActivity::class.java) {
                activity.finish()
            }
            //需要跳转到通话界面了
            val intent = Intent(YApp.application.getApplicationContext(), ReceiveCallActivity::class.java)
            //给新的activity设置一个新的任务栈。在四大组件非Activity的上下文，比如Service，Broadcast，必须添加这个属性
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // If the payload is not a SocketLinkApply, the cast yields null and that null is what
            // gets put into the extra.
            intent.putExtra("linkApply", obj as? SocketLinkApply)
            YApp.application.getApplicationContext().startActivity(intent)
        }

        /**
         * 收到消息2012
         */
        private fun onSocket2012(obj: Any?) {
            val socket2012 = obj as? Socket2012
            // The message is cached in DataHandler.hashMap under its id before the emit is
            // launched, so the cache entry exists before collectors receive the event.
            DataHandler.hashMap.put(socket2012?.id, socket2012)
            YApp.globalScope.launch {
                if (socket2012 != null) {
                    IMUtils.socket2012.emit(socket2012)
                }
            }
        }

        /**
         * 收到消息2020
         */
        private fun onSocket2020(obj: Any?) {
            val socket2020 = obj as? Socket2020
            YApp.globalScope.launch {
                if (socket2020 != null) {
                    IMUtils.socket2020.emit(socket2020)
                }
            }
        }

        /**
         * 断开连接
         */
        private fun onQuitLink(obj: Any?) {
            YApp.globalScope.launch {
                // Null payloads are not emitted. Because launch returns immediately, the log line
                // below does not wait for the emit.
                if (obj != null) {
                    IMUtils.socketQuitLink.emit(obj as SocketQuitLink)
                }
            }
            SocketClientManager.socketLog("收到消息：${obj}")
        }

        /**
         * 余额变化
         */
        private fun onBalanceChange(obj: Any?) {
            SocketClientManager.socketLog("收到消息：${obj}")
            // After logging, any payload that is not a SocketBalanceChange ends the handler here.
            // Otherwise the stored gold count is set synchronously, before the emit is launched.
            val socketBalanceChange = obj as? SocketBalanceChange ?: return
            UserManager.goldCount = socketBalanceChange.userGold
            YApp.globalScope.launch {
                IMUtils.socketBalanceChange.emit(socketBalanceChange)
            }
        }

        /**
         * 弹出余额不足
         */
        private fun onNoBalance(obj: Any?) {
            YApp.globalScope.launch {
                IMUtils.socketNoBalance.emit(obj as SocketNoBalance)
            }
            SocketClientManager.socketLog("收到消息：${obj}")
        }

        /**
         * 飘屏消息：按弹幕描述拆分后加入飘屏队列
         */
        private fun onComFloatBean(obj: Any?) {
            // Float messages are shown only to users for whom isVip is true and isRobotSpecial is
            // false.
            if (!UserManager.isVip || UserManager.isRobotSpecial) return
            val comFloatBean = obj as ComFloatBean
            val list: MutableList<ComFloatBean> = ArrayList()
            // Each non-empty barrage entry becomes its own bean. For example, ["a", "", "b"]
            // produces two beans. A null list queues the original bean unchanged, while an empty
            // list passes an empty list to the queue.
            val barrageDescList = comFloatBean.extraInfo?.barrageDescList
            if (null != barrageDescList) {
                barrageDescList.forEach { barrage->
                    if (!TextUtils.isEmpty(barrage)) {
                        var comFloatBeanEach = ComFloatBean()
                        comFloatBeanEach.triggerAvatar = comFloatBean.triggerAvatar
                        comFloatBeanEach.showNum = comFloatBean.showNum
                        comFloatBeanEach.imageUrl = comFloatBean.imageUrl
                        comFloatBeanEach.cname = comFloatBean.cname
                        comFloatBeanEach.roomId = comFloatBean.roomId
                        comFloatBeanEach.needPassword = comFloatBean.needPassword
                        comFloatBeanEach.title = comFloatBean.title
                        comFloatBeanEach.desc = comFloatBean.desc
                        comFloatBeanEach.type = comFloatBean.type
                        comFloatBeanEach.gameType = comFloatBean.gameType
                        comFloatBeanEach.extra = comFloatBean.extra
                        // A fresh extraInfo is built for each copy so that setting barrageDesc
                        // does not change the shared original. Only the fields listed here are
                        // carried over; any others keep their defaults.
                        var extraInfo = ComFloatBeanExtraInfoBean()
                        extraInfo.reward = comFloatBean.extraInfo.reward
                        extraInfo.goodsNum = comFloatBean.extraInfo.goodsNum
                        extraInfo.goodsUrl = comFloatBean.extraInfo.goodsUrl
                        extraInfo.nickname = comFloatBean.extraInfo.nickname
                        extraInfo.barrageImageUrl = comFloatBean.extraInfo.barrageImageUrl
                        extraInfo.barrageDesc = barrage
                        extraInfo.styleType = comFloatBean.extraInfo.styleType
                        comFloatBeanEach.extraInfo = extraInfo
                        list.add(comFloatBeanEach)
                    }
                }
            } else {
                list.add(comFloatBean)
            }
            // All beans built from one message are handed to the queue in a single call.
            FloatScreenManager.getInstance().addComFloat2Queue(list)
        }
    }
}
