/*
 * Shows the remote file tree in a scroll pane, with optional add, edit and delete folder buttons
 * above it. Tree selection and each lazy-load completion recompute which buttons are enabled and
 * then notify the NavigationListener with TREE. Button clicks and Ctrl+N call the
 * RemoteFilesExplorerModel, which must be set through its setter before use. expandTreeNode walks
 * lazily down the current user's branch to the folder of a given content type. A recursive search
 * picks the next node to expand, and a temporary lazy-loading listener continues the walk after
 * each load until it can hand the target to the callback.
 */
package com.dalralix.dds2.greed.gui.storage.business;

import com.dalralix.charts.data.datacache.remotestorage.data.AbstractRemoteFile;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolderContentType;
import com.dalralix.charts.utils.CustomReference;
import com.dalralix.dds2.greed.gui.component.lazytree.ILazyLoadingProgressListener;
import com.dalralix.dds2.greed.gui.component.lazytree.LazyLoadingListener;
import com.dalralix.dds2.greed.gui.component.lazytree.LazyLoadingTreeNode;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableButton;
import com.dalralix.dds2.greed.gui.storage.RemoteFilesExplorerModel;
import com.dalralix.dds2.greed.gui.storage.tree.RemoteFileExplorerTree;
import com.dalralix.dds2.greed.gui.storage.tree.RemoteFileExplorerTreeModel;
import com.dalralix.dds2.greed.gui.storage.tree.RemoteFileRootTreeNode;
import com.dalralix.dds2.greed.gui.storage.tree.RemoteFileTreeNode;
import com.dalralix.dds2.greed.gui.storage.utils.ComponentFactory;
import com.dalralix.dds2.greed.gui.storage.utils.ICallBackable;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.MutableTreeNode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TreeBusinessPanel extends JPanel {
    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = LoggerFactory.getLogger(TreeBusinessPanel.class);
    /**
     * Created lazily and linked back into rootNode, so the root and the model refer to each other.
     */
    private RemoteFileExplorerTreeModel fileExplorerTreeModel;
    private RemoteFileExplorerTree tree;
    private JPanel buttonsPanel;
    private JLocalizableButton btnAddFolder;
    private JLocalizableButton btnEditFolder;
    private JLocalizableButton btnDeleteFolder;
    private final RemoteFileRootTreeNode rootNode;
    private final ILazyLoadingProgressListener loadingProgressListener;
    private final NavigationListener navigationListener;
    /**
     * When false the buttons are never added to the panel, but selectionChanged still creates them
     * and updates their enabled state.
     */
    private final boolean showHeaderButtons;
    
    private RemoteFilesExplorerModel remoteFilesExplorerModel;

    public TreeBusinessPanel(RemoteFileRootTreeNode rootNode, ILazyLoadingProgressListener loadingProgressListener, NavigationListener selectionListener, boolean showHeaderButtons) {
        this.rootNode = rootNode;
        this.loadingProgressListener = loadingProgressListener;
        this.navigationListener = selectionListener;
        this.showHeaderButtons = showHeaderButtons;
        init();
    }

    private void init() {
        LayoutManager layout = new BorderLayout();
        setLayout(layout);
        if (showHeaderButtons) {
            add(getButtonsPanel(), BorderLayout.NORTH);
        }
        JScrollPane treeScroll = ComponentFactory.createScroll(getTree());
        add(treeScroll, BorderLayout.CENTER);
    }

    /**
     * Sets the link back from rootNode only when the model is first created, so the root is
     * attached to exactly one model.
     */
    private RemoteFileExplorerTreeModel getFileExplorerTreeModel() {
        if (fileExplorerTreeModel == null) {

            fileExplorerTreeModel = new RemoteFileExplorerTreeModel(rootNode);
            rootNode.setModel(fileExplorerTreeModel);
        }
        return fileExplorerTreeModel;
    }

    public RemoteFileExplorerTree getTree() {
        if (tree == null) {
            tree = new RemoteFileExplorerTree(getFileExplorerTreeModel(), getLoadingProgressListener());
            tree.addTreeSelectionListener(new TreeSelectionListener() {
                @Override
                public void valueChanged(TreeSelectionEvent e) {
                    // An event that leaves nothing selected returns early, so the buttons keep
                    // their previous enabled state.
                    if (tree.getLastSelectedPathComponent() == null) {
                        return;
                    }
                    selectionChanged();
                }
            });
            tree.getController().addLazyLoadingListener(new LazyLoadingListener() {
                @Override
                public void childrenLoaded(LazyLoadingTreeNode targetNode, MutableTreeNode children[]) {
                    if (children != null) {
                        for (MutableTreeNode child : children) {
                            if (child instanceof RemoteFileTreeNode) {
                                RemoteFileTreeNode node = (RemoteFileTreeNode) child;
                                // Compares the parent with the model root by reference, so only
                                // direct children of this tree's root qualify.
                                if (node.getUserObject().getId() == null && node.getParent() == getFileExplorerTreeModel().getRoot()) {
                                    tree.expandNode(node);
                                }
                            }
                        }
                        if (targetNode.isRoot() && children.length > 0) {
                            tree.selectNode(children[0]);
                        }
                    }
                    selectionChanged();
                }
            });
            tree.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent e) {
                    // Ctrl+N goes through doClick, which has no effect while the add button is
                    // disabled.
                    if (e.getKeyCode() == KeyEvent.VK_N && (e.getModifiers() & InputEvent.CTRL_MASK) != 0) {
                        getBtnAddFolder().doClick();
                    }
                }
            });
        }
        return tree;
    }

    /**
     * Uses only the first selected node. A null node disables all three buttons, since each check
     * returns false for null.
     */
    private void selectionChanged() {
        RemoteFileTreeNode selectedNode = getTree().getFirstSelectedNode();
        boolean canEditDeleteFolder = canEditDeleteFolder(selectedNode);
        getBtnDeleteFolder().setEnabled(canEditDeleteFolder);
        getBtnEditFolder().setEnabled(canEditDeleteFolder);
        boolean canAdd = canAddToTargetNode(selectedNode);
        getBtnAddFolder().setEnabled(canAdd);
        // notify
        navigationListener.selectionChanged(BusinessComponent.TREE);

    }

    /**
     * A node enables Add only when it is a folder and its user object has a non-null id. A folder
     * whose id is null, or any non-folder, leaves Add disabled.
     */
    private boolean canAddToTargetNode(RemoteFileTreeNode targetNode) {
        boolean canAdd = false;
        if (targetNode != null) {
            canAdd = canAddToFile(targetNode.getUserObject()) && targetNode.isFolder();
        }
        return canAdd;
    }

    private boolean canAddToFile(AbstractRemoteFile remoteFile) {
        boolean canAdd = false;
        if (remoteFile != null) {
            canAdd = remoteFile.getId() != null;
        }
        return canAdd;
    }

    /**
     * Checks the parent's id rather than the node's own. A folder whose parent has a null id, such
     * as one directly under a null-id node, cannot be edited or deleted, and a node without a
     * parent never can.
     */
    private boolean canEditDeleteFolder(RemoteFileTreeNode node) {
        boolean canDelete = false;
        if (node != null && node.isFolder()) {
            if (node.getParent() != null) {
                RemoteFileTreeNode parent = node.getParent();
                canDelete = parent.getUserObject().getId() != null;
            }
        }
        return canDelete;
    }

    private JLocalizableButton getBtnEditFolder() {
        if (btnEditFolder == null) {
            btnEditFolder = ComponentFactory.createButton("button.edit.folder", "folder_edit.png", new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Acts on whatever selection the model tracks; the model has to be set through
                    // setRemoteFilesExplorerModel first.
                    remoteFilesExplorerModel.onFolderEdit();
                }
            });
            btnEditFolder.setPreferredSize(ComponentFactory.SMALL_BUTTON_DIMENSION);
        }
        return btnEditFolder;
    }
    
    private JLocalizableButton getBtnDeleteFolder() {
        if (btnDeleteFolder == null) {
            btnDeleteFolder = ComponentFactory.createButton("button.delete.folder", "folder_remove.png", new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    remoteFilesExplorerModel.onFolderDelete();
                }
            });
            btnDeleteFolder.setPreferredSize(ComponentFactory.SMALL_BUTTON_DIMENSION);
        }
        return btnDeleteFolder;
    }

    private JLocalizableButton getBtnAddFolder() {
        if (btnAddFolder == null) {
            btnAddFolder = ComponentFactory.createButton("btn.new.folder", "folder_add.png", new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    remoteFilesExplorerModel.onNewFolder();
                }
            });
            btnAddFolder.setPreferredSize(ComponentFactory.SMALL_BUTTON_DIMENSION);
        }
        return btnAddFolder;
    }

    private JPanel getButtonsPanel() {
        if (buttonsPanel == null) {
            buttonsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            buttonsPanel.add(getBtnAddFolder());
            buttonsPanel.add(getBtnEditFolder());
            buttonsPanel.add(getBtnDeleteFolder());
        }
        return buttonsPanel;
    }
    
    /**
     * @return the loadingProgressListener
     */
    public ILazyLoadingProgressListener getLoadingProgressListener() {
        return loadingProgressListener;
    }

    /**
     * @return the rootNode
     */
    public RemoteFileRootTreeNode getRootNode() {
        return rootNode;
    }
    
    public RemoteFilesExplorerModel getRemoteFilesExplorerModel() {
        return remoteFilesExplorerModel;
    }

    public void setRemoteFilesExplorerModel(RemoteFilesExplorerModel remoteFilesExplorerModel) {
        this.remoteFilesExplorerModel = remoteFilesExplorerModel;
    }

    /**
     * Delegates to the tree, which decides what counts as the first selected file.
     */
    public AbstractRemoteFile getFirstSelectedFile() {
        return getTree().getFirstSelectedFile();
    }
    
    
    /**
     * Expands the current user's folder of the given content type, loading the nodes on the way to it lazily.
     *@param folderContentType remote folder content tyoe
     * @param callbacker ICallBackable instance which receives a non null node
     */
    public void expandTreeNode(final RemoteFolderContentType folderContentType, final ICallBackable<RemoteFileTreeNode> callbacker) {

        // Runs on every lazy load while registered. If the loaded node is the target folder it
        // unregisters itself and calls back. If it is a current-user node, it expands each child
        // that is a current-user node or has the wanted content type, which triggers the next
        // load. A loaded node that is not a folder throws.
        final LazyLoadingListener listener = new LazyLoadingListener() {
            @Override
            public void childrenLoaded(LazyLoadingTreeNode targetNode, MutableTreeNode children[]) {

                RemoteFileTreeNode expandedNode = (RemoteFileTreeNode) targetNode;
                if (expandedNode.isFolder()) {
                    // The target is a folder with the wanted content type whose parent is a
                    // current-user node, the same test used by the recursive search.
                    if (folderContentType.equals(expandedNode.getRemoteFolderUserObject().getContentType()) && expandedNode.getParent() != null && expandedNode.getParent().isCurrentUserNode()) {
                        //remove listener
                        getTree().getController().removeLazyLoadingListener(this);
                        callbacker.callBack(expandedNode);
                    } else if (expandedNode.isCurrentUserNode() && children != null) {
                        for (MutableTreeNode child : children) {
                            RemoteFileTreeNode childNode = (RemoteFileTreeNode) child;
                            if (childNode.isCurrentUserNode() || folderContentType.equals(childNode.getRemoteFolderUserObject().getContentType())) {
                                getTree().expandNode(childNode);
                            }
                        }
                    }
                } else {
                    throw new IllegalArgumentException("Expanded node must be a folder, but not " + expandedNode);
                }
            }
        };

        // The listener is registered before the search starts, so a load triggered by the search
        // cannot finish unobserved.
        RemoteFileRootTreeNode root = getTree().getModel().getRoot();
        getTree().getController().addLazyLoadingListener(listener);
        // Out-parameter the recursive search sets to TRUE when it reaches the target already
        // expanded.
        CustomReference<Boolean> wasTargetNodeAlreadyExpanded = new CustomReference<Boolean>(Boolean.FALSE);
        RemoteFileTreeNode result = expandCurrentUserClosestNotExpandedNodeTo(wasTargetNodeAlreadyExpanded, folderContentType, root);
        // If the target was already expanded, the callback runs at once. A result that cannot have
        // children gets no further load, so the listener is removed and the callback runs
        // directly. Otherwise the listener finishes the job when loading completes.
        if (result != null) {
            if (Boolean.TRUE.equals(wasTargetNodeAlreadyExpanded.getReferent())) {
                // call back
                callbacker.callBack(result);
            } else {
                if (!result.getAllowsChildren()) {
                    //remove listener
                    getTree().getController().removeLazyLoadingListener(listener);
                    callbacker.callBack(result);
                }
            }
        }else{
            // Only logged; the callback is never called in this case.
            LOGGER.error("Unable to find destanation node");
        }
    }

    /**
     * Depth-first search that returns the target folder, or the first current-user node whose
     * children are not yet loaded, after asking the tree to expand it. It descends only through
     * current-user nodes, so other branches return null without being opened. For example, a root
     * with loaded children holding an unloaded current-user node returns that node; the listener
     * then expands its matching child and calls back when that child has loaded.
     */
    private RemoteFileTreeNode expandCurrentUserClosestNotExpandedNodeTo(CustomReference<Boolean> wasTargetNodeAlreadyExpanded, RemoteFolderContentType folderContentType, RemoteFileTreeNode node) {
        if (node.isFolder()) {
            if (folderContentType.equals(node.getRemoteFolderUserObject().getContentType()) && node.getParent() != null && node.getParent().isCurrentUserNode()) {
                // An already expanded target will produce no new load event, so the flag tells the
                // caller to call back immediately.
                if (getTree().isExpanded(node)) {
                    wasTargetNodeAlreadyExpanded.setReferent(Boolean.TRUE);
                } else {
                    getTree().expandNode(node);
                }
                return node;
            } else if (node.isCurrentUserNode()) {
                if (!node.areChildrenLoaded()) {
                    getTree().expandNode(node);
                    return node;
                } else {
                    for (RemoteFileTreeNode child : node.getChildren()) {
                        RemoteFileTreeNode result = expandCurrentUserClosestNotExpandedNodeTo(wasTargetNodeAlreadyExpanded, folderContentType, child);
                        if (result != null) {
                            return result;
                        }
                    }
                }
            }
        }
        return null;
    }
}
