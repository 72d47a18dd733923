/*
 * Names the four kinds of stored object (folder, file, version and key), each with a fixed integer
 * code used for encoding. fromValue maps a code back to its constant, and fromString maps a
 * constant name back, so a code or a name written by one side can be read by the other.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum JStoreObjectType
    implements EnumDecodable<JStoreObjectType>
{

    FOLDER(2079330414),
    FILE(2157948),
    VERSION(1069590712),
    KEY(74303)
    ;
    public int value;

    JStoreObjectType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    public static JStoreObjectType fromValue(int value) {
        switch (value) {
            case 74303 :
                return KEY;
            case 2157948 :
                return FILE;
            case 1069590712 :
                return VERSION;
            case 2079330414 :
                return FOLDER;
            default:
                // Any code outside the four listed is rejected with an exception rather than
                // mapped to a default.
                throw new IllegalArgumentException("Invalid JStoreObjectType: "+ value);
        }
    }

    /**
     * Unknown names give null instead of an exception, but a null argument still makes valueOf
     * throw a NullPointerException, which is not caught here.
     */
    public static JStoreObjectType fromString(String value) {
        try {
            return JStoreObjectType.valueOf(value);
        } catch (IllegalArgumentException ex) {
            return null;
        }
    }

    /**
     * Returns the constant name, so fromString(x.toString()) always returns x.
     */
    @Override
    public String toString() {
        return name();
    }

}
