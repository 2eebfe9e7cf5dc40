package com.bririro.onechat.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code, so these params can be passed inside a Bundle.
 */
@Parcelize
data class OssParams(
    val bucket: String?,
    val accessSecret: String?,
    val accessKey: String?,
    val securityToken: String?,
    val uploadHost: String?,
    val filePath: String,
    val accessUrl: String,
    val region: String,
    // "aws" selects the AWS upload path; any other value uses the default upload
    val ossType: String,
) : Parcelable
