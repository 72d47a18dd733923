/*
 * Tree that registers with LocalizationManager and, on localize, walks its model depth-first from
 * the root. It localizes each node that implements ILocalizable and reports that node as changed.
 */
package com.dalralix.ui.l10n.components;

import com.dalralix.ui.components.tree.CommonTree;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

public class JLocalizableTree extends CommonTree implements ILocalizable {

    private static final long serialVersionUID = -4754736444715742934L;

    public JLocalizableTree() {
        LocalizationManager.addLocalizable(this);
    }

    @Override
    public void localize() {
        repaint();
        TreeNode node = (TreeNode) getModel().getRoot();
        doLocalize(node);
    }

    private void doLocalize(TreeNode node) {
        // The nodeChanged call needs the model to be a DefaultTreeModel; it makes the tree refresh
        // that node's row so the new text is shown.
        if (node instanceof ILocalizable) {
            ((ILocalizable) node).localize();
            ((DefaultTreeModel) getModel()).nodeChanged(node);
        }

        for (int i = 0; i < node.getChildCount(); i++) {
            TreeNode treeNode = node.getChildAt(i);
            doLocalize(treeNode);
        }
    }
}
