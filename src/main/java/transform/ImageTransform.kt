/*
 * A Glide transformation that shrinks the bitmap by the sampling factor. When radius is positive
 * it also blurs the pixels with three horizontal and vertical box-blur passes. The target bitmap
 * comes from Glide's pool and is returned at the reduced size, and outWidth and outHeight are not
 * used. radius and sampling together make up the disk-cache key, equality and hash, so transforms
 * with the same pair share cached results.
 */
package transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blurs the picture: it is scaled down by sampling, box-blurred with the given radius (three
 * passes each way) and left at the small size for the view to scale up.
 */
class ImageTransform(private val radius: Int, private val sampling: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A sampling of 0 or below counts as 1, and each side is kept at least 1 pixel: a 100x60
        // image with sampling 4 gives 25x15.
        val sample = sampling.coerceAtLeast(1)
        val width = (toTransform.width / sample).coerceAtLeast(1)
        val height = (toTransform.height / sample).coerceAtLeast(1)
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Scaling the canvas draws the full-size source into the smaller bitmap, and the filter
        // flag smooths the reduction.
        canvas.scale(1f / sample, 1f / sample)
        canvas.drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        if (radius > 0) {
            val pixels = IntArray(width * height)
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
            // Repeating the box passes three times each way gives a smoother, Gaussian-like
            // falloff than one wide box.
            repeat(3) {
                boxBlur(pixels, width, height, true)
                boxBlur(pixels, width, height, false)
            }
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        }
        return bitmap
    }

    /**
     * One running-sum box blur along rows (horizontal) or columns, edges clamped.
     */
    private fun boxBlur(pixels: IntArray, width: Int, height: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        val line = IntArray(length)
        val window = 2 * radius + 1
        for (l in 0 until lines) {
            for (i in 0 until length) {
                line[i] = pixels[if (horizontal) l * width + i else i * width + l]
            }
            var a = 0; var r = 0; var g = 0; var b = 0
            // Seeds the sums with the window centred on the first pixel, with indices clamped at
            // the edges: with radius 2, line[0] counts three times, plus line[1] and line[2].
            for (k in -radius..radius) {
                val p = line[k.coerceIn(0, length - 1)]
                a += p ushr 24; r += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff
            }
            for (i in 0 until length) {
                pixels[if (horizontal) l * width + i else i * width + l] =
                    ((a / window) shl 24) or ((r / window) shl 16) or ((g / window) shl 8) or (b / window)
                // After pixel i is written the window slides: the pixel at i - radius leaves and
                // the one at i + radius + 1 enters, both clamped, so each pixel costs the same
                // work whatever the radius.
                val out = line[(i - radius).coerceIn(0, length - 1)]
                val inp = line[(i + radius + 1).coerceIn(0, length - 1)]
                a += (inp ushr 24) - (out ushr 24)
                r += ((inp shr 16) and 0xff) - ((out shr 16) and 0xff)
                g += ((inp shr 8) and 0xff) - ((out shr 8) and 0xff)
                b += (inp and 0xff) - (out and 0xff)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("transform.ImageTransform$radius,$sampling".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is ImageTransform && other.radius == radius && other.sampling == sampling

    /**
     * Built from the same two values that equals compares, so equal transforms hash alike.
     */
    override fun hashCode(): Int = "transform.ImageTransform".hashCode() + radius * 1000 + sampling * 10
}
