/*
 * Fixed set of four tick frequencies, each tied to an int code. getValue and fromValue convert
 * between constant and code, while toString and fromString work by constant name.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * Defines Tick frequency
 */

public enum FeedFrequency implements EnumDecodable<FeedFrequency> {

    ONE_THIRD(1353045518),
    TWO_THIRDS(-826816161),
    ONE(78406),
    NO_DELAY(-1616701083);

    private int value;

    private FeedFrequency(int val) {
        this.value = val;
    }

    /** 
     * Returns int value for the enum element
     */
    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * Inverse of getValue: fromValue(78406) returns ONE, while an unlisted code such as 0 throws
     * IllegalArgumentException naming the value.
     */
    public static FeedFrequency fromValue(int value) {
        switch(value) {
        case -826816161: return  TWO_THIRDS;
        case 1353045518: return  ONE_THIRD;
        case 78406: return  ONE;
        case -1616701083: return  NO_DELAY;
        }
        throw new IllegalArgumentException("Invalid FeedFrequency: " + value);
    }

    /**
     * Looks up the constant by exact, case-sensitive name: "ONE" gives ONE, but "one", null or any
     * unknown name gives null because valueOf's exception is caught.
     */
    public static FeedFrequency fromString(String name) {
        try {
            return FeedFrequency.valueOf(name);
        } catch (final Exception ex) {
            return null;
        }
    }

    @Override
    public String toString() {
        return name();
    }
}
