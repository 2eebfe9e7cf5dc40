/*
 * Uploads an image to cloud object storage in two steps. A server request first returns upload
 * parameters: temporary credentials, bucket, object path and public URL. The file then goes
 * through either the Alibaba OSS client or the AWS S3 TransferUtility, chosen by ossType. Each
 * upload suspends until a callback object resumes it with the access URL from the parameters, not
 * from the storage response.
 */
package com.bririro.onechat.utils

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.RegionUtils
import com.amazonaws.services.s3.AmazonS3Client
import com.valralix.base.ktx.isImage
import com.valralix.base.utils.BaseApp
import com.valralix.base.utils.requireNotNull
import com.bririro.onechat.base.Config
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.CommonApi
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object OSSUtils {
    /**
     * A new client is built on every call from the temporary STS key, secret and token, with
     * uploadHost as the endpoint.
     */
    private fun getOssClient(ossParams: OssParams): OSSClient {
        val credentialProvider = OSSStsTokenCredentialProvider(
            ossParams.accessKey,
            ossParams.accessSecret,
            ossParams.securityToken
        )
        return OSSClient(
            BaseApp.appContext,
            ossParams.uploadHost,
            credentialProvider
        )
    }

    /**
     * 获取oss 配置参数
     * @param fileName 文件路径
     * @return OssParams 对象
     */
    suspend fun getOssParams(fileName: String?): OssParams {
        val productId = AppConfigUtil.getAppConfigByKey("imageProductId")
        // Null names and names that isImage rejects are refused before any network call, but the
        // config lookup above has already run.
        if (!(fileName != null && isImage(fileName))) {
            throw IllegalArgumentException("unsupported file type")
        }
        return HttpClient.retrofit.create(CommonApi::class.java).getUploadConfig(fileName, productId).unwrap().requireNotNull()
    }

    /**
     * 获取sls 配置参数
     * @param fileName 文件路径
     * @return OssParams 对象
     */
    suspend fun getSlsParams(fileName: String?): OssParams? {
        if (fileName == null) {
            return null
        }
        // The product id depends only on whether the build is QA, unlike getOssParams, which reads
        // it from app config.
        val productId = if (Config.isQA()) {
            "7"
        } else {
            "16"
        }
        return HttpClient.retrofit.create(CommonApi::class.java).getUploadConfig(fileName, productId).unwrap().requireNotNull()
    }

    /**
     * 上传文件
     * @param file 文件对象   优先上传
     * @param uri 文件路径
     * @param ossParams oss 配置参数
     * @param onProgress 上传进度 1~100
     * @return String 外网可访问路径
     */
    suspend fun uploadFile(file: File? = null, uri: Uri? = null, ossParams: OssParams, onProgress: ((Int) -> Unit)? = null) = suspendCancellableCoroutine<String> {
        val oss = getOssClient(ossParams)
        // A given file takes precedence and its absolute path is uploaded, so uri is then ignored;
        // otherwise uri is the source.
        val putObjectRequest = file?.run { PutObjectRequest(ossParams.bucket, ossParams.filePath, absolutePath,) } ?: PutObjectRequest(ossParams.bucket, ossParams.filePath, uri,)
        putObjectRequest.progressCallback = UploadProgressCallback(onProgress)
        // asyncPutObject returns at once, and the coroutine stays suspended until
        // UploadCompletedCallback resumes it with the access URL or an ApiException.
        oss.asyncPutObject(putObjectRequest, UploadCompletedCallback(it, ossParams))
    }

    suspend fun uploadFileAws(
        uri: Uri?,
        file: File? = null,
        ossParams: OssParams,
        onProgress: ((Int) -> Unit)? = null
    ) = suspendCancellableCoroutine<String> {
        val credentials =
            BasicSessionCredentials(ossParams.accessKey, ossParams.accessSecret, ossParams.securityToken)
        val client = AmazonS3Client(credentials, RegionUtils.getRegion(ossParams.region))
        val transferUtility = TransferUtility.builder()
            .context(YApp.application.applicationContext)
            .defaultBucket(ossParams.bucket)
            .s3Client(client)
            .build()
        // The upload source is file when given, otherwise the path resolved from uri.
        val observer = transferUtility.upload(
            ossParams.bucket,
            ossParams.filePath,
            file ?: File(UriToPathUtil.getFilePathByUri(YApp.application, uri!!))
        )
        // The listener resumes this coroutine when the transfer completes and fails it on error,
        // failure or cancellation.
        observer.setTransferListener(AwsTransferListener(it, ossParams, onProgress))
    }
}

/**
 * This is a callback-style entry point that runs in lifecycleScope. If the owner is destroyed
 * mid-upload, runCatching catches the cancellation exception and hands it to onResult as a
 * failure.
 */
fun LifecycleOwner.uploadFile(
    uri: Uri? = null,
    file: File? = null,
    onProgress: ((Int) -> Unit)? = null,
    onResult: (Result<String>) -> Unit,
) {
    lifecycleScope.launch {
        // Any failure, including one thrown by onResult itself, is reported through onResult
        kotlin.runCatching {
            val userId = UserManager.userInfo?.userId
            // The name, for example 42_1700000000000.jpg, is built from the user id and the
            // current millis. It is only sent to request parameters, and the object is stored at
            // the filePath they return.
            val fileName = userId + "_" + System.currentTimeMillis() + ".jpg"
            val ossParams = OSSUtils.getOssParams(fileName)
            // Any ossType other than "aws" falls through to the Alibaba OSS path.
            val url = if (ossParams.ossType == "aws") {
                OSSUtils.uploadFileAws(uri, file, ossParams, onProgress)
            } else {
                OSSUtils.uploadFile(file = file, uri = uri, ossParams = ossParams, onProgress = onProgress)
            }
            onResult(Result.success(url))
        }.onFailure {
            onResult(Result.failure(it))
        }
    }
}
