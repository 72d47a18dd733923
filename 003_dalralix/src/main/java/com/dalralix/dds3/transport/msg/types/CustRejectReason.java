/*
 * Maps reject reasons to int codes for the binary protocol. getValue and fromValue are the two
 * directions of that mapping, and fromString and toString use the exact constant name.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * Values:
 * <ul>
 * 
 *   <li><b>MARGIN</b>  </li>
 *   <li><b>LIQUIDITY</b> </li>
 *   <li><b>ERROR</b> </li>
 *   <li><b>INVALID_ORDER</b> </li>
 *   <li><b>CONNECTION</b> </li>
 * </ul>
 */
public enum CustRejectReason implements EnumDecodable<CustRejectReason> {
	MARGIN(-2027980370),
	LIQUIDITY(-175102510),
	/**
	 * ERROR in other enums of this package uses the same code, so the int alone does not tell
	 * which type a field holds.
	 */
	ERROR(66247144),
	INVALID_ORDER(-1103007034),
	CONNECTION(-290559266),
	
	;
	
	public int value;
	
	private CustRejectReason(int value) {
		this.value = value;
	}
	
	@Override
	public int getValue() {
		return value;
	}
	
	public static CustRejectReason fromValue(int value) {
		switch (value) {
		case -2027980370:
			return MARGIN;
		case -175102510:
			return LIQUIDITY;
		case 66247144:
			return ERROR;
		case -1103007034:
			return INVALID_ORDER;
		case -290559266:
			return CONNECTION;
		default:
			throw new IllegalArgumentException("Invalid CustRejectReason: " + value);
		}
	}

	/**
	 * An unknown name yields null instead of an exception.
	 */
	public static CustRejectReason fromString(String str) {
		try {
			return CustRejectReason.valueOf(str);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
	
	@Override
	public String toString() {
		return name();
	}
}
