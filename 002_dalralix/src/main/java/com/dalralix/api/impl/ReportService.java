package com.dalralix.api.impl;

import com.dalralix.api.IReportService;
import com.dalralix.charts.data.datacache.IFeedDataProvider;

/**
 * Reports of the account, read from the data cache.
 */
public class ReportService implements IReportService {

    private final IFeedDataProvider feedDataProvider;

    public ReportService(IFeedDataProvider feedDataProvider) {
        this.feedDataProvider = feedDataProvider;
    }
}
