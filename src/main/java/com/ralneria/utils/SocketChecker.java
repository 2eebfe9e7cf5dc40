package com.ralneria.utils;

/**
 * Reads fields of the 15-byte frame header.
 */
public class SocketChecker {

    /**
     * The command code: an unsigned 16-bit big-endian number at bytes 7 and 8.
     */
    public static int optCmd(byte[] head) {
        return ((head[7] & 0xFF) << 8) | (head[8] & 0xFF);
    }
}
