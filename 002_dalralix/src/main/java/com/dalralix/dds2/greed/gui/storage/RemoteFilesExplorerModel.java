/*
 * Carries out the remote files explorer's actions on folders, files, versions and access keys.
 * Most handlers read the current selection from the view and stop early when nothing fitting is
 * selected, or when the user cancels a dialog or confirmation. The work is then wrapped in a
 * RemoteCall and passed to the RemoteStorageSwingExecutor, together with a callback that reloads
 * either the affected tree node or the selected file's versions and keys. Storage calls go to the
 * manager held by the executor. Downloads go straight to the jforex storage manager without the
 * executor and without a reload. Uploads get their content type from getContentType, which looks
 * at the target folder's kind and the file's extension.
 */
package com.dalralix.dds2.greed.gui.storage;

import com.dalralix.charts.data.datacache.remotestorage.data.AbstractRemoteFile;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileContentType;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolder;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolderContentType;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteVersion;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKey;
import com.dalralix.charts.data.datacache.storage.IJForexRemoteStorageManager;
import com.dalralix.charts.data.datacache.storage.IRemoteStorageManager;
import com.dalralix.charts.data.datacache.storage.RemoteStorageUtils;
import com.dalralix.dds2.greed.gui.storage.dialog.KeyEditPanel;
import com.dalralix.dds2.greed.gui.storage.dialog.NameDescription;
import com.dalralix.dds2.greed.gui.storage.dialog.NameDescriptionUserVersion;
import com.dalralix.dds2.greed.gui.storage.dialog.TitleDescriptionEditDialog;
import com.dalralix.dds2.greed.gui.storage.dialog.TitleDescriptionUserVersionEditDialog;
import com.dalralix.dds2.greed.gui.storage.table.file.AbstractRemoteFileTableModel;
import com.dalralix.dds2.greed.gui.storage.tree.RemoteFileTreeNode;
import com.dalralix.dds2.greed.gui.storage.utils.ICallBackable;
import com.dalralix.dds2.greed.gui.storage.view.AbstractRemoteFilesExplorerView;
import com.dalralix.dds2.greed.gui.storage.view.IRemoteStorageActionsController;
import com.dalralix.ui.components.optionpane.CommonOptionPane;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.JLocalizableFileChooser;

import java.awt.Window;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * What the buttons of the remote files explorer do: each asks the user what is needed, runs the
 * storage call through the executor and then reloads what changed.
 */
public class RemoteFilesExplorerModel<C extends Enum<C>, I extends RemoteFileHeader, M extends AbstractRemoteFileTableModel<C, I>> {

    /**
     * Supplies the selections the handlers act on. It is also the parent of their dialogs and the
     * target of every reload.
     */
    private final AbstractRemoteFilesExplorerView view;
    /**
     * Runs every remote call and supplies the storage manager used inside those calls.
     */
    private final RemoteStorageSwingExecutor executor;
    /**
     * Used only by the two download handlers.
     */
    private final IJForexRemoteStorageManager jforexRemoteStorageManager;
    /**
     * May be null. When it is, file deletion falls back to asking the user for confirmation.
     */
    private final IRemoteStorageActionsController remoteStorageActionsController;

    public RemoteFilesExplorerModel(AbstractRemoteFilesExplorerView view, RemoteStorageSwingExecutor executor,
            IJForexRemoteStorageManager jforexRemoteStorageManager, IRemoteStorageActionsController remoteStorageActionsController) {
        this.view = view;
        this.executor = executor;
        this.jforexRemoteStorageManager = jforexRemoteStorageManager;
        this.remoteStorageActionsController = remoteStorageActionsController;
    }

    public RemoteStorageSwingExecutor getRemoteStorageSwingExecutor() {
        return executor;
    }

    /**
     * Asked of the executor on each use, so every call runs against whatever manager the executor
     * holds when that call runs.
     */
    private IRemoteStorageManager getManager() {
        return executor.getRemoteStorageManager();
    }

    private Window getWindow() {
        return SwingUtilities.getWindowAncestor(view);
    }

    /**
     * The first selected tree node, or null when the tree has no selection.
     */
    private RemoteFileTreeNode getSelectedNode() {
        return view.getTreeBusinessPanel().getTree().getFirstSelectedNode();
    }

    /**
     * The first selected row of the files table, taken as a file header.
     */
    private RemoteFileHeader getSelectedFile() {
        return (RemoteFileHeader) view.getFilesBusinessPanel().getFirstSelected();
    }

