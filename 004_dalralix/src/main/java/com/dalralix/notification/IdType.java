/*
 * Maps each kind of identifier to a fixed int code for binary decoding, turning codes back into
 * constants with fromValue and names back with fromString.
 */
package com.dalralix.notification;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum IdType implements EnumDecodable<IdType> {
    LOGIN(72611657),
    ACCOUNT_ID(-318209907),
    ACCOUNT_LOGIN_ID(1112596419),
    CLIENT_ID(882535951),
    CLIENT_LOGIN_ID(-622386235);
    
    private int value;
    
    IdType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Inverse of getValue; an unknown code throws IllegalArgumentException rather than returning
     * null.
     */
    public static IdType fromValue(int value) {
        switch (value) {
            case 72611657:
                return LOGIN;
            case -318209907:
                return ACCOUNT_ID;
            case 882535951:
                return CLIENT_ID;
            case 1112596419:
                return ACCOUNT_LOGIN_ID;
            case -622386235:
                return CLIENT_LOGIN_ID;
            default:
                throw new IllegalArgumentException("Invalid IdType: " + value);
        }
    }

    /**
     * Any failure, including a null or misspelled name (case matters), yields null instead of an
     * exception.
     */
    public static IdType fromString(String value) {
        try {
            return valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the constant name, so fromString(x.toString()) gives back x.
     */
    @Override
    public String toString() {
        return name();
    }
}
