/*
 * Gives each option kind a fixed integer code for encoding with getValue and decoding with
 * fromValue. fromString resolves a constant by name and yields null for anything it does not know.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum OptionType implements EnumDecodable<OptionType> {
	REG(81012),

	MCO(76153),

	SCFD(2539278),

	PAIR(2448090),

	TOUCH(80013087),

	/**
	 * This code is negative, so a reader must take the field as a signed 32-bit int. Taken as
	 * unsigned, it would not match any case in fromValue.
	 */
	SYSTEM(-1833998801);
	

	private int value;

	private OptionType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Codes must stay distinct, since duplicate case labels do not compile. An unknown code throws
	 * IllegalArgumentException, unlike fromString, which returns null.
	 */
	public static OptionType fromValue(int value) {
		switch (value) {
		case 81012:
			return REG;
		case 76153:
			return MCO;
		case 2539278:
			return SCFD;
		case 2448090:
			return PAIR;
		case 80013087:
			return TOUCH;
		case -1833998801:
			return SYSTEM;
		default:
			throw new IllegalArgumentException("Invalid OptionType: " + value);
		}
	}

	public static OptionType fromString(String value) {
		try {
			return OptionType.valueOf(value);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public String toString() {
		return this.name();
	}
}
