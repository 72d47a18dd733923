package com.dalralix.dds4.transport.msg.system;

/**
 * A low priority message about one instrument, which may be dropped when it waits too long.
 */
public interface InstrumentableLowMessage {

    String getInstrument();

    boolean isDropOnTimeout();
}
