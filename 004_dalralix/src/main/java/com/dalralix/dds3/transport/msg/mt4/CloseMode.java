/*
 * Lists four close scenarios, each bound to a fixed int code, so constants can be encoded as
 * numbers and decoded back through EnumDecodable.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * Close scenario
 */
public enum CloseMode implements EnumDecodable<CloseMode> {
    /** close is created by user or from tool*/
    MANUAL(-2028086330),
    /** close is STOP_LOSS*/
    STOP_LOSS(151071040),
    /** close is TAKE_PROFIT*/
    TAKE_PROFIT(-2146816772),
    /** close is MARGIN_CALL*/
    MARGIN_CALL(-1125544369);
    private int value;
    
    private CloseMode(int value) {
        this.value = value;
    }
    
    public int getValue() {
        return this.value;
    }
    
    /**
     * Maps a code back to its constant; any other code throws IllegalArgumentException.
     */
    public static CloseMode fromValue(int value) {
        switch (value) {
        case -2028086330:
            return MANUAL;
        case 151071040:
            return STOP_LOSS;
        case -2146816772:
            return TAKE_PROFIT;
        case -1125544369:
            return MARGIN_CALL;

        default: 
            throw new IllegalArgumentException("Invalid CloseMode: " + value);
        }
    }
    
    public static CloseMode fromString(String value) {
        try {
            // Looks up by constant name; an unknown name or null is caught and yields null.
            return CloseMode.valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }
    
    @Override
    public String toString() {
        // Prints the constant name, so fromString(toString()) returns the same constant.
        return name();
    }
}
