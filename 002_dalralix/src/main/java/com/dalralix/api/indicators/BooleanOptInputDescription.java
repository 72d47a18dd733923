package com.dalralix.api.indicators;

/**
 * A boolean optional input.
 */
public class BooleanOptInputDescription {
}
