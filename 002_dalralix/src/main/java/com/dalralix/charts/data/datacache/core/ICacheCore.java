package com.dalralix.charts.data.datacache.core;

import com.dalralix.charts.data.datacache.core.connection.ICacheReadConnection;
import com.dalralix.charts.data.datacache.core.connection.ICacheWriteConnection;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeoutException;

/**
 * Hands out connections to cache files, so one file is written by one thread at a time.
 */
public interface ICacheCore {

    ICacheReadConnection getCacheReadConnection(File file) throws IOException, TimeoutException;

    ICacheWriteConnection getCacheWriteConnection(File file) throws IOException, TimeoutException;

    /**
     * @param onlyIfFree when true, fails at once instead of waiting for the file
     */
    ICacheWriteConnection getCacheWriteConnection(File file, boolean onlyIfFree) throws IOException, TimeoutException;
}
