package com.dalralix.charts.data.datacache;

import java.io.File;

/**
 * The files of the data cache.
 */
public class CacheManager {

    private static final String LOCK_FILE_EXTENSION = ".lock";

    private CacheManager() {
    }

    /**
     * @return true for a lock file of the cache, a file whose name ends with ".lock"
     */
    public static boolean isLockFile(File file) {
        return file.getName().endsWith(LOCK_FILE_EXTENSION);
    }
}
