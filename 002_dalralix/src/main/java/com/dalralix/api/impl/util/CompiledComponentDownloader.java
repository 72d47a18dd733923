/*
 * Singleton front that fetches the compiled form of a component by id and type. The URL, the
 * checks and the failures are those of ComponentDownloaderUtils.downloadFile with
 * FileType.COMPILED.
 */
package com.dalralix.api.impl.util;

import com.dalralix.api.IDownloadableStrategy;
import com.dalralix.api.JFException;

/**
 * Downloads the compiled files of components from the strategy server.
 */
public final class CompiledComponentDownloader {

    private static final CompiledComponentDownloader INSTANCE = new CompiledComponentDownloader();

    private CompiledComponentDownloader() {
    }

    public static CompiledComponentDownloader getInstance() {
        return INSTANCE;
    }

    public byte[] downloadFile(String id, IDownloadableStrategy.ComponentType componentType) throws JFException {
        return ComponentDownloaderUtils.downloadFile(ComponentDownloaderUtils.FileType.COMPILED, id, componentType);
    }
}
