/*
 * Lists nine regions, each carrying a fixed int code given to its constructor. getValue returns
 * the code and fromValue turns it back into the constant. A new region needs a constructor code
 * and a matching case, or decoding its code throws.
 */
package com.dalralix.dds4.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * Country or region a news story is about.
 */
public enum GeoRegion implements EnumDecodable<GeoRegion> {

    US(2718),
    EU(2224),
    GB(2267),
    JP(2374),
    CH(2149),
    CA(2142),
    AU(2100),
    NZ(2508),
    CN(2155);

    private final int value;

    private GeoRegion(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * An unknown code throws IllegalArgumentException.
     */
    public static GeoRegion fromValue(int value) {
        // Codes must be distinct, since the switch would not compile with two equal labels. Any
        // code outside the nine, such as 0, reaches the default branch.
        switch (value) {
            case 2718:
                return US;
            case 2224:
                return EU;
            case 2267:
                return GB;
            case 2374:
                return JP;
            case 2149:
                return CH;
            case 2142:
                return CA;
            case 2100:
                return AU;
            case 2508:
                return NZ;
            case 2155:
                return CN;
            default:
                throw new IllegalArgumentException("Invalid GeoRegion: " + value);
        }
    }
}
