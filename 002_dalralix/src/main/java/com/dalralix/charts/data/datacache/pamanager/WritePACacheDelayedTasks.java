/*
 * Timer task that drains the shared map of pending per-file bar writes and hands each one to the
 * cache manager for writing. Entries are taken one at a time under the map's own lock, and the
 * write itself runs outside the lock.
 */
package com.dalralix.charts.data.datacache.pamanager;

import com.dalralix.charts.data.datacache.core.ICacheCore;
import com.dalralix.charts.data.datacache.core.connection.ICacheWriteConnection;
import com.dalralix.charts.data.datacache.task.DelayedWriteTask;

import java.io.File;
import java.util.Map;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the {@link TimerTask} which flushes
 * delayed cache writes.
 *
 */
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
		// Loops until the map is empty, so tasks added while the run is in progress are flushed in
		// the same pass.
		while (true) {
			DelayedWriteTask task = null;
			File file;

			synchronized (delayedWriteTasks) {
				if (delayedWriteTasks.isEmpty()) {
					break;
				}
				file = delayedWriteTasks.keySet().iterator().next();
				// Removing the task before writing means a write that throws is logged and
				// dropped, not retried.
				task = delayedWriteTasks.remove(file);
			}

			if (task != null) {
				try (ICacheWriteConnection connection = cacheCore.getCacheWriteConnection(file)) {
					// Creates missing parent folders; a failed mkdirs is logged and the write is
					// still attempted.
					if (!file.getParentFile().exists()) {
						if (!file.getParentFile().mkdirs()) {
							LOGGER.error("Cannot create cache directory");
						}
					}
					connection.scheduleToDeleteFileOnExit();
					cacheManager.flushDelayedWriteTasks(task, connection);
				} catch (Exception e) {
					LOGGER.error(e.getMessage(), e);
				}
			}
		}
	}
}
