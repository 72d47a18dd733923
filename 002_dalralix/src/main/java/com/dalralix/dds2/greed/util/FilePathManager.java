/*
 * Resolves the client's folders as named subfolders of the default platform folder, through
 * helpers inherited from the login utilities. Each getter appends the folder name after a path
 * separator and passes the path to the inherited checkAndGetFolder. The one exception is the
 * documents folder, which is the user's home.
 */
package com.dalralix.dds2.greed.util;

import java.io.File;

/**
 * The platform client's folders inside the platform folder of the user's home.
 */
public class FilePathManager extends com.dalralix.login.utils.FilePathManager implements IFilePathManager {

    /**
     * The instance is created eagerly when the class loads.
     */
    private static final FilePathManager INSTANCE = new FilePathManager();

    public static FilePathManager getInstance() {
        return INSTANCE;
    }

    /**
     * The folder where strategies read and write their own files.
     */
    public File getFilesForStrategiesDir() {
        return checkAndGetFolder(addPathSeparatorIfNeeded(getDefaultJForexFolderPath()) + "files");
    }

    /**
     * The folder of the workspace files and their backups.
     */
    public File getWorkspacesDir() {
        return checkAndGetFolder(addPathSeparatorIfNeeded(getDefaultJForexFolderPath()) + "workspaces");
    }

    /**
     * Shared by the strategies, indicators, plugins and templates getters, and returns the
     * folder's absolute path.
     */
    private String getFolderPath(String name) {
        return checkAndGetFolder(addPathSeparatorIfNeeded(getDefaultJForexFolderPath()) + name).getAbsolutePath();
    }

    @Override
    public String getDefaultUserDocumentsFolderPath() {
        // Read from the JVM's user.home property rather than built from the platform folder.
        return System.getProperty("user.home");
    }

    @Override
    public String getStrategiesFolderPath() {
        return getFolderPath("strategies");
    }

    @Override
    public String getIndicatorsFolderPath() {
        return getFolderPath("indicators");
    }

    @Override
    public String getPluginsFolderPath() {
        return getFolderPath("plugins");
    }

    @Override
    public String getTemplatesFolderPath() {
        return getFolderPath("templates");
    }

    @Override
    public String getWorkspacesFolderPath() {
        // Goes through getWorkspacesDir so that both workspace getters resolve the same folder.
        return getWorkspacesDir().getAbsolutePath();
    }
}
