/*
 * Holds one captured HTTP exchange as it is stored in and read from the capture file.
 */
package com.valralix.netcapture

data class ResponseData(
    val url: String,
    val code: Int,
    val time: Long,
    val response: String,
    val method: String,
    val request: String,
    val headers: Map<String, String>
)
