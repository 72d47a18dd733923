/*
 * Two-state enum in which each constant carries a fixed integer code; getValue returns the code
 * and fromValue maps it back to the constant.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * Whether a subscriber receives notifications.
 */
public enum SubscriberState implements EnumDecodable<SubscriberState> {

    ACTIVE(1925346054),
    INACTIVE(807292011);

    private final int value;

    private SubscriberState(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * An unknown code throws IllegalArgumentException.
     */
    public static SubscriberState fromValue(int value) {
        // These case labels must stay equal to the codes given to the constants above, or decoding
        // a value returned by getValue would throw.
        switch (value) {
            case 1925346054:
                return ACTIVE;
            case 807292011:
                return INACTIVE;
            default:
                throw new IllegalArgumentException("Invalid SubscriberState: " + value);
        }
    }
}
