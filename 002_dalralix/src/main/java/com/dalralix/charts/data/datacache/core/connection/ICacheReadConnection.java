package com.dalralix.charts.data.datacache.core.connection;

import java.io.File;
import java.io.IOException;

/**
 * Read access to one cache file, held until closed; other threads cannot write the file
 * meanwhile.
 */
public interface ICacheReadConnection extends AutoCloseable {

    File getFilePath();

    boolean isFileExists();

    long length() throws IOException;

    void seek(long position) throws IOException;

    /**
     * @return the number of bytes read, -1 at the end of the file
     */
    int read(byte[] buffer) throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    @Override
    void close() throws IOException;
}
