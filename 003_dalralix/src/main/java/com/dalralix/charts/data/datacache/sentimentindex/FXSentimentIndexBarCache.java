/*
 * Keeps sentiment index bars in memory, grouped first by index key, then by interval, then by bar
 * time. The manager uses it to serve a repeated range request without calling the server. A read
 * returns bars only when every step in the requested range is present; otherwise it returns null,
 * which sends the caller to fetch the whole range.
 */
package com.dalralix.charts.data.datacache.sentimentindex;

import com.dalralix.api.IFXSentimentIndexBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class FXSentimentIndexBarCache {

    /**
     * The innermost TreeMap is sorted by bar time, so subMap can cut out a contiguous time range.
     */
    private final Map<String, Map<Long, TreeMap<Long, IFXSentimentIndexBar>>> cache = new HashMap<String, Map<Long, TreeMap<Long,IFXSentimentIndexBar>>>();

    public void putFXSentimentIndices(String indexKey, Long interval, List<IFXSentimentIndexBar> fxSentimentIndexList) {
        // A null or empty list is ignored, so no empty per-key or per-interval maps get created.
        if (fxSentimentIndexList == null || fxSentimentIndexList.size() == 0) {
            return;
        }

        String firstIndexKey = indexKey;

        if (firstIndexKey == null) {
            return;
        }

        putFXSentimentIndices(fxSentimentIndexList, firstIndexKey, interval);
    }

    public void clear() {
        synchronized (cache) {
            cache.clear();
        }
    }

    public List<IFXSentimentIndexBar> getFXSentimentIndices(String indexKey, long interval, long startTime, long endTime) {
        synchronized (cache) {
            Map<Long, TreeMap<Long, IFXSentimentIndexBar>> indicesByInterval = cache.get(indexKey);

            if (indicesByInterval == null) {
                return null;
            }

            TreeMap<Long, IFXSentimentIndexBar> indicesByTime = indicesByInterval.get(interval);

            if (indicesByTime == null) {
                return null;
            }

            // Pushing the end out by one interval makes the bar at endTime fall inside subMap's
            // exclusive upper bound. For example, start 0, end 300 and interval 60 give the range
            // [0, 360) and requiredCount 6, for bars at 0, 60, …, 300.
            endTime += interval;
            int requiredCount = (int)((endTime - startTime) / interval);
            SortedMap<Long, IFXSentimentIndexBar> timespanMap = indicesByTime.subMap(Long.valueOf(startTime), Long.valueOf(endTime));

            // only a complete span of bars is served from the cache
            if (timespanMap.size() == requiredCount) {
                return new ArrayList<>(timespanMap.values());
            }

            // Null signals a miss, so the manager fetches the whole range from the server.
            return null;
        }
    }

    private void putFXSentimentIndices(List<IFXSentimentIndexBar> fxSentimentIndexList, String indexKey, Long interval) {
        Map<Long, TreeMap<Long, IFXSentimentIndexBar>> indicesByInterval = cache.get(indexKey);

        if (indicesByInterval == null) {
            indicesByInterval = new HashMap<>();
            cache.put(indexKey, indicesByInterval);
        }

        TreeMap<Long, IFXSentimentIndexBar> indicesByTime = indicesByInterval.get(interval);

        if (indicesByTime == null) {
            indicesByTime = new TreeMap<>();
            indicesByInterval.put(interval, indicesByTime);
        }

        for (IFXSentimentIndexBar fxSentimentIndex : fxSentimentIndexList) {
            // Bars are keyed by bar time, so a bar at an already cached time replaces the older
            // one.
            indicesByTime.put(fxSentimentIndex.getTime(), fxSentimentIndex);
        }
    }
}
