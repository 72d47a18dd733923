/*
 * Lists the three possible outcomes of a correction, each tied to a fixed int code that fromValue
 * maps back to the constant. fromString instead looks the constant up by its name.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum Mt4WlFundCorrectionResultType implements EnumDecodable<Mt4WlFundCorrectionResultType> {

    SUCCESS(-1149187101),
    PARTIAL(-74951327),
    ERROR(66247144);

    private int value;

    Mt4WlFundCorrectionResultType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static Mt4WlFundCorrectionResultType fromValue(int value) {
        switch (value) {
            case -1149187101: return SUCCESS;
            case -74951327: return PARTIAL;
            case 66247144: return ERROR;
            // An int code without a matching constant is rejected with IllegalArgumentException,
            // so a new constant needs its own case here.
            default: throw new IllegalArgumentException("Invalid Mt4WlFundCorrectionResultType: " + value);
        }
    }

    /**
     * Any failure, such as an unknown name or null, is turned into a null return instead of an
     * exception.
     */
    public static Mt4WlFundCorrectionResultType fromString(String value) {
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
