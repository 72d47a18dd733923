package com.dalralix.api.indicators;

import com.dalralix.api.IHistory;
import com.dalralix.api.Instrument;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.dds2.greed.util.INotificationUtils;

/**
 * What an indicator may use while it runs: the history, the notifications, and the feed it is
 * calculated on. A calculation may set another feed for its duration; resetFeedDescriptor goes
 * back to the first one set (the chart's).
 */
public class IndicatorContext {

    private final INotificationUtils notificationUtils;
    private final IHistory history;
    private final boolean live;
    private IFeedDescriptor initialFeedDescriptor;
    private IFeedDescriptor feedDescriptor;
    private Instrument[] chartInstruments;

    public IndicatorContext(INotificationUtils notificationUtils, IHistory history, boolean live) {
        this.notificationUtils = notificationUtils;
        this.history = history;
        this.live = live;
    }

    public IHistory getHistory() {
        return history;
    }

    public IFeedDescriptor getFeedDescriptor() {
        return feedDescriptor;
    }

    public void setFeedDescriptor(IFeedDescriptor feedDescriptor) {
        if (initialFeedDescriptor == null) {
            initialFeedDescriptor = feedDescriptor;
        }
        this.feedDescriptor = feedDescriptor;
    }

    public void resetFeedDescriptor() {
        feedDescriptor = initialFeedDescriptor;
    }

    public void setChartInstruments(Instrument[] chartInstruments) {
        this.chartInstruments = chartInstruments;
    }
}
