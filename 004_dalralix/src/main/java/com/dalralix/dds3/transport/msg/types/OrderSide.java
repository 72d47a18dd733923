/*
 * Maps BUY and SELL to fixed integer codes. fromValue rejects unknown codes with an exception,
 * while fromString maps unknown names to null.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum OrderSide implements EnumDecodable<OrderSide> {
	BUY(66150),

	SELL(2541394);
	

	private int value;

	private OrderSide(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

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
	 * Any failure from valueOf, including a wrong case such as "buy" or a null argument, is caught
	 * and turned into null.
	 */
	public static OrderSide fromString(String value) {
		try {
			return OrderSide.valueOf(value);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public String toString() {
		return this.name();
	}
}
