/*
 * Shows remote file headers in a table, with an optional toolbar of upload, edit, delete and
 * download buttons; subclasses supply the matching model and table through createModel and
 * createTable. The constructor calls init, which builds the table through getTable, so both
 * factory methods run while the superclass is still being constructed, before any subclass field
 * is initialized. Selection changes in the table set the toolbar buttons' enabled state and notify
 * the NavigationListener; double clicks are forwarded to it as well. Every button action calls
 * remoteFilesExplorerModel, which has to be set through setRemoteFilesExplorerModel before a
 * button can be clicked.
 */
package com.dalralix.dds2.greed.gui.storage.business;

import com.dalralix.charts.data.datacache.remotestorage.data.AbstractRemoteFile;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;
import com.dalralix.dds2.greed.gui.storage.RemoteFilesExplorerModel;
import com.dalralix.dds2.greed.gui.storage.table.file.AbstractRemoteFileTable;
import com.dalralix.dds2.greed.gui.storage.table.file.AbstractRemoteFileTableModel;
import com.dalralix.dds2.greed.gui.storage.utils.ComponentFactory;
import com.dalralix.dds2.greed.gui.storage.view.IRemoteStorageActionsController;
import com.dalralix.ui.components.panel.CommonPanel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The type parameters tie the column enum, the header type, the model and the table together, so
 * the table returned by createTable is always built over the same model type that createModel
 * returns.
 */
