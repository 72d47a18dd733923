/*
 * Timer task that drains the map of pending bar writes one file at a time. For each file it opens
 * a write connection, makes sure the parent directory exists, and lets the cache manager flush
 * that file's queued bars. The loop exits when the map is empty or a flush throws, leaving the
 * remaining files for the next run.
 */
package com.dalralix.charts.data.datacache.pamanager;

import com.dalralix.charts.data.datacache.core.ICacheCore;
import com.dalralix.charts.data.datacache.core.connection.ICacheWriteConnection;

import java.io.File;
import java.util.Map;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WritePACacheDelayedTasks extends TimerTask {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(WritePACacheDelayedTasks.class);
        
    private Map<File, BarWriteTask> delayedWriteTasks;
    private ICacheCore cacheCore;
    private IPACacheManager cacheManager;
    
    public WritePACacheDelayedTasks(Map<File, BarWriteTask> delayedWriteTasks, IPACacheManager cacheManager) {
        this.delayedWriteTasks = delayedWriteTasks;
        this.cacheCore = cacheManager.getCacheCore();
        this.cacheManager = cacheManager;
    }
    
    @Override
    public void run() {
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace("Flushing delayed write tasks [" + delayedWriteTasks.size() + "]");
        }
        while (true) {
            // the lock is held for the whole flush of one file
            synchronized (delayedWriteTasks) {
                if (delayedWriteTasks.isEmpty()) {
                    break;
                }
                // The loop moves on only if flushDelayedWriteTasks removes this file's entry;
                // otherwise the same file is picked again.
                File file = delayedWriteTasks.keySet().iterator().next();
                try {
                    try (ICacheWriteConnection connection = cacheCore.getCacheWriteConnection(file)) {
                        // mkdirs returns false when the directory already exists, so the exists
                        // check keeps that case from being logged as an error.
                        if (!file.getParentFile().mkdirs() && !file.getParentFile().exists()) {
                            LOGGER.error("Cannot create cache directory");
                        } 
                        connection.scheduleToDeleteFileOnExit();
                        cacheManager.flushDelayedWriteTasks(file, connection);
                    }
                } catch (Exception e) {
                    LOGGER.error(e.getMessage(), e);
                    break;
                }
            }
        }
    }

}
