/*
 * Lists six event categories, each tied to a fixed int code through its constructor. getValue
 * gives that code for encoding and fromValue maps a code back. Adding a constant therefore needs
 * both a constructor code and a matching case.
 */
package com.dalralix.dds4.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * Category of a calendar event.
 */
public enum EventCategory implements EnumDecodable<EventCategory> {

    CENTRAL_BANKS(1027772973),
    EMPLOYMENT(653365228),
    INFLATION(-360769270),
    GROWTH(2110838215),
    TRADE(80083268),
    SENTIMENT(-1014564721);

    private final int value;

    private EventCategory(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * An unknown code throws IllegalArgumentException.
     */
    public static EventCategory fromValue(int value) {
        // Each case label must equal the constructor argument of the constant it returns. For
        // example, fromValue(GROWTH.getValue()) returns GROWTH only because both sides use the
        // same number.
        switch (value) {
            case 1027772973:
                return CENTRAL_BANKS;
            case 653365228:
                return EMPLOYMENT;
            case -360769270:
                return INFLATION;
            case 2110838215:
                return GROWTH;
            case 80083268:
                return TRADE;
            case -1014564721:
                return SENTIMENT;
            default:
                throw new IllegalArgumentException("Invalid EventCategory: " + value);
        }
    }
}
