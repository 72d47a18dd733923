/*
 * Gives each option type a fixed int code for the binary protocol. fromValue inverts getValue, and
 * fromString inverts toString, which returns the plain constant name.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * The OptionType describes the type of the option available to execute.
 * <ul>
 * 	 <li><b>BINARY_INTRADAY</b>  </li>
 * 	 <li><b>BINARY_MARKET_CLOSE</b>  </li>
 * </ul>
 */
public enum OptionType implements EnumDecodable<OptionType> {
	BINARY_INTRADAY(677030652),
	BINARY_MARKET_CLOSE(-1919686765),
	;

	public int value;

	private OptionType(int value) {
		this.value = value;
	}
	
	@Override
	public int getValue() {
		return value;
	}
	
	/**
	 * For example, -1919686765 decodes to BINARY_MARKET_CLOSE, and any code not listed throws
	 * IllegalArgumentException.
	 */
	public static OptionType fromValue(int value) {
		switch (value) {
			case 677030652:
				return BINARY_INTRADAY;
			case -1919686765:
				return BINARY_MARKET_CLOSE;
			default:
				throw new IllegalArgumentException("Invalid OptionType: " + value);
		}
	}

	/**
	 * Lookup is exact and case-sensitive, so "binary_intraday" returns null.
	 */
	public static OptionType fromString(String str) {
		try {
			return OptionType.valueOf(str);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
	
	@Override
	public String toString() {
		return name();
	}
}
