package com.dalralix.charts.data.datacache;

import com.dalralix.api.Instrument;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The cache folder on disk: a folder per instrument, and in it an intraperiod folder for the
 * files of the data still in progress.
 */
public class LocalCacheManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(LocalCacheManager.class);

    protected static final String INTRAPERIOD_FOLDER_NAME = "intraperiod";

    private final File cacheDirectory;

    public LocalCacheManager(File cacheDirectory) {
        this.cacheDirectory = cacheDirectory;
    }

    public File getCacheDirectory() {
        return cacheDirectory;
    }

    public File getInstrumentFolder(Instrument instrument) {
        return new File(cacheDirectory, DataCacheUtils.getCfgInstrumentFolderName(instrument));
    }

    public File getIntraperiodCacheFolder(Instrument instrument) {
        return new File(getInstrumentFolder(instrument), INTRAPERIOD_FOLDER_NAME);
    }

    /**
     * Deletes the intraperiod files of the instruments and leaves their folders empty.
     */
    public void clearIntraperiodCacheFolderAndKeepIt(Instrument[] instruments) {
        for (Instrument instrument : instruments) {
            File folder = getIntraperiodCacheFolder(instrument);
            File[] files = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    deleteRecursively(file);
                }
            }
        }
    }

    private static void deleteRecursively(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                deleteRecursively(child);
            }
        }
        try {
            safeDeleteFile(file);
        } catch (IOException e) {
            LOGGER.warn(e.getMessage());
        }
    }

    /**
     * Deletes the file if it exists.
     */
    public static void safeDeleteFile(File file) throws IOException {
        try {
            Files.deleteIfExists(file.toPath());
        } catch (IOException e) {
            throw new IOException("Cannot delete " + file + ": " + e.getMessage(), e);
        }
    }
}
