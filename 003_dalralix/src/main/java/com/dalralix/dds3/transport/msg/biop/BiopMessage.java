/*
 * Marker type with no methods that the Biop message classes implement.
 */
package com.dalralix.dds3.transport.msg.biop;

public interface BiopMessage {
}
