/*
 * Encodes LONG and SHORT as fixed integer codes and decodes them back by code with fromValue or by
 * name with fromString.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum PositionSide implements EnumDecodable<PositionSide> {
	LONG(2342524),

	SHORT(78875740);
	

	private int value;

	private PositionSide(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Example: fromValue(78875740) returns SHORT. An unlisted code throws
	 * IllegalArgumentException, so callers that may see unknown codes must catch it.
	 */
	public static PositionSide fromValue(int value) {
		switch (value) {
		case 2342524:
			return LONG;
		case 78875740:
			return SHORT;
		default:
			throw new IllegalArgumentException("Invalid PositionSide: " + value);
		}
	}

	/**
	 * Any lookup failure, including a null argument, yields null instead of an exception.
	 */
	public static PositionSide fromString(String value) {
		try {
			return PositionSide.valueOf(value);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public String toString() {
		return this.name();
	}
}
