/*
 * Encodes OPEN and CLOSE position states as fixed integer codes. fromValue decodes strictly, and
 * fromString decodes a name leniently.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum PositionStatus implements EnumDecodable<PositionStatus> {
	OPEN(2432586),

	CLOSE(64218584);
	

	private int value;

	private PositionStatus(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * These codes equal those in OrderDirection, so the same wire value decodes to either enum.
	 * The caller must know the field's type before choosing this method.
	 */
	public static PositionStatus fromValue(int value) {
		switch (value) {
		case 2432586:
			return OPEN;
		case 64218584:
			return CLOSE;
		default:
			throw new IllegalArgumentException("Invalid PositionStatus: " + value);
		}
	}

	/**
	 * Returns null rather than throwing for an unknown, miscased or null name.
	 */
	public static PositionStatus fromString(String value) {
		try {
			return PositionStatus.valueOf(value);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public String toString() {
		return this.name();
	}
}
