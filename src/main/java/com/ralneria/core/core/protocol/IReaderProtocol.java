// A small replacement for the renamed socket client core (com.ralneria.core), written from its callers in this project.
package com.ralneria.core.core.protocol;

import java.nio.ByteOrder;

/**
 * Frames the byte stream: a fixed-size header, then a body whose size the header gives.
 */
public interface IReaderProtocol {
    int getHeaderLength();

    int getBodyLength(byte[] header, ByteOrder byteOrder);
}