    /**
     * The message key is filled in with the given name. The result is true only when the user
     * answers OK, so closing the dialog counts as a refusal.
     */
    private boolean confirm(String key, String name) {
        return CommonOptionPane.showConfirmationMessage(view, LocalizationManager.getTextWithArguments(key, name)) == JOptionPane.OK_OPTION;
    }

    /**
     * Reloads the node's folder once the call is done.
     */
    private <T> ICallBackable<T> reloading(final RemoteFileTreeNode node) {
        // The call's result is ignored. A null node, such as the parent of a node that has none,
        // skips the reload instead of failing.
        return new ICallBackable<T>() {
            @Override
            public void callBack(T param) {
                if (node != null) {
                    view.reload(node);
                }
            }
        };
    }

    private <T> ICallBackable<T> reloadingVersions(final RemoteFileHeader file) {
        // Refreshes the versions and keys shown for the file. A null file, possible when no file
        // was last selected in the keys panel, skips the refresh.
        return new ICallBackable<T>() {
            @Override
            public void callBack(T param) {
                if (file != null) {
                    view.reloadVersionsAndKeys(file);
                }
            }
        };
    }

    public void onNewFolder() {
        // New folders are created only under a folder node. Any other selection does nothing.
        final RemoteFileTreeNode node = getSelectedNode();
        if (node == null || !node.isFolder()) {
            return;
        }
        NameDescription initial = new NameDescription();
        // Opens with an empty name and description. A null result means the dialog was cancelled.
        final NameDescription item = new TitleDescriptionEditDialog(getWindow(), initial, LocalizationManager.getText("btn.new.folder"))
                .getSelectedItem();
        if (item == null) {
            return;
        }
        // The new folder goes under the selected one, and that same node is reloaded so its new
        // child appears.
        executor.execute(new RemoteStorageSwingExecutor.RemoteCall<RemoteFolder>() {
            @Override
            public RemoteFolder call() throws Exception {
                return getManager().createNewFolder(item.getName(), item.getDescription(), node.getRemoteFolderUserObject());
            }
        }, this.<RemoteFolder>reloading(node));
    }

    public void onFolderEdit() {
        final RemoteFileTreeNode node = getSelectedNode();
        if (node == null || !node.isFolder()) {
            return;
        }
        // The dialog is filled in with the folder's current name and description through
        // toNameDescription.
        final RemoteFolder folder = node.getRemoteFolderUserObject();
        final NameDescription item = new TitleDescriptionEditDialog(getWindow(), toNameDescription(folder),
                LocalizationManager.getText("button.edit.folder")).getSelectedItem();
        if (item == null) {
            return;
        }
        // The parent is reloaded because the edited folder's entry is listed under its parent.
        executor.execute(new RemoteStorageSwingExecutor.RemoteCall<RemoteFolder>() {
            @Override
            public RemoteFolder call() throws Exception {
                return getManager().saveFolder(folder, item.getName(), item.getDescription());
            }
        }, this.<RemoteFolder>reloading(node.getParent()));
    }

    public void onFolderDelete() {
        final RemoteFileTreeNode node = getSelectedNode();
        // The checks short-circuit, so the confirmation appears only when a folder is actually
        // selected, and it shows that folder's name.
        if (node == null || !node.isFolder() || !confirm("are.you.sure.you.want.to.delete.folder", node.getName())) {
            return;
        }
        // The parent is reloaded because the deleted node itself no longer exists.
        executor.execute(new RemoteStorageSwingExecutor.RemoteCall<Void>() {
            @Override
            public Void call() throws Exception {
                getManager().deleteFolder(node.getRemoteFolderUserObject());
                return null;
            }
        }, this.<Void>reloading(node.getParent()));
    }

    public void onFileUpload() {
        final RemoteFileTreeNode node = getSelectedNode();
        if (node == null || !node.isFolder()) {
            return;
        }
        final File file = chooseLocalFile();
        if (file == null) {
            return;
        }
        // The dialog starts with the local file's name, an empty description and user version "1".
        NameDescriptionUserVersion initial = new NameDescriptionUserVersion();
        initial.setName(file.getName());
        initial.setDescription("");
        initial.setUserVersion("1");
        final NameDescriptionUserVersion item = new TitleDescriptionUserVersionEditDialog(getWindow(), initial,
                LocalizationManager.getText("button.upload.file")).getSelectedItem();
        if (item == null) {
            return;
        }
        final RemoteFolder folder = node.getRemoteFolderUserObject();
        // The header's name is the local file name, while its title is the name the user typed in
        // the dialog.
        final RemoteFileHeader header = new RemoteFileHeader();
        header.setName(file.getName());
        header.setTitle(item.getName());
        header.setDescription(item.getDescription());
        // For example, "Trend.java" uploaded into a STRATEGIES folder is marked as a strategy
        // source file.
        header.setContentType(getContentType(folder.getContentType(), file.getName()));
        // The first version carries the same file name, plus the user version and description from
        // the dialog.
        RemoteVersion version = new RemoteVersion();
        version.setName(file.getName());
        version.setUserVersion(item.getUserVersion());
        version.setDescription(item.getDescription());
        header.setLastVersion(version);
        executor.execute(new RemoteStorageSwingExecutor.RemoteCall<RemoteFileHeader>() {
            @Override
            public RemoteFileHeader call() throws Exception {
                // The whole local file is read into memory only when the call runs. A read failure
                // throws out of call() like any storage error.
                return getManager().createNewRemoteFile(folder, header, new ByteArrayInputStream(Files.readAllBytes(file.toPath())));
            }
        }, this.<RemoteFileHeader>reloading(node));
    }

