/*
 * Base panel for choosing a remote file: a subclass-supplied explorer view fills the center and
 * Select and Cancel buttons sit along the bottom. The constructor stores the storage managers and
 * content type before calling init, because init asks the subclass for the explorer view and that
 * implementation reads those fields. Clicking Select or Cancel re-fires the click to registered
 * listeners as a new ActionEvent whose command is "ApproveSelection" or "CancelSelection". The
 * action code decides between open and save labelling.
 */
package com.dalralix.dds2.greed.gui.storage.chooser;

import com.dalralix.charts.data.datacache.remotestorage.data.AbstractRemoteFile;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolderContentType;
import com.dalralix.charts.data.datacache.storage.IJForexRemoteStorageManager;
import com.dalralix.charts.data.datacache.storage.IRemoteStorageManager;
import com.dalralix.dds2.greed.gui.storage.view.AbstractRemoteFilesExplorerView;
import com.dalralix.dds2.greed.gui.storage.view.RemoteFileViewable;
import com.dalralix.ui.components.button.CommonButton;
import com.dalralix.ui.components.panel.TransparentPanel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;

public abstract class AbstractRemoteFilesChooserView extends TransparentPanel implements RemoteFileViewable {

    private static final long serialVersionUID = 1L;

    /**
     * Action codes for the constructor; any value other than OPEN is treated as save by
     * isOpenAction.
     */
    public static final int OPEN = 0;
    public static final int SAVE = 1;

    protected final RemoteFolderContentType remoteFolderContentType;
    protected final IRemoteStorageManager remoteStorageManager;
    protected final IJForexRemoteStorageManager jforexRemoteStorage;

    /**
     * Filled in by the subclass's getRemoteFilesExplorerView, which init calls during
     * construction, so it is set by the time the constructor returns.
     */
    protected AbstractRemoteFilesExplorerView remoteFilesExplorerView;

    private JComponent buttonsPanel;
    private JButton btnSelect;
    private JButton btnCancel;

    private final int action;

    /**
     * A Vector, so adding and removing listeners is synchronized; listeners are called in
     * registration order.
     */
    private final List<ActionListener> actionListeners = new Vector<ActionListener>();

    public AbstractRemoteFilesChooserView(final int action, final IRemoteStorageManager remoteStorageManager,
            final IJForexRemoteStorageManager jforexRemoteStorage, final RemoteFolderContentType remoteFolderContentType) {
        super();
        this.action = action;
        this.remoteStorageManager = remoteStorageManager;
        this.jforexRemoteStorage = jforexRemoteStorage;
        this.remoteFolderContentType = remoteFolderContentType;
        init();
    }

    private void init() {
        this.setLayout(new BorderLayout());

        this.add(getRemoteFilesExplorerView(), BorderLayout.CENTER);
        this.add(getButtonsPanel(), BorderLayout.SOUTH);
    }

    /**
     * Uses the field directly, relying on init having already created the view in the constructor.
     */
    public void launch() {
        remoteFilesExplorerView.launch();
    }

    private JComponent getButtonsPanel() {
        if (buttonsPanel == null) {
            buttonsPanel = new TransparentPanel(new FlowLayout(FlowLayout.RIGHT));
            buttonsPanel.add(getBtnSelect());
            buttonsPanel.add(getBtnCancel());

        }
        return buttonsPanel;
    }

    JButton getBtnSelect() {
        if (btnSelect == null) {
            // The label key follows the action: "chooser.open" for OPEN, "chooser.save" for
            // anything else.
            btnSelect = new CommonButton(isOpenAction() ? "chooser.open" : "chooser.save", CommonButton.ButtonType.GREEN);
            btnSelect.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(final ActionEvent e) {
                    approveSelection(e);
                }
            });
        }
        return btnSelect;
    }

    /**
     * Keeps the original source and event id but replaces the action command, so listeners tell
     * approve from cancel by the command string; subclasses can override this hook.
     */
    protected void approveSelection(final ActionEvent e) {
        ActionEvent newE = new ActionEvent(e.getSource(), e.getID(), "ApproveSelection");
        fire(newE);
    }

    private JButton getBtnCancel() {
        if (btnCancel == null) {
            btnCancel = new CommonButton("button.cancel", CommonButton.ButtonType.RED);
            btnCancel.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(final ActionEvent e) {
                    cancelSelection(e);
                }
            });
        }
        return btnCancel;
    }

    protected void cancelSelection(final ActionEvent e) {
        ActionEvent newE = new ActionEvent(e.getSource(), e.getID(), "CancelSelection");
        fire(newE);
    }

    /**
     * Returns whatever the explorer view reports as selected, which may be a folder.
     */
    public AbstractRemoteFile getSelectedFile() {
        return getRemoteFilesExplorerView().getSelected();
    }

    public void addActionListener(final ActionListener al) {
        actionListeners.add(al);
    }

    public void removeActionListener(final ActionListener al) {
        actionListeners.remove(al);
    }

    /**
     * Calls each listener synchronously on the caller's thread.
     */
    private void fire(final ActionEvent e) {
        for (ActionListener al : actionListeners) {
            al.actionPerformed(e);
        }
    }

    boolean isOpenAction() {
        return action == OPEN;
    }

}
