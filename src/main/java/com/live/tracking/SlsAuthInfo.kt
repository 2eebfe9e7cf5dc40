package com.live.tracking

/**
 * STS credentials for the log service.
 */
data class SlsAuthInfo(
    val accessKey: String?,
    val accessSecret: String?,
    val securityToken: String?
)
