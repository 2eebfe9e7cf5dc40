/*
 * Both directions work on a copy of the input, leaving the caller's array unchanged: encrypt pads
 * the copy and runs encryptBlock over each 8-byte slice in place, while decrypt runs decryptBlock
 * over each slice and then strips the padding. Each block is handled independently, and toKey,
 * readInt and writeInt fix the byte order of key and data words.
 */
package com.ralneria.utils;

import java.util.Arrays;

/**
 * TEA (32 rounds) over 8-byte blocks, one block after another. The data is padded to whole
 * blocks with n bytes of value n (1 to 8), which decrypt takes off again exactly. The key is its
 * first 16 bytes, big-endian, filled with zeros when shorter.
 */
public class TeaUtil {
    private static final int DELTA = 0x9E3779B9;
    private static final int ROUNDS = 32;

    public static byte[] encrypt(byte[] data, byte[] key) {
        int[] k = toKey(key);
        // A length already a multiple of 8 still gets a whole block of 8: 16 bytes become 24, and
        // 13 become 16 with three bytes of value 3.
        int padding = 8 - data.length % 8;
        byte[] out = Arrays.copyOf(data, data.length + padding);
        Arrays.fill(out, data.length, out.length, (byte) padding);
        for (int offset = 0; offset < out.length; offset += 8) {
            encryptBlock(out, offset, k);
        }
        return out;
    }

    public static byte[] decrypt(byte[] data, byte[] key) {
        // Output of encrypt is always a non-empty multiple of 8, since at least one padding byte
        // is added.
        if (data.length == 0 || data.length % 8 != 0) {
            throw new IllegalArgumentException("TEA data length " + data.length + " is not a whole number of blocks");
        }
        int[] k = toKey(key);
        byte[] out = Arrays.copyOf(data, data.length);
        for (int offset = 0; offset < out.length; offset += 8) {
            decryptBlock(out, offset, k);
        }
        // Only this last byte is checked; the padding bytes before it are dropped without
        // comparison.
        int padding = out[out.length - 1] & 0xFF;
        if (padding < 1 || padding > 8) {
            throw new IllegalArgumentException("TEA padding " + padding + " is wrong, the key may not match");
        }
        return Arrays.copyOf(out, out.length - padding);
    }

    private static void encryptBlock(byte[] b, int offset, int[] k) {
        int v0 = readInt(b, offset);
        int v1 = readInt(b, offset + 4);
        int sum = 0;
        // int additions wrap modulo 2^32 as the rounds need, and >>> shifts in zeros so the top
        // bit does not spread.
        for (int i = 0; i < ROUNDS; i++) {
            sum += DELTA;
            v0 += ((v1 << 4) + k[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + k[1]);
            v1 += ((v0 << 4) + k[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + k[3]);
        }
        writeInt(b, offset, v0);
        writeInt(b, offset + 4, v1);
    }

    private static void decryptBlock(byte[] b, int offset, int[] k) {
        int v0 = readInt(b, offset);
        int v1 = readInt(b, offset + 4);
        // DELTA * 32 wraps to the value sum reaches after 32 encrypt rounds, so the rounds run
        // backwards, undoing v1 before v0.
        int sum = DELTA * ROUNDS;
        for (int i = 0; i < ROUNDS; i++) {
            v1 -= ((v0 << 4) + k[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + k[3]);
            v0 -= ((v1 << 4) + k[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + k[1]);
            sum -= DELTA;
        }
        writeInt(b, offset, v0);
        writeInt(b, offset + 4, v1);
    }

    private static int[] toKey(byte[] key) {
        byte[] k = Arrays.copyOf(key, 16);
        return new int[]{readInt(k, 0), readInt(k, 4), readInt(k, 8), readInt(k, 12)};
    }

    private static int readInt(byte[] b, int offset) {
        // & 0xFF stops a negative byte from sign-extending over the higher bytes.
        return ((b[offset] & 0xFF) << 24) | ((b[offset + 1] & 0xFF) << 16)
                | ((b[offset + 2] & 0xFF) << 8) | (b[offset + 3] & 0xFF);
    }

    private static void writeInt(byte[] b, int offset, int value) {
        // The byte cast keeps only the low 8 bits of each shifted value.
        b[offset] = (byte) (value >>> 24);
        b[offset + 1] = (byte) (value >>> 16);
        b[offset + 2] = (byte) (value >>> 8);
        b[offset + 3] = (byte) value;
    }
}
