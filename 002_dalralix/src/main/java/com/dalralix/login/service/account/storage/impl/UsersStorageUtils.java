package com.dalralix.login.service.account.storage.impl;

import com.dalralix.login.service.account.AccountService;
import com.dalralix.login.utils.FilePathManager;
import com.dalralix.login.utils.IFilePathManager;

import java.io.File;
import java.io.IOException;

/**
 * Where the users file lives: in the platform's default folder.
 */
public class UsersStorageUtils {

    /**
     * With create set, a missing folder and file are created, so the result can be written.
     */
    public static File getUsersFile(boolean create) throws IOException {
        IFilePathManager filePathManager = FilePathManager.getInstance();
        String folderPath = filePathManager.getDefaultJForexFolderPath();
        if (create) {
            filePathManager.checkAndGetFolder(folderPath);
        }
        File usersFile = new File(filePathManager.addPathSeparatorIfNeeded(folderPath) + AccountService.USERS_FILE_NAME);
        if (create && !usersFile.exists()) {
            usersFile.createNewFile();
        }
        return usersFile;
    }

    public static boolean isUsersFileExists() throws IOException {
        File usersFile = getUsersFile(false);
        return usersFile.isFile() && usersFile.length() > 0;
    }
}
