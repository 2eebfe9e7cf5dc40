/*
 * Checks OSSUtils' upload path: credentials issued for a file name, the upload with them, and the
 * public URL it returns. A second test checks how AwsTransferListener ends the coroutine it wraps
 * when a transfer fails or is canceled. The first test stores the config rows before getOssParams
 * is called. The second test builds the listener around a suspended coroutine directly, with no
 * network involved.
 */
package com.bririro.onechat.utils

import com.bririro.onechat.SignedIn
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.CommonApi
import com.valralix.base.utils.SpUtil
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class OSSUtilsTest {

    @Test
    fun anAvatarIsUploadedWithTheIssuedCredentialsAndItsPublicUrlComesBack() {
        SignedIn.newGuest()
        val config = runBlocking { HttpClient.retrofit.create(CommonApi::class.java).getConfig() }.data
        SpUtil.putList("configList", config)
        // 2048 bytes counting 0 to 255 and wrapping, so a byte-for-byte comparison catches
        // truncation or reordering.
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "avatar.jpg").apply {
            writeBytes(ByteArray(2048) { it.toByte() })
        }

        // As the profile screen's upload does: the name, the issued credentials, then the upload.
        val url = runBlocking {
            // The name is userId, an underscore, the current millis and .jpg; the assertion below
            // finds it under a /userId/ path in the returned URL.
            val ossParams = OSSUtils.getOssParams(UserManager.userInfo?.userId + "_" + System.currentTimeMillis() + ".jpg")
            OSSUtils.uploadFile(file = picture, ossParams = ossParams)
        }

        assertTrue(url.contains("/" + UserManager.userId + "/" + UserManager.userId + "_"))
        // Downloads the public URL and requires exactly the bytes that were written.
        assertArrayEquals(picture.readBytes(), URL(url).readBytes())
    }

    @Test
    fun anAwsUploadThatEndsFailedOrCanceledFailsItsCaller() {
        val params = OssParams("b", "s", "k", "t", null, "f.jpg", "https://b/f.jpg", "us-east-1", "aws")
        // With Unconfined and UNDISPATCHED, the block runs in the caller's thread until it
        // suspends, so end fires the listener at once and the Deferred is already complete when
        // checked. getCompletionExceptionOrNull throws on an incomplete Deferred.
        fun upload(end: (AwsTransferListener) -> Unit) = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            suspendCancellableCoroutine<String> { end(AwsTransferListener(it, params, null)) }
        }

        // The transfer library reports an error first, then the FAILED state.
        val failed = upload { it.onError(1, Exception("connection reset")); it.onStateChanged(1, TransferState.FAILED) }
        assertEquals("connection reset", failed.getCompletionExceptionOrNull()?.message)
        // CANCELED with no error before it fails the caller with the message "Upload CANCELED".
        val canceled = upload { it.onStateChanged(1, TransferState.CANCELED) }
        assertEquals("Upload CANCELED", canceled.getCompletionExceptionOrNull()?.message)
    }
}
