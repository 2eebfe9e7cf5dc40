package com.bririro.onechat.utils

import com.bririro.onechat.SignedIn
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.CommonApi
import com.valralix.base.utils.SpUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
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
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "avatar.jpg").apply {
            writeBytes(ByteArray(2048) { it.toByte() })
        }

        // As the profile screen's upload does: the name, the issued credentials, then the upload.
        val url = runBlocking {
            val ossParams = OSSUtils.getOssParams(UserManager.userInfo?.userId + "_" + System.currentTimeMillis() + ".jpg")
            OSSUtils.uploadFile(file = picture, ossParams = ossParams)
        }

        assertTrue(url.contains("/" + UserManager.userId + "/" + UserManager.userId + "_"))
        assertArrayEquals(picture.readBytes(), URL(url).readBytes())
    }
}
