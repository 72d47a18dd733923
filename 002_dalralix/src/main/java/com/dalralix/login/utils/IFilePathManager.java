package com.dalralix.login.utils;

import java.io.File;

public interface IFilePathManager {

    String getDefaultJForexFolderPath();

    /**
     * The folder, created with its parents when it is missing.
     */
    File checkAndGetFolder(String folderPath);

    String addPathSeparatorIfNeeded(String path);
}
