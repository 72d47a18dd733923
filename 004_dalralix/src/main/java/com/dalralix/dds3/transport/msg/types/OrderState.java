/*
 * Covers each order lifecycle state with a fixed integer code. getValue encodes a state, and
 * fromValue decodes it, throwing on unknown codes. fromString and toString use the constant name,
 * so either codes or names can carry a state.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum OrderState implements EnumDecodable<OrderState> {
	CREATED(1746537160),

	PENDING(35394935),

	PROCESSING(907287315),

	EXECUTING(1695619794),

	FILLED(2073796962),

	REJECTED(174130302),

	CANCELLED(-1031784143),

	REVOKED(1818119806),

	ERROR(66247144);
	

	private int value;

	private OrderState(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Example: fromValue(-1031784143) returns CANCELLED. Negative codes are valid here, so a
	 * decoder must not treat a negative value as an error marker.
	 */
	public static OrderState fromValue(int value) {
		switch (value) {
		case 1746537160:
			return CREATED;
		case 35394935:
			return PENDING;
		case 907287315:
			return PROCESSING;
		case 1695619794:
			return EXECUTING;
		case 2073796962:
			return FILLED;
		case 174130302:
			return REJECTED;
		case -1031784143:
			return CANCELLED;
		case 1818119806:
			return REVOKED;
		case 66247144:
			return ERROR;
		default:
			throw new IllegalArgumentException("Invalid OrderState: " + value);
		}
	}

	/**
	 * Returns null for an unknown name, a lowercase name or null, so callers must check the result
	 * before using it.
	 */
	public static OrderState fromString(String value) {
		try {
			return OrderState.valueOf(value);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returning name() means fromString(state.toString()) always gives back the same state. A
	 * different toString would break that round trip.
	 */
	@Override
	public String toString() {
		return this.name();
	}
}
