/*
 * Holds a file's metadata as plain fields: its folder, title, content type, versions and access
 * keys. Versions and keys may be present as loaded lists or only as counts. The count getters
 * return the list size whenever a list is set.
 */
package com.dalralix.charts.data.datacache.remotestorage.data;

import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKey;

import java.util.List;

/**
 * A file of the remote file storage: its versions and the keys that give access to it.
 */
public class RemoteFileHeader extends AbstractRemoteFile {

    private RemoteFolder parent;
    private String title;
    private RemoteFileContentType contentType;
    /**
     * lastVersion is set on its own and is not derived from the versions list.
     */
    private RemoteVersion lastVersion;
    private List<RemoteVersion> versions;
    private int versionsCount;
    /**
     * key is the single key the file is used with, and keys holds the file's key list when it is
     * loaded.
     */
    private RemoteStorageKey key;
    private List<RemoteStorageKey> keys;
    private int keysCount;
    private boolean readOnly;

    /**
     * Files sit only in folders, so the return type narrows to RemoteFolder.
     */
    @Override
    public RemoteFolder getParent() {
        return parent;
    }

    public void setParent(RemoteFolder parent) {
        this.parent = parent;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public RemoteFileContentType getContentType() {
        return contentType;
    }

    public void setContentType(RemoteFileContentType contentType) {
        this.contentType = contentType;
    }

    @Override
    public RemoteVersion getLastVersion() {
        return lastVersion;
    }

    public void setLastVersion(RemoteVersion lastVersion) {
        this.lastVersion = lastVersion;
    }

    public List<RemoteVersion> getVersions() {
        return versions;
    }

    public void setVersions(List<RemoteVersion> versions) {
        this.versions = versions;
    }

    public int getVersionsCount() {
        // A loaded list wins: with 3 versions in the list and a stored count of 5 this returns 3,
        // and the stored count is used only when versions is null.
        return versions != null ? versions.size() : versionsCount;
    }

    public void setVersionsCount(int versionsCount) {
        this.versionsCount = versionsCount;
    }

    /**
     * @return the key the file is used with
     */
    public RemoteStorageKey getKey() {
        return key;
    }

    public void setKey(RemoteStorageKey key) {
        this.key = key;
    }

    public List<RemoteStorageKey> getKeys() {
        return keys;
    }

    public void setKeys(List<RemoteStorageKey> keys) {
        this.keys = keys;
    }

    public int getKeysCount() {
        // Same rule as getVersionsCount: the size of keys when set, otherwise keysCount.
        return keys != null ? keys.size() : keysCount;
    }

    public void setKeysCount(int keysCount) {
        this.keysCount = keysCount;
    }

    /**
     * @return true for a file of another owner, which can be used but not changed
     */
    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }
}
