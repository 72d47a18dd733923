/*
 * Gives each API mode a fixed int code and finds a mode by code or by its exact constant name.
 */
package com.dalralix.dds3.transport.msg.authorization;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum ApiMode implements EnumDecodable<ApiMode> {
	REGULAR(1804446588),
	RESERVE(1815058588);
	
    private int value;

    ApiMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * A linear scan over the constants; an unknown code throws IllegalArgumentException.
     */
    public static ApiMode fromValue(int value) {
        for (ApiMode item : ApiMode.values()) {
            if (item.getValue() == value) {
                return item;
            }
        }
        throw new IllegalArgumentException("Invalid ApiMode: "+value);
    }
    
    public static ApiMode fromString(String value) {
    	 // Exact, case-sensitive name lookup; an unknown name or a null returns null rather than
    	 // throwing.
    	 try {
             return ApiMode.valueOf(value);
         } catch (Exception ex) {
             return null;
         }
    }

    @Override
    public String toString() {
        return name();
    }
}
