/*
 * Edits a photo grid of at most six slots, with an add tile filling the next free slot. Albums are
 * loaded through the view model, and their ids decide their fate on save. Uploaded photos enter
 * with id -1 and removed items collect in deleteAlbums, but nothing reaches the server until Save.
 * Save sends the positive-id deletions and the id -1 additions together, then goes back. Item
 * clicks, delete clicks and uploads all edit the adapter's list directly, so the add tile must
 * stay last for the insert index to hold.
 */
package com.bririro.onechat.ui.mine.album

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.ktx.format
import com.valralix.base.ktx.loadImage
import com.valralix.base.ktx.toast
import com.valralix.base.utils.chooseFile
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.bririro.onechat.model.Album
import com.bririro.onechat.utils.uploadFile
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.ActivityAlbumBinding

class AlbumActivity : BaseVmActivity<AlbumViewModel, ActivityAlbumBinding>() {

    /**
     * Internal so the top-level click handler below can record removals, including unsaved uploads
     * that Save later filters out.
     */
    internal val deleteAlbums:MutableList<Album> = ArrayList()

    private val albumAdapter: PhotoAdapter by lazy {
        return@lazy PhotoAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                onAlbumItemClick(this@apply,this@AlbumActivity,adapter,view,position)
            }
            setOnItemChildClickListener { adapter, view, position ->
                onDeleteItemClick(this@apply,this@AlbumActivity,adapter,view,position)
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        viewModel.requestAlbums()
    }

    override fun observe() {
        super.observe()
        viewModel.albumListLiveData.observe(this) {
            albumAdapter.setList(it)
            // Example: 4 albums give 5 items, the last being the add tile; 6 albums leave no add
            // tile.
            if (it.size < 6) {
                albumAdapter.addData(Album.add())
            }
        }
    }

    private fun initView() {
        vb.rvPhotos.adapter = albumAdapter
        vb.topBar.setActionClick("Save") {

            // Only items with positive ids are sent for deletion, so a removed id -1 upload is
            // simply dropped from the change set.
            val deleteList = deleteAlbums.filter { it.id > 0 }

            // Picks only fresh uploads, which skips both loaded albums and the add tile.
            val addList = albumAdapter.data.filter {
                it.id == -1
            }

            viewModel.saveChange(deleteList,addList){
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    internal fun selectAlbum() {
        chooseFile(isMulti = false, mimeTypes = arrayOf("image/*")) { uris ->
            uris.firstOrNull()?.also { uri ->
                uploadFile(uri) {
                    it.fold(onSuccess = { url ->
                        // A new photo (id -1) goes before the add tile, which leaves once the grid holds 6.
                        albumAdapter.addData(albumAdapter.data.size - 1, Album(-1, url))
                        if (albumAdapter.data.size > 6) albumAdapter.removeAt(albumAdapter.data.size - 1)
                    }, onFailure = { e ->
                        e.format()?.also { message -> toast(message) }
                    })
                }
            }
        }
    }

    inner class PhotoAdapter : BaseQuickAdapter<Album, BaseViewHolder>(R.layout.item_album, null) {

        init {
            addChildClickViewIds(R.id.iv_del)
        }

        /**
         * The add tile shows a fixed drawable and hides iv_del, so delete clicks can only reach
         * real photos.
         */
        override fun convert(holder: BaseViewHolder, item: Album) {
            val ivAlbum = holder.getView<ImageView>(R.id.iv_album)
            val ivDel = holder.getView<View>(R.id.iv_del)
            if (item.isAdd) {
                ivAlbum.setImageResource(R.drawable.bg_album_add)
                ivDel.visibility = View.GONE
            } else {
                ivAlbum.loadImage(context = context, url = item.address)
                ivDel.visibility = View.VISIBLE
            }
        }
    }



}

/**
 * The item is recorded before it is removed, because getItem(position) is no longer valid
 * afterwards.
 */
private fun onDeleteItemClick(adapter: AlbumActivity.PhotoAdapter, activity: AlbumActivity, baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    activity.deleteAlbums.add(adapter.getItem(position))
    adapter.removeAt(position)
    if (adapter.data.size < 6) {
        // The add tile is recognised by id 0, so a tile is appended only when none is present.
        if (adapter.data.indexOfFirst { it.id == 0 } < 0) {
            adapter.addData(Album.add())
        }
    }
}

/**
 * A click on the add tile starts the picker; any other click opens a full-screen viewer over all
 * item addresses, starting at the clicked position.
 */
private fun onAlbumItemClick(adapter: AlbumActivity.PhotoAdapter, activity: AlbumActivity, baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    val item = adapter.getItem(position)
    if (item.isAdd) {
        activity.selectAlbum()
        return
    }
    val builder = XPopup.Builder(activity)
    val imageView = view.findViewById<ImageView>(R.id.iv_album)
    val urls = adapter.data.map { it.address }
    val imageLoader = SmartGlideImageLoader()
    val popupView = ImageViewerPopupView(builder.context as Context)
    popupView.srcView = imageView
    popupView.position = position
    if (imageView != null) {
        // Source rect of the clicked image, mirrored for right-to-left layouts
        val location = IntArray(2)
        imageView.getLocationInWindow(location)
        val left = location[0] - popupView.activityContentLeft
        if (popupView.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            // Example: widthPixels 1080, x 100 and width 300 give rtlLeft -680, so the rect runs
            // from -680 to -380.
            val rtlLeft = -(popupView.resources.displayMetrics.widthPixels - location[0] - imageView.width)
            popupView.rect = Rect(rtlLeft, location[1], rtlLeft + imageView.width, location[1] + imageView.height)
        } else {
            popupView.rect = Rect(left, location[1], left + imageView.width, location[1] + imageView.height)
        }
    }
    popupView.urls = urls
    popupView.isInfinite = false
    popupView.isShowPlaceholder = false
    popupView.placeholderColor = 0
    popupView.placeholderStrokeColor = 0
    popupView.placeholderRadius = 0
    popupView.isShowSaveBtn = false
    popupView.bgColor = -16777216
    popupView.imageLoader = imageLoader
    // popupInfo is copied from the builder before show().
    popupView.popupInfo = builder.popupInfo
    popupView.show()
}
