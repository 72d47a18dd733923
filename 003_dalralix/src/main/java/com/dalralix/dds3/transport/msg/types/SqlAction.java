/*
 * Encodes the two SQL action kinds as int codes. fromValue maps -601586859 to EXECUTE and
 * -1852692228 to SELECT, and throws IllegalArgumentException for anything else.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum SqlAction implements EnumDecodable<SqlAction> {
    EXECUTE(-601586859),
    SELECT(-1852692228);

    public int value;

    private SqlAction(int v) {
        this.value = v;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    public static SqlAction fromValue(int value) {
        switch(value) {
            case -1852692228: {
                return SELECT;
            }
            case -601586859: {
                return EXECUTE;
            }
            default: {
                throw new IllegalArgumentException("Invalid SqlAction: " + value);
            }
        }
    }

    /**
     * Returns null for a name that matches neither constant; a null name is not caught and throws
     * NullPointerException.
     */
    public static SqlAction fromString(String str) {
        try {
            return SqlAction.valueOf(str);
        }
        catch(IllegalArgumentException ex) {
            return null;
        }
    }

    public String toString() {
        return this.name();
    }
}
