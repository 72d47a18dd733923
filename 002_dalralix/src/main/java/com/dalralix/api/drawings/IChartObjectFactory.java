package com.dalralix.api.drawings;

/**
 * Creates chart objects.
 */
public interface IChartObjectFactory {
}
