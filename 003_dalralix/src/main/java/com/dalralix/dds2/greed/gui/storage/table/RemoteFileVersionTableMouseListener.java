/*
 * On a mouse release that triggers a popup, selects the clicked row and shows RemoteFileTablePopup
 * for that row's file, but only when its parent folder holds strategies or indicators. Subclasses
 * supply the parent-folder lookup for their row type T. If no controller is given, no popup is
 * ever shown.
 */
package com.dalralix.dds2.greed.gui.storage.table;

import com.dalralix.charts.data.datacache.remotestorage.data.AbstractRemoteFile;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolder;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolderContentType;
import com.dalralix.dds2.greed.gui.storage.view.IRemoteStorageActionsController;

import java.awt.event.MouseEvent;

/**
 * Mouse listener for popups in remote file or version tables
 * 
 * @param <T> table's content type
 */
public abstract class RemoteFileVersionTableMouseListener<T extends AbstractRemoteFile> extends RemoteStorageTableMouseListener {

	private final IRemoteStorageActionsController remoteStorageActionsController;

	public RemoteFileVersionTableMouseListener(IRemoteStorageActionsController remoteStorageActionsController) {
		this.remoteStorageActionsController = remoteStorageActionsController;
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		super.mousePressed(e);
	    if (e.isPopupTrigger()) {
	    	// Without a controller the menu item would have nothing to call, so the popup is
	    	// skipped.
	    	if (remoteStorageActionsController == null) {
	    		return;
	    	}
		    AbstractRemoteStorageTable<?, T> table = (AbstractRemoteStorageTable<?, T>) e.getComponent();
		    int rowNumber = table.rowAtPoint(e.getPoint());
		    // rowAtPoint returns -1 for a click below the last row, so clicks on empty table space
		    // show no popup.
		    if (rowNumber > -1  && rowNumber < table.getModel().getRowCount()) {
		    	// The clicked row becomes the selection, so the popup visibly applies to the row
		    	// under the mouse.
		    	table.getSelectionModel().setSelectionInterval(rowNumber, rowNumber);
		    	// The view index is converted to a model index so that sorted tables map to the
		    	// right file.
		    	T selectedRemoteFile = table.getModel().get(table.convertRowIndexToModel(rowNumber));
		    	RemoteFolder parent = getParentFolderByRowIndex(selectedRemoteFile);
		    	// These are the only two content types RemoteFileTablePopup accepts, so this check
		    	// keeps its constructor from throwing.
		    	if (RemoteFolderContentType.STRATEGIES.equals(parent.getContentType()) || 
		    			RemoteFolderContentType.INDICATORS.equals(parent.getContentType())) {
		    		new RemoteFileTablePopup(remoteStorageActionsController, selectedRemoteFile).show(table, e.getX(), e.getY());
		    	}
		    }
		}		
	}

	/**
	 * @param selectedRemoteFile
	 * @return parent {@link RemoteFolder} of the selected remote file
	 */
	protected abstract RemoteFolder getParentFolderByRowIndex(T selectedRemoteFile);
}
