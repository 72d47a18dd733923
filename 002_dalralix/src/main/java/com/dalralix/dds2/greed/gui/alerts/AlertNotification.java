/*
 * Notification styles for alerts, each carrying its localization key.
 */
package com.dalralix.dds2.greed.gui.alerts;

public enum AlertNotification {
	SOUND_AND_POPUP("price.alert.sound.and.popup"),
	SOUND("price.alert.sound");

	private String key;

	AlertNotification(String key) {
		this.key = key;
	}

	public String getLocalizationKey() {
		return key;
	}
}
