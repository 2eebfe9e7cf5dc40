/*
 * Holds a configuration record that fastjson maps by field name, where value holds a version code
 * before "_" and a flag after it. The methods read that code to compare it with the installed
 * version, to spot a forced update and to show it.
 */
package com.bririro.onechat.model

import com.alibaba.fastjson.annotation.JSONField
import com.valralix.base.ktx.notNull
import utils.AppInfo

data class Version(
    /* 创建人 */
    @JSONField(name = "owner")
    val owner: String?,
    @JSONField(name = "productId")
    val productId: Int,
    /* 修改时间 */
    @JSONField(name = "gmtModify")
    val gmtModify: String?,
    @JSONField(name = "sort")
    val sort: Int,
    /* 城市id */
    @JSONField(name = "cityId")
    val cityId: Int,
    /* 创建时间 */
    @JSONField(name = "gmtCreate")
    val gmtCreate: String?,
    /* 父id */
    @JSONField(name = "parentId")
    val parentId: Int,
    @JSONField(name = "biz")
    val biz: Int,
    @JSONField(name = "enable")
    val enable: Boolean?,
    @JSONField(name = "appId")
    val appId: String?,
    /* 名字 */
    @JSONField(name = "name")
    val name: String?,
    /* 开始时间 */
    @JSONField(name = "startTime")
    val startTime: String?,
    /* 结束时间 */
    @JSONField(name = "endTime")
    val endTime: String?,
    @JSONField(name = "id")
    val id: Int,
    /* 值 */
    @JSONField(name = "value")
    val value: String?,
    @JSONField(name = "key")
    val key: String?,
    /* 类型 */
    @JSONField(name = "classType")
    val classType: Int
) {
    /** 是否是新版本 */
    fun isNewVersion(): Boolean {
        // A missing or non-numeric code counts as 0, so it is never newer: "105_1" against
        // installed 104 gives 105 > 104, which is true.
        return (value?.split("_")?.firstOrNull()?.toIntOrNull() ?: 0) > AppInfo.getVersionCode()
    }

    fun isForceUpdate(): Boolean {
        // Matches "_1" anywhere in value, for example "105_1"; a null value gives false.
        return value?.contains("_1") == true
    }

    /** "_" 前的版本号按位拆开显示，无法解析时返回原值 */
    fun getVersionDisplay(): String {
        // Parsing drops leading zeros before the digits are joined, so "0105_0" becomes 105 and
        // then "1.0.5".
        return value?.split("_")?.firstOrNull()?.toIntOrNull()?.toString()?.toCharArray()?.joinToString(".")
            ?: value.notNull
    }
}
