/*
 * Sets up a chooser fixed to the STRATEGIES content type over VisualJForexExplorerView. In open
 * mode the select button is enabled for any selection that is not a folder; in save mode it stays
 * disabled whatever is selected. Double-clicking a non-folder presses the select button in code,
 * which has an effect only while the button is enabled.
 */
package com.dalralix.dds2.greed.gui.storage.chooser;

import com.dalralix.charts.data.datacache.remotestorage.data.AbstractRemoteFile;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolder;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolderContentType;
import com.dalralix.charts.data.datacache.storage.IJForexRemoteStorageManager;
import com.dalralix.charts.data.datacache.storage.IRemoteStorageManager;
import com.dalralix.dds2.greed.gui.storage.view.AbstractRemoteFilesExplorerView;
import com.dalralix.dds2.greed.gui.storage.view.RemoteFilesSelectionListener;
import com.dalralix.dds2.greed.gui.storage.view.VisualJForexExplorerView;

/**
 * Implementation of RemoteFilesChooserView for visual jforex strategies.
 */
public class VisualJForexChooserView extends AbstractRemoteFilesChooserView{

    private static final long serialVersionUID = 1L;
    
    /**
     * @see AbstractRemoteFilesChooserView#AbstractRemoteFilesChooserView(int, IRemoteStorageManager, IJForexRemoteStorageManager, RemoteFolderContentType)
     */
    public VisualJForexChooserView(int action, IRemoteStorageManager remoteStorageManager, 
        IJForexRemoteStorageManager jForexRemoteStorageManager){
        
        // The content type is always STRATEGIES, so callers cannot choose a different one.
        super(action, remoteStorageManager, jForexRemoteStorageManager, RemoteFolderContentType.STRATEGIES);
    }
    
    @Override
    public AbstractRemoteFilesExplorerView getRemoteFilesExplorerView(){
        if(remoteFilesExplorerView == null){
            // Created once inside the null check, so only one selection listener is ever attached.
            remoteFilesExplorerView = new VisualJForexExplorerView(remoteStorageManager, jforexRemoteStorage, false, null);
            
            remoteFilesExplorerView.addRemoteFilesSelectionListener(new RemoteFilesSelectionListener(){
                @Override
                public void selectionChanged(){
                    AbstractRemoteFile selectedFile = remoteFilesExplorerView.getSelected();
                    // For example, in open mode a selected strategy file enables the button and a
                    // folder disables it; in save mode the result is always false.
                    getBtnSelect().setEnabled(isOpenAction()? !(selectedFile instanceof RemoteFolder) : false);
                }

                @Override
                public void selectionDoubleClicked(){
                    AbstractRemoteFile selectedFile = remoteFilesExplorerView.getSelected();
                    boolean canAccpet = !(selectedFile instanceof RemoteFolder );
                    if(canAccpet){
                        // In save mode the button is never enabled, and doClick on a disabled
                        // Swing button fires no action, so a double-click there approves nothing.
                        getBtnSelect().doClick();
                    }
                }
            });
        }
        return remoteFilesExplorerView;
    }
}
