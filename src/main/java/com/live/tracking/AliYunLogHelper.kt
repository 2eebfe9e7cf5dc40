/*
 * Sends tracking events to Aliyun Log Service through a single process-wide instance. init builds
 * the producer config and client and installs a result callback; onKVEvent then turns each event
 * into a log record chained to the previous event. When a send fails for invalid parameters or
 * lack of authorization, the callback asks the token provider for fresh credentials, at most once
 * per ten seconds and never while a request is pending. Non-OK results are themselves logged as
 * events through the same client. The instance lock guards event building, token refresh and the
 * request window.
 */
package com.live.tracking

import android.app.Application
import android.text.TextUtils
import android.util.Log
import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig
import com.aliyun.sls.android.producer.LogProducerException
import com.aliyun.sls.android.producer.LogProducerResult
import com.blankj.utilcode.util.FileUtils
import com.google.gson.Gson

class AliYunLogHelper private constructor() {
    private var logDir: String? = null
    private var getSlsToken: SlsTokenProvider? = null
    private val endpoint = "https://ap-southeast-1.log.aliyuncs.com"
    private val project = "sample-monitor"
    private val logStore = "sample-mon-store"
    private val accessKeyId = ""
    private val accessKeySecret = ""
    private var isQa=false
    private var config: LogProducerConfig? = null
    private var context: Application? = null
    private var logClient: LogProducerClient? = null
    /**
     * True while a token request is in flight; blocks further refresh requests until the listener
     * answers.
     */
    private var isRequest = false
    /**
     * Time of the last finished token request, success or failure, used by canRequest.
     */
    private var lastRequestTime: Long = 0
    /**
     * Shared attributes attached to every event; stays at its last non-empty value.
     */
    private var commonParams = ""

    // 上次事件
    private var lastEventMark: String? = ""
    @Volatile
    private var lastReportedError: LogProducerResult? = null
    private val fileName = "log_data.dat"
    /**
     * When false, onKVEvent drops every event.
     */
    var useTracking: Boolean = true
    /**
     * Allows a new token request only when more than 10 000 ms have passed: last at 1000 and now
     * 11000 gives 10000, not allowed; now 11001 is allowed.
     */
    @Synchronized
    private fun canRequest(): Boolean {
        val currentTime = System.currentTimeMillis()
        return (currentTime - lastRequestTime) > 10_000
    }

    /**
     * Applies the settings to the given config and returns the same object; a null config passes
     * through as null.
     */
    private fun newConfig(config: LogProducerConfig?): LogProducerConfig? {
        //上报环境
        config?.setTopic(if (isQa) "qa" else "release")

        //网络请求超时时间
        config?.setConnectTimeoutSec(30)

        //数据发送超时时间
        config?.setSendTimeoutSec(30)

        //杀进程时，等待Flusher执行的最大时间
        config?.setDestroyFlusherWaitSec(2)

        //杀进程时，等待sender发送完线程池内所有任务的最大时间
        config?.setDestroySenderWaitSec(2)

        //发送日志最大字节数
        config?.setPacketLogBytes(5 * 1024 * 1024)

        //发送日志最大条数
        config?.setPacketLogCount(4096)

        //发送定时间隔
        config?.setPacketTimeout(2000)

        //Log缓存的最大字节数
        config?.setMaxBufferLimit(64 * 1024 * 1024)

        //并发发送的最大线程数
        config?.setSendThreadCount(1)

        //持久化缓存的最大日志条数
        config?.setPersistentMaxLogCount(65536)

        //最多缓存多久的日志,单位 秒
        config?.setMaxLogDelayTime(3 * 24 * 3600)

        //超过 setMaxLogDelayTime 的日志的处理策略
        config?.setDropDelayLog(1)

        //添加持久化缓存文件
        if (FileUtils.createOrExistsFile(FileUtils.getFileByPath(logDir))) {
            // Disk persistence is turned on only if the cache file under logDir exists or could be
            // created; otherwise logs are kept in memory only.
            config?.setPersistent(1)
            config?.setPersistentFilePath(logDir)
            config?.setPersistentMaxFileCount(10)//缓存文件个数
            config?.setPersistentMaxFileSize(1024 * 1024)//缓存文件最大限制
        } else {
            config?.setPersistent(0)
        }
        return config
    }

