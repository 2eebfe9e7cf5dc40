package com.bririro.onechat.net

/**
 * Server addresses. They are read from the system properties onechat.host and onechat.api.port
 * each time they are asked for, so a runner or a test can set them before the first request;
 * the host defaults to this machine.
 */
object UrlConst {
    val BASE_API_URL: String
        get() = "http://${System.getProperty("onechat.host", "127.0.0.1")}:${System.getProperty("onechat.api.port", "80")}/"

    /** Host of the socket server; its port is given by SocketClientManager. */
    val BASE_SOCKET_URL: String
        get() = System.getProperty("onechat.host", "127.0.0.1")
}
