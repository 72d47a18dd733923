/*
 * Encodes the activity kinds as fixed int codes for the binary protocol. getValue writes a
 * constant's code and fromValue reads it back, while fromString and toString convert through the
 * constant name.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * Values:
 * <ul>
 * 	 <li><b>LOG_IN</b>  </li>
 * 	 <li><b>LOG_OUT</b>  </li>
 *   <li><b>RISK_DISCLAIMER</b>  </li>
 * </ul>
 */
public enum ActivityType implements EnumDecodable<ActivityType> {
	LOG_IN(-2043984864),
	LOG_OUT(1060984723),
	RISK_DISCLAIMER(1033555211),
	;
	
	public int value;
	
	private ActivityType(int value) {
		this.value = value;
	}
	
	@Override
	public int getValue() {
		return value;
	}
	
	/**
	 * Each case must match a constructor code. An unknown code such as 0 throws "Invalid
	 * ActivityType: 0".
	 */
	public static ActivityType fromValue(int value) {
		switch (value) {
			case -2043984864:
				return LOG_IN;
			case 1060984723:
				return LOG_OUT;
			case 1033555211:
				return RISK_DISCLAIMER;
			default:
				throw new IllegalArgumentException("Invalid ActivityType: " + value);
		}
	}

	public static ActivityType fromString(String str) {
		try {
			return ActivityType.valueOf(str);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
	
	@Override
	public String toString() {
		return name();
	}
}
