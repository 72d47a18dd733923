package com.dalralix.api.impl.connect;

import com.dalralix.api.IDataService;
import com.dalralix.api.IFXSentimentIndex;
import com.dalralix.api.IFXSentimentIndexBar;
import com.dalralix.api.Instrument;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.sentimentindex.AbstractFXSentimentIndex;
import com.dalralix.charts.data.datacache.sentimentindex.FXSentimentIndexManager;

import java.util.List;
import java.util.Properties;

/**
 * The data feed's services beside prices. The sentiment index comes from the data feed server in bars
 * of half an hour; the current index is the close of the last bar of the day before the feed's
 * current time.
 */
public class JForexDataService implements IDataService {

    private static final Period SENTIMENT_PERIOD = Period.THIRTY_MINS;

    private final IFeedDataProvider feedDataProvider;
    private FXSentimentIndexManager sentimentIndexManager;

    /**
     * @param serverProperties the platform's server properties; no service of this version reads them
     */
    public JForexDataService(IFeedDataProvider feedDataProvider, Properties serverProperties) {
        this.feedDataProvider = feedDataProvider;
    }

    /**
     * @return the latest index of the instrument, null when the server has none
     */
    @Override
    public IFXSentimentIndex getFXSentimentIndex(Instrument instrument) {
        long now = feedDataProvider.getCurrentTime();
        List<IFXSentimentIndexBar> bars = getSentimentIndexManager().getFXSentimentIndex(instrument, SENTIMENT_PERIOD,
            now - Period.DAILY.getInterval(), now);
        if (bars == null || bars.isEmpty()) {
            return null;
        }
        final IFXSentimentIndexBar last = bars.get(bars.size() - 1);
        return new AbstractFXSentimentIndex() {

            @Override
            public double getIndexValue() {
                return last.getClose();
            }

            @Override
            public long getIndexTime() {
                return last.getIndexTime();
            }
        };
    }

    private synchronized FXSentimentIndexManager getSentimentIndexManager() {
        if (sentimentIndexManager == null) {
            sentimentIndexManager = new FXSentimentIndexManager(FeedDataProvider.getCurvesProtocolHandler());
        }
        return sentimentIndexManager;
    }
}
