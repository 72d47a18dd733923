package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * The OptionDirection describes the option trade direction.
 * 
 * Values:
 * 
 * <ul>
 * 	 <li><b>PUT</b> - PUT option</li>
 * 	 <li><b>CALL</b> - CALL option</li>
 * </ul>
 * 
 */
public enum OptionDirection implements EnumDecodable<OptionDirection> {
	/**
	 * PUT option
	 */
	PUT(79599),
	/**
	 * CALL option
	 */
	CALL(2060894),
	;
	
	public int value;
	
	private OptionDirection(int value) {
		this.value = value;
	}
	
	@Override
	public int getValue() {
		return value;
	}
	
	/**
	 * Only the PUT and CALL codes decode. Anything else throws IllegalArgumentException, so a new
	 * constant needs a matching case.
	 */
	public static OptionDirection fromValue(int value) {
		switch (value) {
			case 79599:
				return PUT;
			case 2060894:
				return CALL;
			default:
				throw new IllegalArgumentException("Invalid OptionDirection: " + value);
		}
	}

	/**
	 * Name lookup that returns null for unknown names.
	 */
	public static OptionDirection fromString(String str) {
		try {
			return OptionDirection.valueOf(str);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
	
	@Override
	public String toString() {
		return name();
	}
}
