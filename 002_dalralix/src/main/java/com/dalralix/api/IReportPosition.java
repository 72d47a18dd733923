package com.dalralix.api;

/**
 * A position of an account report.
 */
public interface IReportPosition {
}
