/*
 * Hosts a local JFileChooser and, on the Dalralix platform, extra tabs for JStore and Visual
 * JForex remote views in one modal dialog. Approve and cancel events from all of them go through
 * one shared listener. Approval in open mode, or on the local tab, ends the dialog at once. In
 * save mode on a remote tab, the kind of selected node decides whether the user creates a file,
 * adds a version or rewrites one, and the planned remote object is recorded. The constructor
 * blocks until the dialog is disposed, so the static show methods read the outcome afterwards
 * through getSelection, which checks the active tab. Remote tabs load lazily the first time they
 * are selected, with the work done off the event thread.
 */
package com.dalralix.dds2.greed.gui.component.filechooser;

import com.dalralix.api.JFException;
import com.dalralix.api.impl.util.ComponentDownloaderUtils;
import com.dalralix.charts.data.datacache.remotestorage.data.AbstractRemoteFile;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileContentType;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolder;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolderContentType;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteVersion;
import com.dalralix.charts.data.datacache.storage.IJForexRemoteStorageManager;
import com.dalralix.charts.data.datacache.storage.IRemoteStorageManager;
import com.dalralix.charts.data.datacache.storage.RemoteStorageUtils;
import com.dalralix.charts.data.datacache.storage.VisualJForexStorageManager;
import com.dalralix.charts.utils.helper.LocalizedMessageHelper;
import com.dalralix.dds2.greed.CommonContext;
import com.dalralix.dds2.greed.VJForexException;
import com.dalralix.dds2.greed.file.FileHolder;
import com.dalralix.dds2.greed.file.RemoteFileUtils;
import com.dalralix.dds2.greed.gui.l10n.LocalizationManager;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableDialog;
import com.dalralix.dds2.greed.gui.storage.RemoteStorageSwingExecutor;
import com.dalralix.dds2.greed.gui.storage.chooser.AbstractRemoteFilesChooserView;
import com.dalralix.dds2.greed.gui.storage.chooser.RemoteFilesChooserView;
import com.dalralix.dds2.greed.gui.storage.chooser.VisualJForexChooserView;
import com.dalralix.dds2.greed.gui.storage.dialog.NameDescription;
import com.dalralix.dds2.greed.gui.storage.dialog.NameDescriptionUserVersion;
import com.dalralix.dds2.greed.gui.storage.dialog.TitleDescriptionEditDialog;
import com.dalralix.dds2.greed.gui.storage.dialog.TitleDescriptionUserVersionEditDialog;
import com.dalralix.dds2.greed.gui.storage.utils.ICallBackableWithError;
import com.dalralix.dds2.greed.gui.storage.utils.JStoreIconUtils;
import com.dalralix.dds2.greed.gui.storage.utils.JStoreSettings;
import com.dalralix.dds2.greed.gui.util.tabs.TabbedPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Modal dialog that lets the user pick a file on the local computer or, on the Dalralix platform,
 * in the JStore or Visual JForex remote storages. Building the dialog shows it and blocks.
 * Afterwards, getSelection() turns the user's choice into a RemoteLocalSelection.
 */
public class RemoteLocalFileChooser extends JLocalizableDialog {
    private static final Logger LOGGER = LoggerFactory.getLogger(RemoteLocalFileChooser.class);
    private static final long serialVersionUID = 1L;

    /**
     * Values for the action argument. Only isOpenAction compares against OPEN, so any other value
     * is treated as save, both for the local dialog type and in approve.
     */
    public static final int OPEN = 0;
    public static final int SAVE = 1;

    public static final String REMOTE_PANEL = "REMOTE_PANEL";
    public static final String LOCAL_PANEL = "LOCAL_PANEL";

    /**
     * Icons are loaded once for the class and shared by the three tab headers built in
     * getTabbedPanel.
     */
    private static final ImageIcon LOCAL_TAB_ICON = JStoreIconUtils.loadIcon("local.png");
    private static final ImageIcon REMOTE_TAB_ICON = JStoreIconUtils.loadIcon("remote.png");
    private static final ImageIcon VJFX_TAB_ICON = JStoreIconUtils.loadIcon("vforex.png");

