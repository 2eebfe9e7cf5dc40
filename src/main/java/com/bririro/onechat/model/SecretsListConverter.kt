/*
 * Room converter that stores a list of UserDetail.Secrets as JSON text and parses that text back
 * into the list on read.
 */
package com.bririro.onechat.model

import androidx.room.TypeConverter
import com.alibaba.fastjson.JSON

/**
 * @Description: TypeConverter 注解用于将复杂的数据类型转换为数据库支持的基本类型，以及反向转换。
 */
class SecretsListConverter {

    @TypeConverter
    fun listToString(list: List<UserDetail.Secrets>?): String {
        // A null list is stored as an empty string, because the return type is non-null.
        return if (list == null) "" else JSON.toJSONString(list)
    }

    @TypeConverter
    fun stringToList(string: String): List<UserDetail.Secrets>? {
        return JSON.parseArray(string, UserDetail.Secrets::class.java)
    }
}
