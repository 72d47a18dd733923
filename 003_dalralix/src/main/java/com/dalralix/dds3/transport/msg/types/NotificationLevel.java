package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * The NotificationLevel describes the semantic level of the message.
 * 
 * Values:
 * <ul>
 *   <li><b>INFO</b> - Notification is for information only.
 *   <li><b>WARNING</b> - Notification is about an event that might cause a problem but in itself it is not a severe error.
 *   <li><b>ALERT</b> - Notification is about an event that almost caused a problem but ir requires immediate human attention.
 *   <li><b>ERROR</b> - Notification is about an event that severly impacted the execution logic.
 * </ul>
 */		
public enum NotificationLevel implements EnumDecodable<NotificationLevel> {
	/**
	 * If the level has INFO value, the notification is for information only
	 */
	INFO(2251950),
	/**
	 * If the level has WARNING value, the notification is about an event that might cause a problem but in itself it is not a severe error.
	 */
	WARNING(1842428796),
	/**
	 * If the level has ALERT value, the notification is about an event that almost caused a problem but it requires immediate human attention.
	 */
	ALERT(62361916),
	/**
	 * If the level has ERROR value, the notification is about an event that severely impacted the execution logic.
	 */
	ERROR(66247144),
	INFOCLIENT(118458873),
	NOTIFCLIENT(-207834405)
	;
	
	/**
	 * The codes do not rise with severity: WARNING is 1842428796 but ERROR is 66247144. Never
	 * order levels by value.
	 */
	public int value;
	
	private NotificationLevel(int value) {
		this.value = value;
	}
	
	@Override
	public int getValue() {
		return value;
	}
	
	/**
	 * Maps all six codes, including INFOCLIENT and NOTIFCLIENT; anything else throws
	 * IllegalArgumentException. The ERROR code is the same as in OrderState, CustRejectReason and
	 * FundRatioChangeStatus.
	 */
	public static NotificationLevel fromValue(int value) {
		switch (value) {
			case 2251950:
				return INFO;
			case 1842428796:
				return WARNING;
			case 62361916:
				return ALERT;
			case 66247144:
				return ERROR;
			case 118458873:
				return INFOCLIENT;
			case -207834405:
				return NOTIFCLIENT;
			default:
				throw new IllegalArgumentException("Invalid NotificationLevel: " + value);
		}
	}
	
	/**
	 * Looks up the exact constant name. Unknown names return null, and a null str throws
	 * NullPointerException.
	 */
	public static NotificationLevel fromString(String str) {
		try {
			return NotificationLevel.valueOf(str);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
	
	@Override
	public String toString() {
		return name();
	}
}
