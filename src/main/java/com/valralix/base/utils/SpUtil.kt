package com.valralix.base.utils

import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV

/**
 * Key-value storage in MMKV. Every call works on the store named spName, "user" unless given.
 */
object SpUtil {
    const val DEFAULT_SP_NAME = "user"

    private fun getStore(spName: String): MMKV = MMKV.mmkvWithID(spName)

    fun putString(key: String, value: String?, spName: String = DEFAULT_SP_NAME) {
        getStore(spName).encode(key, value)
    }

    fun getString(key: String, defaultValue: String? = null, spName: String = DEFAULT_SP_NAME): String? {
        return getStore(spName).decodeString(key, defaultValue)
    }

    /**
     * The same with a non-null default, so the result is never null.
     */
    @JvmName("getStringOrDefault")
    fun getString(key: String, defaultValue: String, spName: String = DEFAULT_SP_NAME): String {
        return getStore(spName).decodeString(key, defaultValue) ?: defaultValue
    }

    fun putInt(key: String, value: Int, spName: String = DEFAULT_SP_NAME) {
        getStore(spName).encode(key, value)
    }

    fun getInt(key: String, defaultValue: Int = 0, spName: String = DEFAULT_SP_NAME): Int {
        return getStore(spName).decodeInt(key, defaultValue)
    }

    fun putBoolean(key: String, value: Boolean, spName: String = DEFAULT_SP_NAME) {
        getStore(spName).encode(key, value)
    }

    fun getBoolean(key: String, defaultValue: Boolean = false, spName: String = DEFAULT_SP_NAME): Boolean {
        return getStore(spName).decodeBool(key, defaultValue)
    }

    /**
     * Stores the list as JSON text.
     */
    fun putList(key: String, list: List<*>?, spName: String = DEFAULT_SP_NAME) {
        putString(key, JSON.toJSONString(list), spName)
    }

    /**
     * The list stored by putList; a missing entry gives an empty list.
     */
    inline fun <reified T> getList(key: String, spName: String = DEFAULT_SP_NAME): List<T> {
        return JSON.parseArray(getString(key, null, spName), T::class.java) ?: emptyList()
    }

    fun remove(key: String, spName: String = DEFAULT_SP_NAME) {
        getStore(spName).removeValueForKey(key)
    }

    fun clearAll(spName: String = DEFAULT_SP_NAME) {
        getStore(spName).clearAll()
    }
}
