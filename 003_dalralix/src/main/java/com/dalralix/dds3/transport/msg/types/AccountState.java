package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * The AccountState describes the state of the account.
 * 
 * Values:
 * <ul>
 *   <li><b>OK</b> - The account is ready for trading
 *   <li><b>MARGIN_CLOSING</b> - Positions are being closed
 *   <li><b>MARGIN_CALL</b> - Waiting for order to liquidate positions
 *   <li><b>OK_NO_MARGIN_CALL</b> - The account is without the positions and ready for closing after Marging Closing state
 *   <li><b>DISABLED</b> - The account is closed
 *   <li><b>BLOCKED</b> - The account is blocked
 * </ul>
 */
public enum AccountState implements EnumDecodable<AccountState> {
	/**
	 * If the AccountState is OK, the account is ready for trading
	 */
	OK(2524),
	/**
	 * If the AccountState is MARGIN_CLOSING, the positions are being closed
	 */
	MARGIN_CLOSING(35355396),
	/**
	 * During MARGIN_CALL the AccountState is waiting for order to liquidate positions
	 */
	MARGIN_CALL(-1125544369),
	/**
	 * If the AccountState is OK_NO_MARGIN_CALL, the account is without the positions and ready for closing
	 */
	OK_NO_MARGIN_CALL(1449938324),
	/**
	 * If the AccountState is DISABLED, the account is closed
	 */
	DISABLED(1053567612),
	/**
	 * When the AccountState is BLOCKED, the account is blocked
	 */
	BLOCKED(696544716),
	;

	/**
	 * Code carried by the binary protocol. It must match its case in fromValue, or a value written
	 * through getValue will not decode.
	 */
	public int value;
	
	private AccountState(int value) {
		this.value = value;
	}
	
	@Override
	public int getValue() {
		return value;
	}
	
	/**
	 * Unknown codes throw IllegalArgumentException. OK uses the same code as
	 * FundRatioChangeStatus.OK, so the expected type decides which constant is returned.
	 */
	public static AccountState fromValue(int value) {
		switch (value) {
			case 2524:
				return OK;
			case 35355396:
				return MARGIN_CLOSING;
			case -1125544369:
				return MARGIN_CALL;
			case 1449938324:
				return OK_NO_MARGIN_CALL;
			case 1053567612:
				return DISABLED;
			case 696544716:
				return BLOCKED;
			default:
				throw new IllegalArgumentException("Invalid AccountState: " + value);
		}
	}

	/**
	 * Matches the exact constant name, not the code. An unknown name yields null, while a null str
	 * still throws NullPointerException from valueOf.
	 */
	public static AccountState fromString(String str) {
		try {
			return AccountState.valueOf(str);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
	
	@Override
	public String toString() {
		return name();
	}
}
