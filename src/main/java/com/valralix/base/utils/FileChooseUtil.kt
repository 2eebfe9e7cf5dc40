/*
 * Offers ComponentActivity extensions that open a system picker and pass the chosen content URIs
 * to a callback as a list. Each function builds a launcher through register. That launcher's
 * callback turns the picker result into a list, and every path ends in exactly one onResult call,
 * with an empty list when the user cancels or no data comes back. chooseFile and
 * chooseMediaByAlbum read a single data URI first and fall back to clipData for multiple
 * selections. chooseMediaByFile only maps a media type to MIME patterns and delegates to
 * chooseFile, while chooseMediaByPickVisual uses the visual-media picker contracts instead.
 */
package com.valralix.base.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

fun ComponentActivity.chooseFile(
    isMulti: Boolean = false, mimeTypes: Array<String> = arrayOf("*/*"), onResult: (List<Uri>) -> Unit,
) {
    val launcher = register(ActivityResultContracts.StartActivityForResult()) { result ->
        val intent = result.data
        if (result.resultCode == Activity.RESULT_OK && intent != null) {
            val uri = intent.data
            // A single-item result arrives in data. Returning here stops the clipData branch and
            // the trailing empty-list call from firing a second time.
            if (uri != null) {
                onResult(listOf(uri))
                return@register
            }
            // Multiple selections come back as clipData. For example, three picked files give
            // itemCount 3 and a three-element list.
            val uris = intent.clipData
            if (uris != null && uris.itemCount > 0) {
                val list = arrayListOf<Uri>()
                repeat(uris.itemCount) {
                    val item = uris.getItemAt(it).uri
                    list.add(item)
                }
                onResult(list)
                return@register
            }
        }
        // Reached on a non-OK result code, a null intent, or an intent with neither data nor
        // non-empty clipData.
        onResult(emptyList())
    }
    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMulti).setType("*/*")
    launcher.launch(intent)
}

fun ComponentActivity.chooseImageByAlbum(isMulti: Boolean = false, onResult: (List<Uri>) -> Unit) =
    chooseMediaByAlbum(isMulti, false, onResult)

fun ComponentActivity.chooseVideoByAlbum(isMulti: Boolean = false, onResult: (List<Uri>) -> Unit) =
    chooseMediaByAlbum(isMulti, true, onResult)

fun ComponentActivity.chooseMediaByAlbum(
    isMulti: Boolean = false, isVideo: Boolean = false, onResult: (List<Uri>) -> Unit,
) {
    val launcher = register(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            result.data?.data?.let {
                onResult(listOf(it))
                return@register
            }
            // An empty clipData falls through to the empty-list call below, just as a missing one
            // does.
            result.data?.clipData?.let { data ->
                if (data.itemCount > 0) {
                    val list = arrayListOf<Uri>()
                    repeat(data.itemCount) {
                        val item = data.getItemAt(it).uri
                        list.add(item)
                    }
                    onResult(list)
                    return@register
                }
            }

        }
        onResult(emptyList())
    }
    val intent = Intent(Intent.ACTION_PICK)
    // Unlike chooseFile, this intent sets only one MIME pattern through its type, so images and
    // videos cannot be offered together.
    intent.type = if (isVideo) "video/*" else "image/*"
    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMulti)
    launcher.launch(intent)
}

fun ComponentActivity.chooseMediaByFile(
    isMulti: Boolean = false,
    mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType =
        ActivityResultContracts.PickVisualMedia.ImageAndVideo,
    onResult: (List<Uri>) -> Unit,
) {
    // The when is used as an expression with no else branch, so each VisualMediaType case must map
    // to patterns. SingleMimeType passes its own mimeType through unchanged.
    val accept = when (mediaType) {
        is ActivityResultContracts.PickVisualMedia.ImageOnly -> arrayOf("image/*")
        is ActivityResultContracts.PickVisualMedia.VideoOnly -> arrayOf("video/*")
        is ActivityResultContracts.PickVisualMedia.ImageAndVideo -> arrayOf("image/*", "video/*")
        is ActivityResultContracts.PickVisualMedia.SingleMimeType -> arrayOf(mediaType.mimeType)
    }
    chooseFile(isMulti, accept, onResult)
}

fun ComponentActivity.chooseMediaByPickVisual(
    isMulti: Boolean = false,
    mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType =
        ActivityResultContracts.PickVisualMedia.ImageAndVideo,
    maxCount: Int = 100,
    onResult: (List<Uri>) -> Unit,
) {
    // maxCount applies only to the multiple-selection contract. The single contract yields a
    // nullable Uri, which is wrapped in a list or replaced by an empty list.
    if (isMulti) {
        register(ActivityResultContracts.PickMultipleVisualMedia(maxCount)) { list ->
            onResult(list)
        }.launch(PickVisualMediaRequest(mediaType))
    } else {
        register(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                onResult(listOf(uri))
            } else {
                onResult(emptyList())
            }
        }.launch(PickVisualMediaRequest(mediaType))
    }
}
