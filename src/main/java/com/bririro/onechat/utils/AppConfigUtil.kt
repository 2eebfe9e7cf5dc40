/*
 * Reads the "configList" JSON array from the "user" preferences and returns the value of the first
 * entry whose key matches, or null when no entry does.
 */
package com.bririro.onechat.utils

import com.alibaba.fastjson.JSON
import com.valralix.base.utils.SpUtil
import com.bririro.onechat.model.Config

object AppConfigUtil {
    fun getAppConfigByKey(key: String): String? {
        val configListStr = SpUtil.getString("configList", spName = "user")
        val configList = JSON.parseArray(configListStr, Config::class.java) ?: emptyList()
        val findConfig = configList.find { it.key == key }
        return findConfig?.value
    }
}