    public void onFileHeaderEdit() {
        final RemoteFileHeader file = getSelectedFile();
        if (file == null) {
            return;
        }
        // The dialog starts with the file's title when it has one, otherwise its name.
        final NameDescription item = new TitleDescriptionEditDialog(getWindow(), toNameDescription(file),
                LocalizationManager.getText("button.edit.file")).getSelectedItem();
        if (item == null) {
            return;
        }
        executor.execute(new RemoteStorageSwingExecutor.RemoteCall<RemoteFileHeader>() {
            @Override
            public RemoteFileHeader call() throws Exception {
                // getSelectedNode() is evaluated when execute's arguments are built, after the
                // dialog has closed. The tree node selected at that moment is the one reloaded.
                return getManager().saveFileHeader(file, item.getName(), item.getDescription());
            }
        }, this.<RemoteFileHeader>reloading(getSelectedNode()));
    }

    /**
     * Asks the actions controller when there is one (it stops strategies running the file), else
     * the user.
     */
    public void onFileHeaderDelete() {
        final RemoteFileHeader file = getSelectedFile();
        if (file == null) {
            return;
        }
        // The controller's answer replaces the confirmation. Without a controller, read-only files
        // are asked about as a detach and other files as a delete.
        boolean delete = remoteStorageActionsController != null ? remoteStorageActionsController.canDeleteRemoteFile(file)
                : confirm(file.isReadOnly() ? "are.you.sure.you.want.to.detach.file" : "are.you.sure.you.want.to.delete.file", file.getName());
        if (!delete) {
            return;
        }
        executor.execute(new RemoteStorageSwingExecutor.RemoteCall<Void>() {
            @Override
            public Void call() throws Exception {
                getManager().deleteFileHeader(file);
                return null;
            }
        }, this.<Void>reloading(getSelectedNode()));
    }

    public void onFileHeaderDownload() {
        RemoteFileHeader file = getSelectedFile();
        if (file != null) {
            // Nothing is sent through the executor here, and nothing is reloaded.
            jforexRemoteStorageManager.downloadRemoteFileAndSaveToLocal(view, file);
        }
    }

    public void onVersionUpload() {
        final RemoteFileHeader file = getSelectedFile();
        if (file == null) {
            return;
        }
        final File local = chooseLocalFile();
        if (local == null) {
            return;
        }
        NameDescription initial = new NameDescription();
        // The version field is pre-filled with RemoteStorageUtils.getNextVersion for this file.
        initial.setName(String.valueOf(RemoteStorageUtils.getNextVersion(file)));
        initial.setDescription("");
        // The anonymous subclass only relabels the first field as the version. As a result,
        // item.getName() holds the user version typed in, not a name.
        final NameDescription item = new TitleDescriptionEditDialog(getWindow(), initial,
                LocalizationManager.getText("button.upload.version") + " \"" + file.getName() + "\"") {
            private static final long serialVersionUID = 1L;

            @Override
            protected String getFirstTextFieldCaptionKey() {
                return "column.version";
            }
        }.getSelectedItem();
        if (item == null) {
            return;
        }
        // The new version takes the file's name, the dialog's first field as user version and the
        // dialog's description, and is linked to the file as its parent.
        final RemoteVersion version = new RemoteVersion();
        version.setName(file.getName());
        version.setUserVersion(item.getName());
        version.setDescription(item.getDescription());
        version.setParent(file);
        executor.execute(new RemoteStorageSwingExecutor.RemoteCall<RemoteVersion>() {
            @Override
            public RemoteVersion call() throws Exception {
                return getManager().createNewVersion(file, version, new ByteArrayInputStream(Files.readAllBytes(local.toPath())));
            }
        }, this.<RemoteVersion>reloadingVersions(file));
    }

