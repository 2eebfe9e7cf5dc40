/*
 * Completes a suspended OSS upload. On success it resumes the waiting coroutine with the access
 * URL from the upload parameters. On failure it logs both exceptions and fails the coroutine with
 * a single ApiException.
 */
package com.bririro.onechat.utils

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.valralix.base.ktx.llloge
import com.valralix.base.ktx.lllog
import com.valralix.base.net.ApiException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class UploadCompletedCallback(private  val continuation: CancellableContinuation<String>, val ossParams: OssParams) : OSSCompletedCallback<PutObjectRequest, PutObjectResult>{


    override fun onFailure(
        request: PutObjectRequest?,
        clientException: ClientException?,
        serviceException: ServiceException?
    ) {
        llloge(clientException)
        llloge(serviceException)
        // Either exception may be null, so the message joins both messages with a slash, for
        // example "timeout/null" when only the client side reported one.
        val e = ApiException(-1, "${clientException?.message}/${serviceException?.message}")
        continuation.resumeWithException(e)
    }

    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
        lllog(result)
        continuation.resume(ossParams.accessUrl)
    }
}