    @Synchronized
    private fun updateAK() {
        // Both outcomes clear isRequest and stamp lastRequestTime, so the next refresh waits at
        // least ten seconds whether or not this one worked.
        getSlsToken?.getSlsToken(object : SlsListener {
            override fun onSuccess(accessKey: String?, accessSecret: String?, securityToken: String?) {
                config?.resetSecurityToken(accessKey, accessSecret, securityToken)
                lastRequestTime = System.currentTimeMillis()
                isRequest = false
            }

            override fun onFailed() {
                lastRequestTime = System.currentTimeMillis()
                isRequest = false
            }
        })
    }

    // 初始化sls sdk
    fun init(context: Application,qa:Boolean,getTokenImp: SlsTokenProvider) {
        this.getSlsToken = getTokenImp
        this.isQa =qa
        this.context = context
        // Persistent cache file lives under the external cache directory in sls_log.
        logDir = context.externalCacheDir.toString() + "/sls_log/" + fileName
        try {
            config = LogProducerConfig(context, endpoint, project, logStore, accessKeyId, accessKeySecret)
            // The callback runs per send result; a refresh is triggered only for the two
            // credential-related result types.
            logClient = LogProducerClient(newConfig(config)) { resultCode, reqId, errorMessage, logBytes, compressedBytes ->
                val resultType = LogProducerResult.fromInt(resultCode)
                if (!isRequest && canRequest()) {
                    if (resultType == LogProducerResult.LOG_PRODUCER_PARAMETERS_INVALID
                        || resultType == LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED
                    ) {
                        isRequest = true
                        updateAK()
                    }
                }
                val message = String.format("%s %s %s %s %s", resultType, reqId, errorMessage, logBytes, compressedBytes)
                Log.d("LogProducerCallback", message)
                if (resultType != LogProducerResult.LOG_PRODUCER_OK) {
                    // A non-OK result is queued as an slsLogError event through this same client,
                    // once per run of the same result until an OK result is seen.
                    if (resultType != lastReportedError) {
                        lastReportedError = resultType
                        getInstance().onKVEvent("slsLogError", resultType.toString())
                    }
                } else {
                    lastReportedError = null
                }
            }
        } catch (e: LogProducerException) {
            // If construction failed here, logClient stays null, so this report is dropped by the
            // null-safe addLog.
            upLoadException("LogProducerException", e.toString())
            e.printStackTrace()
        } catch (e: Exception) {
            upLoadException("Exception", e.toString())
            e.printStackTrace()
        }
    }

    /**
     * Each record carries the previous event's mark and its own, eventID plus timestamp: "login"
     * at 1000 then "pay" at 2000 gives marks "" then "login1000", and "login1000" then "pay2000".
     * Any exception is swallowed, so the event is lost silently.
     */
    @Synchronized
    fun onKVEvent(eventID: String, map: String?) {
        if (useTracking) {
            try {
                var log = com.aliyun.sls.android.producer.Log()
                val currentTimeMillis = System.currentTimeMillis()
                val currentEventMark = eventID + currentTimeMillis
                log.putContent("lastEventMark", lastEventMark)//上次事件id
                log.putContent("currentEventMark", currentEventMark)//当前事件id
                log.putContent("commonParams", commonParams)//公共属性
                log.putContent("eventID", eventID)//事件类型 真正的事件类型 没有前缀
                log.putContent("content", map)//事件内容
                log.putContent("realTime", currentTimeMillis.toString())
                lastEventMark = currentEventMark
                logClient?.addLog(log)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Serializes the map to JSON with Gson and sends it as the event content.
     */
    fun postFormData(eventID: String, map: Map<String, *>) {
        onKVEvent(eventID, Gson().toJson(map))
    }

    @Synchronized
    fun updateCommonParams(commonParams: String) {
        // Empty or null input is ignored, keeping the previous common parameters.
        if (!TextUtils.isEmpty(commonParams)) {
            this.commonParams = commonParams
        }
    }

    private fun upLoadException(eventId: String, slsException: String) {
        // Prefixes the event id directly to the exception text, with no separator.
        getInstance().onKVEvent("slsException", eventId + slsException)
    }

    /**
     * The instance is created when this holder is first accessed, which the JVM does once under
     * its class-initialization lock.
     */
    object CommonSingletonHolder {
        val holder = AliYunLogHelper()
    }

    companion object {
        @JvmStatic
        fun getInstance(): AliYunLogHelper {
            return CommonSingletonHolder.holder
        }
    }
}
