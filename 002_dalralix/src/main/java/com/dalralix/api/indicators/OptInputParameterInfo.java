/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.dalralix.api.indicators;

public class OptInputParameterInfo {
}
