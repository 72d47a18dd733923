/*
 * Lists the predefined date intervals, each carrying the key for its localized label.
 * HDMDateParser maps every constant except CUSTOM to dates relative to now, and passes CUSTOM
 * timestamps through a time-zone shift.
 */
package com.dalralix.dds2.greed.gui.component.hdm;

/**
 * Predefined date intervals
 *
 */
public enum IntervalDescriptorEnum {
	TODAY("hdm.time.range.today"),
	CURRENT_WEEK("hdm.time.range.currentweek"),
	CURRENT_MONTH("hdm.time.range.currentmonth"),
	CURRENT_YEAR("hdm.time.range.currentyear"),
	YESTERDAY("hdm.time.range.yesterday"),
	PREVIOUS_WEEK("hdm.time.range.previousweek"),
	PREVIOUS_MONTH("hdm.time.range.previousmonth"),
	PREVIOUS_3_MONTHS("hdm.time.range.previous3months"),
	PREVIOUS_6_MONTHS("hdm.time.range.previous6months"),
	PREVIOUS_YEAR("hdm.time.range.previousyear"),
	CUSTOM("hdm.time.range.custom");

	private String localizationKey;

	IntervalDescriptorEnum(String localizationKey) {
		this.localizationKey = localizationKey;
	}

	public String getLocalizationKey() {
		return localizationKey;
	}
}
