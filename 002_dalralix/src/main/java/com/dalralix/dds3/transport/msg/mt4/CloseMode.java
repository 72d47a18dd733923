/*
 * Maps each close mode to a fixed int code. getValue returns the code, and fromValue maps a code
 * back to its constant or throws IllegalArgumentException for any code not listed.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum CloseMode implements EnumDecodable<CloseMode> {

    MANUAL(-2028086330),
    STOP_LOSS(151071040),
    TAKE_PROFIT(-2146816772),
    MARGIN_CALL(-1125544369);

    private int value;

    CloseMode(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * The case labels must match the constructor codes, because a code given only to a constant
     * would fail to decode.
     */
    public static CloseMode fromValue(int value) {
        switch (value) {
            case -2028086330: {
                return MANUAL;
            }
            case 151071040: {
                return STOP_LOSS;
            }
            case -2146816772: {
                return TAKE_PROFIT;
            }
            case -1125544369: {
                return MARGIN_CALL;
            }
            default:
                throw new IllegalArgumentException("Invalid CloseMode: " + value);
        }
    }

    /**
     * Enum.valueOf needs the exact constant name; a misspelled, differently cased or null name
     * fails there, and the failure is turned into a null result.
     */
    public static CloseMode fromString(String value) {
        try {
            return valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public String toString() {
        return name();
    }
}
