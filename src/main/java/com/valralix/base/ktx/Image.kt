package com.valralix.base.ktx

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/**
 * How loadImage shapes the picture. Size, when set, is the pixel size the picture is loaded at.
 */
class ImageOptions {
    var centerCrop: Boolean = false
    var circleCrop: Boolean = false
    var size: Size? = null

    data class Size(val width: Int, val height: Int)
}

val defaultImageOptions = ImageOptions()

/**
 * Loads url (a link, Uri, File, resource id or anything else Glide takes) into this view. The
 * load follows the lifecycle of context, which may be a Fragment, an Activity, a View or a
 * Context; without one it follows this view.
 */
fun ImageView.loadImage(context: Any? = null, url: Any?, options: ImageOptions = defaultImageOptions) {
    val requestManager = when (context) {
        is Fragment -> Glide.with(context)
        is FragmentActivity -> Glide.with(context)
        is Activity -> Glide.with(context)
        is View -> Glide.with(context)
        is Context -> Glide.with(context)
        else -> Glide.with(this)
    }
    var request = requestManager.load(url)
    val transformations = arrayListOf<Transformation<Bitmap>>()
    if (options.centerCrop) {
        transformations.add(CenterCrop())
    }
    if (options.circleCrop) {
        transformations.add(CircleCrop())
    }
    if (transformations.isNotEmpty()) {
        request = request.transform(*transformations.toTypedArray())
    }
    options.size?.let {
        request = request.override(it.width, it.height)
    }
    request.into(this)
}
