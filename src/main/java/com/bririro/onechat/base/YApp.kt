/*
 * Sets up the app process once at startup. It returns early outside the main process, then
 * publishes itself, a main-thread Handler and a process-wide coroutine scope through the companion
 * object. Next it initializes storage, logging, analytics, IM, the video player and the socket,
 * and installs an HTTP response cache. Activity lifecycle callbacks keep activityStack and
 * currentActivity current, reconnect the socket on each resume and forward resume and pause to
 * Adjust.
 */
package com.bririro.onechat.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.net.http.HttpResponseCache
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.facebook.FacebookSdk
import com.valralix.base.utils.BaseApp
import com.valralix.base.utils.SpUtil
import com.live.tracking.AliYunLogHelper
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.tencent.mmkv.MMKV
import com.bririro.onechat.socket.SocketClientManager
import com.bririro.onechat.utils.IMUtils
import com.bririro.onechat.utils.YakoGetSlsTokenImp
import com.valralix.netcapture.HttpCapture
import java.io.File
import java.util.HashMap
import java.util.Locale
import java.util.Stack
import kotlinx.coroutines.CoroutineScope
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class YApp : BaseApp() {

    override fun onCreate() {
        super.onCreate()
        // getAppName returns this process's name. Any other process, or a null name, returns here
        // before anything below runs, so the companion's lateinit fields stay unset in that
        // process.
        if ("com.dallavia.onechat" != getAppName(this)) {
            return
        }

        application = this
        handler = Handler(Looper.getMainLooper())
        // The process lifecycle owner is never destroyed, so coroutines launched in this scope
        // live as long as the process.
        globalScope = ProcessLifecycleOwner.get().lifecycleScope

        MMKV.initialize(applicationContext)

        AliYunLogHelper.getInstance().init(this, Config.isQA(), YakoGetSlsTokenImp())

        if (Config.ENABLE_HTTP_CAPTURE) {
            HttpCapture.init(this)
        }

        FacebookSdk.sdkInitialize(applicationContext)

        IMUtils.init(this)

        initVideoPlayer()

        initSocket()

        initActivityManager()

        initAdjust()
        // The locale is written on every start, so a device set to en_US stores "en" and "US".
        SpUtil.putString("mylanguage", Locale.getDefault().language)
        SpUtil.putString("myCuntry", Locale.getDefault().country)
        // Caches HTTP responses under cacheDir/http with a cap of 128 * 1024 * 1024 = 134,217,728
        // bytes (128 MiB).
        HttpResponseCache.install(
            File(applicationContext.cacheDir, "http"), 128L * 1024 * 1024
        )
    }

    /**
     * Activities are pushed in creation order and removed on destroy, so the top is the most
     * recently created activity still alive.
     */
    val activityStack: Stack<Activity> = Stack()
    /**
     * Set on each resume; nothing in this file clears it on pause or destroy.
     */
    var currentActivity: Activity? = null

    private fun initActivityManager() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activityStack.add(activity)
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity

                //监听重连
                SocketClientManager.connect()

                // Adjust's resume and pause calls are paired with the activity's resume and pause
                // for session tracking.
                Adjust.onResume()
            }

            override fun onActivityPaused(activity: Activity) {
                Adjust.onPause()
            }

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                activityStack.remove(activity)
            }

        })
    }

    private fun initAdjust() {
        val config = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION)
        config.setLogLevel(LogLevel.SUPRESS)
        // Only a non-empty attribution network is kept: it is saved under "adjust_network" and
        // posted as a log event.
        config.setOnAttributionChangedListener { attribution ->
            val network = attribution.network
            if (!TextUtils.isEmpty(network)) {
                SpUtil.putString("adjust_network", network)

                val logEvent: MutableMap<String, String?> = HashMap()
                logEvent["adjust_network"] = network
                if (!TextUtils.isEmpty("onAttributionChanged_dallaVia")) {
                    AliYunLogHelper.getInstance().postFormData("onAttributionChanged_dallaVia", logEvent)
                }
            }
        }

        // The log level and listener are set on config first, because the SDK picks them up when
        // it starts here.
        Adjust.onCreate(config)
    }

    private fun initVideoPlayer() {
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        GSYVideoType.setShowType(4)
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var application: YApp
        lateinit var handler: Handler
        @JvmStatic
        lateinit var globalScope: CoroutineScope

        /**
         * Process-wide flag that stays false until other code sets it.
         */
        var isCalling = false
    }


    /**
     * 获取当前进程名称
     */
    fun getAppName(context: Context): String? {
        // Matches running process entries by pid; returns null if the system gives no list or no
        // entry matches.
        val pid = android.os.Process.myPid()
        val runningApps: List<ActivityManager.RunningAppProcessInfo>? =
            (context.getSystemService(ACTIVITY_SERVICE) as ActivityManager).getRunningAppProcesses()
        if (null != runningApps) {
            for (procInfo in runningApps) {
                try {
                    if (procInfo.pid == pid) {
                        return procInfo.processName
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return null
    }

    private fun initSocket() {
        SocketClientManager.init(this)
    }

}
