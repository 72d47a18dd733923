package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * JSS error codes.
 */
public enum JssErrorCode implements EnumDecodable<JssErrorCode> {

    /**
     * Indicates, that JSS is offline.
     */
    JSS_OFFLINE(-1423403346);

    /**
     * Error code in numeric form.
     */
    private int value;

    /**
     * Constructor for the enum.
     *
     * @param value Error code in numeric form.
     */
    private JssErrorCode(int value) {
        // This number is what getValue returns and what fromValue maps back to the constant.
        this.value = value;
    }

    /**
     * Get error code in numeric form.
     *
     * @return Error code in numeric form.
     */
    @Override
    public int getValue() {
        return value;
    }

    /**
     * Return enum value, equivalent to the given numeric one.
     *
     * @param value Error code in numeric form.
     * @return Enum value, equivalent to the given numeric one.
     */
    public static JssErrorCode fromValue(int value) {
        // Every constant needs its own case here. A constant without a case cannot be decoded from
        // its number.
        switch (value) {
            case -1423403346:
                return JSS_OFFLINE;
            default:
                // Unknown numbers throw an exception instead of returning null, unlike fromString.
                throw new IllegalArgumentException("Invalid JssErrorCode: " + value);
        }
    }

    /**
     * Return enum value, equivalent to the given string representation.
     *
     * @param value String representation.
     * @return Enum value, equivalent to the given string representation, or null if there is none.
     */
    public static JssErrorCode fromString(String value) {
        try {
            // valueOf matches the exact, case-sensitive constant name. It throws for an unknown
            // name or null, and both cases return null here.
            return JssErrorCode.valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * toString.
     */
    @Override
    public String toString() {
        // Returns the constant name, so fromString(toString()) gives back the same constant.
        return this.name();
    }
}
