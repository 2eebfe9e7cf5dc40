/*
 * Converts between byte arrays and uppercase hex strings, two digits per byte.
 */
package com.ralneria.utils;

public class ByteUtil {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * "8999" gives {0x89, 0x99}; the string holds two hex digits per byte.
     */
    public static byte[] hexStringToBinary(String hex) {
        // An odd length drops the last digit: "899" gives {0x89}.
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return b;
    }

    public static String binaryToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking after the shift keeps a negative byte's sign bits out: 0x9A, which is -102
            // as a byte, gives "9A".
            sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return sb.toString();
    }
}
