/*
 * Extends a remote file header with details of a visual strategy store entry: access flags,
 * component type, access type, publisher and hasVfs. All of these are plain fields with no logic
 * of their own.
 */
package com.dalralix.charts.data.datacache.remotestorage.data;

import com.dalralix.api.IDownloadableStrategy;

/**
 * A strategy of the visual strategy store, as a file of the remote file storage.
 */
public class VJFFile extends RemoteFileHeader {

    private boolean requiredFullAcces;
    /**
     * Uses the ComponentType enum of IDownloadableStrategy, so its values follow that API's
     * constants.
     */
    private IDownloadableStrategy.ComponentType componentType;
    /**
     * accessType and publisher are free strings and are not checked here.
     */
    private String accessType;
    private String publisher;
    private boolean hasVfs;

    public boolean isRequiredFullAcces() {
        return requiredFullAcces;
    }

    public void setRequiredFullAcces(boolean requiredFullAcces) {
        this.requiredFullAcces = requiredFullAcces;
    }

    public IDownloadableStrategy.ComponentType getComponentType() {
        return componentType;
    }

    public void setComponentType(IDownloadableStrategy.ComponentType componentType) {
        this.componentType = componentType;
    }

    public String getAccessType() {
        return accessType;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public boolean isHasVfs() {
        return hasVfs;
    }

    public void setHasVfs(boolean hasVfs) {
        this.hasVfs = hasVfs;
    }
}
