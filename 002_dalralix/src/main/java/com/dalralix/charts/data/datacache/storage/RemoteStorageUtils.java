package com.dalralix.charts.data.datacache.storage;

import com.dalralix.charts.data.datacache.remotestorage.data.AbstractRemoteFile;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileContentType;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteVersion;
import com.dalralix.ui.l10n.LocalizationManager;

import java.util.List;

/**
 * Helpers for the remote file storage.
 */
public class RemoteStorageUtils {

    private static final String[] SIZE_UNITS = {"B", "KB", "MB", "GB"};

    private RemoteStorageUtils() {
    }

    /**
     * @return the size in the largest unit that keeps it at least 1, with one decimal, e.g.
     *         "1.5 KB" for 1536 bytes
     */
    public static String getFileSizeCaption(long size) {
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < SIZE_UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit == 0 ? size + " " + SIZE_UNITS[0] : String.format("%.1f %s", value, SIZE_UNITS[unit]);
    }

    /**
     * @return the number of the version a new upload of the file gets
     */
    public static long getNextVersion(AbstractRemoteFile remoteFile) {
        long last = 0;
        RemoteFileHeader fileHeader = remoteFile instanceof RemoteVersion ? ((RemoteVersion) remoteFile).getParent() : (RemoteFileHeader) remoteFile;
        if (fileHeader != null && fileHeader.getVersions() != null) {
            for (RemoteVersion version : fileHeader.getVersions()) {
                last = Math.max(last, version.getVersion());
            }
        }
        if (remoteFile.getLastVersion() != null) {
            last = Math.max(last, remoteFile.getLastVersion().getVersion());
        }
        return last + 1;
    }

    /**
     * @return the title of the file type in the user's language
     */
    public static String getTitle(RemoteFileContentType type) {
        return type.getTitleKey() == null ? type.getExtension() : LocalizationManager.getText(type.getTitleKey());
    }

    /**
     * @return the chunks joined in their order
     */
    public static byte[] pasteTogether(List<byte[]> chunks) {
        int length = 0;
        for (byte[] chunk : chunks) {
            length += chunk.length;
        }
        byte[] result = new byte[length];
        int offset = 0;
        for (byte[] chunk : chunks) {
            System.arraycopy(chunk, 0, result, offset, chunk.length);
            offset += chunk.length;
        }
        return result;
    }
}
