/*
 * Untyped response envelope for calls whose data is read as Any; it reports success only when
 * success is true and code equals 200.
 */
package com.bririro.onechat.net

import com.valralix.base.net.IApi

data class EmptyResult(
    val message: String?,
    override val code: Int?,
    override val data: Any?,
    val success:Boolean,
    val requestId:String?,
    ) : IApi<Any> {
    override val msg: String?
        get() = message

    override fun isSuccess(): Boolean {
        return success && code == 200
    }

    override fun isFail(): Boolean {
        return super.isFail()
    }
}
