/*
 * Converts between time values and text for a formatted field, accepting text only when formatting
 * the parsed value reproduces it exactly. Empty text maps to null and null to "". It supplies a
 * lazily created TimeDocumentFilter and, when no format field sits at an offset, searches to the
 * left for one.
 */
package com.dalralix.ui.components.spinner;

import java.text.DateFormat;
import java.text.Format;
import java.text.ParseException;

import javax.swing.text.DocumentFilter;
import javax.swing.text.InternationalFormatter;

public class CommonTimeFormatter extends InternationalFormatter {

	protected DocumentFilter documentFilter;
	
	public CommonTimeFormatter(DateFormat format) {
		super(format);
	}
	
	@Override
	public Object stringToValue(String text) throws ParseException {
		try {
			if (text == null || text.equals("")) {
				return null;
			}
			// ParseException from parsing propagates; the round trip rejects lenient parses, e.g.
			// "9:5" under an "HH:mm" pattern formats back as "09:05" and yields null.
			Object value = getFormat().parseObject(text);
			String test = valueToString(value);
			if (text.equals(test)) {
				return value;
			} else {
				return null;
			}
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
	
	@Override
	public String valueToString(Object value) throws ParseException {
		if (value == null) {
			return ""; //$NON-NLS-1$
		}
		return getFormat().format(value);
	}
	
	@Override
	protected DocumentFilter getDocumentFilter() {
		if (documentFilter == null) {
			// Created on first use, and the same instance is then reused.
			documentFilter = new TimeDocumentFilter();
		}
		return documentFilter;
	}
	
	@Override
	public Format.Field[] getFields(int offset) {
		Format.Field[] result = super.getFields(offset);
		// An offset just past a field's last character matches no field, so the search steps back
		// one character at a time until one matches or offset 0 is reached.
		if (result.length == 0 && offset > 0) {
			return getFields(offset - 1);
		}
		return result;
	}
	
}