    private final RemoteFolderContentType remoteFolderContentType;
    private final RemoteFileContentType remoteFileContentType;
    private final JFileChooser localChooser;
    private final int action;
    private final IRemoteStorageManager remoteStorageManager;
    private final IJForexRemoteStorageManager jforexRemoteStorageManager;

    /**
     * These are created lazily by their getters, which also attach the shared chooser listener, so
     * a view exists only once a tab, approve or getSelection has asked for it.
     */
    private AbstractRemoteFilesChooserView remoteFilesChooserView;
    private VisualJForexChooserView visualJForexChooserView;
    private TabbedPanel tabbedPanel;
    private JPanel choosersPanel;
    private ActionListener chooserActionListener;

    /**
     * Only finishSelection sets this to true; cancel and cancelSelection clear it. getSelection
     * returns null unless it is true after the dialog closes.
     */
    private boolean selectionApproved;
    /**
     * The remote object to create or overwrite, set for saves on a remote tab. It stays null for
     * open and local choices.
     */
    private AbstractRemoteFile newRemoteFile;
    /**
     * Each flag is set once its tab has finished its first load, so later switches to that tab
     * don't reload it.
     */
    private boolean remoteLaunced;
    private boolean vjfLaunced;

    /**
     * Creates the chooser and shows it as a modal dialog.
     * 
     * @param action {@link #OPEN} or {@link #SAVE}
     * @param parent
     * @param remoteFolderContentType
     * @param remoteFileContentType
     * @param localChooser
     * @param remoteStorageManager
     * @param jforexRemoteStorageManager
     */
    public RemoteLocalFileChooser(int action, Window parent, RemoteFolderContentType remoteFolderContentType, RemoteFileContentType remoteFileContentType,
        JFileChooser localChooser, IRemoteStorageManager remoteStorageManager, IJForexRemoteStorageManager jforexRemoteStorageManager) {

        // The dialog title key depends on the mode: OPEN uses the open key, and every other action
        // uses the save key.
        super(parent, action == OPEN ? "chooser.open" : "chooser.save");
        this.action = action;
        this.remoteFolderContentType = remoteFolderContentType;
        this.remoteFileContentType = remoteFileContentType;
        this.localChooser = localChooser;
        this.remoteStorageManager = remoteStorageManager;
        this.jforexRemoteStorageManager = jforexRemoteStorageManager;
        // The shared listener makes the local chooser's own Open/Save and Cancel buttons drive
        // approve and cancel on this dialog instead of on a separate dialog.
        localChooser.addActionListener(getChooserActionListener());

        if (isOpenAction()) {
            this.localChooser.setDialogType(JFileChooser.OPEN_DIALOG);
        } else {
            this.localChooser.setDialogType(JFileChooser.SAVE_DIALOG);
        }

        // Building the panel can build the tabbed panel and the remote views, so all constructor
        // fields are assigned before this call.
        setContentPane(getChoosersPanel());
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // Being modal, together with setVisible(true) at the end, makes the constructor block
        // until dispose is called by approve, cancel or the window close button. The selection
        // fields hold their final values by the time the constructor returns.
        setModal(true);
        pack();

        setLocationRelativeTo(parent);
        // With remote tabs shown, the dialog is widened 150 pixels past its packed preferred width
        // and keeps the preferred height. For example, a preferred size of 600x400 becomes
        // 750x400.
        if (canShowRemote()) {
            setSize(new Dimension(getPreferredSize().width + 150, getPreferredSize().height));
        }
        setVisible(true);
    }

