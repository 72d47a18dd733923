/*
 * Lists the possible outcomes of a device registration, each tied to a fixed integer code.
 * fromValue maps a code back to its constant, and fromString resolves a constant name.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum DeviceRegistrationStatus implements EnumDecodable<DeviceRegistrationStatus> 
{
	OK(2524), ERROR_NO_SUBSCRIBER_EXISTS(1401409292), ERROR_VALIDATION(1512632112), ERROR_OTHER(-2047953447);

	private DeviceRegistrationStatus(int value) 
	{
		this.value = value;
	}

	public int getValue() 
	{
		return value;
	}

	/**
	 * An unknown code throws IllegalArgumentException rather than returning null, unlike
	 * fromString.
	 */
	public static DeviceRegistrationStatus fromValue(int value)
	{
		switch (value) 
		{
		case 2524: 
			return OK;
		case 1401409292: 
			return ERROR_NO_SUBSCRIBER_EXISTS;
		case 1512632112: 
			return ERROR_VALIDATION;
		case -2047953447: 
			return ERROR_OTHER;
		default:
			throw new IllegalArgumentException("Invalid DeviceRegistrationStatus: " + value);
		}
	}

	/**
	 * Returns null for an unknown name. A null argument still throws NullPointerException from
	 * valueOf, and that exception is not caught here.
	 */
	public static DeviceRegistrationStatus fromString(String value)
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

	/**
	 * Returns the constant name, so fromString(x.toString()) gives x back.
	 */
	@Override
	public String toString()
	{
		return name();
	}

	public int value;
}
