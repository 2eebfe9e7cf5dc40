package com.ralneria.message;

import com.ralneria.core.core.protocol.IReaderProtocol;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Frames as AbsMessage writes them: a 15-byte header whose bytes 2 to 5 hold the length of the
 * whole frame, then the body and its 2-byte CRC.
 */
public class LiveReaderProtocol implements IReaderProtocol {
    private static final int HEADER_LENGTH = 15;

    @Override
    public int getHeaderLength() {
        return HEADER_LENGTH;
    }

    @Override
    public int getBodyLength(byte[] header, ByteOrder byteOrder) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(header, 2, 4);
        byteBuffer.order(byteOrder);
        return byteBuffer.getInt() - HEADER_LENGTH;
    }
}