    /**
     * Show dialog
     * 
     * @param parent
     * @param remoteFolderContentType
     * @param localChooser
     * @param remoteStorageManager
     * @param jforexRemoteStorageManager
     * @return the remote/local selection
     */
    public static RemoteLocalSelection showOpenDialog(Window parent, RemoteFolderContentType remoteFolderContentType, JFileChooser localChooser,
        IRemoteStorageManager remoteStorageManager, IJForexRemoteStorageManager jforexRemoteStorageManager) {

        // Open mode passes no file content type. That type is read only when a new remote file is
        // named during a save into a folder, which open mode never reaches.
        return new RemoteLocalFileChooser(OPEN, parent, remoteFolderContentType, null, localChooser, remoteStorageManager, jforexRemoteStorageManager)
            .getSelection();
    }

    /**
     * Show dialog
     * 
     * @param parent
     * @param remoteFolderContentType
     * @param remoteFileContentType
     * @param localChooser
     * @param remoteStorageManager
     * @param jforexRemoteStorageManager
     * @return the remote/local selection
     */
    public static RemoteLocalSelection showSaveDialog(Window parent, RemoteFolderContentType remoteFolderContentType,
        RemoteFileContentType remoteFileContentType, JFileChooser localChooser, IRemoteStorageManager remoteStorageManager,
        IJForexRemoteStorageManager jforexRemoteStorageManager) {

        // The result is null when the user cancels or closes the dialog without approving.
        return new RemoteLocalFileChooser(SAVE, parent, remoteFolderContentType, remoteFileContentType, localChooser, remoteStorageManager,
            jforexRemoteStorageManager).getSelection();
    }

    /**
     * Reached through the Cancel command of any chooser. It clears approval and closes the dialog,
     * so getSelection yields null.
     */
    private void cancel() {
        selectionApproved = false;
        this.dispose();
    }

    /**
     * In open mode, or on the local tab in save mode, the current selection is taken as it is and
     * the dialog closes. On a remote tab in save mode, the selected node decides which follow-up
     * prompt runs.
     */
    private void approve() {
        if (isOpenAction()) {
            // open 
            finishSelection(null);
        } else {
            if (isLocalSelected()) {
                //selection local
                finishSelection(null);
            } else {
                //selection remote
                AbstractRemoteFile selectedRemoteFile = getRemoteFilesChooserView().getSelectedFile();
                if (selectedRemoteFile instanceof RemoteFolder) {
                    approveSelectedRemoteFolder((RemoteFolder)selectedRemoteFile);
                } else if (selectedRemoteFile instanceof RemoteFileHeader) {
                    approveSelectedRemoteFile((RemoteFileHeader)selectedRemoteFile);
                } else if (selectedRemoteFile instanceof RemoteVersion) {
                    approveSelectedRemoteVersion((RemoteVersion)selectedRemoteFile);
                } else {
                    throw new IllegalArgumentException("Unsupported selected file type " + selectedRemoteFile);
                }
            }
        }
    }

    /**
     * Only the newest version of a file may be overwritten. Choosing an older one shows an error
     * and calls cancelSelection, which leaves the dialog open for another choice. Versions whose
     * parent is not a file header skip this check.
     */
    private void approveSelectedRemoteVersion(RemoteVersion remoteVersion) {
        if (remoteVersion.getParent() instanceof RemoteFileHeader) {
            RemoteFileHeader parentFileHeader = (RemoteFileHeader)remoteVersion.getParent();
            if (!remoteVersion.getId().equals(parentFileHeader.getLastVersion().getId())) {
                LocalizedMessageHelper.showErrorMessage(this, LocalizationManager.getText("error.msg.can.rewrite.the.last.version.only"));
                cancelSelection();
                return;
            }
        }

        // Index 0 of the confirmation counts as yes. Any other answer keeps the dialog open
        // without a selection.
        int choice = LocalizedMessageHelper.showConfirmationMessage(this, LocalizationManager.getText("are.you.sure.you.want.to.rewrite.existing.version"));
        if (0 == choice) {
            //yes pressed
            finishSelection(remoteVersion);
        } else {
            cancelSelection();
        }
    }

