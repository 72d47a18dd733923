/*
 * A panel that lists storage keys in a table, with add, edit, delete and view-hash buttons above
 * it. The table, model, buttons and button row are each built on the first call to their getter
 * and cached. A finished selection change notifies the NavigationListener with KEYS_TABLE and then
 * sets which buttons are enabled using KeyRules. Button clicks call the RemoteFilesExplorerModel
 * set through setRemoteFilesExplorerModel, which must happen before a button is used.
 */
package com.dalralix.dds2.greed.gui.storage.business;

import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKey;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableButton;
import com.dalralix.dds2.greed.gui.storage.RemoteFilesExplorerModel;
import com.dalralix.dds2.greed.gui.storage.table.key.RemoteKeyTable;
import com.dalralix.dds2.greed.gui.storage.table.key.RemoteKeyTableModel;
import com.dalralix.dds2.greed.gui.storage.utils.ComponentFactory;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class KeysBusinessPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private RemoteKeyTable keyTable;
    private RemoteKeyTableModel keyModel;
    private JLocalizableButton btnAddKey;
    private JLocalizableButton btnEditKey;
    private JLocalizableButton btnDeleteKey;
    private JLocalizableButton btnViewKeyHash;
    private JPanel buttonsPanel;

    private final NavigationListener navigationListener;
    /**
     * Declared as a raw type and set only through the setter. Button listeners read it at click
     * time.
     */
    private RemoteFilesExplorerModel remoteFilesExplorerModel;

    public KeysBusinessPanel(NavigationListener navigationListener) {
        super();
        this.navigationListener = navigationListener;
        init();
    }

    /**
     * getTable builds the model and table first. The button row is always added, unlike the
     * optional row in the files panel.
     */
    private void init() {
        setLayout(new BorderLayout());
        JScrollPane treeScroll = ComponentFactory.createScroll(getTable());
        add(treeScroll, BorderLayout.CENTER);
        add(getButtonsPanel(), BorderLayout.NORTH);
    }

    /**
     * The selection listener is attached only when the table is first created, so repeated calls
     * don't stack listeners. This table has no double-click handling.
     */
    public RemoteKeyTable getTable() {
        if (this.keyTable == null) {
            this.keyTable = new RemoteKeyTable(getModel());

            ListSelectionListener listSelectionListener = new ListSelectionListener() {

                public void valueChanged(ListSelectionEvent e) {
                    if (!e.getValueIsAdjusting()) {
                        selectionChanged();
                    }
                }
            };
            // Listens on the table's selection model, not on the table itself, so both mouse and
            // keyboard selection trigger it.
            ListSelectionModel selectionModel = this.keyTable.getSelectionModel();

            selectionModel.addListSelectionListener(listSelectionListener);

        }
        return this.keyTable;
    }

    /**
     * Example: selecting a private key that is in use and not read-only enables Edit and View Hash
     * and disables Delete. Clearing the selection disables all three. The listener is notified
     * before the buttons change.
     */
    private void selectionChanged() {
        navigationListener.selectionChanged(BusinessComponent.KEYS_TABLE);

        RemoteStorageKey key = getTable().getFirstSelected();

        boolean isKeySelected = key != null;
        boolean canEditKey = isKeySelected && KeyRules.canEdit(key);
        boolean canDeleteKey = isKeySelected && KeyRules.canDelete(key);

        getBtnDeleteKey().setEnabled(canDeleteKey);
        getBtnEditKey().setEnabled(canEditKey);
        getBtnViewKeyHash().setEnabled(isKeySelected);
    }

    public RemoteKeyTableModel getModel() {
        if (this.keyModel == null) {
            this.keyModel = new RemoteKeyTableModel();
        }
        return this.keyModel;
    }

    public RemoteStorageKey getFirstSelected() {
        return getTable().getFirstSelected();
    }

    /**
     * Add is not driven by the selection. It starts disabled, and selectionChanged never touches
     * it, so it is public for outside code to enable.
     */
    public JLocalizableButton getBtnAddKey() {
        if (this.btnAddKey == null) {
            this.btnAddKey = ComponentFactory.createSmallButton("button.add.permission",
                    "key_add.png",
                    new ActionListener() {

                        public void actionPerformed(ActionEvent e) {
                            remoteFilesExplorerModel.onNewKey();
                        }

                    });
            this.btnAddKey.setEnabled(false);
        }
        return btnAddKey;
    }

    private JLocalizableButton getBtnEditKey() {
        if (this.btnEditKey == null) {
            this.btnEditKey = ComponentFactory.createSmallButton("button.edit.permission",
                    "key_edit.png",
                    new ActionListener() {

                        public void actionPerformed(ActionEvent e) {
                            remoteFilesExplorerModel.onKeyEdit();
                        }

                    });
            this.btnEditKey.setEnabled(false);
        }
        return btnEditKey;
    }

    private JLocalizableButton getBtnDeleteKey() {
        if (this.btnDeleteKey == null) {
            this.btnDeleteKey = ComponentFactory.createSmallButton("button.delete.permission",
                    "key_remove.png",
                    new ActionListener() {

                        public void actionPerformed(ActionEvent e) {
                            remoteFilesExplorerModel.onKeyDelete();
                        }

                    });
            this.btnDeleteKey.setEnabled(false);
        }
        return btnDeleteKey;
    }

    /**
     * Enabled whenever any key is selected. No KeyRules check applies to it.
     */
    private JLocalizableButton getBtnViewKeyHash() {
        if (this.btnViewKeyHash == null) {
            this.btnViewKeyHash = ComponentFactory.createSmallButton("button.display.permission.hash.key",
                    "key_hash.png",
                    new ActionListener() {

                        public void actionPerformed(ActionEvent e) {
                            remoteFilesExplorerModel.onViewHashKey();
                        }
                    });
            this.btnViewKeyHash.setEnabled(false);
        }

        return btnViewKeyHash;
    }

    /**
     * Order left to right: add, edit, delete, then a 3-pixel gap, then view hash.
     */
    private JPanel getButtonsPanel() {
        if (this.buttonsPanel == null) {
            this.buttonsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

            this.buttonsPanel.add(getBtnAddKey());
            this.buttonsPanel.add(getBtnEditKey());
            this.buttonsPanel.add(getBtnDeleteKey());
            this.buttonsPanel.add(Box.createHorizontalStrut(3));
            this.buttonsPanel.add(getBtnViewKeyHash());
        }
        return buttonsPanel;
    }

    /**
     * Raw type to match the field. It can be set after construction because listeners read the
     * field only when clicked.
     */
    public void setRemoteFilesExplorerModel(RemoteFilesExplorerModel remoteFilesExplorerModel) {
        this.remoteFilesExplorerModel = remoteFilesExplorerModel;
    }
}
