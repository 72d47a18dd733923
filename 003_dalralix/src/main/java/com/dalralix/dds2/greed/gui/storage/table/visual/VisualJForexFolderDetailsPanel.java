/*
 * Visual JForex folder details panel that reuses the generic remote folder panel but blanks the
 * created, modified, projects and subfolder labels once the superclass has copied the folder data.
 */
package com.dalralix.dds2.greed.gui.storage.table.visual;

import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolder;
import com.dalralix.dds2.greed.gui.storage.panel.RemoteFolderDetailsPanel;

public class VisualJForexFolderDetailsPanel extends RemoteFolderDetailsPanel {//NOPMD
    private static final long serialVersionUID = -8529494238414877710L;
    
    public VisualJForexFolderDetailsPanel(RemoteFolder remoteFile) {
        super(remoteFile);
    }

    @Override
    public void copyOnUI() {
        super.copyOnUI();
        
        // Clearing must come after super.copyOnUI, or the superclass values would overwrite the
        // blanks.
        getLblCreated().setText("");
        getLblModified().setText("");
        getLblProjects().setText("");
        getLblSubfolder().setText("");
    }
}
