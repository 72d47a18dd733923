/*
 * Maps three calendar types to fixed integer codes and back. fromValue throws on an unknown code,
 * while fromString returns null for an unknown name.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum CalendarType implements EnumDecodable<CalendarType> {

    ICC(0x11A69),
    IEP(0x11AB4),
    IDC(0x11A88);

    private int value;
    CalendarType(int value) {
        this.value=value;
    }

    public int getValue(){
        return value;
    }

    /**
     * The switch cases must match the constructor arguments, or getValue and fromValue stop being
     * inverses.
     */
    public static CalendarType fromValue(int value){
        switch (value) {
            case 0x11A69: return ICC;
            case 0x11A88: return IDC;
            case 0x11AB4: return IEP;
            default:
                throw new IllegalArgumentException("Invalid CalendarType: " + value);
        }
    }

    /**
     * valueOf throws on an unknown or null name; both cases are caught here and become null.
     */
    public static CalendarType fromString(String valueStr){
        try {
            return valueOf(valueStr);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString(){
        return name();
    }
}
