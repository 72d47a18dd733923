/*
 * Timer task that catches subscribed feeds up with the cache. Each run collects every
 * FeedObjectBean whose intraday time is behind the manager's last possible cache file time, moves
 * that time forward, and asks the manager to load the gap. The shared tracker map is locked only
 * while beans are collected, so loadCache runs without holding that lock.
 */
package com.dalralix.charts.data.datacache.pamanager;

import com.dalralix.api.Instrument;
import com.dalralix.charts.data.datacache.DataCacheUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoadPACacheDelayedTasks extends TimerTask {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(LoadPACacheDelayedTasks.class);
    
    private Map<File, BarWriteTask> delayedWriteTasks;
    private IPACacheManager cacheManager;
    Map<Instrument, List<FeedObjectBean>> currentCacheDayTrackerObjectMap;

    
    public LoadPACacheDelayedTasks(Map<File, BarWriteTask> delayedWriteTasks, IPACacheManager cacheManager,
            Map<Instrument, List<FeedObjectBean>> currentCacheDayTrackerObjectMap) {
        
        this.delayedWriteTasks = delayedWriteTasks;
        this.cacheManager = cacheManager;
        this.currentCacheDayTrackerObjectMap = currentCacheDayTrackerObjectMap;
    }

    @Override
    public void run() {

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace("Flushing delayed write tasks [" + delayedWriteTasks.size() + "]");
        }

        List<FeedObjectBean> beansToLoad = new ArrayList<>();
        // Long.MIN_VALUE means no current cache time is available, so nothing is loaded on this
        // run.
        long currentTime = cacheManager.getLastPossibleCacheFileTime();
        if (currentTime == Long.MIN_VALUE) {
            return;
        }
        
        synchronized (currentCacheDayTrackerObjectMap) {
            if (currentCacheDayTrackerObjectMap.isEmpty()) {
                return;
            }

            for (Map.Entry<Instrument, List<FeedObjectBean>> entry : currentCacheDayTrackerObjectMap.entrySet()) {
                for (FeedObjectBean bean: entry.getValue()) {
                    // Example: with a current time of 200, a bean at 100 is picked and a bean
                    // already at 200 is not.
                    if (bean.getIntradayTime() < currentTime) {
                        beansToLoad.add(bean);
                    }
                }
            }
        }
        
        if (!beansToLoad.isEmpty()) {
            for (FeedObjectBean bean: beansToLoad) {
                long from = bean.getIntradayTime();
                // The time moves forward before loading, so a failed load is not retried for the
                // same range on the next run.
                bean.setIntradayTime(currentTime);
                try {
                    cacheManager.loadCache(bean, from, DataCacheUtils.getPAPreviousCacheFileStartTime(currentTime));
                } catch (RuntimeException e) {
                    LOGGER.error("Failed to load cache for feed object", e);
                }
            }
        }
    }
}
