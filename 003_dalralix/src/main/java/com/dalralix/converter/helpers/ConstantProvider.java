/*
 * Builds a map once, on first call, from each comparison method's ParserTreeConstant value to the
 * method name.
 */
package com.dalralix.converter.helpers;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

class ConstantProvider {
	
	private static Map<Integer, String> comparisonMap;
	
	public static Map<Integer, String> getComparisonExprMap() {
		if (comparisonMap == null) {
			Method[] methods = IComparisonExpressions.class.getMethods();
			comparisonMap = new HashMap<Integer, String>();
			for (Method m : methods) {
				// A public method without the annotation makes getAnnotation return null, and this
				// line then throws.
				comparisonMap.put( m.getAnnotation(ParserTreeConstant.class).value(), m.getName() );
			}
		}
		return comparisonMap;
	}
	
}
