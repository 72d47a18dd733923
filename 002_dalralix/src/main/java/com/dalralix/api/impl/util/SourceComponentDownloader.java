/*
 * Singleton front that fetches the source form of a component by id and type. The URL, the checks
 * and the failures are those of ComponentDownloaderUtils.downloadFile with FileType.SOURCE.
 */
package com.dalralix.api.impl.util;

import com.dalralix.api.IDownloadableStrategy;
import com.dalralix.api.JFException;

/**
 * Downloads the source files of components from the strategy server.
 */
public final class SourceComponentDownloader {

    private static final SourceComponentDownloader INSTANCE = new SourceComponentDownloader();

    private SourceComponentDownloader() {
    }

    public static SourceComponentDownloader getInstance() {
        return INSTANCE;
    }

    public byte[] downloadFile(String id, IDownloadableStrategy.ComponentType componentType) throws JFException {
        return ComponentDownloaderUtils.downloadFile(ComponentDownloaderUtils.FileType.SOURCE, id, componentType);
    }
}
