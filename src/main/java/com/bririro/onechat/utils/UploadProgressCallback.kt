/*
 * Forwards OSS upload progress to an optional listener as a whole percent, for example 300 of 1200
 * bytes as 25. It logs the raw byte counts and calls the listener from the main scope.
 */
package com.bririro.onechat.utils

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.valralix.base.ktx.lllog
import com.valralix.base.ktx.scopeMain

class UploadProgressCallback(private val onProgress: ((Int) -> Unit)?) :  OSSProgressCallback<PutObjectRequest> {


    override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
        lllog("current = $currentSize, total = $totalSize")
        scopeMain {
            onProgress?.invoke((currentSize * 100 / totalSize).toInt())
        }
    }
}
