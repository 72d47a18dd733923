/*
 * Lists the account operations, each tied to a fixed int code. getValue gives the code of a
 * constant and fromValue maps a code back to its constant. fromString maps an exact constant name
 * back to the constant.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * Defines operations on accountManager is allowed.
 */
public enum AccountOperation implements EnumDecodable<AccountOperation> {

    
    // Access to the account
    ACCESS(1924835684),
    
    // Deposit funds
    DEPOSITS(1726066069),
    
    // Transfers funds between accounts
    TRANSFERS(-455715384),
    
    // Withdrawal funds
    WITHDRAWALS(-1119572418),
    
    // Trading
    TRADING(-349384447);
    
    /**
     * The code of this constant. Codes must stay distinct, and each one must also appear in
     * fromValue's switch, or the constant can be written but not read back.
     */
    private int value;
    
    private AccountOperation(int value) {
        this.value = value;
    }
    
    public int getValue() {
        return value;
    }

    /**
     * An unknown code, for example 0, throws IllegalArgumentException instead of returning null.
     */
    public static AccountOperation fromValue(int value) {
        switch (value) {
            case 1924835684:
                return ACCESS;
            case 1726066069:
                return DEPOSITS;
            case -455715384:
                return TRANSFERS;
            case -1119572418:
                return WITHDRAWALS;
            case -349384447:
                return TRADING;
            default:
                throw new IllegalArgumentException("Invalid AccountOperation: " + value);
        }
    }

    /**
     * Only exact, case-sensitive constant names match. "access" or a null input makes valueOf
     * throw, the catch turns that into null, and callers must check for it.
     */
    public static AccountOperation fromString(String value) {
        try {
            return AccountOperation.valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Returns the constant name, so fromString(op.toString()) always gives back op.
     */
    @Override
    public String toString() {
        return name();
    }
}
