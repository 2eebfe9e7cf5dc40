/*
 * Album entry whose id zero marks the add placeholder that add() creates.
 */
package com.bririro.onechat.model

data class Album(val id: Int, val address: String?) {
    val isAdd: Boolean
        get() = id == ADD_ID

    companion object {
        const val ADD_ID = 0
        fun add(): Album {
            return Album(ADD_ID, "")
        }
    }
}
