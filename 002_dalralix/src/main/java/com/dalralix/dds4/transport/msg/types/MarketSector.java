/*
 * Six market sectors with fixed int codes. getValue encodes a sector as its code and fromValue
 * decodes it, so each constant's constructor argument must reappear as a case label below.
 */
package com.dalralix.dds4.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * Market sector a news story is about.
 */
public enum MarketSector implements EnumDecodable<MarketSector> {

    FOREX(67080988),
    COMMODITIES(-48864149),
    INDICES(-1633593465),
    STOCKS(-1838751715),
    BONDS(63383024),
    ECONOMY(-1193242082);

    private final int value;

    private MarketSector(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * An unknown code throws IllegalArgumentException.
     */
    public static MarketSector fromValue(int value) {
        // A code with no case, such as 0 or a code from another enum, throws with the code in its
        // message, so this method never returns a null sector.
        switch (value) {
            case 67080988:
                return FOREX;
            case -48864149:
                return COMMODITIES;
            case -1633593465:
                return INDICES;
            case -1838751715:
                return STOCKS;
            case 63383024:
                return BONDS;
            case -1193242082:
                return ECONOMY;
            default:
                throw new IllegalArgumentException("Invalid MarketSector: " + value);
        }
    }
}
