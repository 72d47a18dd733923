/*
 * Gives the platform's default folder path under the user's home and creates folders on demand;
 * one shared instance serves every caller.
 */
package com.dalralix.login.utils;

import java.io.File;

/**
 * The platform's folder in the user's home, where the login dialog keeps its files.
 */
public class FilePathManager implements IFilePathManager {

    private static final String PLATFORM_FOLDER_NAME = "Dalralix";

    private static final FilePathManager INSTANCE = new FilePathManager();

    public static IFilePathManager getInstance() {
        return INSTANCE;
    }

    @Override
    public String getDefaultJForexFolderPath() {
        // With user.home "/home/u" the result is "/home/u/Dalralix"; the separator check stops a
        // home path that already ends in a separator from getting a doubled one.
        return addPathSeparatorIfNeeded(System.getProperty("user.home")) + PLATFORM_FOLDER_NAME;
    }

    @Override
    public File checkAndGetFolder(String folderPath) {
        File folder = new File(folderPath);
        if (!folder.isDirectory()) {
            folder.mkdirs();
        }
        return folder;
    }

    @Override
    public String addPathSeparatorIfNeeded(String path) {
        return path.endsWith(File.separator) ? path : path + File.separator;
    }
}
