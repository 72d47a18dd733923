package com.dalralix.dds2.greed.file;

import com.dalralix.charts.data.datacache.remotestorage.data.AbstractRemoteFile;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileContentType;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolder;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteVersion;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Helpers for files of the remote storage: their content type and version, and the holders that
 * the file choosers and the workspace tree pass around.
 */
public final class RemoteFileUtils {

    private RemoteFileUtils() {
    }

    public static boolean isFolder(AbstractRemoteFile remoteFile) {
        return remoteFile instanceof RemoteFolder;
    }

    /**
     * @return the version a download of the file gets: a version itself, or the last version of a
     *         file header
     */
    public static RemoteVersion getVersion(AbstractRemoteFile remoteFile) {
        return remoteFile.getLastVersion();
    }

    /**
     * @return the content type of a file header or of the header of a version; null for a folder
     */
    public static RemoteFileContentType getRemoteFileContentType(AbstractRemoteFile remoteFile) {
        if (remoteFile instanceof RemoteVersion) {
            remoteFile = ((RemoteVersion) remoteFile).getParent();
        }
        return remoteFile instanceof RemoteFileHeader ? ((RemoteFileHeader) remoteFile).getContentType() : null;
    }

    /**
     * Appends "." and the extension unless the name already ends with it; the wildcard extension
     * of any file adds nothing.
     */
    public static String addExtensionIfNeeded(String name, String extension) {
        if (extension == null || extension.isEmpty() || "*".equals(extension)
                || name.toLowerCase().endsWith("." + extension.toLowerCase())) {
            return name;
        }
        return name + "." + extension;
    }

    public static FileHolder toFileHolder(AbstractRemoteFile remoteFile) {
        return new FileHolder(remoteFile);
    }

    /**
     * @return one holder for the file, none when no file is given
     */
    public static List<FileHolder> toFileHolders(AbstractRemoteFile remoteFile) {
        return remoteFile == null ? Collections.<FileHolder>emptyList() : Collections.singletonList(toFileHolder(remoteFile));
    }

    public static List<FileHolder> locaFilesToFileHolders(List<File> files) {
        List<FileHolder> holders = new ArrayList<>();
        for (File file : files) {
            if (file != null) {
                holders.add(new FileHolder(file));
            }
        }
        return holders;
    }
}
