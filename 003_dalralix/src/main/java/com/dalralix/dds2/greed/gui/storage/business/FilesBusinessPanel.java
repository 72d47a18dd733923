/*
 * Binds the generic files panel to plain remote file headers. It uses RemoteFileColumnBean
 * columns, a RemoteFileTableModel and a RemoteFileTable, and all behaviour comes from the base
 * class.
 */
package com.dalralix.dds2.greed.gui.storage.business;

import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;
import com.dalralix.dds2.greed.gui.storage.table.file.RemoteFileColumnBean;
import com.dalralix.dds2.greed.gui.storage.table.file.RemoteFileTable;
import com.dalralix.dds2.greed.gui.storage.table.file.RemoteFileTableModel;
import com.dalralix.dds2.greed.gui.storage.view.IRemoteStorageActionsController;

@SuppressWarnings("serial")
public class FilesBusinessPanel extends AbstractFilesBusinessPanel<RemoteFileColumnBean, RemoteFileHeader, RemoteFileTableModel, RemoteFileTable>{
    private static final long serialVersionUID = 1L;

    public FilesBusinessPanel(NavigationListener selectionListener, 
                               IRemoteStorageActionsController remoteStorageActionsController, 
                               boolean showHeaderButtons) {
        super(selectionListener, remoteStorageActionsController, showHeaderButtons);
    }
    
    /**
     * The base class calls this during its own constructor, so the model exists before this
     * class's constructor body runs.
     */
    @Override
    protected RemoteFileTableModel createModel(){
        return new RemoteFileTableModel();
    }
    
    /**
     * Uses getModel() instead of the model parameter. Both refer to the same cached instance,
     * because the base class passes getModel() in.
     */
    @Override
    protected RemoteFileTable createTable(RemoteFileTableModel model, IRemoteStorageActionsController remoteStorageActionsController){
        return new RemoteFileTable(getModel(), remoteStorageActionsController);
    }
    
}
