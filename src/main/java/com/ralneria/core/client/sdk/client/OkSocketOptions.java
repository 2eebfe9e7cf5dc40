// A small replacement for the renamed socket client core (com.ralneria.core), written from its callers in this project.
package com.ralneria.core.client.sdk.client;

import com.ralneria.core.client.sdk.client.connection.AbsReconnectionManager;
import com.ralneria.core.core.protocol.IReaderProtocol;

import java.nio.ByteOrder;

/**
 * Fields start with defaults and only the Builder writes them. ConnectionManagerImpl reads the
 * read, write and pulse-loss settings again for each frame or beat, so new options given through
 * option() affect a live link.
 */
public class OkSocketOptions {

    /**
     * DUPLEX: reading and writing run on two threads of their own.
     */
    public enum IOThreadMode {
        DUPLEX
    }

    private IOThreadMode ioThreadMode = IOThreadMode.DUPLEX;
    private AbsReconnectionManager reconnectionManager;
    /**
     * No default. The read loop asks it for the header length on every frame, so with none set the
     * first read throws and the link closes.
     */
    private IReaderProtocol readerProtocol;
    /**
     * Milliseconds between beats. PulseManager reads it only in pulse(), so a change takes effect
     * at the next pulse() call.
     */
    private long pulseFrequency = 5000L;
    /**
     * With the default 5, the sixth beat in a row without a feed drops the link. At 5000 ms that
     * is 25 to 30 seconds after the last feed.
     */
    private int pulseFeedLoseTimes = 5;
    /**
     * Multiplied by 1000 for Socket.connect's timeout. A result of 0 there would mean waiting
     * without limit.
     */
    private int connectTimeoutSecond = 3;
    private boolean connectionHolden = true;
    /**
     * Handed to the reader protocol when it decodes the body length from the header.
     */
    private ByteOrder readByteOrder = ByteOrder.BIG_ENDIAN;
    private ByteOrder writeByteOrder = ByteOrder.BIG_ENDIAN;
    /**
     * Largest request per read call. A 1000-byte body takes at least 20 calls of up to 50 bytes; 0
     * or less is treated as 1.
     */
    private int readPackageBytes = 50;
    /**
     * Each frame is written in slices of this size, then flushed once: 250 bytes go out as 100,
     * 100 and 50.
     */
    private int writePackageBytes = 100;
    /**
     * Cap on a body length, in MB. At 5, a header claiming more than 5,242,880 bytes, or a
     * negative length, closes the link.
     */
    private int maxReadDataMB = 5;

    public IOThreadMode getIOThreadMode() {
        return ioThreadMode;
    }

    public AbsReconnectionManager getReconnectionManager() {
        return reconnectionManager;
    }

    public IReaderProtocol getReaderProtocol() {
        return readerProtocol;
    }

    public long getPulseFrequency() {
        return pulseFrequency;
    }

    public int getPulseFeedLoseTimes() {
        return pulseFeedLoseTimes;
    }

    public int getConnectTimeoutSecond() {
        return connectTimeoutSecond;
    }

    public boolean isConnectionHolden() {
        return connectionHolden;
    }

    public ByteOrder getReadByteOrder() {
        return readByteOrder;
    }

    public ByteOrder getWriteByteOrder() {
        return writeByteOrder;
    }

    public int getReadPackageBytes() {
        return readPackageBytes;
    }

    public int getWritePackageBytes() {
        return writePackageBytes;
    }

    public int getMaxReadDataMB() {
        return maxReadDataMB;
    }

    /**
     * build() returns the very instance the setters write, not a copy, so one Builder yields one
     * object.
     */
    public static class Builder {
        private final OkSocketOptions options = new OkSocketOptions();

        public Builder setIOThreadMode(IOThreadMode mode) {
            options.ioThreadMode = mode;
            return this;
        }

        public Builder setReconnectionManager(AbsReconnectionManager manager) {
            options.reconnectionManager = manager;
            return this;
        }

        public Builder setReaderProtocol(IReaderProtocol protocol) {
            options.readerProtocol = protocol;
            return this;
        }

        public Builder setPulseFrequency(long pulseFrequency) {
            options.pulseFrequency = pulseFrequency;
            return this;
        }

        /**
         * Pulses that may go unanswered in a row before the link is dropped; below 0 never.
         */
        public Builder setPulseFeedLoseTimes(int pulseFeedLoseTimes) {
            options.pulseFeedLoseTimes = pulseFeedLoseTimes;
            return this;
        }

        public Builder setConnectTimeoutSecond(int connectTimeoutSecond) {
            options.connectTimeoutSecond = connectTimeoutSecond;
            return this;
        }

        public Builder setConnectionHolden(boolean connectionHolden) {
            options.connectionHolden = connectionHolden;
            return this;
        }

        public Builder setReadByteOrder(ByteOrder byteOrder) {
            options.readByteOrder = byteOrder;
            return this;
        }

        public Builder setWriteByteOrder(ByteOrder byteOrder) {
            options.writeByteOrder = byteOrder;
            return this;
        }

        public Builder setReadPackageBytes(int readPackageBytes) {
            options.readPackageBytes = readPackageBytes;
            return this;
        }

        public Builder setWritePackageBytes(int writePackageBytes) {
            options.writePackageBytes = writePackageBytes;
            return this;
        }

        public Builder setMaxReadDataMB(int maxReadDataMB) {
            options.maxReadDataMB = maxReadDataMB;
            return this;
        }

        public OkSocketOptions build() {
            return options;
        }
    }
}
