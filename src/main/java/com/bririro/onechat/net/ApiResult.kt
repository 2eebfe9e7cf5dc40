/*
 * Generic response envelope parsed from JSON; it exposes message as msg and succeeds only when
 * success is true and code equals 200.
 */
package com.bririro.onechat.net

import com.valralix.base.net.IApi

data class ApiResult<T>(
    val message: String? = null,
    override val code: Int?,
    override val data: T?,
    val success :Boolean,
    val requestId: String?,
) : IApi<T> {
    override val msg: String?
        get() = message

    override fun isSuccess(): Boolean {
        return success && code == 200

    }

    override fun isFail(): Boolean {
        return super.isFail()
    }
}
