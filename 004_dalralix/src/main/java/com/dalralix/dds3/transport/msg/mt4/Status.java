/*
 * Lists the outcome codes of a request, each tied to a fixed int exposed through EnumDecodable,
 * with lookups back from that int or from the constant name.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

@SuppressWarnings("javadoc")
public enum Status implements EnumDecodable<Status> {

    SUCCESS(-1149187101),
    INVALID_REQUEST(-1125000185),
    PROCESSING_ERROR(846822844),
    COMMUNICATION_ERROR(1463616543),
    TIMEOUT_ERROR(1438146922),
    EXECUTION_ERROR(-613532191),
    UNEXPECTED_ERROR(-170421126),
    ;

    public int value;

    private Status(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Reverse of getValue: each case constant must match the value passed to its enum constant,
     * and any other int throws IllegalArgumentException.
     */
    public static Status fromValue(int value) {
        switch (value) {
            case -1149187101:
                return SUCCESS;
            case -1125000185:
                return INVALID_REQUEST;
            case 846822844:
                return PROCESSING_ERROR;
            case 1463616543:
                return COMMUNICATION_ERROR;
            case 1438146922:
                return TIMEOUT_ERROR;
            case -613532191:
                return EXECUTION_ERROR;
            case -170421126:
                return UNEXPECTED_ERROR;
            default:
                throw new IllegalArgumentException("Invalid Status: " + value);
        }
    }

    /**
     * Unknown names yield null instead of an exception; a null name makes valueOf throw
     * NullPointerException, which is not caught here.
     */
    public static Status fromString(String value) {
        try {
            return Status.valueOf(value);
        } catch (IllegalArgumentException ex) {
            return null;
        }
    }

    /**
     * Returns the constant name, so fromString(toString()) gives back the same constant.
     */
    @Override
    public String toString() {
        return name();
    }
}
