// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGADrawable): draws a still of the movie — its largest picture,
// after the dynamic entity's replacements — fitted inside the bounds. Frames are not rendered.
package com.opensource.svgaplayer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * Dynamic images replace video images under the same key before the largest by area is picked; a
 * 400×400 picture in 200×100 bounds scales by 0.25 to 100×100, placed 50 pixels from the left.
 */
class SVGADrawable(val videoItem: SVGAVideoEntity, val dynamicItem: SVGADynamicEntity) : Drawable() {

    constructor(videoItem: SVGAVideoEntity) : this(videoItem, SVGADynamicEntity())

    var cleared = false
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }

    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    private fun still(): Bitmap? {
        val images = HashMap(videoItem.imageMap)
        images.putAll(dynamicItem.dynamicImage)
        return images.values.maxByOrNull { it.width.toLong() * it.height }
    }

    override fun draw(canvas: Canvas) {
        if (cleared) {
            return
        }
        val bitmap = still() ?: return
        val box = bounds
        if (box.isEmpty || bitmap.width == 0 || bitmap.height == 0) {
            return
        }
        val scale = minOf(box.width().toFloat() / bitmap.width, box.height().toFloat() / bitmap.height)
        val width = bitmap.width * scale
        val height = bitmap.height * scale
        val left = box.left + (box.width() - width) / 2
        val top = box.top + (box.height() - height) / 2
        paint.isAntiAlias = videoItem.antiAlias
        canvas.drawBitmap(bitmap, null, RectF(left, top, left + width, top + height), paint)
    }

    override fun getIntrinsicWidth(): Int = videoItem.videoWidth.toInt()

    override fun getIntrinsicHeight(): Int = videoItem.videoHeight.toInt()

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
