/*
 * Maps each calendar kind to a fixed integer wire code and back, and to its constant name and
 * back. fromValue throws for an unknown code, while fromString returns null for an unknown name.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum CalendarType implements EnumDecodable<CalendarType> {
    ICC(72297), IEP(72372), IDC(72328);
    public int value;
    
    private CalendarType(int value) {
        this.value = value;
    }
    
    public int getValue() {
        return value;
    }
    
    /**
     * Each case must mirror a code given in the constructor calls above; a constant added without
     * a matching case here can never be decoded.
     */
    public static CalendarType fromValue(int value) {
        switch (value) {
            case 72297:
                return ICC;
            case 72328:
                return IDC;
            case 72372:
                return IEP;
            default:
        }
        throw new IllegalArgumentException("Invalid CalendarType: " + value);
    }
    
    public static CalendarType fromString(String value) {
        try {
            return CalendarType.valueOf(value);
        } catch (IllegalArgumentException _ex) {
            return null;
        }
    }
    
    public String toString() {
        return name();
    }

}
