package com.dalralix.dds4.common;

/**
 * An exception that says whether ExceptionsStatisticService should count it.
 */
public interface StatisticsAwareException {

    boolean isReportToStats();
}
