package com.valralix.base.net

/**
 * A failed server reply, or a failure given its own code and message.
 */
class ApiException(val code: Int?, val msg: String?) : Exception(msg) {

    constructor(result: IApi<*>) : this(result.code, result.msg)
}
