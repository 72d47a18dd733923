/*
 * Pairs each account type with a fixed int code and looks constants up either by that code or by
 * their name.
 */
package com.dalralix.dds3.transport.msg.authorization;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum AccountType implements EnumDecodable<AccountType> {
	TRADER(-1812385906),
	BINARY(1959329793),
	PAMM(2448209),
	IB(2329),
	TRADER_GROUP(939142766);
	
    private int value;

    AccountType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans every constant for an equal code; a code that matches none throws
     * IllegalArgumentException.
     */
    public static AccountType fromValue(int value) {
        for (AccountType item : AccountType.values()) {
            if (item.getValue() == value) {
                return item;
            }
        }
        throw new IllegalArgumentException("Invalid AccountType: "+value);
    }
    
    public static AccountType fromString(String value) {
    	 // Matches the exact, case-sensitive constant name, which is also what toString returns;
    	 // an unknown name or a null gives null.
    	 try {
             return AccountType.valueOf(value);
         } catch (Exception ex) {
             return null;
         }
    }

    @Override
    public String toString() {
        return name();
    }
}
