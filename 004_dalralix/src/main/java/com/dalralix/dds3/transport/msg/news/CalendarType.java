/*
 * Defines the three calendar types, each bound to a fixed int code, with lookup by that code and
 * by constant name.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum CalendarType implements EnumDecodable<CalendarType>{
    ICC(72297),
    IEP(72372),
    IDC(72328);

    private int value;

    CalendarType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Inverse of getValue; any int other than the three constructor codes throws
     * IllegalArgumentException.
     */
    public static CalendarType fromValue(int value) {
        switch (value) {
        case 72297 :
            return ICC;
        case 72328 :
            return IDC;
        case 72372 :
            return IEP;
        }
        throw new IllegalArgumentException("Invalid CalendarType: " + value);
    }

    /**
     * Both valueOf exceptions are caught, so a null or unknown name returns null. Names are
     * case-sensitive, so "icc" also gives null.
     */
    public static CalendarType fromString(String value) {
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
