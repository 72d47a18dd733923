/*
 * Adapts a tree of remote folder nodes to the breadcrumb component. Every node gets the same small
 * folder icon, and names and children come straight from the node. listRoots and getParent
 * together keep the stored root node out of the trail unless it is the only node there.
 */
package com.dalralix.dds2.greed.gui.storage.breadscrumb;

import com.dalralix.dds2.greed.gui.component.breadscrumb.BreadscrumbModel;
import com.dalralix.dds2.greed.gui.storage.tree.RemoteFileTreeNode;
import com.dalralix.dds2.greed.gui.storage.utils.JStoreIconUtils;

import javax.swing.Icon;

public class RemoteFolderBreadscrumbModel implements BreadscrumbModel<RemoteFileTreeNode> {
    /**
     * The top node of the folder tree. It is shown as a crumb only when it has no children.
     */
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
        // With no children the root itself is the single top entry. Otherwise its children are the
        // top entries, so a root with folders A and B yields [A, B], not [root].
        if(root.getChildren().length <= 0){
            return new RemoteFileTreeNode[]{root};
        } else {
            return root.getChildren();
        }
    }

    @Override
    public RemoteFileTreeNode[] listChildren(RemoteFileTreeNode parent) {
        return parent.getChildren();
    }

    @Override
    public RemoteFileTreeNode getParent(RemoteFileTreeNode object) {
        // A direct child of the root reports null as its parent, so the trail stops at the entries
        // listRoots returned. Any deeper node reports its real parent node.
        if(object.getParent() != null && object.getParent().isRoot()){
            return null;
        } else {
            return object.getParent();
        }
    }

    @Override
    public String getName(RemoteFileTreeNode object) {
        return object.getName();
    }
}
