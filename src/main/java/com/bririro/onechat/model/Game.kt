/*
 * Immutable game entry with two integer categories and two nullable URLs.
 */
package com.bririro.onechat.model

data class Game(
    val category: Int,
    val gameUrl: String?,
    val picUrl: String?,
    val subCategory: Int
)
