/*
 * Holds app-wide switches; isQA() always returns false, so code branching on it takes the non-test
 * path.
 */
package com.bririro.onechat.base

/**
 * 配置文件 KEY
 */
object Config {
    /**
     * 是否是测试服
     */
    var isQa = true

    fun isQA(): Boolean {
        return false;
    }

    val NORMAL_USER = false

    const val IM_LOGIN = true


    /**
     * 是否开启socket
     */
    const val ENABLE_SOCKET = true

    /**
     * 是否开启网络抓包
     */
    const val ENABLE_HTTP_CAPTURE = true
}
