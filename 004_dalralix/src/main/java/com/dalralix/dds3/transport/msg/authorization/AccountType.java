/*
 * Enumerates the account types, each with an int code used by fromValue and getValue and a
 * separate database id used by getDbId and fromDbId. Lookups that find no match behave
 * differently: fromValue throws, while fromString and fromDbId return null.
 */
package com.dalralix.dds3.transport.msg.authorization;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum AccountType implements EnumDecodable<AccountType> {
    BINARY(1959329793, 14), IB(2329, 16), PAMM(2448209, 15), TRADER(-1812385906, 13), TRADER_GROUP(939142766, 7);
    ;
    private int value;
    private final transient long dbId;

    private AccountType(int value, long dbId) {
        this.value = value;
        this.dbId = dbId;
    }

    public int getValue() {
        return value;
    }

    /**
     * Maps a code back to its constant, for example 2329 to IB; any code not listed throws
     * IllegalArgumentException.
     */
    public static AccountType fromValue(int value) {
        switch (value) {
            case -1812385906:
                return TRADER;
            case 2329:
                return IB;
            case 2448209:
                return PAMM;
            case 939142766:
                return TRADER_GROUP;
            case 1959329793:
                return BINARY;
            default:
                throw new IllegalArgumentException("Invalid AccountType: " + value);
        }
    }

    /**
     * Returns null instead of throwing for an unknown name, and for a null name, since the catch
     * covers every Exception.
     */
    public static AccountType fromString(String value) {
        try {
            return AccountType.valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }

    public String toString() {
        return this.name();
    }

    public long getDbId() {
        return dbId;
    }

    /**
     * Linear scan over the constants, for example 15 gives PAMM; an unmatched id returns null.
     */
    public static AccountType fromDbId(long dbId) {
        for (AccountType e : AccountType.values()) {
            if (e.dbId == dbId) {
                return e;
            }
        }
        return null;
    }

}
