/*
 * Tree model whose root and path lookups return plain TreeNode values, with a helper that notifies
 * listeners that the whole tree changed.
 */
package com.dalralix.dds2.greed.gui.component.settings.hotkeys;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

public class HotkeysSettingsTreeModel extends DefaultTreeModel {

    public HotkeysSettingsTreeModel(TreeNode root) {
        super(root);
    }

    protected void fireTreeResized() {
        // Passing the root path with null indices and children reports a structure change below
        // the root, so listeners reload the whole tree.
        fireTreeStructureChanged(this, getPathToRoot(getRoot()), null, null);
    }

    @Override
    public TreeNode getRoot() {
        return (TreeNode) super.getRoot();
    }
}
