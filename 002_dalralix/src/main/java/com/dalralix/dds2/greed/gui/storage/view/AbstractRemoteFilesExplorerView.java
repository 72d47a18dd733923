/*
 * Builds the explorer from five business panels that share one RemoteFilesExplorerModel and one
 * RemoteStorageSwingExecutor, and acts as their NavigationListener: the panels report selections,
 * double clicks, filter and refresh requests here, and the view routes them. A tree selection
 * loads the folder if needed and fills the files table from the node's headers. A file selection
 * fills the versions and keys tables, fetching them through the executor when the header does not
 * hold them yet. Every selection replaces the details area. A shared counter turns overlapping
 * loads into a single loading indicator on the navigation bar.
 */
package com.dalralix.dds2.greed.gui.storage.view;

import com.dalralix.charts.data.datacache.remotestorage.data.AbstractRemoteFile;
import com.dalralix.charts.data.datacache.remotestorage.data.CommunityUser;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolder;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolderContentType;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteVersion;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKey;
import com.dalralix.charts.data.datacache.storage.IJForexRemoteStorageManager;
import com.dalralix.charts.data.datacache.storage.IRemoteStorageManager;
import com.dalralix.dds2.greed.gui.component.lazytree.ILazyLoadingProgressListener;
import com.dalralix.dds2.greed.gui.storage.RemoteFilesExplorerModel;
import com.dalralix.dds2.greed.gui.storage.RemoteStorageSwingExecutor;
import com.dalralix.dds2.greed.gui.storage.business.AbstractFilesBusinessPanel;
import com.dalralix.dds2.greed.gui.storage.business.BusinessComponent;
import com.dalralix.dds2.greed.gui.storage.business.KeyRules;
import com.dalralix.dds2.greed.gui.storage.business.KeysBusinessPanel;
import com.dalralix.dds2.greed.gui.storage.business.NavigationBusinessPanel;
import com.dalralix.dds2.greed.gui.storage.business.NavigationListener;
import com.dalralix.dds2.greed.gui.storage.business.TreeBusinessPanel;
import com.dalralix.dds2.greed.gui.storage.business.VersionsBusinessPanel;
import com.dalralix.dds2.greed.gui.storage.panel.RemoteKeyDetailsPanel;
import com.dalralix.dds2.greed.gui.storage.panel.RemoteVersionDetailsPanel;
import com.dalralix.dds2.greed.gui.storage.table.file.AbstractRemoteFileTableModel;
import com.dalralix.dds2.greed.gui.storage.tree.RemoteFileExplorerTree;
import com.dalralix.dds2.greed.gui.storage.tree.RemoteFileRootTreeNode;
import com.dalralix.dds2.greed.gui.storage.tree.RemoteFileTreeNode;
import com.dalralix.dds2.greed.gui.storage.utils.ICallBackable;
import com.dalralix.dds2.greed.gui.storage.utils.JStoreSettings;

import java.awt.BorderLayout;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * The remote files explorer: the breadcrumb and filter bar on top, the folder tree on the left, the
 * files of the selected folder on the right and, below them, the versions and keys of the selected
 * file (advanced view) beside the details of what is selected. Subclasses supply the files panel,
 * the root and the details panels.
 */
public abstract class AbstractRemoteFilesExplorerView extends JPanel implements NavigationListener {

    private static final long serialVersionUID = 1L;

    protected final IRemoteStorageManager remoteStorageManager;
    protected final IJForexRemoteStorageManager jforexRemoteStorageManager;
    /**
     * Passed on to the tree and versions panels.
     */
    protected final boolean showHeaderButtons;
    /**
     * Content type of the folder that launch opens; null opens none.
     */
    protected final RemoteFolderContentType remoteFolderContentType;
    protected final IRemoteStorageActionsController remoteStorageActionsController;
    protected final JStoreSettings jstoreSettings;

