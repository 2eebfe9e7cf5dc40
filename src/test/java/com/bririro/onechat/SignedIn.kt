package com.bririro.onechat

import com.bririro.onechat.base.UserManager
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.RequestConst
import com.bririro.onechat.net.api.UserApi
import com.bririro.onechat.stub.StandIns
import com.valralix.base.ktx.md5
import kotlinx.coroutines.runBlocking

/**
 * The stand-in servers for tests, started once: the app's HTTP client keeps the first address it
 * was built with.
 */
object SignedIn {
    val standIns: StandIns by lazy { StandIns.start() }

    /** Logs out whoever was signed in and signs a new guest in, as the quick login does. */
    fun newGuest() {
        standIns
        val sign = (RequestConst.PACKAGE_APP_ID + RequestConst.LOGIN_APP_SECRET).md5(true)
        val user = runBlocking { HttpClient.retrofit.create(UserApi::class.java).quickLoginStart(sign) }.data
        UserManager.logout()
        UserManager.currentUser = user
    }
}
