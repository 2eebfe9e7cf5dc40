/*
 * Computes MD5 digests of strings and renders bytes as uppercase hexadecimal, optionally with a
 * separator between bytes.
 */
package com.bririro.onechat.gp;

import java.security.MessageDigest;

public class MD5 {

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * 将二进制转换为16进制字符串
     *
     * @param b 二进制字节数组
     * @return String
     */
    public static String toHexString(byte[] b, String join) {
        // Each byte becomes two digits, high nibble first: 0x3C gives "3C". The separator goes
        // between bytes only, not after the last, and the array needs at least one byte because
        // the last one is written outside the loop.
        StringBuilder sb = new StringBuilder(b.length * 2);
        int i;
        for (i = 0; i < b.length - 1; i++) {
            sb.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[b[i] & 0xf]);
            if (join != null)
                sb.append(join);
        }
        sb.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]).append(HEX_DIGITS[b[i] & 0xf]);
        return sb.toString();
    }

    /**
     * 计算MD5
     *
     * @param str 源字符串
     * @return String
     */
    public static String md5(String str) {
        MessageDigest md5;
        try {
            // Encodes with the platform default charset; any exception, including one from a null
            // input, returns null, and the 16-byte digest yields 32 characters.
            md5 = MessageDigest.getInstance("MD5");
            byte[] bs = str.getBytes();
            md5.update(bs, 0, bs.length);
            bs = md5.digest();
            return toHexString(bs, null);
        } catch (Exception e) {
            return null;
        }
    }
}
