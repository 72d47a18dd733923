package com.dalralix.charts.data.datacache.remotestorage.data;

/**
 * A version of a file of the remote file storage: its number, the version the user gave it and
 * its size in bytes.
 */
public class RemoteVersion extends AbstractRemoteFile {

    private RemoteFileHeader parent;
    private long version;
    private String userVersion;
    private long size;

    @Override
    public RemoteFileHeader getParent() {
        return parent;
    }

    public void setParent(RemoteFileHeader parent) {
        this.parent = parent;
    }

    @Override
    public RemoteVersion getLastVersion() {
        return this;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public String getUserVersion() {
        return userVersion;
    }

    public void setUserVersion(String userVersion) {
        this.userVersion = userVersion;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
