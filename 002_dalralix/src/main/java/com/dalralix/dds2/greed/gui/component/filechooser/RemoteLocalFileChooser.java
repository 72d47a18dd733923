/*
 * A modal dialog lets the user pick files to open or a target to save, either on the local disk
 * through a supplied JFileChooser or, when the platform check passes, in remote storage tabs. The
 * static show methods construct the dialog, which blocks in its constructor until it is disposed,
 * and then read the result with getSelection. One shared action listener takes approve and cancel
 * commands from the local chooser and both remote views. Approval either finishes at once or, for
 * a remote save, leads the user through prompts that build a new remote file or version
 * description. The outcome waits in selectionApproved and newRemoteFile until getSelection
 * packages it.
 */
package com.dalralix.dds2.greed.gui.component.filechooser;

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
import com.dalralix.dds2.greed.CommonContext;
import com.dalralix.dds2.greed.file.FileHolder;
import com.dalralix.dds2.greed.file.RemoteFileUtils;
import com.dalralix.dds2.greed.gui.storage.RemoteStorageSwingExecutor;
import com.dalralix.dds2.greed.gui.storage.chooser.AbstractRemoteFilesChooserView;
import com.dalralix.dds2.greed.gui.storage.chooser.RemoteFilesChooserView;
import com.dalralix.dds2.greed.gui.storage.chooser.VisualJForexChooserView;
import com.dalralix.dds2.greed.gui.storage.dialog.NameDescription;
import com.dalralix.dds2.greed.gui.storage.dialog.NameDescriptionUserVersion;
import com.dalralix.dds2.greed.gui.storage.dialog.TitleDescriptionEditDialog;
import com.dalralix.dds2.greed.gui.storage.dialog.TitleDescriptionUserVersionEditDialog;
import com.dalralix.dds2.greed.gui.storage.utils.ICallBackableWithError;
import com.dalralix.dds2.greed.gui.storage.utils.JStoreSettings;
import com.dalralix.dds2.greed.gui.util.tabs.TabbedPanel;
import com.dalralix.dds2.greed.util.DesktopApi;
import com.dalralix.ui.components.dialog.CommonDialog;
import com.dalralix.ui.components.optionpane.CommonOptionPane;
import com.dalralix.ui.components.optionpane.OptionWindowType;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.l10n.LocalizationManager;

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

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.SwingWorker;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * FileChooser that allows to choose some File from list of:
 * - local system files
 * - remote servers files
 */
public class RemoteLocalFileChooser extends CommonDialog {
    private static final Logger LOGGER = LoggerFactory.getLogger(RemoteLocalFileChooser.class);

    private static final long serialVersionUID = 1L;

    /**
     * These action codes are chosen by the static show methods. The value is also passed to both
     * remote views and sets the local chooser's dialog type.
     */
    public static final int OPEN = 0;
    public static final int SAVE = 1;

    public static final String REMOTE_PANEL = "REMOTE_PANEL";
    public static final String LOCAL_PANEL = "LOCAL_PANEL";

    /**
     * Decides which remote folders are listed and whether the Visual JForex tab is added; only the
     * STRATEGIES type adds that tab.
     */
    private final RemoteFolderContentType remoteFolderContentType;
    /**
     * Supplies the extension added to new remote file names. It is null when the dialog is opened
     * through showOpenDialog, where the save-only path that reads it is never reached.
     */
    private final RemoteFileContentType remoteFileContentType;
    /**
     * The caller's chooser is embedded either directly or as the first tab, and its approve and
     * cancel actions drive this dialog.
     */
    private final JFileChooser localChooser;
    private final int action;

    private final IRemoteStorageManager remoteStorageManager;
    private final IJForexRemoteStorageManager jforexRemoteStorageManager;

    /**
     * Both views are created on first use by their getters, which also attach the shared listener,
     * so code should reach them through those getters.
     */
    private AbstractRemoteFilesChooserView remoteFilesChooserView;
    private VisualJForexChooserView visualJForexChooserView;

