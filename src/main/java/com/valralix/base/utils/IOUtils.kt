/*
 * Provides two InputStream extensions that consume and close the stream, turning any exception
 * into a fallback value instead of throwing.
 */
package com.valralix.base.utils

import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.nio.charset.Charset

object IOUtils {

    /**
     * All bytes are collected before decoding, so a multi-byte character split across reads still
     * decodes correctly. Any exception from reading or closing is caught, so callers cannot tell a
     * failure from an empty stream.
     */
    fun InputStream.readString(charset: Charset = Charsets.UTF_8) = runCatching {
        use {
            val byteArrayOutputStream = ByteArrayOutputStream()
            val buffer = ByteArray(8192)
            var bytesRead: Int = DEFAULT_BUFFER_SIZE
            while (read(buffer, 0, DEFAULT_BUFFER_SIZE).also { bytesRead = it } != -1) {
                byteArrayOutputStream.write(buffer, 0, bytesRead)
            }
            String(byteArrayOutputStream.toByteArray(), charset)
        }
    }.getOrDefault("")

    /**
     * Returns true only when the copy and flush finish. On any exception it returns false, and
     * destFile may then already hold partial content.
     */
    fun InputStream.writeToFile(destFile: File) = runCatching {
        use { random ->
            BufferedOutputStream(FileOutputStream(destFile)).use { fileOutputStream ->
                random.copyTo(fileOutputStream)
                fileOutputStream.flush()
            }
        }
        true
    }.getOrDefault(false)
}
