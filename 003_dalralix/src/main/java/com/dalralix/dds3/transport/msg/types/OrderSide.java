/*
 * Converts buy/sell between its int protocol code and its constant. fromValue is the inverse of
 * getValue, and fromString is the inverse of toString.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * The OrderSide describes the trade direction.
 * 
 * Values: 
 * <ul>
 * 	 <li><b>BUY</b>  - Buying</li>
 * 	 <li><b>SELL</b>  - Selling</li>
 * </ul>
 */
public enum OrderSide implements EnumDecodable<OrderSide> {
	/**
	 * Buying
	 */
	BUY(66150),
	/**
	 * Selling
	 */
	SELL(2541394),
	;
	
	public int value;
	
	private OrderSide(int value) {
		this.value = value;
	}
	
	@Override
	public int getValue() {
		return value;
	}
	
	/**
	 * For example, 66150 decodes to BUY and 2541394 to SELL, and other codes throw.
	 */
	public static OrderSide fromValue(int value) {
		switch (value) {
			case 66150:
				return BUY;
			case 2541394:
				return SELL;
			default:
				throw new IllegalArgumentException("Invalid OrderSide: " + value);
		}
	}

	/**
	 * Only IllegalArgumentException is caught, so a null name still throws NullPointerException
	 * from valueOf.
	 */
	public static OrderSide fromString(String str) {
		try {
			return OrderSide.valueOf(str);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
	
	@Override
	public String toString() {
		return name();
	}
}
