/*
 * Shows remote folders as a single-selection tree and hands its lazy loading to a
 * LazyLoadingTreeController built over the same model. The controller listens for expansions, and
 * expandNode, isExpanded and selectNode all turn nodes into paths through it. Every node, leaf or
 * not, gets the same small folder icon. The root stays hidden while its children show with
 * handles.
 */
package com.dalralix.dds2.greed.gui.storage.tree;

import com.dalralix.charts.data.datacache.remotestorage.data.AbstractRemoteFile;
import com.dalralix.dds2.greed.gui.component.lazytree.ILazyLoadingProgressListener;
import com.dalralix.dds2.greed.gui.component.lazytree.LazyLoadingTreeController;
import com.dalralix.dds2.greed.gui.storage.utils.JStoreIconUtils;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Tree of remote folders whose children load in the background when a folder is expanded.
 */
public class RemoteFileExplorerTree extends JTree {

    private static final long serialVersionUID = 1L;

    private final LazyLoadingTreeController controller;

    public RemoteFileExplorerTree(RemoteFileExplorerTreeModel model, ILazyLoadingProgressListener loadingProgressListener) {
        super(model);
        // The controller is registered in the constructor, so even the first expansion of any node
        // passes through it.
        controller = new LazyLoadingTreeController(model, loadingProgressListener);
        addTreeWillExpandListener(controller);
        // With the root hidden, the top-level folders form the first visible level, and root
        // handles let them be expanded.
        setRootVisible(false);
        setShowsRootHandles(true);
        getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
        renderer.setLeafIcon(JStoreIconUtils.getSmallFolderIcon());
        renderer.setOpenIcon(JStoreIconUtils.getSmallFolderIcon());
        renderer.setClosedIcon(JStoreIconUtils.getSmallFolderIcon());
        setCellRenderer(renderer);
    }

    public LazyLoadingTreeController getController() {
        return controller;
    }

    @Override
    public RemoteFileExplorerTreeModel getModel() {
        return (RemoteFileExplorerTreeModel) super.getModel();
    }

    /**
     * Expands the node, which loads its children first when they are not loaded yet; a node shown
     * expanded already (the hidden root) loads them at once.
     */
    public void expandNode(RemoteFileTreeNode node) {
        TreePath path = controller.getPath(node);
        if (isExpanded(path)) {
            // expandPath on a path that is already expanded causes no new expansion, so the
            // controller would hear nothing; it is therefore asked to load directly.
            controller.expandNode(node, getModel());
        } else {
            expandPath(path);
        }
    }

    public boolean isExpanded(RemoteFileTreeNode node) {
        return isExpanded(controller.getPath(node));
    }

    public void selectNode(MutableTreeNode node) {
        TreePath path = controller.getPath(node);
        setSelectionPath(path);
        // Scrolling after selecting brings a node that was opened from code, possibly deep in the
        // tree, into view.
        scrollPathToVisible(path);
    }

    public RemoteFileTreeNode getFirstSelectedNode() {
        Object selected = getLastSelectedPathComponent();
        // Gives null both for an empty selection, where getLastSelectedPathComponent is null, and
        // for a selected object that is not a RemoteFileTreeNode.
        return selected instanceof RemoteFileTreeNode ? (RemoteFileTreeNode) selected : null;
    }

    public AbstractRemoteFile getFirstSelectedFile() {
        RemoteFileTreeNode node = getFirstSelectedNode();
        return node == null ? null : node.getUserObject();
    }
}
