/*
 * Encodes OPEN and CLOSE as fixed integer codes and decodes them either from the code (fromValue)
 * or from the constant name (fromString).
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum OrderDirection implements EnumDecodable<OrderDirection> {
	OPEN(2432586),

	CLOSE(64218584);
	

	private int value;

	private OrderDirection(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * PositionStatus uses the same two codes, so a bare code does not say which enum it belongs
	 * to. The caller must choose this decoder from context. For example, 2432586 gives OPEN in
	 * both.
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

	public static OrderDirection fromString(String value) {
		try {
			return OrderDirection.valueOf(value);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public String toString() {
		return this.name();
	}
}
