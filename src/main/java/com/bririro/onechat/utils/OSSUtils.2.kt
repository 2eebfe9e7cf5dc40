package com.bririro.onechat.utils

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bririro.onechat.base.UserManager
import kotlinx.coroutines.launch
import java.io.File

fun LifecycleOwner.uploadFile(
    uri: Uri? = null,
    file: File? = null,
    onProgress: ((Int) -> Unit)? = null,
    onResult: (Result<String>) -> Unit,
) {
    // The upload runs in the owner's lifecycleScope, so it is cancelled when the owner is
    // destroyed.
    lifecycleScope.launch {
        // Any failure, including one thrown by onResult itself, is reported through onResult
        kotlin.runCatching {
            val userId = UserManager.userInfo?.userId
            // A null userId becomes the text "null", giving e.g. "null_1234.jpg"; every name ends
            // in .jpg regardless of content.
            val fileName = userId + "_" + System.currentTimeMillis() + ".jpg"
            val ossParams = OSSUtils.getOssParams(fileName)
            val url = if (ossParams.ossType == "aws") {
                OSSUtils.uploadFileAws(uri, file, ossParams, onProgress)
            } else {
                OSSUtils.uploadFile(uri = uri, ossParams = ossParams, onProgress = onProgress)
            }
            onResult(Result.success(url))
        }.onFailure {
            onResult(Result.failure(it))
        }
    }
}
