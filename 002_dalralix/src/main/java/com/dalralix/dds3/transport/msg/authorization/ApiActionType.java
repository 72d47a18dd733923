/*
 * Pairs each API action with a fixed int code and resolves constants from either that code or
 * their name.
 */
package com.dalralix.dds3.transport.msg.authorization;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum ApiActionType implements EnumDecodable<ApiActionType> {
	SOFT_KICK(743835963),
	HARD_KICK(2123500826),
	BAN(65519);
	
    private int value;

    ApiActionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans all constants in declaration order; a code that matches none throws
     * IllegalArgumentException.
     */
    public static ApiActionType fromValue(int value) {
        for (ApiActionType item : ApiActionType.values()) {
            if (item.getValue() == value) {
                return item;
            }
        }
        throw new IllegalArgumentException("Invalid ApiActionType: "+value);
    }
    
    public static ApiActionType fromString(String value) {
    	 // Enum.valueOf needs the exact constant name; an unmatched name or a null argument is
    	 // caught here, and null is returned.
    	 try {
             return ApiActionType.valueOf(value);
         } catch (Exception ex) {
             return null;
         }
    }

    @Override
    public String toString() {
        return name();
    }
}
