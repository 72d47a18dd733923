/*
 * Wraps a remote file object as a tree node that loads its own children through the storage
 * manager. loadChildren asks for the contents of getLoadedFolder and turns each subfolder into a
 * child node sharing the same manager. The file headers among the children go into a list that the
 * explorer's files table reads through getFileHeaders. Subclasses can change which folder is asked
 * for and whether the node counts as the current user's.
 */
package com.dalralix.dds2.greed.gui.storage.tree;

import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.remotestorage.data.AbstractRemoteFile;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolder;
import com.dalralix.charts.data.datacache.storage.IRemoteStorageManager;
import com.dalralix.dds2.greed.gui.component.lazytree.LazyLoadingTreeNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.tree.MutableTreeNode;

/**
 * A remote folder in the explorer tree. Its subfolders become child nodes when it is first
 * expanded; the file headers loaded with them are kept for the files table.
 */
public class RemoteFileTreeNode extends LazyLoadingTreeNode {

    private static final long serialVersionUID = 1L;

    /**
     * Transient, so the manager is not part of the node's serialized state.
     */
    protected final transient IRemoteStorageManager remoteStorageManager;

    /**
     * Volatile because, as the tree loads children in the background, the list is written by
     * loadChildren and read by the view. This class only ever replaces the whole list, starting
     * from the shared empty list.
     */
    private volatile List<RemoteFileHeader> fileHeaders = Collections.emptyList();

    public RemoteFileTreeNode(AbstractRemoteFile remoteFile, IRemoteStorageManager remoteStorageManager) {
        super(remoteFile);
        this.remoteStorageManager = remoteStorageManager;
        // Only folders allow children. With the model's asksAllowsChildren, a file node is
        // therefore a leaf, and a folder shows a handle before it is loaded.
        setAllowsChildren(remoteFile instanceof RemoteFolder);
    }

    /**
     * The folder asked for its children; null means the top level of the storage.
     */
    protected RemoteFolder getLoadedFolder() {
        return getRemoteFolderUserObject();
    }

    @Override
    protected MutableTreeNode[] loadChildren() {
        List<AbstractRemoteFile> children;
        try {
            // loadChildren declares no checked exception, so a DataCacheException is rethrown
            // unchecked with the original kept as its cause.
            children = remoteStorageManager.loadChildren(getLoadedFolder());
        } catch (DataCacheException e) {
            throw new IllegalStateException(e.getLocalizedMessage(), e);
        }
        List<MutableTreeNode> nodes = new ArrayList<MutableTreeNode>();
        List<RemoteFileHeader> headers = new ArrayList<RemoteFileHeader>();
        // A null result is treated as an empty folder: no child nodes and an empty header list.
        if (children != null) {
            for (AbstractRemoteFile child : children) {
                // Entries that are neither folders nor file headers are dropped.
                if (child instanceof RemoteFolder) {
                    nodes.add(new RemoteFileTreeNode(child, remoteStorageManager));
                } else if (child instanceof RemoteFileHeader) {
                    RemoteFileHeader header = (RemoteFileHeader) child;
                    // A header the server sent without a parent gets the folder it was loaded
                    // from, which the popup listeners later read. A parent that is already set is
                    // left alone.
                    if (header.getParent() == null) {
                        header.setParent(getLoadedFolder());
                    }
                    headers.add(header);
                }
            }
        }
        // The field is assigned only after the loop, so a reader never sees a half-filled list;
        // each reload drops the previous headers.
        fileHeaders = headers;
        return nodes.toArray(new MutableTreeNode[nodes.size()]);
    }

    /**
     * The file headers of this folder, empty until it is loaded.
     */
    public List<RemoteFileHeader> getFileHeaders() {
        return fileHeaders;
    }

    /**
     * Copies the current child nodes into a new array, skipping any child that is not a
     * RemoteFileTreeNode.
     */
    public RemoteFileTreeNode[] getChildren() {
        List<RemoteFileTreeNode> result = new ArrayList<RemoteFileTreeNode>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RemoteFileTreeNode) {
                result.add((RemoteFileTreeNode) getChildAt(i));
            }
        }
        return result.toArray(new RemoteFileTreeNode[result.size()]);
    }

    @Override
    public AbstractRemoteFile getUserObject() {
        return (AbstractRemoteFile) super.getUserObject();
    }

    public RemoteFolder getRemoteFolderUserObject() {
        // Throws ClassCastException for a file node; the explorer view checks isFolder before
        // calling it.
        return (RemoteFolder) getUserObject();
    }

    @Override
    public RemoteFileTreeNode getParent() {
        return (RemoteFileTreeNode) super.getParent();
    }

    public String getName() {
        return getUserObject().getName();
    }

    public boolean isFolder() {
        return getUserObject() instanceof RemoteFolder;
    }

    /**
     * Whether the node stands for the logged in user's own storage; only the root does.
     */
    public boolean isCurrentUserNode() {
        return false;
    }

    @Override
    public String toString() {
        return getName();
    }
}
