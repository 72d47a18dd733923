package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * The DataFormat describes the format of the data.
 * <ul>
 * 	 <li><b>CSV</b>  - CSV data format</li>
 * 	 <li><b>CHART</b>  - CHART data format</li>
 * </ul>
 */

public enum DataFormat implements EnumDecodable<DataFormat> {
	/**
	 * The format of the data is CSV
	 */
	CSV(67046),
	/**
	 * The format of the data is CHART
	 */
	CHART(64085950),
	;

	public int value;
	
	private DataFormat(int value) {
		this.value = value;
	}
	
	@Override
	public int getValue() {
		return value;
	}
	
	/**
	 * Inverse of getValue. Any other code throws IllegalArgumentException, so a new constant needs
	 * a case here too.
	 */
	public static DataFormat fromValue(int value) {
		switch (value) {
			case 67046:
				return CSV;
			case 64085950:
				return CHART;
			default:
				throw new IllegalArgumentException("Invalid DataFormat: " + value);
		}
	}

	/**
	 * Case-sensitive name lookup. Unknown names give null.
	 */
	public static DataFormat fromString(String str) {
		try {
			return DataFormat.valueOf(str);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
	
	@Override
	public String toString() {
		return name();
	}
}
