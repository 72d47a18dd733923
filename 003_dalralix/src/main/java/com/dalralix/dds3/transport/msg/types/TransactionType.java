package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * Encodes CREATE and UPDATE as int codes. fromValue maps 1996002556 to CREATE and -1785516855 to
 * UPDATE, throwing IllegalArgumentException for any other int, and toString returns the plain
 * constant name.
 */
public enum TransactionType implements EnumDecodable<TransactionType> {
    CREATE(1996002556),
    UPDATE(-1785516855);

    public int value;

    private TransactionType(int v) {
        this.value = v;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    public static TransactionType fromValue(int value) {
        switch(value) {
            case -1785516855: {
                return UPDATE;
            }
            case 1996002556: {
                return CREATE;
            }
            default: {
                throw new IllegalArgumentException("Invalid TransactionType: " + value);
            }
        }
    }

    /**
     * Returns null for an unknown name such as "DELETE"; null input throws NullPointerException
     * from valueOf.
     */
    public static TransactionType fromString(String str) {
        try {
            return TransactionType.valueOf(str);
        }
        catch(IllegalArgumentException ex) {
            return null;
        }
    }

    public String toString() {
        return this.name();
    }
}