public abstract class AbstractFilesBusinessPanel<COLUMN_BEAN extends Enum<COLUMN_BEAN>, INFO extends RemoteFileHeader, TABLE_MODEL extends AbstractRemoteFileTableModel<COLUMN_BEAN, INFO>, TABLE extends AbstractRemoteFileTable<COLUMN_BEAN, INFO, TABLE_MODEL>>
    extends CommonPanel {

    private static final long serialVersionUID = 1L;

    private TABLE foldersFileHeadersTable;

    private TABLE_MODEL foldersFileHeadersModel;

    private JButton btnUpload;

    private JButton btnEdit;

    private JButton btnDelete;

    private JButton btnDownload;

    private CommonPanel buttonsPanel;

    /**
     * Receives selection and double-click notifications, always tagged as
     * BusinessComponent.FILES_TABLE.
     */
    private final NavigationListener navigationListener;

    private final boolean showHeaderButtons;

    private final IRemoteStorageActionsController remoteStorageActionsController;

    /**
     * Not final and not set by the constructor; it stays null until setRemoteFilesExplorerModel is
     * called.
     */
    private RemoteFilesExplorerModel<COLUMN_BEAN, INFO, TABLE_MODEL> remoteFilesExplorerModel;

    public AbstractFilesBusinessPanel(NavigationListener selectionListener, IRemoteStorageActionsController remoteStorageActionsController, boolean showHeaderButtons) {
        this.navigationListener = selectionListener;
        this.remoteStorageActionsController = remoteStorageActionsController;
        this.showHeaderButtons = showHeaderButtons;
        init();
    }

    private void init() {
        setOpaque(true);
        setLafPropertyBackground("CommonPanel.toolbar");
        setLayout(new BorderLayout());
        // With the toolbar hidden, the buttons are still created lazily by selectionChanged; their
        // state is updated but they are never displayed.
        if (showHeaderButtons) {
            add(getButtonsPanel(), BorderLayout.NORTH);
        }
        JScrollPane scroll = ComponentFactory.createScroll(getTable());
        add(scroll, BorderLayout.CENTER);

    }

    /**
     * Creates the table on the first call and attaches its listeners only then, so repeated calls
     * never register duplicate listeners.
     */
    public TABLE getTable() {
        if (foldersFileHeadersTable == null) {
            // getModel runs first, so the model always exists before the table that displays it.
            foldersFileHeadersTable = createTable(getModel(), remoteStorageActionsController);

            MouseListener mouseListener = new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    AbstractRemoteFile selectedFile = foldersFileHeadersTable.getFirstSelected();
                    // A double click on empty space, with no selected row, is ignored.
                    if (e.getClickCount() == 2 && selectedFile != null) {
                        navigationListener.doubleClicked(BusinessComponent.FILES_TABLE);
                    }
                }
            };

            ListSelectionListener listSelectionListener = new ListSelectionListener() {
                @Override
                public void valueChanged(ListSelectionEvent e) {
                    // Events fired while the selection is still being dragged are skipped, so the
                    // buttons are refreshed once per finished selection change.
                    if (!e.getValueIsAdjusting()) {
                        selectionChanged();
                    }
                }
            };

            foldersFileHeadersTable.addMouseListener(mouseListener);
            foldersFileHeadersTable.getSelectionModel().addListSelectionListener(listSelectionListener);
        }

        return foldersFileHeadersTable;
    }

    /**
     * Re-derives every button's enabled state from the first selected header; for example, a
     * selected header that KeyRules allows to be downloaded but not edited enables delete and
     * download and leaves edit disabled.
     */
    private void selectionChanged() {
        RemoteFileHeader file = getTable().getFirstSelected();
        boolean fileSelected = file != null;
        boolean canEdit = fileSelected && KeyRules.canEdit(file);
        boolean canDownload = fileSelected && KeyRules.canDownload(file);
        // Delete needs only a selection, while edit and download are also checked against
        // KeyRules; with nothing selected, all three are disabled.
        getBtnDelete().setEnabled(fileSelected);
        getBtnEdit().setEnabled(canEdit);
        getBtnDownload().setEnabled(canDownload);
        // The listener is notified after the buttons are updated, so during the callback they
        // already match the new selection.
        navigationListener.selectionChanged(BusinessComponent.FILES_TABLE);
    }

    public TABLE_MODEL getModel() {
        if (foldersFileHeadersModel == null) {
            foldersFileHeadersModel = createModel();
        }
        return foldersFileHeadersModel;
    }

    private JButton getBtnDelete() {
        if (btnDelete == null) {
            btnDelete = ComponentFactory.createSmallButton("button.delete.file", "jstore/content_remove.png", new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    remoteFilesExplorerModel.onFileHeaderDelete();
                }
            });
            // Each action button starts disabled and is enabled only by selectionChanged.
            btnDelete.setEnabled(false);
        }
        return btnDelete;
    }

    private JButton getBtnEdit() {
        if (btnEdit == null) {
            btnEdit = ComponentFactory.createSmallButton("button.edit.file", "jstore/content_edit.png", new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    remoteFilesExplorerModel.onFileHeaderEdit();
                }
            });
            btnEdit.setEnabled(false);
        }
        return btnEdit;
    }

    public JButton getBtnUpload() {
        if (btnUpload == null) {
            btnUpload = ComponentFactory.createSmallButton("button.upload.file", "jstore/content_add.png", new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    remoteFilesExplorerModel.onFileUpload();
                }
            });
            // Nothing in this class enables upload; callers use this public getter to turn it on.
            btnUpload.setEnabled(false);
        }
        return btnUpload;
    }

    private JButton getBtnDownload() {
        if (btnDownload == null) {
            btnDownload = ComponentFactory.createSmallButton("button.download.file.last.version", "jstore/download.png", new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    remoteFilesExplorerModel.onFileHeaderDownload();
                }
            });
            btnDownload.setEnabled(false);
        }
        return btnDownload;
    }

    private JComponent getButtonsPanel() {
        if (buttonsPanel == null) {
            buttonsPanel = new CommonPanel(new FlowLayout(FlowLayout.LEFT));
            buttonsPanel.setLafPropertyBackground("CommonPanel.toolbar");
            buttonsPanel.add(getBtnUpload());
            buttonsPanel.add(getBtnEdit());
            buttonsPanel.add(getBtnDelete());
            // A small gap separates download from the upload, edit and delete group.
            buttonsPanel.add(Box.createHorizontalStrut(3));
            buttonsPanel.add(getBtnDownload());
        }
        return buttonsPanel;
    }

    public RemoteFilesExplorerModel<COLUMN_BEAN, INFO, TABLE_MODEL> getRemoteFilesExplorerModel() {
        return remoteFilesExplorerModel;
    }

    public void setRemoteFilesExplorerModel(RemoteFilesExplorerModel<COLUMN_BEAN, INFO, TABLE_MODEL> remoteFilesExplorerModel) {
        this.remoteFilesExplorerModel = remoteFilesExplorerModel;
    }

    /**
     * Returns null when no row is selected.
     */
    public AbstractRemoteFile getFirstSelected() {
        return getTable().getFirstSelected();
    }

    public void clearSelection() {
        getTable().clearSelection();
    }

    protected abstract TABLE_MODEL createModel();

    protected abstract TABLE createTable(TABLE_MODEL foldersFileHeadersModel, IRemoteStorageActionsController remoteStorageActionsController);
}
