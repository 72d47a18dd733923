/*
 * A Swing panel that lists remote file headers in a table, with an optional row of upload, edit,
 * delete and download buttons above it. Subclasses supply the concrete model and table through
 * createModel and createTable. The table, model, buttons and button row are each built on the
 * first call to their getter and cached. Table selections and double clicks go to the
 * NavigationListener tagged FILES_TABLE, and a selection change also sets which buttons are
 * enabled through KeyRules. Button clicks call the RemoteFilesExplorerModel, so
 * setRemoteFilesExplorerModel has to be called before any button is used.
 */
package com.dalralix.dds2.greed.gui.storage.business;

import com.dalralix.charts.data.datacache.remotestorage.data.AbstractRemoteFile;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableButton;
import com.dalralix.dds2.greed.gui.storage.RemoteFilesExplorerModel;
import com.dalralix.dds2.greed.gui.storage.table.file.AbstractRemoteFileTable;
import com.dalralix.dds2.greed.gui.storage.table.file.AbstractRemoteFileTableModel;
import com.dalralix.dds2.greed.gui.storage.utils.ComponentFactory;
import com.dalralix.dds2.greed.gui.storage.view.IRemoteStorageActionsController;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

@SuppressWarnings("serial")
abstract public class AbstractFilesBusinessPanel<
        COLUMN_BEAN extends Enum<COLUMN_BEAN>,
        INFO extends RemoteFileHeader,
        TABLE_MODEL extends AbstractRemoteFileTableModel<COLUMN_BEAN, INFO>,
        TABLE extends AbstractRemoteFileTable<COLUMN_BEAN, INFO, TABLE_MODEL>> extends JPanel{
    private static final long serialVersionUID = 1L;
    
    /**
     * Built by getTable, which the constructor reaches through init, so it is non-null once
     * construction finishes.
     */
    private TABLE foldersFileHeadersTable;
    private TABLE_MODEL foldersFileHeadersModel;
    
    private JLocalizableButton btnUpload;
    private JLocalizableButton btnEdit;
    private JLocalizableButton btnDelete;
    private JLocalizableButton btnDownload;
    
    private JPanel buttonsPanel;

    private final NavigationListener navigationListener;
    private final boolean showHeaderButtons;
    private final IRemoteStorageActionsController remoteStorageActionsController;
    /**
     * Not set by the constructor. Each button listener reads this field at click time, so it can
     * be set after the panel is built.
     */
    private RemoteFilesExplorerModel<COLUMN_BEAN, INFO, TABLE_MODEL> remoteFilesExplorerModel;

    
    /**
     * init runs getTable and therefore the abstract createModel and createTable while this
     * constructor is still running. Subclass overrides run before the subclass's own field
     * initializers and constructor body, so they must not depend on subclass fields.
     */
    public AbstractFilesBusinessPanel(NavigationListener selectionListener, 
                                      IRemoteStorageActionsController remoteStorageActionsController, 
                                      boolean showHeaderButtons) {
        super();
        this.navigationListener = selectionListener;
        this.remoteStorageActionsController = remoteStorageActionsController;
        this.showHeaderButtons = showHeaderButtons;
        init();
    }

    /**
     * When showHeaderButtons is false the button row is never added. The edit, delete and download
     * buttons are still created later, because selectionChanged calls their getters.
     */
    private void init() {
        setLayout(new BorderLayout());
        if(showHeaderButtons){
            add(getButtonsPanel(), BorderLayout.NORTH);
        }
        JScrollPane scroll = ComponentFactory.createScroll(getTable());
        add(scroll, BorderLayout.CENTER);
    }

    /**
     * The mouse and selection listeners are attached only inside the null check, so repeated calls
     * never register them twice.
     */
    public TABLE getTable(){
        if(this.foldersFileHeadersTable == null){
            this.foldersFileHeadersTable = createTable(getModel(), this.remoteStorageActionsController);
            
            MouseListener mouseListener = new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    AbstractRemoteFile selectedFile = foldersFileHeadersTable.getFirstSelected();
                    // A double click is reported only when a row is selected at that moment. A
                    // double click on empty table space is ignored.
                    if(e.getClickCount() == 2 && selectedFile != null){
                        navigationListener.doubleClicked(BusinessComponent.FILES_TABLE);
                    }
                }
            };
            
            ListSelectionListener listSelectionListener = new ListSelectionListener() {
                @Override
                public void valueChanged(ListSelectionEvent e) {
                    // Events with getValueIsAdjusting true are skipped, so a drag selection
                    // updates the buttons and notifies the listener once, when it ends.
                    if(!e.getValueIsAdjusting()){
                        selectionChanged();
                    }
                }
            };
            
            foldersFileHeadersTable.addMouseListener(mouseListener);
            foldersFileHeadersTable.getSelectionModel().addListSelectionListener(listSelectionListener);

        }
        return this.foldersFileHeadersTable;
    }
    
    /**
     * Example: a read-only header whose key runs remotely enables only Delete, because Edit needs
     * a header that is not read-only and Download needs no key or a LOCAL key. With nothing
     * selected, all three are disabled. The listener is told after the buttons are updated.
     */
    private void selectionChanged(){
        RemoteFileHeader file = getTable().getFirstSelected();
        boolean fileSelected = file != null;
        boolean canEdit = fileSelected && KeyRules.canEdit(file);
        boolean canDownload = fileSelected && KeyRules.canDownload(file);
        
        // Delete depends only on whether a row is selected. KeyRules.canDelete is not consulted
        // here.
        getBtnDelete().setEnabled(fileSelected);
        getBtnEdit().setEnabled(canEdit);
        getBtnDownload().setEnabled(canDownload);

        navigationListener.selectionChanged(BusinessComponent.FILES_TABLE);
    }
    
    public TABLE_MODEL getModel(){
        if(this.foldersFileHeadersModel == null){
            this.foldersFileHeadersModel = createModel();
        }
        return this.foldersFileHeadersModel;
    }
    
    private JLocalizableButton getBtnDelete() {
        if(this.btnDelete == null){
            this.btnDelete = ComponentFactory.createSmallButton("button.delete.file",
                    "content_remove.png", 
                    new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            remoteFilesExplorerModel.onFileHeaderDelete();
                        }
                    });
            this.btnDelete.setEnabled(false);
        }
        return btnDelete;
    }

    private JLocalizableButton getBtnEdit() {
        if(this.btnEdit == null){
            this.btnEdit = ComponentFactory.createSmallButton("button.edit.file", 
                    "content_edit.png", 
                    new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            remoteFilesExplorerModel.onFileHeaderEdit();
                        }
                    });
            this.btnEdit.setEnabled(false);
        }
        return btnEdit;
    }

    /**
     * Upload is not tied to the selection. It starts disabled, and selectionChanged never touches
     * it, so it is public for outside code to enable.
     */
    public JLocalizableButton getBtnUpload() {
        if(this.btnUpload == null){
            this.btnUpload = ComponentFactory.createSmallButton("button.upload.file", 
                    "content_add.png",
                    new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            remoteFilesExplorerModel.onFileUpload();
                        }
                    });
            this.btnUpload.setEnabled(false);
        }
        return btnUpload;
    }
    
    private JLocalizableButton getBtnDownload() {
        if(this.btnDownload == null){
            this.btnDownload = ComponentFactory.createSmallButton("button.download.file.last.version", 
                    "download.png", 
                    new ActionListener() {

                        public void actionPerformed(ActionEvent e) {
                            remoteFilesExplorerModel.onFileHeaderDownload();
                        }
                    });
            this.btnDownload.setEnabled(false);
        }
        return btnDownload;
    }

    /**
     * Order left to right: upload, edit, delete, then a 3-pixel gap, then download.
     */
    private JPanel getButtonsPanel() {
        if(this.buttonsPanel == null){
            this.buttonsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            this.buttonsPanel.add(getBtnUpload());
            this.buttonsPanel.add(getBtnEdit());
            this.buttonsPanel.add(getBtnDelete());
            this.buttonsPanel.add(Box.createHorizontalStrut(3));
            this.buttonsPanel.add(getBtnDownload());
        }
        return buttonsPanel;
    }

    public RemoteFilesExplorerModel<COLUMN_BEAN, INFO, TABLE_MODEL> getRemoteFilesExplorerModel() {
        return remoteFilesExplorerModel;
    }

    public void setRemoteFilesExplorerModel(RemoteFilesExplorerModel<COLUMN_BEAN, INFO, TABLE_MODEL> remoteFilesExplorerModel) {
        this.remoteFilesExplorerModel = remoteFilesExplorerModel;
    }

    /**
     * Delegates to the table, building it first if needed.
     */
    public AbstractRemoteFile getFirstSelected(){
        return getTable().getFirstSelected();
    }
    
    public void clearSelection() {
        getTable().clearSelection();
    }
    
    /**
     * Factory hook. It is called once, by getModel, the first time the model is needed.
     */
    abstract protected TABLE_MODEL createModel();
    /**
     * Factory hook called once by getTable, which passes the cached model from getModel.
     */
    abstract protected TABLE createTable(TABLE_MODEL model, IRemoteStorageActionsController remoteStorageActionsController);
}
