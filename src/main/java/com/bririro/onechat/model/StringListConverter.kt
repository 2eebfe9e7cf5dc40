/*
 * Room type converters that store a string list as one JSON array string.
 */
package com.bririro.onechat.model

import androidx.room.TypeConverter
import com.alibaba.fastjson.JSON

class StringListConverter {
    @TypeConverter
    fun listToString(list: List<String>?): String {
        return if (list == null) "" else JSON.toJSONString(list)
    }

    @TypeConverter
    fun stringToList(string: String): List<String>? {
        // Each parsed element goes through toString, so non-string JSON values come back as text.
        return JSON.parseArray(string)?.map { it.toString() }
    }
}