    private void approveSelectedRemoteFile(RemoteFileHeader remoteFile) {
        Object[] options = {
                LocalizationManager.getText("button.add.new.version"),
                LocalizationManager.getText("button.rewrite"),
                LocalizationManager.getText("button.cancel")
        };
        // The option indexes map onto JOptionPane constants: 0 (YES_OPTION) adds a version, 1
        // (NO_OPTION) rewrites the file header itself, and anything else cancels while keeping
        // this dialog open.
        int choice = LocalizedMessageHelper.showConfirmationMessage(this,
            LocalizationManager.getTextWithArguments("label.select.action.for", "'" + remoteFile.getName() + "'"), options, options[0]);
        if (choice == JOptionPane.YES_OPTION) {
            //add a new version
            NameDescription initialItem = new NameDescription();
            // The suggested version name is the value RemoteStorageUtils.getNextVersion gives for
            // this file, turned into text. The description starts empty.
            initialItem.setName(String.valueOf(RemoteStorageUtils.getNextVersion(remoteFile)));
            initialItem.setDescription("");

            // The anonymous subclass only changes the caption key of the first text field to the
            // version column. getSelectedItem then returns a NameDescription whose name is the
            // version text, or null if the user backs out.
            TitleDescriptionEditDialog uploadNewVersionDialog =
                new TitleDescriptionEditDialog(this, initialItem, LocalizationManager.getText("button.upload.version") + " \"" + remoteFile.getName()
                    + "\"") {

                    private static final long serialVersionUID = 1L;

                    protected String getFirstTextFieldCaptionKey() {
                        return "column.version";
                    }
                };
            NameDescription selectedNameDescription = uploadNewVersionDialog.getSelectedItem();
            if (selectedNameDescription != null) {
                //selection is approved
                RemoteVersion version = new RemoteVersion();
                version.setName(remoteFile.getName());
                version.setDescription(selectedNameDescription.getDescription());
                version.setUserVersion(selectedNameDescription.getName());
                version.setParent(remoteFile);
                finishSelection(version);
            } else {
                cancelSelection();
            }
        } else if (choice == JOptionPane.NO_OPTION) {
            //rewrite
            finishSelection(remoteFile);
        } else {
            cancelSelection();
        }
    }

    /**
     * Prepares a brand-new file header for a save into a folder. It is prefilled with an empty
     * name, user version "1" and an empty description.
     */
    private void approveSelectedRemoteFolder(RemoteFolder remoteFolder) {
        // save 
        NameDescriptionUserVersion initialItem = new NameDescriptionUserVersion();
        initialItem.setName("");
        initialItem.setUserVersion("1"); 
        initialItem.setDescription("");

        TitleDescriptionUserVersionEditDialog uploadNewVersionDialog =
            new TitleDescriptionUserVersionEditDialog(this, initialItem, LocalizationManager.getText("button.save.new.remote.file"));
        NameDescriptionUserVersion nameDescriptionUserVersion = uploadNewVersionDialog.getSelectedItem();
        if (nameDescriptionUserVersion != null) {
            //selection is approved
            RemoteFileHeader fileHeader = new RemoteFileHeader();
            RemoteVersion remoteVersion = new RemoteVersion();
            // The content type's extension is added to the stored file name when needed, while the
            // title keeps the name exactly as typed. For example, typing MyStrategy gives the
            // title MyStrategy and a file name that ends in the type's extension.
            String fileName = RemoteFileUtils.addExtensionIfNeeded(nameDescriptionUserVersion.getName(), remoteFileContentType.getExtension());
            fileHeader.setName(fileName);
            fileHeader.setTitle(nameDescriptionUserVersion.getName());
            fileHeader.setDescription(nameDescriptionUserVersion.getDescription());
            remoteVersion.setUserVersion(nameDescriptionUserVersion.getUserVersion());
            // The header's last version holds only the entered user version. The header itself is
            // what finishSelection records.
            fileHeader.setLastVersion(remoteVersion);
            finishSelection(fileHeader);
        } else {
            cancelSelection();
        }
    }

