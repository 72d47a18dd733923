package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * Each constant carries a fixed integer, which fromValue maps back to the constant.
 */
public enum ResponseResult implements EnumDecodable<ResponseResult> {

    SUCCESS(-1149187101),
    GENERAL_ERROR(-1489822799),
    ;

    /**
     * The value presented as an integer.
     */
    private int value;

    ResponseResult(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the enum constant associated with the value.
     *
     * @param value the given value
     * @return the enum constant associated with the value
     * @throws IllegalArgumentException is thrown if no enum constant associated with the value is found
     */
    public static ResponseResult fromValue(int value) {
        // Every constant needs a case here. A constant added without one makes fromValue throw for
        // its own value.
        switch (value) {
            case -1489822799:
                return GENERAL_ERROR;
            case -1149187101:
                return SUCCESS;
            default:
                throw new IllegalArgumentException("Invalid ResponseResult: " + value);
        }
    }

    /**
     * Returns the enum constant with the exact string name specified (as returned by {@link #toString()}).
     * If there's no enum constant with specified name then {@code null} will be returned.
     *
     * @param val the value to return the enum constant associated with
     * @return the enum constant of the specified name
     */
    public static ResponseResult fromString(String val) {
        ResponseResult result;

        // Any failure, including a null argument or a name in the wrong case, yields null instead
        // of an exception.
        try {
            result = ResponseResult.valueOf(val);
        } catch (Exception e) {
            result = null;
        }

        return result;
    }

    @Override
    public String toString() {
        // Returns name(), so fromString(x.toString()) gives back x.
        return this.name();
    }

}
