// A small replacement for the renamed socket client core (com.ralneria.core), written from its callers in this project.
package com.ralneria.core.core.iocore.interfaces;

/**
 * A frame the pulse manager sends on each beat.
 */
public interface IPulseSendable extends ISendable {
}
