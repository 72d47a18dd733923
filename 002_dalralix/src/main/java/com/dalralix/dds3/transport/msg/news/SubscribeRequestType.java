/*
 * Enumerates two subscribe request kinds, each tied to a fixed int code. getValue returns that
 * code, fromValue maps it back to the constant, and fromString resolves constant names.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum SubscribeRequestType implements EnumDecodable<SubscribeRequestType> {
	SUBSCRIBE(-993530582),
	UNSUBSCRIBE(-1558724943);

	private int value;

	private SubscribeRequestType(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

	/**
	 * An unknown code throws IllegalArgumentException with the value in its message.
	 */
	public static SubscribeRequestType fromValue(int value) {
		switch (value) {
		case -993530582: return SubscribeRequestType.SUBSCRIBE;
		case -1558724943: return SubscribeRequestType.UNSUBSCRIBE;
		default: throw new IllegalArgumentException("Invalid "+ SubscribeRequestType.class.getSimpleName() +": "+ value);
		}
	}

	/**
	 * Any failure, whether an unknown name or null, yields null instead of an exception.
	 */
	public static SubscribeRequestType fromString(String value) {
		try {
			return SubscribeRequestType.valueOf(value);
		} catch (Exception ex) {
			return null;
		}
	}

	@Override
	public String toString() {
		return name();
	}
}
