/*
 * Two states, each with a fixed int code; getValue encodes a state and fromValue decodes it.
 */
package com.dalralix.dds4.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * Whether a service node is serving.
 */
public enum ServiceStatus implements EnumDecodable<ServiceStatus> {

    ONLINE(-1958892973),
    OFFLINE(-830629437);

    private final int value;

    private ServiceStatus(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * An unknown code throws IllegalArgumentException.
     */
    public static ServiceStatus fromValue(int value) {
        // Any code other than the two listed throws, so a status is never decoded as null or as a
        // default.
        switch (value) {
            case -1958892973:
                return ONLINE;
            case -830629437:
                return OFFLINE;
            default:
                throw new IllegalArgumentException("Invalid ServiceStatus: " + value);
        }
    }
}
