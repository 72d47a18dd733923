/*
 * Lists two pending order kinds, each tied to a fixed int code, with lookups from the code and
 * from the constant name.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum PendingType implements EnumDecodable<PendingType> {

    LIMIT(72438683),
    STOP(2555906);

    private int value;

    PendingType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static PendingType fromValue(int value) {
        switch (value) {
            // The cases are matched by code, not by declaration order, so reordering the constants
            // changes nothing here.
            case 2555906: return STOP;
            case 72438683: return LIMIT;
            default: throw new IllegalArgumentException("Invalid PendingType: " + value);
        }
    }

    public static PendingType fromString(String value) {
        try {
            return valueOf(value);
        } catch (Exception ex) {
            // Unknown names and null both give null here, instead of an exception.
            return null;
        }
    }

    @Override
    public String toString() {
        return name();
    }

}
