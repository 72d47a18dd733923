/*
 * Has two jobs. As a mouse listener it folds a Hidable panel when a click lands in the vertical
 * band from startY to activeY, and it shows a hand cursor over that band. Its static methods open,
 * save, back up and restore workspace files. Loading reads a file through PreferencesStorage and
 * then asks the layout manager to restore its state. Saving first has the layout manager and chart
 * storage write their current state into memory, then writes the file. The current workspace file
 * is static shared state, changed only after a successful open or save-as, under the class lock.
 */
package com.dalralix.dds2.greed.gui.component;

import com.dalralix.charts.main.interfaces.IChartTemplateSettingsStorage;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.l10n.components.Hidable;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.gui.settings.PreferencesStorage;
import com.dalralix.ui.components.optionpane.CommonOptionPane;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FilenameFilter;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Folds a {@link Hidable} panel when its header band (startY to activeY) is clicked. Its static
 * members open, save and back up the workspace: the layout and settings in memory written to and
 * read from the XML files of the workspace folder.
 */
public class MouseController extends MouseAdapter {

    private static final Logger LOGGER = LoggerFactory.getLogger(MouseController.class);

    /**
     * Backups are named backup_ plus a millisecond count plus .xml, and findBackup considers only
     * files of that shape.
     */
    static final String BACKUP_PREFIX = "backup_";
    static final String EXTENSION = ".xml";

    /**
     * Null until first asked for, when getCurrentWorkspace supplies the default.
     */
    private static File currentWorkspace;

    /**
     * Set by the owning panel; both ends are inclusive, and when startY is greater than activeY no
     * y falls in the band.
     */
    public int startY;
    public int activeY;

    private final Hidable hidable;

    public MouseController(Hidable hidable) {
        this.hidable = hidable;
    }

    boolean isInHeader(int y) {
        return y >= startY && y <= activeY;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (isInHeader(e.getY())) {
            hidable.switchVisibility();
        }
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        // Hand cursor only inside the band, which marks where a click folds the panel.
        e.getComponent().setCursor(Cursor.getPredefinedCursor(isInHeader(e.getY()) ? Cursor.HAND_CURSOR : Cursor.DEFAULT_CURSOR));
    }

    @Override
    public void mouseExited(MouseEvent e) {
        // Reset on exit; otherwise the hand set by the last move inside the band would remain on
        // the component.
        e.getComponent().setCursor(Cursor.getDefaultCursor());
    }

    // ------------------------------------------------------------------ workspace

    private static ClientSettingsStorage getSettingsStorage() {
        return (ClientSettingsStorage) GreedContext.get("settingsStorage");
    }

    private static File getWorkspacesFolder() {
        return new File(getSettingsStorage().getMyWorkspaceSettingsFolderPath());
    }

    private static Component getParent() {
        return (Component) GreedContext.get("clientGui");
    }

    /**
     * The file that saveWorkspace writes: the last one opened or saved, else "workspace.xml" of
     * the workspace folder.
     */
    public static synchronized File getCurrentWorkspace() {
        // Built on first call from the storage's workspace folder; the method lock matches the
        // synchronized blocks that assign the field elsewhere.
        if (currentWorkspace == null) {
            currentWorkspace = new File(getWorkspacesFolder(), "workspace" + EXTENSION);
        }
        return currentWorkspace;
    }

    private static File chooseFile(boolean open) {
        // The dialog starts in the folder of the current workspace.
        JFileChooser chooser = new JFileChooser(getCurrentWorkspace().getParentFile());
        chooser.setFileFilter(new FileNameExtensionFilter("Workspace (*.xml)", "xml"));
        int result = open ? chooser.showOpenDialog(getParent()) : chooser.showSaveDialog(getParent());
        // Cancel, closing the dialog or an error all return null, and callers then do nothing.
        if (result != JFileChooser.APPROVE_OPTION || chooser.getSelectedFile() == null) {
            return null;
        }
        File file = chooser.getSelectedFile();
        // Saving appends .xml when it is missing, so "my" becomes "my.xml"; the check ignores
        // case, so "MY.XML" is kept as is; opening takes the chosen file unchanged.
        if (!open && !file.getName().toLowerCase().endsWith(EXTENSION)) {
            file = new File(file.getParentFile(), file.getName() + EXTENSION);
        }
        return file;
    }

    public static void openWorkspace() {
        File file = chooseFile(true);
        if (file != null) {
            openWorkspace(file);
        }
    }

    /**
     * Replaces the workspace in memory by the file's and lays the widgets out again; the file
     * becomes the current workspace.
     */
    public static void openWorkspace(File file) {
        // The current file and the recent list change only after a successful load; a failure has
        // already been reported to the user by load.
        if (load(file)) {
            synchronized (MouseController.class) {
                currentWorkspace = file;
            }
            getSettingsStorage().addRecentWorkspaceFile(file.getAbsolutePath());
        }
    }

