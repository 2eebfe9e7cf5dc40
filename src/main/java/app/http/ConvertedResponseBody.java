/*
 * A ResponseBody that holds only a media type and a byte length; both are returned as given, and
 * asking for the byte source always throws IllegalStateException, so the body can describe content
 * but never be read.
 */
package app.http;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public final class ConvertedResponseBody extends ResponseBody {
    public final MediaType mediaType;
    public final long byteLength;

    public ConvertedResponseBody(MediaType mediaType, long length) {
        this.mediaType = mediaType;
        this.byteLength = length;
    }

    @Override // okhttp3.ResponseBody
    public final long contentLength() {
        return this.byteLength;
    }

    @Override // okhttp3.ResponseBody
    public final MediaType contentType() {
        return this.mediaType;
    }

    @Override // okhttp3.ResponseBody
    public final BufferedSource source() {
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