    public void onVersionEdit() {
        final RemoteVersion version = view.getVersionsBusinessPanel().getFirstSelected();
        if (version == null) {
            return;
        }
        NameDescription initial = new NameDescription();
        // The first field shows the version's user version, so it is relabeled below just as for
        // uploads.
        initial.setName(version.getUserVersion());
        initial.setDescription(version.getDescription());
        final NameDescription item = new TitleDescriptionEditDialog(getWindow(), initial, LocalizationManager.getText("button.edit.version")) {
            private static final long serialVersionUID = 1L;

            @Override
            protected String getFirstTextFieldCaptionKey() {
                return "column.version";
            }
        }.getSelectedItem();
        if (item == null) {
            return;
        }
        executor.execute(new RemoteStorageSwingExecutor.RemoteCall<RemoteVersion>() {
            @Override
            public RemoteVersion call() throws Exception {
                // saveVersion takes the description before the user version; the dialog's first
                // field supplies the user version.
                return getManager().saveVersion(version, item.getDescription(), item.getName());
            }
        }, this.<RemoteVersion>reloadingVersions(version.getParent()));
    }

    public void onVersionDelete() {
        final RemoteVersion version = view.getVersionsBusinessPanel().getFirstSelected();
        // The confirmation names the version by its user version.
        if (version == null || !confirm("are.you.sure.you.want.to.delete.version", version.getUserVersion())) {
            return;
        }
        executor.execute(new RemoteStorageSwingExecutor.RemoteCall<Void>() {
            @Override
            public Void call() throws Exception {
                getManager().deleteVersion(version);
                return null;
            }
        }, this.<Void>reloadingVersions(version.getParent()));
    }

    public void onVersionDownload() {
        RemoteVersion version = view.getVersionsBusinessPanel().getFirstSelected();
        if (version != null) {
            jforexRemoteStorageManager.downloadRemoteFileAndSaveToLocal(view, version);
        }
    }

    public void onNewKey() {
        final RemoteFileHeader file = getSelectedFile();
        if (file == null) {
            return;
        }
        // An empty panel is shown; a null key means nothing should be created.
        final RemoteStorageKey key = editKey(new KeyEditPanel(), "button.add.permission");
        if (key == null) {
            return;
        }
        executor.execute(new RemoteStorageSwingExecutor.RemoteCall<RemoteStorageKey>() {
            @Override
            public RemoteStorageKey call() throws Exception {
                // The new key is created for the file selected in the files table.
                return getManager().createNewKey(key, file);
            }
        }, this.<RemoteStorageKey>reloadingVersions(file));
    }

    public void onKeyEdit() {
        RemoteStorageKey selected = view.getKeysBusinessPanel().getFirstSelected();
        // The file to refresh comes from the keys panel's model, not from the files table. If it
        // is null, the refresh is skipped.
        final RemoteFileHeader file = view.getKeysBusinessPanel().getModel().getLastSelectedRemoteFileHeader();
        if (selected == null) {
            return;
        }
        // The panel is pre-filled with the selected key. A null result means the edit was
        // cancelled.
        final RemoteStorageKey key = editKey(new KeyEditPanel(selected), "button.edit.permission");
        if (key == null) {
            return;
        }
        executor.execute(new RemoteStorageSwingExecutor.RemoteCall<RemoteStorageKey>() {
            @Override
            public RemoteStorageKey call() throws Exception {
                return getManager().saveKey(key);
            }
        }, this.<RemoteStorageKey>reloadingVersions(file));
    }

    public void onKeyDelete() {
        final RemoteStorageKey key = view.getKeysBusinessPanel().getFirstSelected();
        // As in onKeyEdit, the file whose keys are refreshed is the one last selected in the keys
        // panel.
        final RemoteFileHeader file = view.getKeysBusinessPanel().getModel().getLastSelectedRemoteFileHeader();
        if (key == null || !confirm("are.you.sure.you.want.to.delete.key", key.getName())) {
            return;
        }
        executor.execute(new RemoteStorageSwingExecutor.RemoteCall<Void>() {
            @Override
            public Void call() throws Exception {
                getManager().deleteKey(key);
                return null;
            }
        }, this.<Void>reloadingVersions(file));
    }

