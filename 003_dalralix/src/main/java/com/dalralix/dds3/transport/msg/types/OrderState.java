package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * The OrderState describes the state of the order.
 * 
 * Values:
 * 
 * <ul>
 * 	 <li><b>CREATED</b>  - the order is created and it is waiting <i>OrderCreated</i> response from the server</li>
 * 	 <li><b>PENDING</b>  - the order is submitted to server and it is waiting<i>OrderChanged</i> response from the server</li>
 * 	 <li><b>EXECUTING</b>  - the order is cached at current limit/stop price and it is waiting for market </li>
 * 	 <li><b>FILLED</b>  - the order is filled</li>
 * 	 <li><b>REJECTED</b>  - the order has been rejected</li>
 *   <li><b>CANCELLED</b> - the order has been cancelled </li>
 *   <li><b>ERROR</b> - error </li>
 * </ul>
 */
public enum OrderState implements EnumDecodable<OrderState> {
	/**
	 * The order is created and it is waiting <i>OrderCreated</i> response from the server
	 */
	CREATED(1746537160),
	/**
	 * The order is submitted to server and it is waiting <i>OrderChanged</i> response from the server
	 */
	PENDING(35394935),
	/**
	 * The order is cached at current limit/stop price and it is waiting for market
	 */
	EXECUTING(1695619794),
	/**
	 * The order is filled
	 */
	FILLED(2073796962),
	/**
	 * The order has been rejected
	 */
	REJECTED(174130302),
	/**
	 * The order has been cancelled
	 */
	CANCELLED(-1031784143),
	/**
	 * There is an error
	 */
	ERROR(66247144),
	;
	
	/**
	 * Codes are unrelated to declaration order, so ordinal() and value are not interchangeable.
	 * The ERROR code matches ERROR in other enums.
	 */
	public int value;
	
	private OrderState(int value) {
		this.value = value;
	}
	
	@Override
	public int getValue() {
		return value;
	}
	
	/**
	 * The case order differs from declaration order, which is harmless in a switch. Each code must
	 * stay unique because duplicate case labels do not compile. Unknown codes throw
	 * IllegalArgumentException.
	 */
	public static OrderState fromValue(int value) {
		switch (value) {
			case 1746537160:
				return CREATED;
			case 35394935:
				return PENDING;
			case 1695619794:
				return EXECUTING;
			case 2073796962:
				return FILLED;
			case -1031784143:
				return CANCELLED;
			case 174130302:
				return REJECTED;
			case 66247144:
				return ERROR;
			default:
				throw new IllegalArgumentException("Invalid OrderState: " + value);
		}
	}

	/**
	 * Name lookup. Unknown names return null, and a null str throws NullPointerException.
	 */
	public static OrderState fromString(String str) {
		try {
			return OrderState.valueOf(str);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
	
	@Override
	public String toString() {
		return name();
	}
}
