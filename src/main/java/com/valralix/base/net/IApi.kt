package com.valralix.base.net

/**
 * Common shape of a server reply. A reply counts as successful only for code 200 unless the
 * implementing class says otherwise.
 */
interface IApi<T> {
    val code: Int?
    val data: T?
    val msg: String?

    fun isSuccess(): Boolean {
        return code == 200
    }

    fun isFail(): Boolean {
        return !isSuccess()
    }

    /**
     * The data of a successful reply; a failed reply is thrown as ApiException.
     */
    fun unwrap(): T? {
        if (isFail()) {
            throw ApiException(this)
        }
        return data
    }
}
