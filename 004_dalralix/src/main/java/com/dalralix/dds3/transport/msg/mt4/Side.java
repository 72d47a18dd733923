/*
 * Maps each of the two sides to a fixed integer code and back, with a separate lookup by constant
 * name.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * Enumeration of Sides
 *
 */
public enum Side implements EnumDecodable<Side> {

    /**
     * Long
     */
    LONG(2342524),

    /**
     * Short
     */
    SHORT(78875740),

    ;

    private int value;

    private Side(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Reverse of getValue; any code other than the two defined ones raises
     * IllegalArgumentException.
     */
    public static Side fromValue(int value) {
        switch (value) {
            case 2342524:
                return LONG;
            case 78875740:
                return SHORT;
        }

        throw new IllegalArgumentException("Invalid Side: " + value);
    }

    /**
     * Looks up by constant name, for example "LONG"; an unknown or null name returns null instead
     * of throwing.
     */
    public static Side fromString(String value) {
        try {
            return valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public String toString() {
        return this.name();
    }
}
