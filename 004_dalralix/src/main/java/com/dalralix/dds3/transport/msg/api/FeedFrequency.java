package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * Encodes feed frequencies as fixed int codes for the binary protocol: getValue gives a constant's
 * code and fromValue maps a code back, throwing IllegalArgumentException for any code not listed.
 * fromString looks a constant up by name and returns null instead of throwing, including for a
 * null name, and toString returns that name so the two round-trip.
 */
public enum FeedFrequency implements EnumDecodable<FeedFrequency> {

    ONE_THIRD(1353045518),
    TWO_THIRDS(-826816161),
    ONE(78406),
    NO_DELAY(-1616701083);

    private int value;

    private FeedFrequency(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static FeedFrequency fromValue(int value) {
        switch (value) {
        	case -1616701083:
        		return FeedFrequency.NO_DELAY;
        	case -826816161:
        		return FeedFrequency.TWO_THIRDS;
        	case 78406:
        		return FeedFrequency.ONE;
        	case 1353045518:
        		return FeedFrequency.ONE_THIRD;

        	default:
                throw new IllegalArgumentException("Invalid FeedFrequency: " + value);
        }
    }

    public static FeedFrequency fromString(String value) {
        try {
            return FeedFrequency.valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public String toString() {
        return this.name();
    }
}
