/*
 * Enumerates the add, update and delete operations, each tied to a fixed int code that getValue
 * emits and fromValue maps back to the constant.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * Change a subscriber or phone request asks for.
 */
public enum OperationType implements EnumDecodable<OperationType> {

    ADD(64641),
    UPDATE(-1785516855),
    DELETE(2012838315);

    private final int value;

    private OperationType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * An unknown code throws IllegalArgumentException.
     */
    public static OperationType fromValue(int value) {
        // fromValue inverts getValue for each constant, so fromValue(DELETE.getValue()) is DELETE;
        // a code that no constant carries throws instead of returning null.
        switch (value) {
            case 64641:
                return ADD;
            case -1785516855:
                return UPDATE;
            case 2012838315:
                return DELETE;
            default:
                throw new IllegalArgumentException("Invalid OperationType: " + value);
        }
    }
}
