/*
 * Builds an explorer over the same base class for visual strategy files. Its root is labelled with
 * the localized "chooser.vjfx" text. An anonymous files panel is typed on the VisualJForex column
 * bean, VJFFile, table model and table. The storage settings come from the remote storage manager
 * rather than a parameter, and the folder content type is null. Details panels are chosen by type:
 * VJFFile headers get the visual panel and any other header falls back to the generic one.
 */
package com.dalralix.dds2.greed.gui.storage.view;

import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolder;
import com.dalralix.charts.data.datacache.remotestorage.data.VJFFile;
import com.dalralix.charts.data.datacache.storage.IJForexRemoteStorageManager;
import com.dalralix.charts.data.datacache.storage.IRemoteStorageManager;
import com.dalralix.dds2.greed.gui.storage.business.AbstractFilesBusinessPanel;
import com.dalralix.dds2.greed.gui.storage.panel.RemoteFileDetailsPanel;
import com.dalralix.dds2.greed.gui.storage.table.visual.VisualJForexFileColumnBean;
import com.dalralix.dds2.greed.gui.storage.table.visual.VisualJForexFileDetailsPanel;
import com.dalralix.dds2.greed.gui.storage.table.visual.VisualJForexFileTable;
import com.dalralix.dds2.greed.gui.storage.table.visual.VisualJForexFileTableModel;
import com.dalralix.dds2.greed.gui.storage.table.visual.VisualJForexFolderDetailsPanel;
import com.dalralix.dds2.greed.gui.storage.tree.RemoteFileRootTreeNode;
import com.dalralix.ui.l10n.LocalizationManager;

import javax.swing.JComponent;

/**
 * Explorer of the visual strategies: own strategies and the other strategies by category.
 */
public class VisualJForexExplorerView extends AbstractRemoteFilesExplorerView {

    private static final long serialVersionUID = 1L;

    /**
     * remoteStorageManager must be non-null, because its getJStoreSettings() is called before the
     * superclass constructor runs.
     */
    public VisualJForexExplorerView(IRemoteStorageManager remoteStorageManager, IJForexRemoteStorageManager jforexRemoteStorageManager,
            boolean showHeaderButtons, IRemoteStorageActionsController remoteStorageActionsController) {
        super(remoteStorageManager, jforexRemoteStorageManager, showHeaderButtons, null, remoteStorageActionsController,
                remoteStorageManager.getJStoreSettings());
    }

    @Override
    protected RemoteFileRootTreeNode createRootNode() {
        // The third argument is true, unlike the false in RemoteFilesExplorerView.
        return new RemoteFileRootTreeNode(LocalizationManager.getText("chooser.vjfx"), remoteStorageManager, true);
    }

    @Override
    protected AbstractFilesBusinessPanel<?, ?, ?, ?> createFilesPanel() {
        // An anonymous subclass supplies only the model and table factories. The four type
        // arguments bind the column bean, row type VJFFile, model and table together, so the table
        // shows visual strategy files only.
        return new AbstractFilesBusinessPanel<VisualJForexFileColumnBean, VJFFile, VisualJForexFileTableModel, VisualJForexFileTable>(this,
                remoteStorageActionsController, showHeaderButtons) {
            private static final long serialVersionUID = 1L;

            @Override
            protected VisualJForexFileTableModel createModel() {
                return new VisualJForexFileTableModel();
            }

            @Override
            protected VisualJForexFileTable createTable(VisualJForexFileTableModel model, IRemoteStorageActionsController controller) {
                return new VisualJForexFileTable(model, controller);
            }
        };
    }

    @Override
    protected JComponent createFileDetailsPanel(RemoteFileHeader file) {
        // A VJFFile gets the visual details panel. A plain RemoteFileHeader, or null (instanceof
        // is false), gets RemoteFileDetailsPanel, as in the general explorer.
        return file instanceof VJFFile ? new VisualJForexFileDetailsPanel((VJFFile) file) : new RemoteFileDetailsPanel(file);
    }

    @Override
    protected JComponent createFolderDetailsPanel(RemoteFolder folder) {
        // Every folder, of any kind, gets the visual folder panel; unlike files, there is no
        // fallback.
        return new VisualJForexFolderDetailsPanel(folder);
    }
}
