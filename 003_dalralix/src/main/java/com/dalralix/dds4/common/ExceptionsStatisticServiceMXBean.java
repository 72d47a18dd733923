package com.dalralix.dds4.common;

/**
 * JMX view of the errors counted by ExceptionsStatisticService.
 */
public interface ExceptionsStatisticServiceMXBean {

    void resetErrors();

    long getErrorsCount();

    String[] dumpErrorsStats();
}