    /**
     * This is the only place that sets approval. Disposing the dialog ends the modal wait in the
     * constructor.
     */
    private void finishSelection(AbstractRemoteFile newRemoteFile) {
        this.newRemoteFile = newRemoteFile;
        selectionApproved = true;
        dispose();
    }

    /**
     * Unlike cancel, this does not dispose the dialog, so the user stays in it after declining a
     * follow-up prompt.
     */
    private void cancelSelection() {
        newRemoteFile = null;
        selectionApproved = false;
    }

    private boolean isOpenAction() {
        return action == OPEN;
    }

    private VisualJForexChooserView getVisualJForexChooserView() {
        if (visualJForexChooserView == null) {
            // The Visual JForex view gets a fresh VisualJForexStorageManager when it is first
            // built, along with the JForex remote manager passed to this dialog.
            visualJForexChooserView = new VisualJForexChooserView(action, new VisualJForexStorageManager(), jforexRemoteStorageManager);
            visualJForexChooserView.addActionListener(getChooserActionListener());
        }
        return visualJForexChooserView;
    }

    private AbstractRemoteFilesChooserView getRemoteFilesChooserView() {
        if (remoteFilesChooserView == null) {
            // The JStore view is limited to the folder content type given to this dialog and uses
            // the same action, so its own buttons match the open or save mode.
            remoteFilesChooserView = new RemoteFilesChooserView(action, remoteStorageManager, jforexRemoteStorageManager, remoteFolderContentType);
            remoteFilesChooserView.addActionListener(getChooserActionListener());
        }
        return remoteFilesChooserView;
    }

    /**
     * Get choosers panel. If we can show remote decorate by tabpanel.
     * 
     * @return the panel holding the choosers
     */
    private JPanel getChoosersPanel() {
        if (choosersPanel == null) {
            choosersPanel = new JPanel(new BorderLayout());
            // Without remote support, the local chooser is placed straight into the content pane
            // and no tabs are created.
            if (canShowRemote()) {
                choosersPanel.add(getTabbedPanel(), BorderLayout.CENTER);
            } else {
                choosersPanel.add(localChooser, BorderLayout.CENTER);
            }
        }

        return choosersPanel;
    }

    private boolean isLocalSelected() {
        // Without remote tabs, only the local chooser exists, so it is always the selection.
        // Otherwise tab 0 is the local tab, because getTabbedPanel adds it first.
        if (!canShowRemote()) {
            return true;
        }
        return (getTabbedPanel().getHeadersPanel().getSelectedIndex() == 0);
    }

    private boolean isVJFSelected() {
        // The Visual JForex tab follows the local tab, and also the JStore tab when JStore is
        // enabled, so it is at index 2 with JStore on and index 1 with it off. Callers test
        // isLocalSelected first, so this is only asked when remote tabs exist.
        return (getTabbedPanel().getHeadersPanel().getSelectedIndex() == (remoteStorageManager.getJStoreSettings().isJStoreEnabled() ? 2 : 1));
    }

    private RemoteLocalSelection getSelection() {
        // This method reads the tab and chooser state left after the dialog closed. Without an
        // approved selection, nothing is built.
        if (!selectionApproved) {
            return null;
        }

        List<FileHolder> selectedFiles;
        if (isLocalSelected()) {
            List<File> files = new ArrayList<File>();
            // A non-empty multi-selection takes precedence. Otherwise the single selected file is
            // used, such as a name typed into a save dialog.
            if (localChooser.getSelectedFiles() != null && localChooser.getSelectedFiles().length > 0) {
                files.addAll(Arrays.asList(localChooser.getSelectedFiles()));
            } else {
                files.add(localChooser.getSelectedFile());
            }
            selectedFiles = RemoteFileUtils.locaFilesToFileHolders(files);
        } else if (isVJFSelected()) {
            AbstractRemoteFile selectedRemoteFile = getVisualJForexChooserView().getSelectedFile();
            // A remote node, whether a folder, file or version, is converted into file holders by
            // RemoteFileUtils.
            selectedFiles = RemoteFileUtils.toFileHolders(selectedRemoteFile);
        } else {
            AbstractRemoteFile selectedRemoteFile = getRemoteFilesChooserView().getSelectedFile();
            selectedFiles = RemoteFileUtils.toFileHolders(selectedRemoteFile);
        }

        RemoteLocalSelection selection = new RemoteLocalSelection(selectedFiles, isLocalSelected());
        // The planned remote object is attached only to remote saves. Open and local selections
        // leave it null.
        if (!isOpenAction() && !isLocalSelected()) {
            selection.setNewRemoteFile(newRemoteFile);
        }
        return selection;
    }

