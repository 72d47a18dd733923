/*
 * Pairs the create and update transaction kinds with fixed int codes, converting either way
 * through getValue and fromValue, or from a name through fromString.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum TransactionType implements EnumDecodable<TransactionType> {
    CREATE(1996002556),
    UPDATE(-1785516855);

    private int value;

    private TransactionType(int value) {
        this.value = value;
    }

    public int getValue() { return value; }

    /**
     * A code matching neither case, such as 0, throws IllegalArgumentException, unlike fromString,
     * which yields null for an unknown name.
     */
    public static TransactionType fromValue(int value) {
        switch (value) {
            case -1785516855: return UPDATE;
            case 1996002556: return CREATE;
            default:
                throw new IllegalArgumentException("Invalid TransactionType: " + value);
        }
    }

    public static TransactionType fromString(String str) {
        try {
            return TransactionType.valueOf(str);
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public String toString() {
        return this.name();
    }
}
