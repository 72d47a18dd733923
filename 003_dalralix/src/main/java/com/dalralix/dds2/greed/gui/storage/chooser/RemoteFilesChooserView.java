/*
 * Supplies the general explorer view for the requested content type and sets the rules for
 * enabling the select button. In open mode, anything that is not a folder can be accepted. In save
 * mode, a folder needs a positive id, while a file header or version must pass KeyRules.canEdit.
 * Double-clicking a non-folder presses the select button in code.
 */
package com.dalralix.dds2.greed.gui.storage.chooser;

import com.dalralix.charts.data.datacache.remotestorage.data.AbstractRemoteFile;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolder;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolderContentType;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteVersion;
import com.dalralix.charts.data.datacache.storage.IJForexRemoteStorageManager;
import com.dalralix.charts.data.datacache.storage.IRemoteStorageManager;
import com.dalralix.dds2.greed.gui.storage.business.KeyRules;
import com.dalralix.dds2.greed.gui.storage.view.AbstractRemoteFilesExplorerView;
import com.dalralix.dds2.greed.gui.storage.view.RemoteFilesExplorerView;
import com.dalralix.dds2.greed.gui.storage.view.RemoteFilesSelectionListener;

/**
 * Default implementation of RemoteFilesChooserView.
 */
public class RemoteFilesChooserView extends AbstractRemoteFilesChooserView{

    private static final long serialVersionUID = 1L;
    
    /**
     * @see AbstractRemoteFilesChooserView#AbstractRemoteFilesChooserView(int, IRemoteStorageManager, IJForexRemoteStorageManager, RemoteFolderContentType)
     */
    public RemoteFilesChooserView(int action, IRemoteStorageManager remoteStorageManager, 
        IJForexRemoteStorageManager jForexRemoteStorageManager, RemoteFolderContentType remoteFolderContentType){
        
        super(action, remoteStorageManager, jForexRemoteStorageManager, remoteFolderContentType);
    }
    
    @Override
    public AbstractRemoteFilesExplorerView getRemoteFilesExplorerView(){
        if(remoteFilesExplorerView == null){
            // Built only once, so the selection listener below is registered once; the store
            // settings come from jforexRemoteStorage at the moment it is built.
            remoteFilesExplorerView = new RemoteFilesExplorerView(
                remoteStorageManager,
                jforexRemoteStorage, 
                false,
                remoteFolderContentType,
                null,
                jforexRemoteStorage.getJStoreSettings() );
            
            remoteFilesExplorerView.addRemoteFilesSelectionListener(new RemoteFilesSelectionListener(){
                @Override
                public void selectionChanged(){
                    AbstractRemoteFile selectedFile = remoteFilesExplorerView.getSelected();
                    boolean canAccept;
                    // In open mode a null selection is not a RemoteFolder either, so it also
                    // enables the button.
                    if(isOpenAction()){
                        /* can accept if file is selected, not folder */
                        canAccept = !(selectedFile instanceof RemoteFolder);
                    } else {
                        /* for saving files we should be sure that user has access to the selected folder */
                        if(selectedFile instanceof RemoteFolder){
                            RemoteFolder rf = (RemoteFolder) selectedFile;
                            // For example, an id of null or 0 leaves the button disabled, while an
                            // id of 5 enables it.
                            canAccept = rf.getId() != null && rf.getId() > 0;
                        } else if (selectedFile instanceof RemoteFileHeader){
                            canAccept = KeyRules.canEdit((RemoteFileHeader)selectedFile);
                        } else if (selectedFile instanceof RemoteVersion){
                            canAccept = KeyRules.canEdit((RemoteVersion)selectedFile);
                        } else {
                            /* nothing usable selected */
                            canAccept = false;
                        }
                    }
                    getBtnSelect().setEnabled(canAccept);
                }

                @Override
                public void selectionDoubleClicked(){
                    AbstractRemoteFile selectedFile = remoteFilesExplorerView.getSelected();
                    boolean canAccpet = !(selectedFile instanceof RemoteFolder );
                    if(canAccpet){
                        // doClick on a disabled Swing button fires no action, so a save-mode
                        // double-click on a header that fails canEdit does nothing; when enabled,
                        // it goes through approveSelection.
                        getBtnSelect().doClick();
                    }
                }
            });
        }
        return remoteFilesExplorerView;
    }
}
