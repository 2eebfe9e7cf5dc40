package com.ralneria.utils;

/**
 * CRC-16/CCITT-FALSE (polynomial 0x1021, start 0xFFFF).
 */
public class CRC16Util {

    /**
     * The CRC of len bytes from offset, as two bytes, big-endian.
     */
    public static byte[] crcTbit(byte[] buffer, int offset, int len) {
        int crc = 0xFFFF;
        for (int i = offset; i < offset + len; i++) {
            crc ^= (buffer[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return new byte[]{(byte) ((crc >> 8) & 0xFF), (byte) (crc & 0xFF)};
    }
}
