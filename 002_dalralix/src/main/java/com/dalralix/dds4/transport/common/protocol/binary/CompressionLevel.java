package com.dalralix.dds4.transport.common.protocol.binary;

/**
 * Compression applied to a field's encoded value. NONE leaves the field uncompressed.
 */
public enum CompressionLevel {
    NONE,
    NORMAL
}
