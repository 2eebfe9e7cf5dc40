package com.bririro.onechat.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Language 数据模型
 */
@Parcelize
data class Language(
    val code: String?,
    val lang: String,
) : Parcelable
