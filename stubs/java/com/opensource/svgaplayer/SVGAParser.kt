// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAParser): reads an SVGA file (2.x: zlib-packed protobuf
// MovieEntity; 1.x: zip with movie.spec/movie.binary and pictures) into an SVGAVideoEntity holding the movie's size,
// frame rate, frame count and pictures. Sprites and audio are skipped, so PlayCallback is never called.
package com.opensource.svgaplayer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.Inflater
import java.util.zip.ZipInputStream

class SVGAParser(context: Context?) {

    private val context = context?.applicationContext ?: context

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    interface PlayCallback {
        fun onPlay(file: List<File>)
    }

    /** Decodes an asset on the calling thread; the result is delivered on the main thread. */
    @JvmOverloads
    fun decodeFromAssets(name: String, callback: ParseCompletion?, playCallback: PlayCallback? = null) {
        val entity = try {
            val assets = context?.assets ?: throw IllegalStateException("no context")
            assets.open(name).use { decode(it.readBytes()) }
        } catch (e: Exception) {
            null
        }
        deliver(entity, callback)
    }

    /** Downloads and decodes on a background thread; the result is delivered on the main thread. */
    @JvmOverloads
    fun decodeFromURL(url: URL, callback: ParseCompletion?, playCallback: PlayCallback? = null): (() -> Unit)? {
        // Nothing is cached here, so every call downloads the movie again. SVGAPlayer keeps
        // downloaded movies in its cache, keyed by the URL, and downloads only when the cache has
        // no copy.
        val cancelled = AtomicBoolean(false)
        executor.execute {
            val entity = try {
                val connection = url.openConnection() as HttpURLConnection
                try {
                    connection.connectTimeout = 20_000
                    connection.readTimeout = 20_000
                    connection.inputStream.use { decode(it.readBytes()) }
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                null
            }
            if (!cancelled.get()) {
                deliver(entity, callback)
            }
        }
        return { cancelled.set(true) }
    }

    /**
     * cacheKey is ignored and nothing is cached. SVGAPlayer uses cacheKey to keep the decoded
     * movie in its cache.
     */
    @JvmOverloads
    fun decodeFromInputStream(
        inputStream: InputStream,
        cacheKey: String,
        callback: ParseCompletion?,
        closeInputStream: Boolean = false,
        playCallback: PlayCallback? = null,
    ) {
        val entity = try {
            decode(inputStream.readBytes())
        } catch (e: Exception) {
            null
        } finally {
            if (closeInputStream) {
                inputStream.close()
            }
        }
        deliver(entity, callback)
    }

    private fun deliver(entity: SVGAVideoEntity?, callback: ParseCompletion?) {
        val task = Runnable {
            if (entity != null) callback?.onComplete(entity) else callback?.onError()
        }
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else mainHandler.post(task)
    }

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())
        private val executor = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "SVGAParser").apply { isDaemon = true }
        }

        internal fun decode(bytes: ByteArray): SVGAVideoEntity {
            return if (bytes.size > 4 && bytes[0] == 'P'.code.toByte() && bytes[1] == 'K'.code.toByte()) {
                decodeZip(bytes)
            } else {
                decodeMovieEntity(inflate(bytes), HashMap())
            }
        }

        private fun inflate(bytes: ByteArray): ByteArray {
            val inflater = Inflater()
            inflater.setInput(bytes)
            val out = ByteArrayOutputStream()
            val buffer = ByteArray(8192)
            try {
                while (!inflater.finished()) {
                    val count = inflater.inflate(buffer)
                    if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                        throw IllegalArgumentException("truncated SVGA data")
                    }
                    out.write(buffer, 0, count)
                }
            } finally {
                inflater.end()
            }
            return out.toByteArray()
        }

        private fun decodeZip(bytes: ByteArray): SVGAVideoEntity {
            val images = HashMap<String, Bitmap>()
            var binary: ByteArray? = null
            var spec: String? = null
            ZipInputStream(ByteArrayInputStream(bytes)).use { zip ->
                while (true) {
                    val entry = zip.nextEntry ?: break
                    val name = entry.name.substringAfterLast('/')
                    val data = zip.readBytes()
                    when {
                        name == "movie.binary" -> binary = data
                        name == "movie.spec" -> spec = String(data, Charsets.UTF_8)
                        name.endsWith(".png") -> BitmapFactory.decodeByteArray(data, 0, data.size)
                            ?.let { images[name.removeSuffix(".png")] = it }
                    }
                }
            }
            binary?.let { return decodeMovieEntity(it, images) }
            val movie = JSONObject(spec ?: throw IllegalArgumentException("no movie in SVGA zip"))
                .optJSONObject("movie") ?: JSONObject()
            val viewBox = movie.optJSONObject("viewBox") ?: JSONObject()
            return SVGAVideoEntity(
                viewBox.optDouble("width", 0.0),
                viewBox.optDouble("height", 0.0),
                movie.optInt("fps", 20),
                movie.optInt("frames", 0),
                images,
            )
        }

        /** MovieEntity: 2 = params (1 viewBoxWidth, 2 viewBoxHeight, 3 fps, 4 frames), 3 = images (map<string, bytes>). */
        private fun decodeMovieEntity(bytes: ByteArray, images: HashMap<String, Bitmap>): SVGAVideoEntity {
            var width = 0.0
            var height = 0.0
            var fps = 20
            var frames = 0
            val movie = ProtoReader(bytes)
            while (movie.hasMore()) {
                val (field, wireType) = movie.readTag()
                when {
                    field == 2 && wireType == 2 -> {
                        val params = ProtoReader(movie.readBytes())
                        while (params.hasMore()) {
                            val (paramField, paramType) = params.readTag()
                            when {
                                paramField == 1 && paramType == 5 -> width = params.readFloat().toDouble()
                                paramField == 2 && paramType == 5 -> height = params.readFloat().toDouble()
                                paramField == 3 && paramType == 0 -> fps = params.readVarint().toInt()
                                paramField == 4 && paramType == 0 -> frames = params.readVarint().toInt()
                                else -> params.skip(paramType)
                            }
                        }
                    }
                    field == 3 && wireType == 2 -> {
                        val entry = ProtoReader(movie.readBytes())
                        var key: String? = null
                        var value: ByteArray? = null
                        while (entry.hasMore()) {
                            val (entryField, entryType) = entry.readTag()
                            when {
                                entryField == 1 && entryType == 2 -> key = String(entry.readBytes(), Charsets.UTF_8)
                                entryField == 2 && entryType == 2 -> value = entry.readBytes()
                                else -> entry.skip(entryType)
                            }
                        }
                        val data = value
                        if (key != null && data != null) {
                            BitmapFactory.decodeByteArray(data, 0, data.size)?.let { images[key] = it }
                        }
                    }
                    else -> movie.skip(wireType)
                }
            }
            return SVGAVideoEntity(width, height, fps, frames, images)
        }
    }

    /** Reads protobuf wire format: varints, 32/64-bit values and length-delimited fields. */
    private class ProtoReader(private val bytes: ByteArray) {
        private var position = 0

        fun hasMore() = position < bytes.size

        fun readTag(): Pair<Int, Int> {
            val tag = readVarint()
            return Pair((tag ushr 3).toInt(), (tag and 7).toInt())
        }

        fun readVarint(): Long {
            var result = 0L
            var shift = 0
            while (shift < 64) {
                val b = next()
                result = result or ((b and 0x7F).toLong() shl shift)
                if (b and 0x80 == 0) return result
                shift += 7
            }
            throw IllegalArgumentException("malformed varint")
        }

        fun readFloat(): Float {
            var bits = 0
            for (i in 0 until 4) {
                bits = bits or (next() shl (8 * i))
            }
            return java.lang.Float.intBitsToFloat(bits)
        }

        fun readBytes(): ByteArray {
            val length = readVarint().toInt()
            if (length < 0 || position + length > bytes.size) throw IllegalArgumentException("malformed length")
            val out = bytes.copyOfRange(position, position + length)
            position += length
            return out
        }

        fun skip(wireType: Int) {
            when (wireType) {
                0 -> readVarint()
                1 -> advance(8)
                2 -> advance(readVarint().toInt())
                5 -> advance(4)
                else -> throw IllegalArgumentException("unsupported wire type $wireType")
            }
        }

        private fun advance(count: Int) {
            if (count < 0 || position + count > bytes.size) throw IllegalArgumentException("malformed field")
            position += count
        }

        private fun next(): Int {
            if (position >= bytes.size) throw IllegalArgumentException("truncated field")
            return bytes[position++].toInt() and 0xFF
        }
    }
}
