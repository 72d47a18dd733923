/*
 * Maps the two quote sides, ASK and BID, to fixed integer codes and back. getValue encodes a
 * constant, fromValue decodes a code strictly, and fromString decodes a name leniently.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum OfferSide implements EnumDecodable<OfferSide> {
	ASK(65113),

	BID(65757);
	

	private int value;

	private OfferSide(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Example: fromValue(65757) returns BID. Any code not listed here, such as 0, throws
	 * IllegalArgumentException rather than returning null.
	 */
	public static OfferSide fromValue(int value) {
		switch (value) {
		case 65113:
			return ASK;
		case 65757:
			return BID;
		default:
			throw new IllegalArgumentException("Invalid OfferSide: " + value);
		}
	}

	public static OfferSide fromString(String value) {
		try {
			return OfferSide.valueOf(value);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public String toString() {
		return this.name();
	}
}