    /**
     * Shows the hash of the selected key in a field it can be copied from.
     */
    public void onViewHashKey() {
        RemoteStorageKey key = view.getKeysBusinessPanel().getFirstSelected();
        if (key == null) {
            return;
        }
        // A 40-column field that cannot be edited still lets the hash be selected and copied,
        // which a plain message label does not.
        JTextField field = new JTextField(key.getHash(), 40);
        field.setEditable(false);
        JOptionPane.showMessageDialog(view, field, LocalizationManager.getText("jstore.key.hash"), JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Attaches the file of the key hash to the user's storage and shows the storage again.
     */
    public void submitKey(final String keyHash) {
        // A null or empty hash does nothing and starts no remote call.
        if (keyHash == null || keyHash.isEmpty()) {
            return;
        }
        executor.execute(new RemoteStorageSwingExecutor.RemoteCall<RemoteFileHeader>() {
            @Override
            public RemoteFileHeader call() throws Exception {
                return getManager().loadByKeyHash(keyHash);
            }
        }, new ICallBackable<RemoteFileHeader>() {
            @Override
            public void callBack(RemoteFileHeader file) {
                // Once the file is attached, the key field is cleared and the whole tree is
                // reloaded from its root.
                view.getNavigationBusinessPanel().getTxtKey().setText("");
                view.reload(view.getRootNode());
            }
        });
    }

    private RemoteStorageKey editKey(KeyEditPanel panel, String titleKey) {
        // The dialog is application-modal, so setVisible blocks until it is closed. Only after
        // that does getKey read the user's entry.
        JDialog dialog = new JDialog(getWindow(), LocalizationManager.getText(titleKey), JDialog.ModalityType.APPLICATION_MODAL);
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dialog.setContentPane(panel);
        dialog.pack();
        dialog.setLocationRelativeTo(view);
        dialog.setVisible(true);
        // Callers treat a null key as a cancelled dialog.
        return panel.getKey();
    }

    private File chooseLocalFile() {
        JFileChooser chooser = JLocalizableFileChooser.createFileChooser(null, null);
        // Null for any answer other than approve, such as cancel or a chooser error.
        return chooser.showOpenDialog(view) == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
    }

    private static NameDescription toNameDescription(AbstractRemoteFile file) {
        NameDescription item = new NameDescription();
        // File headers that have a title show it; folders and untitled files show their name.
        item.setName(file instanceof RemoteFileHeader && ((RemoteFileHeader) file).getTitle() != null ? ((RemoteFileHeader) file).getTitle()
                : file.getName());
        item.setDescription(file.getDescription());
        return item;
    }

    /**
     * The kind of an uploaded file, from the folder it goes to and the file's extension, e.g. a
     * ".java" file in a strategies folder is a strategy source; ANY_FILE when neither tells.
     */
    static RemoteFileContentType getContentType(RemoteFolderContentType folderType, String fileName) {
        // Lowercasing makes the extension check case-insensitive: "Trend.JFX" in a STRATEGIES
        // folder becomes "trend.jfx" and is a strategy binary file.
        String name = fileName.toLowerCase();
        // A folder of unknown kind always gives ANY_FILE, whatever the extension.
        if (folderType == null) {
            return RemoteFileContentType.ANY_FILE;
        }
        switch (folderType) {
            case STRATEGIES:
                return name.endsWith(".jfx") ? RemoteFileContentType.STRATEGY_BINARY_FILE
                        : name.endsWith(".java") ? RemoteFileContentType.STRATEGY_SOURCE_FILE : RemoteFileContentType.ANY_FILE;
            case INDICATORS:
                return name.endsWith(".jfx") ? RemoteFileContentType.INDICATOR_BINARY_FILE
                        : name.endsWith(".java") ? RemoteFileContentType.INDICATOR_SOURCE_FILE : RemoteFileContentType.ANY_FILE;
            case PLUGINS:
                // Plugin extensions are checked in order, .jar first, then .jfx, then .java. Any
                // other extension gives ANY_FILE.
                return name.endsWith(".jar") ? RemoteFileContentType.PLUGIN_JAR_FILE
                        : name.endsWith(".jfx") ? RemoteFileContentType.PLUGIN_JFX_FILE
                                : name.endsWith(".java") ? RemoteFileContentType.PLUGIN_SOURCE_FILE : RemoteFileContentType.ANY_FILE;
            case WORKSPACES:
                // The same ".xml" file in a folder of another kind would not be marked as a
                // workspace.
                return name.endsWith(".xml") ? RemoteFileContentType.WORKSPACE_FILE : RemoteFileContentType.ANY_FILE;
            case TEMPLATES:
                return name.endsWith(".tmpl") ? RemoteFileContentType.TEMPLATE_FILE : RemoteFileContentType.ANY_FILE;
            default:
                // Folder kinds not listed above take no type from the file's extension.
                return RemoteFileContentType.ANY_FILE;
        }
    }
}
