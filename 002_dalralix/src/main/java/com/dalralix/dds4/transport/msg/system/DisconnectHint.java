/*
 * Pairs each disconnect hint constant with a fixed int code: getValue yields the code, fromValue
 * maps a code back, and fromString maps a constant name back.
 */
package com.dalralix.dds4.transport.msg.system;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum DisconnectHint implements EnumDecodable<DisconnectHint> {

    AUTO_RELOGIN_ALLOWED(-1390534481),
	NO_AUTO_RELOGIN(-594693084),
	OPENED_INACTIVE_AUTH_SESSIONS_LIMIT_PER_USER_EXCEEDED(287988152),
	OPENED_ACTIVE_AUTH_SESSIONS_LIMIT_PER_USER_EXCEEDED(-1476828781);

	private int value;

    private DisconnectHint(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

	/**
	 * The cases must match the constructor arguments above, and any other int, such as 0, throws
	 * IllegalArgumentException.
	 */
	public static DisconnectHint fromValue(int value) {
		switch (value) {
		case -1390534481:
			return AUTO_RELOGIN_ALLOWED;
		case -594693084:
			return NO_AUTO_RELOGIN;
		case 287988152:
			return OPENED_INACTIVE_AUTH_SESSIONS_LIMIT_PER_USER_EXCEEDED;
		case -1476828781:
			return OPENED_ACTIVE_AUTH_SESSIONS_LIMIT_PER_USER_EXCEEDED;
		default:
			throw new IllegalArgumentException("Invalid DisconnectHint: " + value);
	    }
	}

	/**
	 * An unknown name, including one in the wrong case, gives null instead of an exception, but a
	 * null name still throws NullPointerException from valueOf.
	 */
	public static DisconnectHint fromString(String value) {
		try {
			return DisconnectHint.valueOf(value);
		} catch (IllegalArgumentException ex) {
			return null;
		}
	}

    @Override
    public String toString() {
        return name();
    }
}