    /**
     * Loads the file into the current workspace, which keeps its file name.
     */
    public static void restoreExternalBackupFile(File file) {
        // Unlike openWorkspace, the current file and the recent list stay as they were, so a later
        // save writes the restored content to the file the user had open.
        load(file);
    }

    public static void openWorkspaceBackup() {
        File file = chooseFile(true);
        if (file != null) {
            restoreExternalBackupFile(file);
        }
    }

    /**
     * Restores the backup of the workspace folder that was written at that time.
     */
    public static void restoreBackup(Long lastModified) {
        // Matches on the file's modification time, so the backup must still carry the exact
        // millisecond stamp it had when it was listed.
        File backup = findBackup(getWorkspacesFolder(), lastModified);
        if (backup == null) {
            showError("No workspace backup of " + getSettingsStorage().getValidBackupName(lastModified));
        } else {
            restoreExternalBackupFile(backup);
        }
    }

    static File findBackup(File folder, Long lastModified) {
        File[] backups = folder.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.startsWith(BACKUP_PREFIX) && name.endsWith(EXTENSION);
            }
        });
        // listFiles returns null when the folder is missing or cannot be read; that, a null time
        // or no match all lead to the error message.
        if (backups != null && lastModified != null) {
            for (File backup : backups) {
                if (backup.lastModified() == lastModified) {
                    return backup;
                }
            }
        }
        return null;
    }

    public static void saveWorkspace() {
        // The recent list is updated only after the write has succeeded.
        if (save(getCurrentWorkspace())) {
            getSettingsStorage().addRecentWorkspaceFile(getCurrentWorkspace().getAbsolutePath());
        }
    }

    public static void saveAsWorkspace() {
        File file = chooseFile(false);
        if (file != null && save(file)) {
            synchronized (MouseController.class) {
                currentWorkspace = file;
            }
            getSettingsStorage().addRecentWorkspaceFile(file.getAbsolutePath());
        }
    }

    /**
     * Writes the workspace in memory to "backup_&lt;time&gt;.xml" of the workspace folder.
     */
    public static void createBackup() {
        // The name carries the current millisecond count, so backups taken at different moments
        // get different files; listeners hear of the new backup only when the write succeeded.
        if (save(new File(getWorkspacesFolder(), BACKUP_PREFIX + System.currentTimeMillis() + EXTENSION))) {
            getSettingsStorage().fireBackupFileListChanged();
        }
    }

    /**
     * Both defaults start from an empty workspace: the layout managers then put the standard
     * widgets in place.
     */
    public static void loadDefaultJForexWorkspace() {
        loadDefault();
    }

    public static void loadDefaultStandardWorkspace() {
        loadDefault();
    }

    private static void loadDefault() {
        // Unlike load, nothing here reports an error, and the current workspace file is left as it
        // was.
        new PreferencesStorage().clear();
        restoreLayout();
    }

    private static boolean load(File file) {
        try {
            // Any exception, a parse error included, returns before restoreLayout, so the window
            // keeps its old layout.
            new PreferencesStorage().load(file);
        } catch (Exception e) {
            LOGGER.error("Cannot read the workspace " + file, e);
            showError("Cannot read the workspace " + file.getName() + ": " + e.getMessage());
            return false;
        }
        restoreLayout();
        return true;
    }

    private static boolean save(File file) {
        ClientFormLayoutManager layoutManager = (ClientFormLayoutManager) GreedContext.get("layoutManager");
        try {
            if (layoutManager != null) {
                // Widgets and charts write their current state into memory first; without this the
                // file would hold whatever was last put into memory.
                layoutManager.saveState();
            }
            if (GreedContext.get("settingsStorage") instanceof IChartTemplateSettingsStorage) {
                ((IChartTemplateSettingsStorage) GreedContext.get("settingsStorage")).saveFullChartData();
            }
            new PreferencesStorage().save(file);
            return true;
        } catch (Exception e) {
            LOGGER.error("Cannot write the workspace " + file, e);
            showError("Cannot write the workspace " + file.getName() + ": " + e.getMessage());
            return false;
        }
    }

    private static void restoreLayout() {
        ClientFormLayoutManager layoutManager = (ClientFormLayoutManager) GreedContext.get("layoutManager");
        // Without a registered layout manager the data is still loaded, but nothing is laid out
        // again.
        if (layoutManager != null) {
            layoutManager.restoreState();
        }
    }

    private static void showError(String message) {
        // Shown over the main window, the "clientGui" object from the context.
        CommonOptionPane.showErrorMessage(getParent(), message);
    }
}