    /**
     * @return true, if the tabbed panel with the remote choosers should be displayed (Dalralix platform only).
     */
    private boolean canShowRemote() {
        return CommonContext.isDalralixPlatform();
    }

    private ActionListener getChooserActionListener() {
        if (chooserActionListener == null) {
            // One listener instance is shared by the local chooser and both remote views, so all
            // of them report through the JFileChooser approve and cancel command strings. Other
            // commands are ignored.
            chooserActionListener = new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    //handle file approved
                    if (e.getActionCommand().equals(JFileChooser.APPROVE_SELECTION)) {
                        RemoteLocalFileChooser.this.approve();
                    }
                    if (e.getActionCommand().equals(JFileChooser.CANCEL_SELECTION)) {
                        RemoteLocalFileChooser.this.cancel();
                    }
                }
            };
        }
        return chooserActionListener;
    }

    private TabbedPanel getTabbedPanel() {
        // The tab order fixes the indexes used elsewhere: local is at 0, JStore comes next only
        // when enabled, and Visual JForex follows only for the strategies folder type.
        if (tabbedPanel == null) {
            tabbedPanel = new TabbedPanel();
            JPanel chooserPanel = new JPanel(new BorderLayout());
            // The local chooser is wrapped in its own panel to form the first tab.
            chooserPanel.add(localChooser);
            tabbedPanel.addTab(chooserPanel, LOCAL_TAB_ICON, "chooser.computer", "chooser.computer");
            if (remoteStorageManager.getJStoreSettings().isJStoreEnabled()) {
                tabbedPanel.addTab(getRemoteFilesChooserView(), REMOTE_TAB_ICON, "chooser.jstore", "chooser.jstore");
            }

            if (remoteFolderContentType != null &&
                    RemoteFolderContentType.STRATEGIES.equals(remoteFolderContentType)) {
                tabbedPanel.addTab(getVisualJForexChooserView(), VJFX_TAB_ICON, "chooser.vjfx", "chooser.vjfx");
            }
            tabbedPanel.setSelected(0);
            // Selecting a remote tab for the first time triggers its load. Once that tab's launch
            // flag is set, later visits do nothing here.
            tabbedPanel.addSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    boolean jstoreEnabled = remoteStorageManager.getJStoreSettings().isJStoreEnabled();
                    // When JStore is disabled, the jstoreEnabled check below already blocks the
                    // first branch, and the Visual JForex tab moves to index 1.
                    int JSTORE_INDEX = jstoreEnabled ? 1 : -100500;
                    int VISUAL_FOREX_INDEX = jstoreEnabled ? 2 : 1;
                    // The view stays hidden while the executor loads the root children (parent
                    // null). On success the view is shown and launched. On failure the error is
                    // reported, the local tab is reselected and the view is shown again. The flag
                    // is set only on success, so a failed load is retried on the next visit.
                    if (e.getFirstIndex() == JSTORE_INDEX && !remoteLaunced && jstoreEnabled) {
                        getRemoteFilesChooserView().setVisible(false);
                        final RemoteStorageSwingExecutor executor = getRemoteFilesChooserView()
                            .getRemoteFilesExplorerView()
                            .getRemoteFilesExplorerModel()
                            .getRemoteStorageSwingExecutor();
                        executor.loadChildren(null, new ICallBackableWithError<List<AbstractRemoteFile>>() {
                            public void callBack(List<AbstractRemoteFile> param) {
                                getRemoteFilesChooserView().setVisible(true);
                                remoteLaunced = true;
                                getRemoteFilesChooserView().launch();
                            }

                            public void handleException(Throwable exception) {
                                executor.handleError(exception);
                                tabbedPanel.setSelected(0);
                                getRemoteFilesChooserView().setVisible(true);
                            }
                        });
                    } else if (e.getFirstIndex() == VISUAL_FOREX_INDEX && !vjfLaunced) {
                        getVisualJForexChooserView().setVisible(false);

                        // Fetches the strategies list off the event thread to learn whether a
                        // community account is linked. Only the dedicated error code counts as not
                        // linked; a VJForexException with any other code still counts as linked.
                        SwingWorker<Boolean, Void> communityAccountChecker = new SwingWorker<Boolean, Void>() {

                            private volatile boolean unknownProblem = false;

                            @Override
                            protected Boolean doInBackground() throws Exception {
                                boolean communityAccountLinked = true;
                                try {
                                    ComponentDownloaderUtils.getStrategiesList();
                                } catch (VJForexException e) {
                                    if (VJForexException.NO_COMMUNITY_ACCOUNT_LINKED_ERROR == e.getErrorCode()) {
                                        communityAccountLinked = false;
                                    }
                                } catch (final Throwable e) {
                                    LOGGER.error(e.getMessage(), e);
                                    unknownProblem = true;
                                    communityAccountLinked = false;
                                    SwingUtilities.invokeLater(new Runnable() {
                                        public void run() {
                                            tabbedPanel.setSelected(0);
                                            getVisualJForexChooserView().setVisible(true);
                                            if(e instanceof JFException){
                                                JFException jfException = (JFException)e;
                                                String message = jfException.getMessage();
                                                JOptionPane.showMessageDialog(RemoteLocalFileChooser.this, message, "Error", JOptionPane.ERROR_MESSAGE);
                                            }
                                        }
                                    });
                                }

                                return communityAccountLinked;
                            }

                            // Runs on the event thread. A linked account shows and launches the
                            // view and sets the flag. A missing link asks whether to open the
                            // community registration page named in the JStore settings, then
                            // returns to the local tab. Errors from get() or from opening the page
                            // are only logged.
                            @Override
                            protected void done() {
                                try {
                                    boolean communityAccountLinked = get();
                                    if (communityAccountLinked) {
                                        getVisualJForexChooserView().setVisible(true);
                                        vjfLaunced = true;
                                        getVisualJForexChooserView().launch();
                                    } else if (!unknownProblem) {
                                        int result = LocalizedMessageHelper.showConfirmationMessage(RemoteLocalFileChooser.this,
                                                LocalizationManager.getText("error.message.unable.to.connect.to.jstore.no.community.user.is.found"));
                                        if (JOptionPane.YES_OPTION == result) {
                                            try {
                                                JStoreSettings jStoreSettings = remoteStorageManager.getJStoreSettings();
                                                String linkToCommunityRegistrationHomePage = jStoreSettings.getLinkToCommunityRegistrationHomePage();
                                                LocalizedMessageHelper.openWebpage(new URI(linkToCommunityRegistrationHomePage));
                                            } catch (Throwable t) {
                                                LOGGER.error(t.getMessage(), t);
                                            }
                                        }
                                        tabbedPanel.setSelected(0);
                                        getVisualJForexChooserView().setVisible(true);
                                    }
                                } catch (Throwable e) {
                                    LOGGER.error(e.getMessage(), e);
                                }
                            }
                        };
                        // The check runs in the background, so the tab switch returns at once
                        // while the view stays hidden.
                        communityAccountChecker.execute();
                    }
                }
            });
        }
        return tabbedPanel;
    }
}
