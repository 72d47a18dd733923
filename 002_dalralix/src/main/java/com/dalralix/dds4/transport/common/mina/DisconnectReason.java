/*
 * Lists why a transport session ended; each reason carries the fixed int code it is encoded with.
 * fromValue maps a code back by scanning the constants.
 */
package com.dalralix.dds4.transport.common.mina;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * Why a transport session ended.
 */
public enum DisconnectReason implements EnumDecodable<DisconnectReason> {

    CLIENT_REQUEST(0),
    SERVER_REQUEST(1),
    CONNECTION_FAILED(2),
    CONNECTION_LOST(3),
    AUTHORIZATION_FAILED(4);

    private final int value;

    private DisconnectReason(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    public static DisconnectReason fromValue(int value) {
        for (DisconnectReason reason : values()) {
            if (reason.value == value) {
                return reason;
            }
        }
        // A code outside 0 to 4 has no constant, so decoding fails here.
        throw new IllegalArgumentException("Invalid DisconnectReason: " + value);
    }
}
