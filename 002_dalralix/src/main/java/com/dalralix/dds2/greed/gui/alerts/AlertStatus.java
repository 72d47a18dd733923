/*
 * Alert lifecycle states, each with a localization key used for display text.
 */
package com.dalralix.dds2.greed.gui.alerts;

public enum AlertStatus {
	INACTIVE("price.alert.status.inactive"),
	ACTIVE("price.alert.status.active"),
	COMPLETED("price.alert.status.completed");

	private String key;
	AlertStatus(String key) {
		this.key = key;
	}

	public String getLocalizationKey() {
		return key;
	}

}
