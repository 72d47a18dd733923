/*
 * Lists the providers a split can come from (ACTIV_FINANCIAL, BLOOMBERG, MANUAL), each tied to a
 * fixed int code that fromValue turns back into the constant.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum SplitSource implements EnumDecodable<SplitSource> {

    ACTIV_FINANCIAL(-907739831), BLOOMBERG(-290115045), MANUAL(-2028086330);

    private int value;


    SplitSource(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Reverses getValue; any code not in the list throws IllegalArgumentException.
     */
    public static SplitSource fromValue(int value) {
        switch (value) {
            case -2028086330:
                return MANUAL;
            case -907739831:
                return ACTIV_FINANCIAL;
            case -290115045:
                return BLOOMBERG;
            default:
                throw new IllegalArgumentException("Invalid SplitSource: " + value); 
        }
    }

    /**
     * Any name that does not match, null included, is caught and gives null.
     */
    public static SplitSource fromString(String value) {
        try {
            return valueOf(value);
        } catch(Exception ex) {
            return null;
        }
    }

    @Override
    public String toString() {
        return name();
    }
}
