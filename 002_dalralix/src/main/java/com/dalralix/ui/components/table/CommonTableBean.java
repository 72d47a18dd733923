/*
 * A cell value pairing a raw object with a display string, which toString returns, and a separate
 * object for comparison, so a cell can show one text and sort by another value. The
 * single-argument constructor leaves both as empty strings.
 */
package com.dalralix.ui.components.table;

public class CommonTableBean
{
	private Object value;
	private String stringValue = "";
     private Object comparableValue = "";

	public CommonTableBean(final Object value) {
		this.value = value;
	}

	public CommonTableBean(final Object value, final String stringValue, final Object comparableValue) {
		this.value = value;
		this.stringValue = stringValue;
        this.comparableValue = comparableValue;
	}

	public Object getValue() {
		return value;
	}

	public void setStringValue(final String stringValue) {
		this.stringValue = stringValue;
	}

	public String getStringValue() {
		return this.stringValue;
	}
    public void setComparableValue(final Object comparableValue) {
        this.comparableValue = comparableValue;
    }
    public Object getComparableValue() {
        return comparableValue;
    }

    @Override
	public String toString() {
		return this.stringValue;
	}

}
