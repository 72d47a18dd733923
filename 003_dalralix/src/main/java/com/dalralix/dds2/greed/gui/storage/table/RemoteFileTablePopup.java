/*
 * A context menu with one item that asks the actions controller to add the chosen remote file or
 * version to the tree. The item's caption is fixed when the popup is built and depends on the
 * content type of the folder that holds the file. For a version, that folder is the parent of the
 * version's file header. Unsupported file or folder types throw IllegalArgumentException while the
 * popup is being constructed.
 */
package com.dalralix.dds2.greed.gui.storage.table;

import com.dalralix.charts.data.datacache.remotestorage.data.AbstractRemoteFile;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolder;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolderContentType;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteVersion;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.dds2.greed.gui.storage.view.IRemoteStorageActionsController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Popup for {@link AbstractRemoteFile}
 *
 */
public class RemoteFileTablePopup extends JPopupMenu {
	
	private static final long serialVersionUID = 1L;
	
	private final IRemoteStorageActionsController remoteStorageActionsController;
	private final AbstractRemoteFile selectedRemoteFile;
	
	private JMenuItem addMenuItem;

	public RemoteFileTablePopup(IRemoteStorageActionsController remoteStorageActionsController, AbstractRemoteFile selectedRemoteFile) {
		this.remoteStorageActionsController = remoteStorageActionsController;
		this.selectedRemoteFile = selectedRemoteFile;
		// Because init runs in the constructor, the caption lookup and any exception it throws
		// happen when the popup is created.
		init();
	}

	private void init() {
		add(getAddMenuItem());
	}

	/**
	 * The listener captures the file passed to the constructor, so each popup instance acts on
	 * exactly one file.
	 */
	private JMenuItem getAddMenuItem() {
		if (addMenuItem == null) {
			String caption = getCaptionForAddMI();
			addMenuItem = new JMenuItem(caption);
			addMenuItem.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					remoteStorageActionsController.addRemoteFileToTree(selectedRemoteFile);
				}
			});
		}
		return addMenuItem;
	}

	private String getCaptionForAddMI() {
		RemoteFolder parent;
		// A header's parent is the folder. A version's parent is a header, whose own parent is the
		// folder. Any other AbstractRemoteFile subtype is rejected.
		if (selectedRemoteFile instanceof RemoteFileHeader) {
			parent = (RemoteFolder) selectedRemoteFile.getParent();
		} else if (selectedRemoteFile instanceof RemoteVersion){
			RemoteFileHeader parentFile = (RemoteFileHeader) selectedRemoteFile.getParent();
			parent = (RemoteFolder) parentFile.getParent();
		} else {
			throw new IllegalArgumentException("Unsupported remote file type for popup");
		}
		String key;
		// Strategies folders get the "add to strategies" caption and indicator folders get the
		// "add to indicators" caption. Any other content type, including null, falls through to
		// the exception.
		if (RemoteFolderContentType.STRATEGIES.equals(parent.getContentType())) {
			key = "label.add.to.strategies";
		} else if (RemoteFolderContentType.INDICATORS.equals(parent.getContentType())) {
			key = "label.add.to.indicators";
		} else {
			throw new IllegalArgumentException("Unsupported parent folder typefor popup " + parent.getContentType());
		}
		// The caption is the localized text for the chosen key.
		return LocalizationManager.getText(key);
	}

}
