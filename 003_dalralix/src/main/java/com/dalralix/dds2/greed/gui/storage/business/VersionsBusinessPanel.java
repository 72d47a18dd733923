/*
 * Shows the remote versions of a file in a table, with an optional row of upload, edit, delete and
 * download buttons above it. Every component is built lazily by its getter, so the first getTable
 * call from init creates the table, its model and the one selection listener. When a selection
 * settles, the buttons are re-enabled by KeyRules and the navigation listener is told about
 * VERSIONS_TABLE. Button clicks go to the RemoteFilesExplorerModel given through
 * setRemoteFilesExplorerModel, which must be set before any button is pressed because the handlers
 * call it directly.
 */
package com.dalralix.dds2.greed.gui.storage.business;

import com.dalralix.charts.data.datacache.remotestorage.data.RemoteVersion;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableButton;
import com.dalralix.dds2.greed.gui.storage.RemoteFilesExplorerModel;
import com.dalralix.dds2.greed.gui.storage.table.version.RemoteVersionFileTable;
import com.dalralix.dds2.greed.gui.storage.table.version.RemoteVersionTableModel;
import com.dalralix.dds2.greed.gui.storage.utils.ComponentFactory;
import com.dalralix.dds2.greed.gui.storage.view.IRemoteStorageActionsController;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class VersionsBusinessPanel extends JPanel{

    private static final long serialVersionUID = 1L;
    
    private RemoteVersionFileTable versionFileTable;
    private RemoteVersionTableModel versionTableModel;
    
    private JLocalizableButton btnUpload;
    
    private JLocalizableButton btnEdit;
    
    private JLocalizableButton btnDelete;
    
    private JLocalizableButton btnDownload;

    private JPanel buttonsPanel;

    /**
     * When false the buttons panel is never added, but selectionChanged still creates the delete,
     * edit and download buttons off-screen and sets their enabled state.
     */
    private final boolean showHeaderButtons;
    
    private final NavigationListener navigationListener;
    
    private final IRemoteStorageActionsController remoteStorageActionsController;
    
    /**
     * Not final and null until the setter runs; the button handlers read it at click time, so a
     * model set later is still picked up.
     */
    private RemoteFilesExplorerModel remoteFilesExplorerModel;

    /**
     * The fields are assigned before init because init reads showHeaderButtons and, through
     * getTable, passes remoteStorageActionsController to the table.
     */
    public VersionsBusinessPanel(NavigationListener navigationListener, IRemoteStorageActionsController remoteStorageActionsController, boolean showHeaderButtons){
        this.navigationListener = navigationListener;
        this.remoteStorageActionsController = remoteStorageActionsController;
        this.showHeaderButtons = showHeaderButtons;
        
        init();
    }

    private void init(){
        setLayout(new BorderLayout());
        if(showHeaderButtons){
            add(getButtonsPanel(), BorderLayout.NORTH);
        }
        
        JScrollPane scroll = ComponentFactory.createScroll(getTable());
        
        add(scroll, BorderLayout.CENTER);
    }

    /**
     * The null check makes the first call build the table over getModel() and attach the listener;
     * later calls return the same table, so the listener is registered once.
     */
    public RemoteVersionFileTable getTable(){
        if(versionFileTable == null){
            versionFileTable = new RemoteVersionFileTable(getModel(), remoteStorageActionsController);
            ListSelectionListener listSelectionListener = new ListSelectionListener(){

                @Override
                public void valueChanged(ListSelectionEvent e){
                    // Events sent while the selection is still changing, such as during a mouse
                    // drag, are skipped, so the buttons are re-evaluated once when it settles.
                    if(!e.getValueIsAdjusting()){
                        selectionChanged();
                    }
                }
            };
            versionFileTable.getSelectionModel().addListSelectionListener(listSelectionListener);
        }
        return versionFileTable;
    }

    /**
     * Delete and edit share one flag. For example, with no row selected, version is null and all
     * three buttons turn off; with a version where canEdit is false but canDownload is true, only
     * download turns on.
     */
    private void selectionChanged(){
        RemoteVersion version = getTable().getFirstSelected();
        boolean buttonsEnabled = version != null;
        boolean canEdit = buttonsEnabled && KeyRules.canEdit(version);
        boolean canDownload = buttonsEnabled && KeyRules.canDownload(version);
        getBtnDelete().setEnabled(canEdit);
        getBtnEdit().setEnabled(canEdit);
        getBtnDownload().setEnabled(canDownload);
        
        // This runs on every settled change, including when the selection is cleared.
        navigationListener.selectionChanged(BusinessComponent.VERSIONS_TABLE);
    }

    public RemoteVersionTableModel getModel(){
        if(versionTableModel == null){
            versionTableModel = new RemoteVersionTableModel();
        }
        return versionTableModel;
    }
    
    
    /**
     * The button starts disabled and only selectionChanged turns it on.
     */
    private JLocalizableButton getBtnDelete(){
        if(btnDelete == null){
            btnDelete = ComponentFactory.createSmallButton("button.delete.version", "version_remove.png", new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    remoteFilesExplorerModel.onVersionDelete();
                }
            });
            
            btnDelete.setEnabled(false);
        }
        return btnDelete;
    }
    
    private JLocalizableButton getBtnEdit(){
        if(btnEdit == null){
            btnEdit = ComponentFactory.createSmallButton("button.edit.version", "version_edit.png", new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    remoteFilesExplorerModel.onVersionEdit();                    
                }
            });
            
            btnEdit.setEnabled(false);
        }
        return btnEdit;
    }

    /**
     * Upload starts disabled and selectionChanged never touches it, so code outside this class
     * that calls this public getter decides when it is enabled.
     */
    public JLocalizableButton getBtnUpload(){
        if(btnUpload == null){
            btnUpload = ComponentFactory.createSmallButton("button.upload.version", "version_add.png", new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    remoteFilesExplorerModel.onVersionUpload();
                }
            });
            
            btnUpload.setEnabled(false);
        }
        return btnUpload;
    }
    
    
    private JLocalizableButton getBtnDownload(){
        if(btnDownload == null){
            btnDownload = ComponentFactory.createSmallButton("button.download.version", "download.png", new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    remoteFilesExplorerModel.onVersionDownload();
                }
            });
            
            btnDownload.setEnabled(false);
        }
        return btnDownload;
    }

    /**
     * The order is upload, edit, delete, then a 3-pixel gap, then download.
     */
    private JPanel getButtonsPanel(){
        if(buttonsPanel == null){
            buttonsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

            buttonsPanel.add(getBtnUpload());
            buttonsPanel.add(getBtnEdit());
            buttonsPanel.add(getBtnDelete());
            
            buttonsPanel.add(Box.createHorizontalStrut(3));
            
            buttonsPanel.add(getBtnDownload());
        }
        return buttonsPanel;
    }

    public RemoteFilesExplorerModel getRemoteFilesExplorerModel(){
        return remoteFilesExplorerModel;
    }

    public void setRemoteFilesExplorerModel(RemoteFilesExplorerModel remoteFilesExplorerModel){
        this.remoteFilesExplorerModel = remoteFilesExplorerModel;
    }

    /**
     * Delegates to the table and goes through getTable, so it also works before the table has been
     * shown.
     */
    public RemoteVersion getFirstSelected(){
        return getTable().getFirstSelected();
    }
}
