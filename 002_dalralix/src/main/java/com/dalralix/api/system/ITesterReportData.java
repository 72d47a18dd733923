package com.dalralix.api.system;

/**
 * The data of the report of a test.
 */
public interface ITesterReportData {
}
