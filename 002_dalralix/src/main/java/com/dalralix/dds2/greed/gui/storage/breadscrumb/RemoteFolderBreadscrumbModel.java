/*
 * Adapts a remote folder tree to the breadscrumb component, so the trail never shows the tree's
 * own root. Every node gets the same small folder icon, and names and children come straight from
 * the nodes. The root's direct children are treated as top-level entries: they are returned as
 * roots, and asking for their parent gives null.
 */
package com.dalralix.dds2.greed.gui.storage.breadscrumb;

import com.dalralix.dds2.greed.gui.storage.tree.RemoteFileTreeNode;
import com.dalralix.dds2.greed.gui.storage.utils.JStoreIconUtils;
import com.dalralix.ui.components.breadscrumb.BreadscrumbModel;

import javax.swing.Icon;

public class RemoteFolderBreadscrumbModel implements BreadscrumbModel<RemoteFileTreeNode> {

    private final RemoteFileTreeNode root;

    public RemoteFolderBreadscrumbModel(RemoteFileTreeNode root) {
        this.root = root;
    }

    @Override
    public Icon getIcon(RemoteFileTreeNode object) {
        return JStoreIconUtils.getSmallFolderIcon();
    }

    @Override
    public RemoteFileTreeNode[] listRoots() {
        // If the root has children, those children are the roots (a root holding two folders
        // yields those two); a childless root is offered alone, so the array is never empty.
        return (root.getChildren().length > 0) ? root.getChildren() : new RemoteFileTreeNode[]{root};
    }

    @Override
    public RemoteFileTreeNode[] listChildren(RemoteFileTreeNode parent) {
        return parent.getChildren();
    }

    @Override
    public RemoteFileTreeNode getParent(RemoteFileTreeNode object) {
        // Returning null for a direct child of the root makes that child a top-level crumb,
        // matching listRoots; a node with no parent at all also yields null.
        if(object.getParent() != null && object.getParent().isRoot()){
            return null;
        }else {
            return object.getParent();
        }
    }

    @Override
    public String getName(RemoteFileTreeNode object) {
        return object.getName();
    }
}
