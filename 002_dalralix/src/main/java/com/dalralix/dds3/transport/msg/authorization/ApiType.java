/*
 * Gives each API type a fixed int code and resolves a type from that code or from its exact
 * constant name.
 */
package com.dalralix.dds3.transport.msg.authorization;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum ApiType implements EnumDecodable<ApiType> {
	BINARY(1959329793),
	DDS3_BINARY(1250325088),
	HTTP(2228360),
	JSS_BINARY(1940208054),
	FIX(69621),
	DDS3_HTTP(2097577639),
	HTTP_BIO(650816689);
    private int value;

    ApiType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Walks every constant looking for an equal code; when none matches, IllegalArgumentException
     * is thrown with the offending value.
     */
    public static ApiType fromValue(int value) {
        for (ApiType item : ApiType.values()) {
            if (item.getValue() == value) {
                return item;
            }
        }
        throw new IllegalArgumentException("Invalid ApiType: "+value);
    }
    
    public static ApiType fromString(String value) {
    	 // valueOf throws on an unknown or null name; both cases are caught here and turned into a
    	 // null result.
    	 try {
             return ApiType.valueOf(value);
         } catch (Exception ex) {
             return null;
         }
    }

    @Override
    public String toString() {
        return name();
    }
}
