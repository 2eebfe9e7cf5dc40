/*
 * Turns an S3 TransferUtility upload into the result of a suspended coroutine. Once attached to a
 * transfer observer, it resumes the waiting caller with the access URL held in its OssParams,
 * fails it on errors, and forwards progress as a percentage on the main scope.
 */
package com.bririro.onechat.utils

import android.util.Log
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.valralix.base.ktx.scopeMain
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * It holds the continuation of the uploadFileAws call that created it, and the parameters whose
 * accessUrl becomes the upload result.
 */
class AwsTransferListener(private  val continuation: CancellableContinuation<String>, val ossParams: OssParams, private val onProgress: ((Int) -> Unit)?) : TransferListener {

    override fun onStateChanged(id: Int, state: TransferState?) {
        // COMPLETED resumes the coroutine and FAILED or CANCELED fails it, unless onError already
        // did; every other state is only logged.
        if (state == TransferState.COMPLETED){
            continuation.resume(ossParams.accessUrl)
        } else if ((state == TransferState.FAILED || state == TransferState.CANCELED) && continuation.isActive) {
            continuation.resumeWithException(Exception("Upload $state"))
        }
        Log.e("onStateChanged", "onStateChanged state $state")
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        scopeMain {
            // Multiplying before dividing keeps the integer percent, so 512 of 2048 bytes gives
            // 512*100/2048 = 25; a zero total skips the call.
            if (bytesTotal > 0) onProgress?.invoke((bytesCurrent * 100 / bytesTotal).toInt())
        }
    }

    override fun onError(id: Int, ex: Exception?) {
        Log.e("onStateChanged", "onStateChanged error ${ex?.message}")
        continuation.resumeWithException(ex ?: Exception("Upload failed"))
    }
}
