package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * The OfferSide describes the offer side of the rate
 * 
 * Values:
 * <ul>
 * 	 <li><b>ASK</b>  - Ask</li>
 * 	 <li><b>BID</b>  - Bid</li>
 * </ul>
 */
public enum OfferSide implements EnumDecodable<OfferSide> {
	/**
	 * Ask
	 */
	ASK(65113),
	/**
	 * Bid
	 */
	BID(65757),
	;
	
	public int value;
	
	private OfferSide(int value) {
		this.value = value;
	}
	
	@Override
	public int getValue() {
		return value;
	}
	
	/**
	 * Only 65113 and 65757 decode. Any other code throws IllegalArgumentException rather than
	 * defaulting to a side.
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

	/**
	 * Unknown names return null, so callers must check the result before use.
	 */
	public static OfferSide fromString(String str) {
		try {
			return OfferSide.valueOf(str);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
	
	@Override
	public String toString() {
		return name();
	}
}
