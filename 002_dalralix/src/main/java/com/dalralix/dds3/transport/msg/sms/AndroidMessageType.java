/*
 * Enumerates alert kinds, each with a fixed int code. getValue yields the code to send, and
 * fromValue maps a received code back to its constant, throwing IllegalArgumentException for any
 * other code. fromString and toString round-trip the constant name.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum AndroidMessageType implements EnumDecodable<AndroidMessageType> {

    PRICE_ALERT(642935462),
    ECOCAL_ALERT(-173457126),
    PREDICTION_ALERT(-318176884),
    NONE(2402104),
    ;

    private int value;

    private AndroidMessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static AndroidMessageType fromValue(int value) {
        switch(value) {
            case 642935462:
                return PRICE_ALERT;
            case -173457126:
                return ECOCAL_ALERT;
            case -318176884:
                return PREDICTION_ALERT;
            case 2402104:
                return NONE;
            default:
                throw new IllegalArgumentException("Invalid AndroidMessageType: " + value);
        }
    }

    /**
     * Returns null rather than throwing for an unknown name or a null argument, because the
     * exception from valueOf is caught.
     */
    public static AndroidMessageType fromString(String value) {
        try {
            return valueOf(value);
        }
        catch(Exception ex) {
            return null;
        }
    }

    public String toString() {
        return name();
    }

}
