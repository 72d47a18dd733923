/*
 * Maps two constants to fixed int codes. fromValue reverses the mapping and throws
 * IllegalArgumentException on any other code. fromString looks a constant up by its exact name and
 * returns null for an unknown or null name, because the exception from valueOf is caught. toString
 * returns the name.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum Mt4WlFundCorrectionAccountType implements EnumDecodable<Mt4WlFundCorrectionAccountType> {
    DMA(67800),
    WL(2773);

    private int value;

    Mt4WlFundCorrectionAccountType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static Mt4WlFundCorrectionAccountType fromValue(int argValue) {
        switch (argValue) {
            case 67800:
                return Mt4WlFundCorrectionAccountType.DMA;
            case 2773:
                return Mt4WlFundCorrectionAccountType.WL;
            default:
                throw new IllegalArgumentException("Invalid Mt4WlFundCorrectionAccountType: " + argValue);
        }
    }

    public static Mt4WlFundCorrectionAccountType fromString(String argValue) {
        try {
            return valueOf(argValue);
        } catch (Exception e) {
            return null;
        }

    }

    public String toString() {
        return this.name();
    }

}
