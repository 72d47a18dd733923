package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * Lists the three correction outcomes, each paired with a fixed int code. The code is read back by
 * fromValue, and the name is read back by fromString.
 */
public enum Mt4FundCorrectionResultType implements EnumDecodable<Mt4FundCorrectionResultType> {
    SUCCESS(-1149187101),
    PARTIAL(-74951327),
    ERROR(66247144)
    ;

    private int value;

    Mt4FundCorrectionResultType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Reverse of getValue; an unknown code throws IllegalArgumentException rather than returning
     * null.
     */
    public static Mt4FundCorrectionResultType fromValue(int value) {
        switch (value) {
        case -1149187101: return SUCCESS;
        case -74951327: return PARTIAL;
        case 66247144: return ERROR;
        default: throw new IllegalArgumentException ("Invalid Mt4FundCorrectionResultType: " + value);
        }
    }

    /**
     * Enum.valueOf throws for an unknown name or for null; both cases are caught here and turned
     * into a null return.
     */
    public static Mt4FundCorrectionResultType fromString(String value) {
        try {
            return valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Returns the constant's name, so the output of toString can be passed back to fromString.
     */
    @Override
    public String toString() {
      return name();
    }
}
