/*
 * Pairs PUT and CALL with fixed integer codes. getValue encodes a constant, fromValue turns a code
 * back into it, and fromString looks a constant up by its exact name.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum OptionDirection implements EnumDecodable<OptionDirection> {
	PUT(79599),

	CALL(2060894);
	

	private int value;

	private OptionDirection(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * The case labels must repeat the constructor codes exactly. A constant added above without a
	 * matching case here can be encoded but not decoded.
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
	 * valueOf is case-sensitive, so fromString("call") returns null. A null argument also returns
	 * null, because the exception valueOf throws is caught here too.
	 */
	public static OptionDirection fromString(String value) {
		try {
			return OptionDirection.valueOf(value);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public String toString() {
		return this.name();
	}
}
