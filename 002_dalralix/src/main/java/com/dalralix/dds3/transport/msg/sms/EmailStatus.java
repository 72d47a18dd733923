/*
 * Enumerates the two email outcomes, each tied to a fixed integer code that getValue exposes for
 * encoding.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum EmailStatus implements EnumDecodable<EmailStatus> {
	
		OK(2524),
		FAIL(2150174);
	
	private int value;
	
	private EmailStatus(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
	
	/**
	 * Maps a code back to its constant and throws IllegalArgumentException for any other number.
	 */
	public static EmailStatus fromValue(int value) {
		switch (value) {
			case 2524: return OK;
			case 2150174: return FAIL;
			default: throw new IllegalArgumentException("Invalid EmailStatus: " + value);
		}
	}
	
	/**
	 * Unlike fromValue, an unknown or null name returns null instead of throwing.
	 */
	public static EmailStatus fromString(String value) {
		try {
			return valueOf(value);
		} catch (Exception ex) {
			return null;
		}
	}
	
	@Override
	public String toString() {
		return name();
	}
}
