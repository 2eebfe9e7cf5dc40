/*
 * Turns a subclass's body into a complete outgoing frame. parse() takes the bytes from
 * parseBody(), TEA-encrypts them unless getCode() is 1, then writes a header, the body and a CRC
 * tail into one buffer. Each frame carries a sequence id from a counter shared by every instance.
 */
package com.ralneria.message;

import com.ralneria.core.core.iocore.interfaces.ISendable;
import com.ralneria.core.core.utils.BytesUtils;
import com.ralneria.utils.ByteUtil;
import com.ralneria.utils.CRC16Util;
import com.ralneria.utils.TeaUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * @Description: 抽象出Message, 携带解析的功能
 */
public abstract class AbsMessage implements ISendable {
    /**
     * Static, so all messages draw from one sequence; plusId keeps it within 1..65534.
     */
    private static int id;
    /**
     * Encrypts outgoing bodies here, and LavMessageParser uses it to decrypt incoming ones.
     * Changing it with setsEncryptKey therefore affects both directions.
     */
    public static String sEncryptKey = "PLACEHOLDER_KEY_";

    private byte[] encryptIfAbsent(byte[] b) {
        int code = getCode();
        // Code 1 (AuthMessage) goes out as plain bytes.
        if(code == 1) {
            return b;
        } else {
            return TeaUtil.encrypt(b, sEncryptKey.getBytes());
        }
    }



    public static void main(String[] args) {
        byte[] b = intTo2Bytes(35225);

        b = ByteUtil.hexStringToBinary("8999");

        System.out.println();

        System.out.println(ByteUtil.binaryToHexString(b));
    }
    private int plusId() {
        id = id + 1;
        // Wraps on overflow: for example, 65534 becomes 65535, which is out of range, so the call
        // returns 1.
        if(id < 0 || id > 65534) {
            id = 1;
        }
        return id;
    }
    private void writeHeader(ByteBuffer byteBuffer, int length) {
        byteBuffer.put((byte)0xcc);
        byteBuffer.put((byte)0xcc);
        byteBuffer.put(BytesUtils.intToBytes2(length));
        byteBuffer.put((byte)0x01);
        byteBuffer.put(intTo2Bytes(getCode()));
        byteBuffer.put(BytesUtils.intTo2Bytes(plusId()));
        byteBuffer.put((byte)0x00);
        byteBuffer.put((byte)0x00);
        byteBuffer.put((byte)0x00);
        byteBuffer.put((byte)0x00);
    }

    private void writeTail(ByteBuffer byteBuffer) {
        byte[] array = byteBuffer.array();
        // The CRC is computed on the whole backing array from index 2 with length total minus 4.
        // When it is read, the last two bytes are still zero, and put then fills them.
        byteBuffer.put (CRC16Util.crcTbit(array, 2, array.length - 4));
    }

    @Override
    final public byte[] parse() {
        byte[] body = parseBody();
        byte[] encryptBody = encryptIfAbsent(body);
        // 15 header bytes plus 2 CRC bytes. writeHeader and writeTail must put exactly these
        // counts, because a larger write throws BufferOverflowException.
        int length = encryptBody.length + 15 + 2;
        ByteBuffer byteBuffer = ByteBuffer.allocate(length);
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        writeHeader(byteBuffer, length);
        byteBuffer.put(encryptBody);
        writeTail(byteBuffer);
        return byteBuffer.array();
    }

    public static byte[] intTo2Bytes(int i) {
        byte[] b = new byte[2];
        // Keeps the low 16 bits, high byte first: 35225 (0x8999) gives 0x89, 0x99.
        b[0] = (byte)((i>>8)&0xFF);
        b[1] = (byte)(i&0xFF);
        return b;
    }

    abstract public int getCode();
    abstract public byte[] parseBody();

    public static void setsEncryptKey(String sEncryptKey) {
        AbsMessage.sEncryptKey = sEncryptKey;
    }
}
