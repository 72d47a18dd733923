/*
 * Enumerates device kinds with integer codes. fromValue decodes a code and throws on an unknown
 * one, while fromString decodes a constant name and returns null when no constant matches.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum DeviceType implements EnumDecodable<DeviceType> 
{
	IPHONE(-2128934235), IPAD(2253706), ANDROID(-143408561), WINPHONE(-321885422);

	private DeviceType(int value) 
	{
		this.value = value;
	}

	public int getValue() 
	{
		return value;
	}

	public static DeviceType fromValue(int value)
	{
		switch (value) 
		{
		case -2128934235: 
			return IPHONE;
		case 2253706: 
			return IPAD;
		case -143408561: 
			return ANDROID;
		case -321885422: 
			return WINPHONE;
		default:
			throw new IllegalArgumentException("Invalid DeviceType: " + value);
		}
	}

	/**
	 * The lookup is case-sensitive, as with valueOf, so "android" gives null while "ANDROID" gives
	 * ANDROID.
	 */
	public static DeviceType fromString(String value)
	{
		try
		{
			return valueOf(value);
		}
		catch (IllegalArgumentException ex)
		{
			return null;
		}
	}

	@Override
	public String toString()
	{
		return name();
	}

	public int value;
}
