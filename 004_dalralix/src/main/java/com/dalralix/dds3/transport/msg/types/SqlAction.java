/*
 * Pairs the two SQL actions with fixed int codes. fromValue decodes a code and fromString decodes
 * a name, and because toString prints the name, fromString(a.toString()) gives back a.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum SqlAction implements EnumDecodable<SqlAction> {
    EXECUTE(-601586859),
    SELECT(-1852692228);

    private int value;

    private SqlAction(int value) {
        this.value = value;
    }

    public int getValue() { return value; }

    public static SqlAction fromValue(int value) {
        switch (value) {
            case -1852692228: return SELECT;
            case -601586859: return EXECUTE;
            default:
                throw new IllegalArgumentException("Invalid SqlAction: " + value);
        }
    }

    /**
     * Returns null rather than throwing for a null, unknown or wrongly cased name, for example
     * "select".
     */
    public static SqlAction fromString(String str) {
        try {
            return SqlAction.valueOf(str);
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public String toString() {
        return this.name();
    }
}
