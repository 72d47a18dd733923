/*
 * Gives each email status a fixed integer code and converts in both directions between codes,
 * names and constants.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum EmailStatus
    implements EnumDecodable <EmailStatus>
{
    OK(2524),
    FAIL(2150174);
    
    private int value;

    private EmailStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The reverse of getValue: any code other than the two listed throws an
     * IllegalArgumentException that names the bad value.
     */
    public static EmailStatus fromValue(int value)   {
        switch (value) {
            case 2524:
                return OK;

            case 2150174:
                return FAIL;

            default:
                throw new IllegalArgumentException("Invalid EmailStatus: " + value);
        }
    }
    
    /**
     * Matches the exact constant name only, so "ok" gives null. A null or unknown name is caught
     * and also yields null instead of an exception.
     */
    public static EmailStatus fromString(String value) {
        try {
            return EmailStatus.valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Returns the constant name, so the output of toString feeds back into fromString.
     */
    public String toString() {
        return name();
    }

}
