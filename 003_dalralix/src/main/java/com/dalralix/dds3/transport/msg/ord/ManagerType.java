/*
 * Defines the three manager kinds, each paired with a fixed int code. fromValue maps a code back
 * to its constant and throws IllegalArgumentException for any other code. fromString returns null
 * for an unknown name.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum ManagerType implements EnumDecodable<ManagerType> {
	RM(2619),
	WL_MANAGER(-227891165),
	TRADER(-1812385906);

	public int value;

	private ManagerType(int val) {
		this.value = val;
	}

	@Override
	public int getValue() {
		return value;
	}
	
	public static ManagerType fromValue(int val) {
		switch (val) {
			case 2619:
				return RM;
			case -227891165:
				return WL_MANAGER;
			case -1812385906:
				return TRADER;
		}
		throw new IllegalArgumentException("Invalid ManagerType: " + val);
	}
	
	public static ManagerType fromString(String str) {
		try {
			// Enum.valueOf throws NullPointerException for a null name, and that exception is not
			// caught here.
			return valueOf(str);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	@Override
	public String toString() {
		return name();
	}

}
