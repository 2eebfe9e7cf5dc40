/*
 * Fetches temporary log-service credentials off the main thread and reports them through an
 * SlsListener. A coroutine on Dispatchers.IO builds a timestamped file name and calls
 * OSSUtils.getSlsParams. It then switches to the main thread to call onFailed on a null result, or
 * onSuccess with the key, secret and token.
 */
package com.bririro.onechat.utils

import android.util.Log
import com.valralix.base.ktx.withMain
import com.live.tracking.SlsListener
import com.live.tracking.SlsTokenProvider
import com.bririro.onechat.net.RequestConst
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class YakoGetSlsTokenImp : SlsTokenProvider {

    @Synchronized
    fun getAliyunToken(slsListener: SlsListener) {
        GlobalScope.launch(Dispatchers.IO) {
            val name =
                RequestConst.PACKAGE_APP_ID + "_" + System.currentTimeMillis() + ".log"
            val data = OSSUtils.getSlsParams(name)
            Log.e("ljh", "data received==${data != null}")
            withMain {
                if (data == null) {
                    slsListener.onFailed()
                } else {
                    slsListener.onSuccess(
                        data.accessKey, data.accessSecret, data.securityToken
                    )
                }
            }
        }
    }

    override fun getSlsToken(listener: SlsListener) {
        getAliyunToken(listener)
    }
}