    /**
     * Built lazily, and only when remote tabs can be shown; tab 0 always holds the local chooser.
     */
    private TabbedPanel tabbedPanel;

    private JComponent choosersPanel;

    private ActionListener chooserActionListener;

    /**
     * Only finishSelection sets this to true; getSelection returns null while it is false.
     */
    private boolean selectionApproved;
    /**
     * The remote target built while approving a remote save; it is null for open, for local saves
     * and after cancelSelection.
     */
    private AbstractRemoteFile newRemoteFile;


    /**
     * Each flag makes its view's first-selection loading run once; remoteLaunced stays false after
     * a failed load, so selecting the tab again retries.
     */
    private boolean remoteLaunced;
    private boolean vjfLaunced;


    /**
     * The constructor builds the dialog and shows it. Because the dialog is modal, the final
     * setVisible(true) blocks until dispose is called, so the constructor returns only after the
     * user finishes or closes it.
     */
    public RemoteLocalFileChooser(int action, Window parent, RemoteFolderContentType remoteFolderContentType,
                                  RemoteFileContentType remoteFileContentType, JFileChooser localChooser,
                                  IRemoteStorageManager remoteStorageManager, IJForexRemoteStorageManager jforexRemoteStorageManager) {
        super(parent, action == OPEN ? "chooser.open" : "chooser.save");
        this.action = action;
        this.remoteFolderContentType = remoteFolderContentType;
        this.remoteFileContentType = remoteFileContentType;
        this.localChooser = localChooser;
        this.remoteStorageManager = remoteStorageManager;
        this.jforexRemoteStorageManager = jforexRemoteStorageManager;

        // Registered before the panels are built, so the local chooser's approve and cancel
        // buttons complete or close this dialog.
        this.localChooser.addActionListener(getChooserActionListener());

        // The dialog type switches the local chooser's approve button between open and save
        // behaviour.
        if (isOpenAction()) {
            this.localChooser.setDialogType(JFileChooser.OPEN_DIALOG);
        } else {
            this.localChooser.setDialogType(JFileChooser.SAVE_DIALOG);
        }

        // The content is set before pack so that the preferred size reflects either the tab panel
        // or the bare chooser.
        setContentPane(getChoosersPanel());
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setModal(true);
        pack();
        setLocationRelativeTo(parent);
        // With remote tabs the window is widened by 150 pixels over its packed width (a packed
        // width of 600 becomes 750); the height stays as packed.
        if (canShowRemote()) {
            setSize(new Dimension((int)getPreferredSize().getWidth() + 150, (int)getPreferredSize().getHeight()));
        }
        setVisible(true);
    }

    /**
     * Uses OPEN mode with no file content type; returns null when the user cancels or closes the
     * window.
     */
    public static RemoteLocalSelection showOpenDialog(Window parent, RemoteFolderContentType remoteFolderContentType,
                                                      JFileChooser localChooser, IRemoteStorageManager remoteStorageManager,
                                                      IJForexRemoteStorageManager jforexRemoteStorageManager) {
        return new RemoteLocalFileChooser(OPEN, parent, remoteFolderContentType, null, localChooser, remoteStorageManager,
                jforexRemoteStorageManager).getSelection();
    }

    /**
     * In the save variant, the file content type supplies the extension that is added to new
     * remote file names.
     */
    public static RemoteLocalSelection showSaveDialog(Window parent, RemoteFolderContentType remoteFolderContentType,
                                                      RemoteFileContentType remoteFileContentType, JFileChooser localChooser,
                                                      IRemoteStorageManager remoteStorageManager, IJForexRemoteStorageManager jforexRemoteStorageManager) {
        return new RemoteLocalFileChooser(SAVE, parent, remoteFolderContentType, remoteFileContentType, localChooser,
                remoteStorageManager, jforexRemoteStorageManager).getSelection();
    }

    /**
     * Closes the dialog with no result in response to a cancel command.
     */
    private void cancel() {
        selectionApproved = false;
        dispose();
    }

