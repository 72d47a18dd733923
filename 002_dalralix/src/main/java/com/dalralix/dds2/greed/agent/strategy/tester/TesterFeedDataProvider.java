package com.dalralix.dds2.greed.agent.strategy.tester;

import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.FeedDataProvider;

import java.io.File;

/**
 * The feed data provider of a historical test, with a cache of its own; the charts tell it from
 * the live one.
 */
public class TesterFeedDataProvider extends FeedDataProvider {

    public TesterFeedDataProvider(String cacheName, File cacheDirectory) throws DataCacheException {
        super(cacheName, cacheDirectory);
    }
}
