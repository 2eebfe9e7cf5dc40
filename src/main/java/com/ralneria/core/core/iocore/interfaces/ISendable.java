// A small replacement for the renamed socket client core (com.ralneria.core), written from its callers in this project.
package com.ralneria.core.core.iocore.interfaces;

public interface ISendable {
    /**
     * The whole frame to write.
     */
    byte[] parse();
}
