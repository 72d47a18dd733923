package com.dalralix.api;

/**
 * Reports of the account.
 */
public interface IReportService {
}
