/*
 * Loads the user's album list from UserApi into a LiveData and sends album edits back to the
 * server as a JSON array of new entries plus a comma-joined list of deleted ids. Both requests run
 * inside BaseViewModel's launch and turn a failed response into an ApiException instead of
 * updating state.
 */
package com.bririro.onechat.ui.mine.album

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.valralix.base.common.BaseViewModel
import com.valralix.base.ktx.toast
import com.valralix.base.net.ApiException
import com.valralix.base.utils.requireNotNull
import com.bririro.onechat.model.Album
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.UserApi

class AlbumViewModel : BaseViewModel() {

    val albumListLiveData = MutableLiveData<List<Album>>()

    fun requestAlbums() {
        launch {
            val result = HttpClient.retrofit.create(UserApi::class.java)
                .getAlbumList()
            if (result.isFail()) {
                throw ApiException(result)
            }
            albumListLiveData.value = result.data.requireNotNull()
        }
    }

    fun saveChange(deletedAlbums: List<Album>, newAlbums: List<Album>, onSuccess: () -> Unit) {
        launch {
            // each entry: {"sort":index,"address":...,"name":...}
            val addressList = JSONArray().apply {
                newAlbums.forEachIndexed { index, album ->
                    this.add(JSONObject().apply {
                        // The sort value is the album's position in newAlbums, so the order of the
                        // list passed in decides the order sent to the server.
                        this["sort"] = index
                        this["address"] = album.address
                        // This keeps the text before the last slash, so "x/y/z.jpg" gives "x/y";
                        // an address with no slash is kept whole, and a null address gives a null
                        // name.
                        this["name"] = album.address?.substringBeforeLast("/")
                    })
                }
            }.toJSONString()
            // The ids are joined with commas, so albums with ids 3 and 7 become "3,7".
            val deleteIds = deletedAlbums.joinToString(",") { it.id.toString() }

            val result = HttpClient.retrofit.create(UserApi::class.java)
                .updateAlbums(addressList, deleteIds)
            if (result.isFail()) {
                throw ApiException(result)
            }
            // The server message is shown only when present, and onSuccess runs only after a
            // response that did not fail.
            result.message?.let { toast(it) }
            onSuccess()
        }
    }
}
