package com.dalralix.charts.data.datacache.core.connection;

import java.io.IOException;

/**
 * Write access to one cache file, held until closed; no other thread can read or write the file
 * meanwhile. The file is created on the first write.
 */
public interface ICacheWriteConnection extends ICacheReadConnection {

    void write(byte[] buffer) throws IOException;

    void write(byte[] buffer, int offset, int length) throws IOException;

    void setLength(long length) throws IOException;

    void deleteFile() throws IOException;

    /**
     * Deletes the file when the program ends, unless the write completes and the connection is
     * closed normally.
     */
    void scheduleToDeleteFileOnExit();
}
