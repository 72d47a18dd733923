/*
 * Puts a subclass-supplied explorer view in the centre and a right-aligned select and cancel
 * button row beneath it. The select button is labelled for opening or for saving, depending on the
 * action given to the constructor. Either click is turned into a new ActionEvent with the command
 * "ApproveSelection" or "CancelSelection" and sent to every registered listener. Subclasses decide
 * when the select button is enabled by listening to their explorer view.
 */
package com.dalralix.dds2.greed.gui.storage.chooser;

import com.dalralix.charts.data.datacache.remotestorage.data.AbstractRemoteFile;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolderContentType;
import com.dalralix.charts.data.datacache.storage.IJForexRemoteStorageManager;
import com.dalralix.charts.data.datacache.storage.IRemoteStorageManager;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableButton;
import com.dalralix.dds2.greed.gui.storage.view.AbstractRemoteFilesExplorerView;
import com.dalralix.dds2.greed.gui.storage.view.RemoteFileViewable;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Base panel for different implementations of RemoteFilesExplorerView. 
 * Wraps RemoteFilesExplorerView and adds "Open"/"Save" and "Cancel" buttons.
 * 
 * @see RemoteFilesExplorerView
 * @see VisualJForexExplorerView
 *
 */
public abstract class AbstractRemoteFilesChooserView extends JPanel implements RemoteFileViewable {
    
    private static final long serialVersionUID = 1L;
    
    /** opens a file dialog intended to select a file for reading */
    public static final int OPEN = 0;
    
    /** opens a file dialog intended to select a file for writing */
    public static final int SAVE = 1;    
    
    /**
     * These three fields are set before init runs, because init calls the overridden
     * getRemoteFilesExplorerView, which reads them before the subclass constructor body has run.
     */
    protected final RemoteFolderContentType remoteFolderContentType;
    protected final IRemoteStorageManager remoteStorageManager;
    protected final IJForexRemoteStorageManager jforexRemoteStorage;
    
    /**
     * Assigned by the subclass inside getRemoteFilesExplorerView during construction, and read
     * directly by launch afterwards.
     */
    protected AbstractRemoteFilesExplorerView remoteFilesExplorerView;
    
    private JPanel buttonsPanel;
    
    private JButton btnSelect;
    
    private JButton btnCancel;
    
    private final int action;
    
    /**
     * A Vector lets the same listener be added twice, and it is then notified twice;
     * removeActionListener drops only the first matching entry.
     */
    private final List<ActionListener> actionListeners = new Vector<ActionListener>();
    
    /**
     * Constructs new instance of the chooser view.
     * 
     * @param action is either AbstractRemoteFilesChooserView.OPEN (for Open file dialog) or 
     * AbstractRemoteFilesChooserView.SAVE (for Save As file dialog)
     * 
     */
    public AbstractRemoteFilesChooserView(int action, IRemoteStorageManager remoteStorageManager, 
        IJForexRemoteStorageManager jforexRemoteStorage, RemoteFolderContentType remoteFolderContentType){
        this.action = action;
        this.remoteStorageManager = remoteStorageManager;
        this.jforexRemoteStorage = jforexRemoteStorage;
        this.remoteFolderContentType = remoteFolderContentType;
        
        init();
    }

    /**
     * Builds the GUI of the component.
     */
    private void init(){
        setLayout(new BorderLayout());
        
        add(getRemoteFilesExplorerView(), BorderLayout.CENTER);
        add(getButtonsPanel(), BorderLayout.SOUTH);
    }
    
    /**
     * Launches the wrapped explorer view.
     */
    public void launch(){
        // This uses the field directly, and that is non-null once the constructor's init has
        // called the getter.
        remoteFilesExplorerView.launch();
    }

    private JPanel getButtonsPanel(){
        if(buttonsPanel == null){
            buttonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            buttonsPanel.add(getBtnSelect());
            buttonsPanel.add(getBtnCancel());
        }
        return buttonsPanel;
    }
    
    /**
     * Package-private so the subclasses in this package can enable it or call doClick on it from
     * their selection listeners.
     */
    JButton getBtnSelect(){
        if(btnSelect == null){
            btnSelect = new JLocalizableButton(isOpenAction() ? "chooser.open" : "chooser.save");
            btnSelect.addActionListener(new ActionListener(){
                @Override
                public void actionPerformed(ActionEvent e){
                    approveSelection(e);
                }
            });
        }
        return btnSelect;
    }
    
    protected void approveSelection(ActionEvent e){
        // The source and id of the button event are kept and only the command string is replaced,
        // so listeners tell approve from cancel by the action command.
        ActionEvent newE = new ActionEvent(e.getSource(), e.getID(), "ApproveSelection");
        fire(newE);
    }

    private JButton getBtnCancel(){
        if(btnCancel == null){
            btnCancel = new JLocalizableButton("button.cancel");
            btnCancel.addActionListener(new ActionListener(){
                @Override
                public void actionPerformed(ActionEvent e){
                    cancelSelection(e);
                }
            });
        }
        return btnCancel;
    }
    
    protected void cancelSelection(ActionEvent e){
        ActionEvent newE = new ActionEvent(e.getSource(), e.getID(), "CancelSelection");
        fire(newE);
    }
    
    /**
     * Returns currently selected file in the tree.
     */
    public AbstractRemoteFile getSelectedFile(){
        return getRemoteFilesExplorerView().getSelected();
    }
    
    public void addActionListener(ActionListener al){
        actionListeners.add(al);
    }
    
    public void removeActionListener(ActionListener al){
        actionListeners.remove(al);
    }
    
    /**
     * Notifies listeners on select or cancel button click
     */
    private void fire(ActionEvent e){
        // Listeners are called in the order they were added. One that adds or removes listeners
        // during this loop makes the Vector iterator throw ConcurrentModificationException.
        for(ActionListener al : actionListeners){
            al.actionPerformed(e);
        }
    }
    
    /**
     * Any value other than OPEN, not just SAVE, is treated as a save dialog. For example, 1 gives
     * the "chooser.save" label.
     */
    boolean isOpenAction(){
        return action == OPEN;
    }
}
