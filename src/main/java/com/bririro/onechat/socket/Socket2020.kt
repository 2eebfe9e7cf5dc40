/*
 * Parcelable holder pairing an Int duration value with a Boolean flag.
 */
package com.bririro.onechat.socket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Socket2020(
    val freeTimeMills: Int,
    val linkCardConsumeFlag: Boolean,
) : Parcelable
