/*
 * Maps each offered maximum heap size to its JVM -Xmx option and to its display label. toString
 * yields the label, so _2048M prints as "2048 MB".
 */
package com.dalralix.login.controller;

public enum PlatformMemoryHeapValue {
	_512M ("-Xmx512m", "512 MB"),
	_1024M ("-Xmx1024m", "1024 MB"),
	_2048M ("-Xmx2048m", "2048 MB"),
	_3072M ("-Xmx3072m", "3072 MB"),
	_4096M ("-Xmx4096m", "4096 MB");

	private String value;
	private String displayValue;

	private PlatformMemoryHeapValue(String value, String displayValue) {
		this.value = value;
		this.displayValue = displayValue;
	}

	public String getValue() {
		return value;
	}

	public String getDisplayValue() {
		return displayValue;
	}

	/**
	 * Matching ignores case, so "-XMX1024M" finds _1024M. An unknown value or null matches nothing
	 * and throws IllegalArgumentException.
	 */
	public static PlatformMemoryHeapValue fromValue(String valueParam) {
		for (PlatformMemoryHeapValue enumer : PlatformMemoryHeapValue.values()) {
			if (enumer.value.equalsIgnoreCase(valueParam)) {
				return enumer;
			}
		}
		throw new IllegalArgumentException("Invalid param: " + valueParam);
	}

	@Override
	public String toString() {
		return displayValue;
	}
}
