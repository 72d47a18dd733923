/*
 * A folder node of the remote storage. It links to its parent folder, has a content type and keeps
 * subfile and subfolder counts, which callers set or raise by one.
 */
package com.dalralix.charts.data.datacache.remotestorage.data;

/**
 * A folder of the remote file storage.
 */
public class RemoteFolder extends AbstractRemoteFile {

    private RemoteFolder parent;
    private RemoteFolderContentType contentType;
    private int subfilesCount;
    private int subfoldersCount;

    @Override
    public RemoteFolder getParent() {
        return parent;
    }

    public void setParent(RemoteFolder parent) {
        this.parent = parent;
    }

    /**
     * @return true for a folder that is in no other
     */
    public boolean isRoot() {
        // A null parent, as on a newly created folder, makes this folder a root.
        return parent == null;
    }

    @Override
    public RemoteVersion getLastVersion() {
        // Folders have no versions, so this always returns null.
        return null;
    }

    public RemoteFolderContentType getContentType() {
        return contentType;
    }

    public void setContentType(RemoteFolderContentType contentType) {
        this.contentType = contentType;
    }

    public int getSubfilesCount() {
        return subfilesCount;
    }

    public void setSubfilesCount(int subfilesCount) {
        this.subfilesCount = subfilesCount;
    }

    /**
     * The counts are stored numbers raised by one here, not computed from children.
     */
    public void incSubfilesCount() {
        subfilesCount++;
    }

    public int getSubfoldersCount() {
        return subfoldersCount;
    }

    public void setSubfoldersCount(int subfoldersCount) {
        this.subfoldersCount = subfoldersCount;
    }

    public void incSubfoldersCount() {
        subfoldersCount++;
    }
}
