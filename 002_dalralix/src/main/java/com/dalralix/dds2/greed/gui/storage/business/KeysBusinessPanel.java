/*
 * Shows the remote storage keys in a table, above a toolbar that is always present, with add,
 * edit, delete and view-hash buttons. Each finished selection change notifies the
 * NavigationListener with BusinessComponent.KEYS_TABLE and then re-derives the enabled state of
 * the edit, delete and view-hash buttons from KeyRules. Every button action calls
 * remoteFilesExplorerModel, which has to be set through setRemoteFilesExplorerModel before a
 * button is clicked.
 */
package com.dalralix.dds2.greed.gui.storage.business;

import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKey;
import com.dalralix.dds2.greed.gui.storage.RemoteFilesExplorerModel;
import com.dalralix.dds2.greed.gui.storage.table.key.RemoteKeyTable;
import com.dalralix.dds2.greed.gui.storage.table.key.RemoteKeyTableModel;
import com.dalralix.dds2.greed.gui.storage.utils.ComponentFactory;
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

public class KeysBusinessPanel extends CommonPanel {

	private static final long serialVersionUID = 1L;
	
	private RemoteKeyTable keyTable;
	
	private RemoteKeyTableModel keyModel;
	
	private JLocalizableButton btnAddKey;

	private JLocalizableButton btnEditKey;
	
	private JLocalizableButton btnDeleteKey;

	private JLocalizableButton btnViewKeyHash;
	
	private JComponent buttonsPanel;
	
	private final NavigationListener navigationListener;
	
	/**
	 * Declared with a raw type, unlike the generic model in the files panel; it stays null until
	 * the setter is called.
	 */
	private RemoteFilesExplorerModel remoteFilesExplorerModel;
	
	public KeysBusinessPanel(NavigationListener navigationListener){
		this.navigationListener = navigationListener;
		init();
	}
	
	private void init(){
		setLayout(new BorderLayout());
		setLafPropertyBackground("CommonPanel.toolbar");
		
		// getTable creates the model through getModel, so both exist once init has run.
		JScrollPane treeScroll = ComponentFactory.createScroll(getTable());
        add(treeScroll, BorderLayout.CENTER);

        add(getButtonsPanel(), BorderLayout.NORTH);
	}
	
	public RemoteKeyTable getTable() {
        // Created and given its selection listener only on the first call, so the listener is
        // never added twice.
        if (keyTable == null) {
            keyTable = new RemoteKeyTable(getModel());
            
            ListSelectionListener listSelectionListener = new ListSelectionListener() {
    	        public void valueChanged(ListSelectionEvent e) {
    	            // Skips intermediate events while a selection is still changing, so the
    	            // buttons are refreshed once per finished change.
    	            if (!e.getValueIsAdjusting()) {
    	            	selectionChanged();
    	            }
    	        }
    	    };
            keyTable.getSelectionModel().addListSelectionListener(listSelectionListener);
        }
		return keyTable;
	}
	
	private void selectionChanged(){
		// The listener is notified before the buttons are updated, so during the callback the
		// buttons still reflect the previous selection.
		navigationListener.selectionChanged(BusinessComponent.KEYS_TABLE);
		
		RemoteStorageKey key = getTable().getFirstSelected();
		boolean isKeySelected = key != null;
		// Edit and delete are checked separately against KeyRules, while view-hash needs only a
		// selection; for example, a key that can be edited but not deleted enables edit and
		// view-hash and leaves delete disabled.
		boolean canEditKey = isKeySelected && KeyRules.canEdit(key);
		boolean canDeleteKey = isKeySelected && KeyRules.canDelete(key);
		getBtnDeleteKey().setEnabled(canDeleteKey);
		getBtnEditKey().setEnabled(canEditKey);
		getBtnViewKeyHash().setEnabled(isKeySelected);
	}
	
	public RemoteKeyTableModel getModel(){
		if(keyModel == null){
			keyModel = new RemoteKeyTableModel();	
		}
		return keyModel;
	}
	
	/**
	 * Returns null when no key row is selected.
	 */
	public RemoteStorageKey getFirstSelected(){
		return getTable().getFirstSelected();
	}

	public JLocalizableButton getBtnAddKey(){
		if(btnAddKey == null){
			btnAddKey = ComponentFactory.createSmallButton("button.add.permission", "jstore/key_add.png", new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					remoteFilesExplorerModel.onNewKey();
				}
			});
			// Add starts disabled, and no code in this class enables it; callers enable it through
			// this public getter.
			btnAddKey.setEnabled(false);
		}
		return btnAddKey;
	}
	
	private JLocalizableButton getBtnEditKey(){
		if(btnEditKey == null){
			btnEditKey = ComponentFactory.createSmallButton("button.edit.permission", "jstore/key_edit.png", new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					remoteFilesExplorerModel.onKeyEdit();
				}
			});
			// Edit, delete and view-hash start disabled and are enabled only by selectionChanged.
			btnEditKey.setEnabled(false);
		}
		return btnEditKey;
	}
	
	private JLocalizableButton getBtnDeleteKey(){
		if(btnDeleteKey == null){
			btnDeleteKey = ComponentFactory.createSmallButton("button.delete.permission", "jstore/key_remove.png", new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					remoteFilesExplorerModel.onKeyDelete();
				}
			});
			btnDeleteKey.setEnabled(false);
		}
		return btnDeleteKey;
	}
	
	private JLocalizableButton getBtnViewKeyHash(){
		if(btnViewKeyHash == null){
			btnViewKeyHash = ComponentFactory.createSmallButton("button.display.permission.hash.key", "jstore/key_hash.png", new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					remoteFilesExplorerModel.onViewHashKey();
				}
			});
			btnViewKeyHash.setEnabled(false);
		}
		return btnViewKeyHash;
	}
	
	private JComponent getButtonsPanel(){
		if(buttonsPanel == null){
			// The toolbar is transparent, so it shows the toolbar background that init sets on
			// this panel.
			buttonsPanel = new TransparentPanel(new FlowLayout(FlowLayout.LEFT));
			buttonsPanel.add(getBtnAddKey());
			buttonsPanel.add(getBtnEditKey());
			buttonsPanel.add(getBtnDeleteKey());
			// A small gap separates view-hash from the add, edit and delete group.
			buttonsPanel.add(Box.createHorizontalStrut(3));
			buttonsPanel.add(getBtnViewKeyHash());
		}
		return buttonsPanel;
	}

	public void setRemoteFilesExplorerModel(RemoteFilesExplorerModel remoteFilesExplorerModel) {
		this.remoteFilesExplorerModel = remoteFilesExplorerModel;
	}
}
