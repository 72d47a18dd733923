/*
 * Shows a table of remote file versions, with an optional toolbar of upload, edit, delete and
 * download buttons above it. The table and the buttons are built lazily on first access, and the
 * constructor builds the toolbar before the table. When the table selection settles, the edit,
 * delete and download buttons are re-enabled from the first selected version and the navigation
 * listener is notified. Button clicks are forwarded to a RemoteFilesExplorerModel that callers
 * must inject through setRemoteFilesExplorerModel before any button can be clicked.
 */
package com.dalralix.dds2.greed.gui.storage.business;

import com.dalralix.charts.data.datacache.remotestorage.data.RemoteVersion;
import com.dalralix.dds2.greed.gui.storage.RemoteFilesExplorerModel;
import com.dalralix.dds2.greed.gui.storage.table.version.RemoteVersionFileTable;
import com.dalralix.dds2.greed.gui.storage.table.version.RemoteVersionTableModel;
import com.dalralix.dds2.greed.gui.storage.utils.ComponentFactory;
import com.dalralix.dds2.greed.gui.storage.view.IRemoteStorageActionsController;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.l10n.components.JLocalizableButton;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class VersionsBusinessPanel extends CommonPanel {

    private static final long serialVersionUID = 1L;

    private RemoteVersionFileTable versionFileTable;
    private RemoteVersionTableModel versionTableModel;

    private JLocalizableButton btnUpload;
    private JLocalizableButton btnEdit;
    private JLocalizableButton btnDelete;
    private JLocalizableButton btnDownload;
    private JComponent buttonsPanel;

    /**
     * When false, the toolbar is never added to the panel, but selection changes still create the
     * buttons and toggle their enabled state.
     */
    private final boolean showHeaderButtons;

    private final NavigationListener navigationListener;
    private final IRemoteStorageActionsController remoteStorageActionsController;

    /**
     * Not set by the constructor; every button handler dereferences it, so it has to be assigned
     * before the user can press a button.
     */
    private RemoteFilesExplorerModel remoteFilesExplorerModel;

    public VersionsBusinessPanel(final NavigationListener navigationListener, final IRemoteStorageActionsController remoteStorageActionsController,
            final boolean showHeaderButtons) {
        super();
        this.navigationListener = navigationListener;
        this.remoteStorageActionsController = remoteStorageActionsController;
        this.showHeaderButtons = showHeaderButtons;
        init();
    }

    /**
     * Adds the toolbar to NORTH only when requested, and wraps the table in a scroll pane in
     * CENTER so the table fills the remaining space.
     */
    private void init() {
        this.setLayout(new BorderLayout());
        this.setLafPropertyBackground("CommonPanel.toolbar");
        if (showHeaderButtons) {
            this.add(getButtonsPanel(), BorderLayout.NORTH);
        }
        JScrollPane scroll = ComponentFactory.createScroll(getTable());
        this.add(scroll, BorderLayout.CENTER);
    }

    /**
     * Creates the table on the first call, backed by the shared table model, and attaches the
     * selection listener exactly once; later calls return the same instance.
     */
    public RemoteVersionFileTable getTable() {
        if (versionFileTable == null) {
            versionFileTable = new RemoteVersionFileTable(getModel(), remoteStorageActionsController);

            ListSelectionListener listSelectionListener = new ListSelectionListener() {
                @Override
                public void valueChanged(final ListSelectionEvent e) {
                    // Skips the intermediate events fired while a selection is still being dragged
                    // or changed, so buttons and the navigation listener react once per settled
                    // selection.
                    if (!e.getValueIsAdjusting()) {
                        selectionChanged();
                    }
                }
            };
            versionFileTable.getSelectionModel().addListSelectionListener(listSelectionListener);
        }
        return versionFileTable;
    }

    /**
     * Takes the first selected version; with no selection all three buttons are disabled. Edit and
     * delete share one rule and download has its own, so a version can, for example, be
     * downloadable while edit and delete stay disabled.
     */
    private void selectionChanged() {
        RemoteVersion version = getTable().getFirstSelected();
        boolean buttonsEnabled = version != null;
        boolean canEdit = buttonsEnabled && KeyRules.canEdit(version);
        boolean canDownload = buttonsEnabled && KeyRules.canDownload(version);
        getBtnDelete().setEnabled(canEdit);
        getBtnEdit().setEnabled(canEdit);
        getBtnDownload().setEnabled(canDownload);

        // Notifies the navigation listener on every settled selection change, including a change
        // to an empty selection.
        navigationListener.selectionChanged(BusinessComponent.VERSIONS_TABLE);
    }

    public RemoteVersionTableModel getModel() {
        if (versionTableModel == null) {
            versionTableModel = new RemoteVersionTableModel();
        }
        return versionTableModel;
    }

    private JLocalizableButton getBtnDelete() {
        if (btnDelete == null) {
            btnDelete = ComponentFactory.createSmallButton("button.delete.version", "jstore/version_remove.png", new ActionListener() {
                @Override
                public void actionPerformed(final ActionEvent e) {
                    remoteFilesExplorerModel.onVersionDelete();
                }
            });
            btnDelete.setEnabled(false);
        }
        return btnDelete;
    }

    private JLocalizableButton getBtnEdit() {
        if (btnEdit == null) {
            btnEdit = ComponentFactory.createSmallButton("button.edit.version", "jstore/version_edit.png", new ActionListener() {
                @Override
                public void actionPerformed(final ActionEvent e) {
                    remoteFilesExplorerModel.onVersionEdit();
                }
            });
            btnEdit.setEnabled(false);
        }
        return btnEdit;
    }

    /**
     * Public, unlike the other button getters, and starts disabled; nothing in this class enables
     * it, so callers use this getter to control it.
     */
    public JLocalizableButton getBtnUpload() {
        if (btnUpload == null) {
            btnUpload = ComponentFactory.createSmallButton("button.upload.version", "jstore/version_add.png", new ActionListener() {
                @Override
                public void actionPerformed(final ActionEvent e) {
                    remoteFilesExplorerModel.onVersionUpload();
                }
            });
            // Starts disabled like the other buttons, so nothing can be clicked before a selection
            // or a caller enables it.
            btnUpload.setEnabled(false);
        }
        return btnUpload;
    }

    private JLocalizableButton getBtnDownload() {
        if (btnDownload == null) {
            btnDownload = ComponentFactory.createSmallButton("button.download.version", "jstore/download.png", new ActionListener() {
                @Override
                public void actionPerformed(final ActionEvent e) {
                    remoteFilesExplorerModel.onVersionDownload();
                }
            });
            btnDownload.setEnabled(false);
        }
        return btnDownload;
    }

    private JComponent getButtonsPanel() {
        if (buttonsPanel == null) {
            buttonsPanel = new TransparentPanel(new FlowLayout(FlowLayout.LEFT));
            buttonsPanel.add(getBtnUpload());
            buttonsPanel.add(getBtnEdit());
            buttonsPanel.add(getBtnDelete());
            // A small fixed gap separates download from the group of upload, edit and delete.
            buttonsPanel.add(Box.createHorizontalStrut(3));
            buttonsPanel.add(getBtnDownload());
        }
        return buttonsPanel;
    }

    public RemoteFilesExplorerModel getRemoteFilesExplorerModel() {
        return remoteFilesExplorerModel;
    }

    public void setRemoteFilesExplorerModel(final RemoteFilesExplorerModel remoteFilesExplorerModel) {
        this.remoteFilesExplorerModel = remoteFilesExplorerModel;
    }

    /**
     * Delegates to the table, creating it first if needed.
     */
    public RemoteVersion getFirstSelected() {
        return getTable().getFirstSelected();
    }

}