    private final RemoteFileRootTreeNode rootNode;
    private final RemoteStorageSwingExecutor executor;
    private final NavigationBusinessPanel navigationPanel;
    private final TreeBusinessPanel treePanel;
    private final AbstractFilesBusinessPanel<?, ?, ?, ?> filesPanel;
    private final VersionsBusinessPanel versionsPanel;
    private final KeysBusinessPanel keysPanel;
    /**
     * Typed with wildcards because the subclass chooses the files panel's types; bind settles
     * them.
     */
    private final RemoteFilesExplorerModel<?, ?, ?> remoteFilesExplorerModel;
    /**
     * Holds at most one details component, swapped by showDetails.
     */
    private final JPanel detailsHolder = new JPanel(new BorderLayout());
    private final JSplitPane advancedPanel;
    private final List<RemoteFilesSelectionListener> selectionListeners = new CopyOnWriteArrayList<RemoteFilesSelectionListener>();

    /**
     * The last component, other than the navigation bar, to report a selection; getSelected reads
     * it.
     */
    private BusinessComponent lastSelected;
    /**
     * Counts the loads in progress, for both the tree's lazy loading and the executor. For
     * example, two overlapping loads show the indicator once, and it resets only after both
     * finish.
     */
    private int loadings;

    public AbstractRemoteFilesExplorerView(IRemoteStorageManager remoteStorageManager, IJForexRemoteStorageManager jforexRemoteStorageManager,
            boolean showHeaderButtons, RemoteFolderContentType remoteFolderContentType,
            IRemoteStorageActionsController remoteStorageActionsController, JStoreSettings jstoreSettings) {
        super(new BorderLayout());
        this.remoteStorageManager = remoteStorageManager;
        this.jforexRemoteStorageManager = jforexRemoteStorageManager;
        this.showHeaderButtons = showHeaderButtons;
        this.remoteFolderContentType = remoteFolderContentType;
        this.remoteStorageActionsController = remoteStorageActionsController;
        this.jstoreSettings = jstoreSettings;

        // navigationPanel is read when a load starts or finishes, not when this listener is made,
        // so it only needs to be assigned before the first load is reported.
        ILazyLoadingProgressListener progressListener = new ILazyLoadingProgressListener() {
            @Override
            public void loadingStarted() {
                if (loadings++ == 0) {
                    navigationPanel.showLoading();
                }
            }

            @Override
            public void loadingFinished() {
                if (--loadings == 0) {
                    navigationPanel.showReset();
                }
            }
        };
        // Order matters here: the root node is needed by the navigation and tree panels, and the
        // executor by bind, so both are made first.
        rootNode = createRootNode();
        executor = new RemoteStorageSwingExecutor(progressListener, remoteStorageManager, this, jstoreSettings);
        navigationPanel = new NavigationBusinessPanel(rootNode, this);
        treePanel = new TreeBusinessPanel(rootNode, progressListener, this, showHeaderButtons);
        filesPanel = createFilesPanel();
        versionsPanel = new VersionsBusinessPanel(this, remoteStorageActionsController, showHeaderButtons);
        keysPanel = new KeysBusinessPanel(this);
        // bind makes the one shared model and hands it to the files panel; the other four panels
        // get the same instance below.
        remoteFilesExplorerModel = bind(filesPanel);
        navigationPanel.setRemoteFilesExplorerModel(remoteFilesExplorerModel);
        treePanel.setRemoteFilesExplorerModel(remoteFilesExplorerModel);
        versionsPanel.setRemoteFilesExplorerModel(remoteFilesExplorerModel);
        keysPanel.setRemoteFilesExplorerModel(remoteFilesExplorerModel);

        advancedPanel = new JSplitPane(JSplitPane.VERTICAL_SPLIT, versionsPanel, keysPanel);
        advancedPanel.setResizeWeight(0.5);
        // The versions and keys split starts hidden. setAdvancedViewVisible shows it, and
        // showVersionsAndKeys loads nothing while it is hidden.
        advancedPanel.setVisible(false);
        JPanel bottom = new JPanel(new BorderLayout());
        bottom.add(advancedPanel, BorderLayout.WEST);
        bottom.add(detailsHolder, BorderLayout.CENTER);
        JSplitPane right = new JSplitPane(JSplitPane.VERTICAL_SPLIT, filesPanel, bottom);
        // Resize weights split extra space: the files table gets 60% of any extra height over the
        // bottom area, and the tree gets 25% of any extra width.
        right.setResizeWeight(0.6);
        JSplitPane center = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, treePanel, right);
        center.setResizeWeight(0.25);
        add(navigationPanel, BorderLayout.NORTH);
        add(center, BorderLayout.CENTER);
    }

    /**
     * This generic helper captures the files panel's type arguments, so that a model with matching
     * types can be made from the wildcard-typed field.
     */
    private <C extends Enum<C>, I extends RemoteFileHeader, M extends AbstractRemoteFileTableModel<C, I>> RemoteFilesExplorerModel<C, I, M> bind(
            AbstractFilesBusinessPanel<C, I, M, ?> panel) {
        RemoteFilesExplorerModel<C, I, M> model = new RemoteFilesExplorerModel<C, I, M>(this, executor, jforexRemoteStorageManager,
                remoteStorageActionsController);
        panel.setRemoteFilesExplorerModel(model);
        return model;
    }

    /**
     * Called from the constructor: may use only the fields of this class.
     */
    protected abstract RemoteFileRootTreeNode createRootNode();

    /**
     * Called from the constructor: may use only the fields of this class.
     */
    protected abstract AbstractFilesBusinessPanel<?, ?, ?, ?> createFilesPanel();

    protected abstract JComponent createFileDetailsPanel(RemoteFileHeader file);

    protected abstract JComponent createFolderDetailsPanel(RemoteFolder folder);

    /**
     * Loads the top level and then opens the folder of the view's content type, if it has one.
     */
    public void launch() {
        final RemoteFileExplorerTree tree = treePanel.getTree();
        // Starts loading the storage's top level.
        tree.expandNode(rootNode);
        if (remoteFolderContentType != null) {
            // Once expandTreeNode hands back the node for the view's content type, the callback
            // selects it.
            treePanel.expandTreeNode(remoteFolderContentType, new ICallBackable<RemoteFileTreeNode>() {
                @Override
                public void callBack(RemoteFileTreeNode node) {
                    tree.selectNode(node);
                }
            });
        }
        // The community user is fetched as a separate call, apart from the tree loading above; its
        // result goes to the navigation bar through the callback.
        executor.execute(new RemoteStorageSwingExecutor.RemoteCall<CommunityUser>() {
            @Override
            public CommunityUser call() throws Exception {
                return remoteStorageManager.loadCommunityUser();
            }
        }, new ICallBackable<CommunityUser>() {
            @Override
            public void callBack(CommunityUser user) {
                navigationPanel.showCommunityUserInfo(user);
            }
        });
    }

    /**
     * The version selected last, else the selected file, else the selected folder; null when none.
     */
    public AbstractRemoteFile getSelected() {
        // The version wins only while the versions table was the last to report a selection and
        // still has a selected row. Otherwise a selected file beats the tree's folder.
        if (lastSelected == BusinessComponent.VERSIONS_TABLE && versionsPanel.getFirstSelected() != null) {
            return versionsPanel.getFirstSelected();
        }
        AbstractRemoteFile file = filesPanel.getFirstSelected();
        return file != null ? file : treePanel.getFirstSelectedFile();
    }

    public void addRemoteFilesSelectionListener(RemoteFilesSelectionListener listener) {
        selectionListeners.add(listener);
    }

    public RemoteFilesExplorerModel<?, ?, ?> getRemoteFilesExplorerModel() {
        return remoteFilesExplorerModel;
    }

    public RemoteFileRootTreeNode getRootNode() {
        return rootNode;
    }

    public NavigationBusinessPanel getNavigationBusinessPanel() {
        return navigationPanel;
    }

    public TreeBusinessPanel getTreeBusinessPanel() {
        return treePanel;
    }

    public AbstractFilesBusinessPanel<?, ?, ?, ?> getFilesBusinessPanel() {
        return filesPanel;
    }

    public VersionsBusinessPanel getVersionsBusinessPanel() {
        return versionsPanel;
    }

    public KeysBusinessPanel getKeysBusinessPanel() {
        return keysPanel;
    }

    /**
     * Loads the folder's children again; the views follow once they are loaded.
     */
    public void reload(RemoteFileTreeNode node) {
        // Clearing the flag makes the controller load again, even though the children were loaded
        // before.
        node.setChildrenLoaded(false);
        treePanel.getTree().getController().expandNode(node, treePanel.getTree().getModel());
    }

    /**
     * Loads the versions and keys of the file again.
     */
    public void reloadVersionsAndKeys(RemoteFileHeader file) {
        // Nulling both lists makes showVersionsAndKeys treat the file as unloaded and fetch again.
        // While the advanced view is hidden, nothing is fetched until it is shown.
        file.setVersions(null);
        file.setKeys(null);
        showVersionsAndKeys(file);
    }

    @Override
    public void refresh() {
        RemoteFileTreeNode node = treePanel.getTree().getFirstSelectedNode();
        // With no folder selected, the whole tree is reloaded from the root.
        reload(node != null ? node : rootNode);
    }

    @Override
    public void applyFilter(String text) {
        // Only the files table is filtered; the tree and the versions and keys tables are not.
        filesPanel.getTable().setQuickFilter(text);
    }

    @Override
    public void setAdvancedViewVisible(boolean visible) {
        advancedPanel.setVisible(visible);
        // Showing the panel starts a load for the selected file, since showVersionsAndKeys skips
        // loading while the panel is hidden.
        if (visible && filesPanel.getFirstSelected() instanceof RemoteFileHeader) {
            showVersionsAndKeys((RemoteFileHeader) filesPanel.getFirstSelected());
        }
        revalidate();
    }

    @Override
    public void selectionChanged(BusinessComponent businessComponent) {
        switch (businessComponent) {
            case NAVIGATOR:
                // The navigation bar only moves the tree selection and returns early, so
                // lastSelected is kept and the selection listeners are not notified here.
                RemoteFileTreeNode shown = navigationPanel.getSelectedNode();
                if (shown != null) {
                    treePanel.getTree().selectNode(shown);
                }
                return;
            case TREE:
                folderSelected(treePanel.getTree().getFirstSelectedNode());
                break;
            case FILES_TABLE:
                fileSelected((RemoteFileHeader) filesPanel.getFirstSelected());
                break;
            case VERSIONS_TABLE:
                RemoteVersion version = versionsPanel.getFirstSelected();
                if (version != null) {
                    showDetails(new RemoteVersionDetailsPanel(version));
                }
                break;
            case KEYS_TABLE:
                RemoteStorageKey key = keysPanel.getFirstSelected();
                if (key != null) {
                    showDetails(new RemoteKeyDetailsPanel(key));
                }
                break;
            default:
                break;
        }
        // Recorded after the handling above, so that getSelected, when called from the listeners
        // below, sees this component as the last selected.
        lastSelected = businessComponent;
        // CopyOnWriteArrayList lets a listener add listeners during this loop without a
        // ConcurrentModificationException; the loop sees the list as it was when it began.
        for (RemoteFilesSelectionListener listener : selectionListeners) {
            listener.selectionChanged();
        }
    }

    @Override
    public void doubleClicked(BusinessComponent businessComponent) {
        for (RemoteFilesSelectionListener listener : selectionListeners) {
            listener.selectionDoubleClicked();
        }
    }

    private void folderSelected(RemoteFileTreeNode node) {
        // An empty selection or a file node is ignored, leaving the tables and details as they
        // were.
        if (node == null || !node.isFolder()) {
            return;
        }
        // Starts loading a folder that is selected before it was ever expanded. getFileHeaders
        // below returns whatever the node holds at this moment, which is the empty list before its
        // first load.
        if (!node.areChildrenLoaded()) {
            treePanel.getTree().getController().expandNode(node, treePanel.getTree().getModel());
        }
        filesPanel.getModel().showFiles(node.getFileHeaders());
        navigationPanel.show(node);
        // Upload is enabled only when the folder's remote object has an id.
        filesPanel.getBtnUpload().setEnabled(node.getUserObject().getId() != null);
        // A new folder clears the versions and keys of any file selected before.
        showVersionsAndKeys(null);
        showDetails(createFolderDetailsPanel(node.getRemoteFolderUserObject()));
    }

    private void fileSelected(RemoteFileHeader file) {
        if (file == null) {
            RemoteFileTreeNode node = treePanel.getTree().getFirstSelectedNode();
            showVersionsAndKeys(null);
            // When the file selection is cleared, the details fall back to the selected folder, or
            // are emptied when no folder is selected.
            showDetails(node == null || !node.isFolder() ? null : createFolderDetailsPanel(node.getRemoteFolderUserObject()));
            return;
        }
        showVersionsAndKeys(file);
        showDetails(createFileDetailsPanel(file));
    }

    /**
     * Shows the versions and keys of the file in the advanced view, loading them first when the file
     * does not hold them yet; null empties both tables.
     */
    private void showVersionsAndKeys(final RemoteFileHeader file) {
        // The button states are set before any early return, so they stay current even while the
        // advanced view is hidden; a null file disables both.
        versionsPanel.getBtnUpload().setEnabled(file != null && KeyRules.canEdit(file));
        keysPanel.getBtnAddKey().setEnabled(file != null && KeyRules.canAddNewKey(file));
        if (file == null) {
            versionsPanel.getModel().clear();
            keysPanel.getModel().clear();
            return;
        }
        if (!advancedPanel.isVisible()) {
            return;
        }
        // The cache is used only when both lists are present; if one is missing, both are fetched
        // again.
        if (file.getVersions() != null && file.getKeys() != null) {
            versionsPanel.getModel().showVersions(file);
            keysPanel.getModel().showKeys(file);
            return;
        }
        executor.execute(new RemoteStorageSwingExecutor.RemoteCall<RemoteFileHeader>() {
            @Override
            public RemoteFileHeader call() throws Exception {
                List<RemoteVersion> versions = remoteStorageManager.loadVersions(file);
                List<RemoteStorageKey> keys = remoteStorageManager.loadKeys(file);
                if (versions != null) {
                    for (RemoteVersion version : versions) {
                        // Versions without a parent are tied to this header, which the versions
                        // popup listener needs in order to reach the folder.
                        if (version.getParent() == null) {
                            version.setParent(file);
                        }
                    }
                }
                // Null results become empty lists, so the header counts as loaded next time and an
                // empty result is not fetched again.
                file.setVersions(versions != null ? versions : Collections.<RemoteVersion>emptyList());
                file.setKeys(keys != null ? keys : Collections.<RemoteStorageKey>emptyList());
                return file;
            }
        }, new ICallBackable<RemoteFileHeader>() {
            @Override
            public void callBack(RemoteFileHeader loaded) {
                // This is an identity check: if another file was selected while loading, the
                // result stays cached on the header but the tables are left alone.
                if (loaded == filesPanel.getFirstSelected()) {
                    versionsPanel.getModel().showVersions(loaded);
                    keysPanel.getModel().showKeys(loaded);
                }
            }
        });
    }

    private void showDetails(JComponent details) {
        // The previous details are removed every time, and null leaves the area empty. revalidate
        // and repaint follow because the children changed after layout.
        detailsHolder.removeAll();
        if (details != null) {
            detailsHolder.add(details, BorderLayout.CENTER);
        }
        detailsHolder.revalidate();
        detailsHolder.repaint();
    }
}
