/*
 * Table model for the versions of a single remote file. showVersions replaces the content with a
 * header's versions and remembers that header, while a separate children list holds the same
 * versions in reverse order and is what getNotFilteredData returns.
 */
package com.dalralix.dds2.greed.gui.storage.table.version;

import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteVersion;
import com.dalralix.dds2.greed.gui.storage.table.AbstractRemoteStorageTableModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RemoteVersionTableModel extends AbstractRemoteStorageTableModel<RemoteVersionColumnBean, RemoteVersion> {//NOPMD

    private static final long serialVersionUID = 1L;

    /**
     * Reversed copy of the shown versions, rebuilt on each showVersions call.
     */
    private List<RemoteVersion> children = new ArrayList<RemoteVersion>();
    private RemoteFileHeader lastSelectedRemoteFileHeader;
    
    public RemoteVersionTableModel() {
        super(RemoteVersionColumnBean.class, RemoteVersion.class);
    }

    public void addAllWithRevers(final List<RemoteVersion> versions) {
        addAllWithRevers(versions.toArray(new RemoteVersion[versions.size()]));
    }
    
    /**
     * Adds the versions in reverse order without changing the caller's array: for [a, b, c], index
     * 0 takes versions[2], giving [c, b, a].
     */
    public void addAllWithRevers(final RemoteVersion[] versions) {
        final RemoteVersion[] reversedVersions = new RemoteVersion[versions.length];
        for (int i = 0; i < versions.length; i++) {
            reversedVersions[i] = versions[versions.length - i - 1];
        }
        addAll(reversedVersions);
    }
    
    public void showVersions(final RemoteFileHeader remoteFileHeader) {
        lastSelectedRemoteFileHeader = remoteFileHeader;
        final List<RemoteVersion> versions = remoteFileHeader.getVersions();
        // Both lists are cleared first, so a header whose versions are null leaves the table empty
        // but is still kept as the last selected header.
        children.clear();
        clear();
        if (versions != null) {
            children.addAll(versions);
            // Only children is reversed; the model itself receives the versions in their original
            // order.
            Collections.reverse(children);
            addAll(versions);
        } 
    }

    @Override
    public List<RemoteVersion> getNotFilteredData() {
        return children;
    }

    public RemoteFileHeader getLastSelectedRemoteFileHeader() {
        return lastSelectedRemoteFileHeader;
    }
    
}
