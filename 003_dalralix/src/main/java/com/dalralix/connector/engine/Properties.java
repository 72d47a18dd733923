/*
 * Extends java.util.Properties with typed getters that parse the stored string or fall back to a
 * default. The int getter also resolves symbolic names. It checks public fields of the optional
 * strategy object first, then constants in IMql5Const, and rethrows the parse error if neither
 * matches.
 */
package com.dalralix.connector.engine;

import com.dalralix.converter.lib.helpers.mql5.IMql5Const;

import java.lang.reflect.Field;

public class Properties extends java.util.Properties {

	/**
	 * Null when built with the no-argument constructor, in which case the strategy field lookup is
	 * skipped.
	 */
	Object strategy;

	public Properties(Object strategy) {
		super();
		this.strategy = strategy;
	}

	public Properties() {
		super();
	}

	public boolean getProperty(String property, boolean def) {
		// Only a case-insensitive "true" gives true; for example, "yes" gives false.
		return Boolean.valueOf(getProperty(property, Boolean.toString(def)));
	}

	public int getProperty(String property, int def) {
		final String defStr = "" + def;
		String str = getProperty(property, defStr);
		try {
			int retval = Integer.parseInt(str);
			return retval;
		} catch (NumberFormatException nfe) {

			//trying to find this const in strategy   
			try {
				// Names match case-insensitively, and the matching field's value is cast to
				// Integer.
				String val = getProperty(property);
				if (strategy != null) {
					Field[] fields = strategy.getClass().getFields();
					for (Field field : fields) {
						if (field.getName().equalsIgnoreCase(val)) {
							return (Integer) field.get(strategy);
						}
					}
				}
			} catch (IllegalAccessException iae) {
				// An access failure rethrows the original parse error.
				throw nfe;
			}

			// Trying to find the required constant in the interface  
			Field[] fields = IMql5Const.class.getFields();
			for (Field field : fields) {
				if (field.getName().equalsIgnoreCase(str)) {
					try {
						// Reads the constant through an anonymous IMql5Const instance and parses
						// its string form. A failure is printed and the search continues.
						return Integer.parseInt(field.get(new IMql5Const() {
						}).toString());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			throw nfe;
		}
	}

	public long getProperty(String property, long def) {
		// Long and double values get no name lookup, so a non-numeric string throws
		// NumberFormatException.
		return Long.parseLong(getProperty(property, "" + def));
	}

	public double getProperty(String property, double def) {
		return Double.parseDouble(getProperty(property, "" + def));
	}

}
