/*
 * Converts the open/close direction between its int protocol code and its constant. fromValue
 * decodes what getValue encodes, and fromString parses the name that toString prints.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * The OrderDirection describes the trade direction.
 * 
 * Values:
 * <ul>
 * 	 <li><b>OPEN</b>  - Open position</li>
 * 	 <li><b>CLOSE</b>  - Close position</li>
 * </ul>
 */
public enum OrderDirection implements EnumDecodable<OrderDirection> {
	/**
	 * Open position
	 */
	OPEN(2432586),
	/**
	 * Close position
	 */
	CLOSE(64218584),
	;
	
	public int value;
	
	private OrderDirection(int value) {
		this.value = value;
	}
	
	@Override
	public int getValue() {
		return value;
	}
	
	/**
	 * Both cases must stay in step with the constructor arguments. Any other code, such as 0,
	 * throws IllegalArgumentException.
	 */
	public static OrderDirection fromValue(int value) {
		switch (value) {
			case 2432586:
				return OPEN;
			case 64218584:
				return CLOSE;
			default:
				throw new IllegalArgumentException("Invalid OrderDirection: " + value);
		}
	}

	/**
	 * A name that matches no constant returns null.
	 */
	public static OrderDirection fromString(String str) {
		try {
			return OrderDirection.valueOf(str);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
	
	@Override
	public String toString() {
		return name();
	}
}
