/*
 * OutputStream that hands every write, flush and close straight to the wrapped stream without
 * buffering or altering the bytes, keeping an owner object alongside it.
 */
package app.http;

import java.io.IOException;
import java.io.OutputStream;

public final class WrappingOutputStream extends OutputStream {
    public static final int DEFAULT_MODE = 0;
    public final Object owner;
    public final OutputStream out;

    public WrappingOutputStream(Object owner, OutputStream outputStream) {
        this.owner = owner;
        this.out = outputStream;
    }

    @Override // java.io.OutputStream
    public final void close() throws IOException {
        // Closing this wrapper closes the wrapped stream as well, so it must not be closed while
        // the underlying stream is still needed.
        this.out.close();
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public final void flush() throws IOException {
        this.out.flush();
    }

    @Override // java.io.OutputStream
    public final void write(byte[] buffer) throws IOException {
        this.out.write(buffer);
    }

    @Override // java.io.OutputStream
    public final void write(int value) throws IOException {
        this.out.write(value);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        // The array range is passed on as is to the wrapped stream.
        this.out.write(buffer, offset, length);
    }
}
