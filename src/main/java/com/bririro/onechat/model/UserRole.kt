/*
 * Holds one user role record, with numeric levels and state and optional text fields.
 */
package com.bririro.onechat.model

data class UserRole(
    val role: Int,
    val level: Int,
    val charmLevel: Int,
    val roles: String?,
    val grade: String?,
    val timeStr: String?,
    val id: Int,
    val state: Int,
    val affinity: String?
)
