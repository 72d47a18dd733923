package com.dalralix.charts.data.datacache.remotestorage.data;

import java.util.Objects;

/**
 * An item of the remote file storage: a folder, a file or a version of a file. Items are equal
 * when they are of one kind and have the same id.
 */
public abstract class AbstractRemoteFile {

    private Long id;
    private String name;
    private String description;
    private long created;
    private long lastModified;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * @return the item this one is in, or null
     */
    public abstract AbstractRemoteFile getParent();

    /**
     * @return the last version of a file, the version itself, null for a folder
     */
    public abstract RemoteVersion getLastVersion();

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass() && id != null && id.equals(((AbstractRemoteFile) obj).id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), id);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[id=" + id + ", name=" + name + "]";
    }
}
