package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * The FundRatioChangeStatus describes the status of the ratio change
 * 
 * <ul>
 * 	 <li><b>OK</b>  - Ratio change has been accepted.</li>
 * 	 <li><b>ERROR</b>  - Ratio change has not been accepted.</li>
 * </ul>
 */
public enum FundRatioChangeStatus  implements EnumDecodable<FundRatioChangeStatus> {
	/**
	 * Ratio change has been accepted. 
	 */
	OK(2524),
	/**
	 * Ratio change has not been accepted.
	 */
	ERROR(66247144),
	;

	public int value;
	
	private FundRatioChangeStatus(int value) {
		this.value = value;
	}
	
	@Override
	public int getValue() {
		return value;
	}
	
	/**
	 * Both codes are also used elsewhere: OK by AccountState and ERROR by several enums. Decoding
	 * therefore relies on knowing the field's type, and unknown codes throw.
	 */
	public static FundRatioChangeStatus fromValue(int value) {
		switch (value) {
			case 2524:
				return OK;
			case 66247144:
				return ERROR;
			default:
				throw new IllegalArgumentException("Invalid FundRatioChangeStatus: " + value);
		}
	}
	
	/**
	 * Returns null for an unknown name instead of throwing.
	 */
	public static FundRatioChangeStatus fromString(String str) {
		try {
			return FundRatioChangeStatus.valueOf(str);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
	
	@Override
	public String toString() {
		return name();
	}
}