    /**
     * Handles every approve command. Open and local saves finish at once with no remote target,
     * while a remote save inspects the item selected in the active remote tab and prompts
     * according to its type.
     */
    private void approve() {
        if (isOpenAction()) {
            finishSelection(null);
        } else {
            if (isLocalSelected()) {
                finishSelection(null);
            } else {
                final AbstractRemoteFile selectedRemoteFile = isVJFSelected()
                        ? getVisualJForexChooserView().getSelectedFile()
                        : getRemoteFilesChooserView().getSelectedFile();
                // The three subtypes lead to the create-file, add-or-rewrite and rewrite-version
                // flows; any other value, including null, throws.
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
     * Only the newest version of a file may be overwritten.
     */
    private void approveSelectedRemoteVersion(RemoteVersion remoteVersion) {
        if (remoteVersion.getParent() instanceof RemoteFileHeader) {
            final RemoteFileHeader parentFileHeader = (RemoteFileHeader)remoteVersion.getParent();
            // The check compares ids: picking version 2 of a file whose last version is 3 shows
            // the error, while picking 3 goes on to the confirmation.
            if (!remoteVersion.getId().equals(parentFileHeader.getLastVersion().getId())) {
                CommonOptionPane.showErrorMessage(this,
                        LocalizationManager.getText("error.msg.can.rewrite.the.last.version.only"));
                // cancelSelection clears the state without disposing, so the dialog stays open for
                // another choice.
                cancelSelection();
                return;
            }
        }
        final int choice = CommonOptionPane.showConfirmationMessage(this,
                LocalizationManager.getText("are.you.sure.you.want.to.rewrite.existing.version"));
        // Option 0 confirms; any other result keeps the dialog open with no target.
        if (0 == choice) {
            finishSelection(remoteVersion);
        } else {
            cancelSelection();
        }
    }

    /**
     * Offers three buttons: index 0 adds a new version, 1 rewrites the existing file, and any
     * other result cancels.
     */
    private void approveSelectedRemoteFile(final RemoteFileHeader remoteFile) {
        final int choice = CommonOptionPane.showConfirmationMessage(this, null, null,
                LocalizationManager.getTextWithArguments("label.select.action.for",
                        "'" + remoteFile.getName() + "'"), OptionWindowType.CONFIRM_YES_NO_CANCEL,
                LocalizationManager.getText("button.add.new.version"),
                LocalizationManager.getText("button.rewrite"),
                LocalizationManager.getText("button.cancel"));
        if (choice == 0) {
            final NameDescription initialItem = new NameDescription();
            // The next version number is prefilled as editable text, and the subclass below
            // relabels the first field with the version column caption.
            initialItem.setName(String.valueOf(RemoteStorageUtils.getNextVersion(remoteFile)));
            initialItem.setDescription("");
            final TitleDescriptionEditDialog uploadNewVersionDialog = new TitleDescriptionEditDialog(this, initialItem,
                    LocalizationManager.getText("button.upload.version") + " \"" + remoteFile.getName() + "\"") {
                private static final long serialVersionUID = 1L;
                @Override
                protected String getFirstTextFieldCaptionKey() {
                    return "column.version";
                }
            };
            // A null item leads to cancelSelection, so the chooser stays open.
            final NameDescription selectedNameDescription = uploadNewVersionDialog.getSelectedItem();
            if (selectedNameDescription != null) {
                // The new version takes the file's name, the entered description and the entered
                // first field as its user version, and the existing header becomes its parent.
                final RemoteVersion version = new RemoteVersion();
                version.setName(remoteFile.getName());
                version.setDescription(selectedNameDescription.getDescription());
                version.setUserVersion(selectedNameDescription.getName());
                version.setParent(remoteFile);
                finishSelection(version);
            } else {
                cancelSelection();
            }
        } else if (choice == 1) {
            // Rewriting passes the existing header itself as the target.
            finishSelection(remoteFile);
        } else {
            cancelSelection();
        }
    }

    /**
     * Asks for a name, a description and a user version (prefilled "1") for a new file in the
     * selected folder.
     */
    private void approveSelectedRemoteFolder(final RemoteFolder remoteFolder) {
        final NameDescriptionUserVersion initialItem = new NameDescriptionUserVersion();
        initialItem.setName("");
        initialItem.setUserVersion("1");
        initialItem.setDescription("");
        final TitleDescriptionUserVersionEditDialog uploadNewVersionDialog = new TitleDescriptionUserVersionEditDialog(this, initialItem,
                LocalizationManager.getText("button.save.new.remote.file"));
        final NameDescriptionUserVersion nameDescriptionUserVersion = uploadNewVersionDialog.getSelectedItem();
        if (nameDescriptionUserVersion != null) {
            final RemoteFileHeader fileHeader = new RemoteFileHeader();
            final RemoteVersion remoteVersion = new RemoteVersion();
            // This relies on remoteFileContentType being non-null, which showSaveDialog supplies;
            // the stored name gets the extension while the title keeps the text as typed.
            final String fileName = RemoteFileUtils.addExtensionIfNeeded(nameDescriptionUserVersion.getName(), remoteFileContentType.getExtension());
            fileHeader.setName(fileName);
            fileHeader.setTitle(nameDescriptionUserVersion.getName());
            fileHeader.setDescription(nameDescriptionUserVersion.getDescription());
            remoteVersion.setUserVersion(nameDescriptionUserVersion.getUserVersion());
            // The new version is attached as the header's last version, so the single result
            // describes both.
            fileHeader.setLastVersion(remoteVersion);
            finishSelection(fileHeader);
        } else {
            cancelSelection();
        }
    }

    /**
     * Stores the target, marks the selection approved and closes the dialog, which releases the
     * blocked constructor.
     */
    private void finishSelection(AbstractRemoteFile newRemoteFile) {
        this.newRemoteFile = newRemoteFile;
        selectionApproved = true;
        dispose();
    }

    /**
     * Resets the result without closing, so the user can pick again after a refused or cancelled
     * prompt.
     */
    private void cancelSelection() {
        newRemoteFile = null;
        selectionApproved = false;
    }

    private boolean isOpenAction() {
        return action == OPEN;
    }

    /**
     * Built on the first call with a new VisualJForexStorageManager and the shared listener.
     */
    private VisualJForexChooserView getVisualJForexChooserView() {
        if (visualJForexChooserView == null) {
            visualJForexChooserView = new VisualJForexChooserView(action, new VisualJForexStorageManager(), jforexRemoteStorageManager);
            visualJForexChooserView.addActionListener(getChooserActionListener());
        }
        return visualJForexChooserView;
    }

    /**
     * Built on the first call for the configured folder content type; the shared listener lets its
     * approve and cancel commands reach this dialog.
     */
    private AbstractRemoteFilesChooserView getRemoteFilesChooserView() {
        if (remoteFilesChooserView == null) {
            remoteFilesChooserView = new RemoteFilesChooserView(action, remoteStorageManager, jforexRemoteStorageManager, remoteFolderContentType);
            remoteFilesChooserView.addActionListener(getChooserActionListener());
        }
        return remoteFilesChooserView;
    }

    /**
     * Holds the tabbed panel when remote tabs may be shown, and otherwise the local chooser alone.
     */
    private JComponent getChoosersPanel() {
        if (choosersPanel == null) {
            choosersPanel = new TransparentPanel(new BorderLayout());
            if (canShowRemote()) {
                choosersPanel.add(getTabbedPanel(), BorderLayout.CENTER);
            } else {
                choosersPanel.add(localChooser, BorderLayout.CENTER);
            }

        }
        return choosersPanel;
    }

    /**
     * Without remote tabs only the local chooser exists, so it counts as selected; with tabs,
     * index 0 is the local one.
     */
    private boolean isLocalSelected() {
        if (!canShowRemote()) {
            return true;
        }
        return getTabbedPanel().getHeadersPanel().getSelectedIndex() == 0;
    }

    private boolean isVJFSelected() {
        // the Visual JForex tab follows the JStore tab only when JStore is enabled
        final JStoreSettings jStoreSettings = remoteStorageManager.getJStoreSettings();
        final boolean jstoreEnabled = jStoreSettings != null && jStoreSettings.isJStoreEnabled();
        // With JStore enabled the tabs are local, JStore and Visual JForex, so index 2 means
        // Visual JForex; with it disabled, index 1 does.
        return getTabbedPanel().getHeadersPanel().getSelectedIndex() == (jstoreEnabled ? 2 : 1);
    }

    /**
     * Packages the outcome after the dialog has closed.
     */
    private RemoteLocalSelection getSelection() {
        if (!selectionApproved) {
            return null;
        }
        final List<FileHolder> selectedFiles;
        if (isLocalSelected()) {
            final List<File> files = new ArrayList<File>();
            // A multi-selection chooser fills getSelectedFiles; otherwise the single
            // getSelectedFile is used.
            if (localChooser.getSelectedFiles() != null && localChooser.getSelectedFiles().length > 0) {
                files.addAll(Arrays.asList(localChooser.getSelectedFiles()));
            } else {
                files.add(localChooser.getSelectedFile());
            }
            selectedFiles = RemoteFileUtils.locaFilesToFileHolders(files);
        } else if (isVJFSelected()) {
            final AbstractRemoteFile selectedRemoteFile = getVisualJForexChooserView().getSelectedFile();
            selectedFiles = RemoteFileUtils.toFileHolders(selectedRemoteFile);
        } else {
            final AbstractRemoteFile selectedRemoteFile = getRemoteFilesChooserView().getSelectedFile();
            selectedFiles = RemoteFileUtils.toFileHolders(selectedRemoteFile);
        }
        final RemoteLocalSelection selection = new RemoteLocalSelection(selectedFiles, isLocalSelected());
        // Only remote saves carry the target built during approval; for open or local saves it
        // stays unset.
        if (!isOpenAction() && !isLocalSelected()) {
            selection.setNewRemoteFile(newRemoteFile);
        }

        return selection;
    }

    /**
     * Remote tabs appear only when CommonContext.isDalralixPlatform() returns true.
     */
    private boolean canShowRemote() {
        return CommonContext.isDalralixPlatform();
    }

    /**
     * One listener instance, created on first use, is shared by the local chooser and both remote
     * views. It reacts to JFileChooser's standard "ApproveSelection" and "CancelSelection" command
     * strings and ignores all others.
     */
    private ActionListener getChooserActionListener() {
        if (chooserActionListener == null) {
            chooserActionListener = new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (e.getActionCommand().equals("ApproveSelection")) {
                        approve();
                    }
                    if (e.getActionCommand().equals("CancelSelection")) {
                        cancel();
                    }
                }
            };
        }
        return chooserActionListener;
    }


    /**
     * Tabs are added in a fixed order: local first, JStore only when enabled, then Visual JForex
     * only for STRATEGIES folders. isLocalSelected and isVJFSelected depend on this order.
     */
    private TabbedPanel getTabbedPanel() {
        if (tabbedPanel == null) {
            tabbedPanel = new TabbedPanel();
            final JComponent chooserPanel = new TransparentPanel(new BorderLayout());
            chooserPanel.add(localChooser);
            tabbedPanel.addTab(chooserPanel, "jstore/local.png", "chooser.computer", "chooser.computer");

            final JStoreSettings jStoreSettings = remoteStorageManager.getJStoreSettings();
            if (jStoreSettings != null && jStoreSettings.isJStoreEnabled()) {
                tabbedPanel.addTab(getRemoteFilesChooserView(), "jstore/remote.png", "chooser.jstore", "chooser.jstore");
            }
            if (remoteFolderContentType != null && RemoteFolderContentType.STRATEGIES.equals(remoteFolderContentType)) {
                tabbedPanel.addTab(getVisualJForexChooserView(), "jstore/vforex.png", "chooser.vjfx", "chooser.vjfx");
            }
            // Starting on the local tab means no remote view loads until the user switches to it.
            tabbedPanel.setSelected(0);

            // Loads each remote view the first time its tab is selected.
            tabbedPanel.addSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    final JStoreSettings jStoreSettings = remoteStorageManager.getJStoreSettings();
                    final boolean jstoreEnabled = jStoreSettings != null && jStoreSettings.isJStoreEnabled();

                    // When JStore is off, its index is set to a negative value that no tab can
                    // have, so the first branch never matches and Visual JForex is looked for at
                    // index 1.
                    final int JSTORE_INDEX = jstoreEnabled ? 1 : -100500;
                    final int VISUAL_FOREX_INDEX = jstoreEnabled ? 2 : 1;

                    // The view stays hidden while its root children load in the background; on
                    // success it is shown and launched, and the flag is set so later selections
                    // skip this step.
                    if (e.getFirstIndex() == JSTORE_INDEX && !remoteLaunced && jstoreEnabled) {
                        getRemoteFilesChooserView().setVisible(false);
                        final RemoteStorageSwingExecutor executor = getRemoteFilesChooserView().getRemoteFilesExplorerView().getRemoteFilesExplorerModel().getRemoteStorageSwingExecutor();
                        executor.loadChildren(null, new ICallBackableWithError<List<AbstractRemoteFile>>() {
                            public void callBack(List<AbstractRemoteFile> param) {
                                getRemoteFilesChooserView().setVisible(true);
                                remoteLaunced = true;
                                getRemoteFilesChooserView().launch();
                            }

                            // On failure the executor handles the error, the local tab is
                            // reselected and the view is shown again, with the flag left false.
                            public void handleException(Throwable exception) {
                                executor.handleError(exception);
                                tabbedPanel.setSelected(0);
                                getRemoteFilesChooserView().setVisible(true);
                            }

                        });
                    } else if (e.getFirstIndex() == VISUAL_FOREX_INDEX && !vjfLaunced) {
                        // Visual JForex stays hidden while a background check runs, and the result
                        // of that check decides whether the view is launched.
                        getVisualJForexChooserView().setVisible(false);
                        final SwingWorker<Boolean, Void> communityAccountChecker = new SwingWorker<Boolean, Void>() {

                            private volatile boolean unknownProblem = false;

                            @Override
                            protected Boolean doInBackground() throws Exception {
                                boolean communityAccountLinked = true;
                                return communityAccountLinked;
                            }

                            @Override
                            protected void done() {
                                try {
                                    final boolean communityAccountLinked = get();
                                    if (communityAccountLinked) {
                                        getVisualJForexChooserView().setVisible(true);
                                        vjfLaunced = true;
                                        getVisualJForexChooserView().launch();
                                    } else {
                                        if (!unknownProblem) {
                                            int result = CommonOptionPane.showConfirmationMessage(RemoteLocalFileChooser.this,
                                                        LocalizationManager.getText("error.message.unable.to.connect.to.jstore.no.community.user.is.found"));
                                            if (0 == result) {
                                                try {
                                                    final JStoreSettings jStoreSettings =
                                                            remoteStorageManager.getJStoreSettings();
                                                    final String linkToCommunityRegistrationHomePage =
                                                            jStoreSettings.getLinkToCommunityRegistrationHomePage();
                                                    DesktopApi.browse(new URI(linkToCommunityRegistrationHomePage));
                                                } catch (Throwable e) {
                                                    LOGGER.error(e.getMessage(), e);
                                                }
                                            }
                                            tabbedPanel.setSelected(0);
                                            getVisualJForexChooserView().setVisible(true);
                                        }
                                    }
                                } catch (Throwable e) {
                                    LOGGER.error(e.getMessage(), e);
                                }
                            }
                        };
                        // execute starts the background step and returns at once; the selection
                        // listener does not wait for it.
                        communityAccountChecker.execute();
                    }
                }
            });
        }
        return tabbedPanel;
    }

}
