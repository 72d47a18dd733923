/*
 * Lists the kinds of stored object and gives each a fixed int code, so that a kind can be turned
 * into its code and looked up from it again, or from its constant name.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum JStoreObjectType implements EnumDecodable<JStoreObjectType> {
    FOLDER(2079330414),
    FILE(2157948),
    VERSION(1069590712),
    KEY(74303);

    private int value;

    JStoreObjectType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Reverse of getValue; any int not among the four codes throws IllegalArgumentException.
     */
    public static JStoreObjectType fromValue(int value) {
        switch (value) {
        case 74303:
            return KEY;
        case 2157948:
            return FILE;
        case 1069590712:
            return VERSION;
        case 2079330414:
            return FOLDER;
        }
        throw new IllegalArgumentException("Invalid JStoreObjectType: " + value);
    }

    /**
     * Unlike fromValue this never throws: a null or unknown name ends in null, and since toString
     * returns name(), fromString(x.toString()) gives x back.
     */
    public static JStoreObjectType fromString(String value) {
        try {
            return valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public String toString() {
        return this.name();
    }

}
