/*
 * Maps each service kind to a fixed int code for binary messages and back; unknown codes throw,
 * while unknown names yield null.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum ServiceType implements EnumDecodable<ServiceType> {

	API(65018),
	CUST(2080339),
	SWFX(2558518),
	SMS(82233),
	ROUTER(-1871803575),
	TSS(83380),
	POP(79409),
	FIXAPI(2074144229);
	
	private int value;
	
	private ServiceType( int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
	
	/**
	 * Each case must match a constant's code above, or that constant cannot be decoded.
	 */
	public static ServiceType fromValue(int value) {
		switch(value) {
			case 65018:
				return API;
			case 2080339:
				return CUST;
			case 2558518:
				return SWFX;
			case 82233:
				return SMS;
			case -1871803575:
				return ROUTER;
			case 83380:
				return TSS;
			case 79409:
				return POP;
			case 2074144229:
				return FIXAPI;
			default:
				throw new IllegalArgumentException("Invalid ServiceType: " + value);
		}
	}

	/**
	 * valueOf is case-sensitive; null or unmatched names return null, so callers must check.
	 */
	public static ServiceType fromString(String value) {
		try {
			return ServiceType.valueOf(value);
		} catch (Exception ex) {
			return null;
		}
	}

	public String toString() {
		return name();
	}
	
}
