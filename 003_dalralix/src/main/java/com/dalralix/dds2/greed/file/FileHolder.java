/*
 * Pairs an optional local File with an optional remote file so either kind can travel through one
 * type. The two fields are independent: both may be set, or neither. Equality and hashing use both
 * fields, so holders with the same local file but different remote files are distinct.
 */
package com.dalralix.dds2.greed.file;

import com.dalralix.charts.data.datacache.remotestorage.data.AbstractRemoteFile;

import java.io.File;

public class FileHolder {

    private File localFile;
    private AbstractRemoteFile remoteFile;

    /**
     * Leaves both files null, so isLocal and isRemote are false until a setter is called.
     */
    public FileHolder () {
    }

    public FileHolder (File localFile) {
        this(localFile, null);
    }

    public FileHolder (AbstractRemoteFile remoteFile) {
        this(null, remoteFile);
    }

    public FileHolder (File localFile, AbstractRemoteFile remoteFile) {
        this.localFile = localFile;
        this.remoteFile = remoteFile;
    }

    public File getLocalFile () {
        return localFile;
    }

    public void setLocalFile (File localFile) {
        this.localFile = localFile;
    }

    public AbstractRemoteFile getRemoteFile () {
        return remoteFile;
    }

    public void setRemoteFile (AbstractRemoteFile remoteFile) {
        this.remoteFile = remoteFile;
    }

    /**
     * Checks only the local field; a holder with both files set reports true here and from
     * isRemote.
     */
    public boolean isLocal () {
        return localFile != null;
    }

    public boolean isRemote () {
        return remoteFile != null;
    }

    @Override
    public String toString () {
        // The local file wins when both are set; with neither set this prints "Remote null".
        return isLocal() ? "Local " + localFile : "Remote " + remoteFile;
    }

    @Override
    public int hashCode () {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((localFile == null) ? 0 : localFile.hashCode());
        result = prime * result + ((remoteFile == null) ? 0 : remoteFile.hashCode());
        return result;
    }

    @Override
    public boolean equals (Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same class, so a subclass instance never equals a plain FileHolder.
        if (getClass() != obj.getClass())
            return false;
        FileHolder other = (FileHolder) obj;
        if (localFile == null) {
            if (other.localFile != null)
                return false;
        } else if (!localFile.equals(other.localFile))
            return false;
        if (remoteFile == null) {
            if (other.remoteFile != null)
                return false;
        } else if (!remoteFile.equals(other.remoteFile))
            return false;
        return true;
    }
}
