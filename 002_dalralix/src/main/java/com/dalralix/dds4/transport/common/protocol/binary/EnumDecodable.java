package com.dalralix.dds4.transport.common.protocol.binary;

/**
 * An enum sent as its int value. Implementations also declare a static fromValue(int), which
 * EnumCodec calls to turn the value back into the constant.
 */
public interface EnumDecodable<E> {

    int getValue();
}
