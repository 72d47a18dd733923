package com.dalralix.api.system.tester;

/**
 * Controls the charts of a visual test.
 */
public interface ITesterChartController {
}
