/*
 * Static permission checks that the storage panels use to enable their buttons. Most edit, delete
 * and add-key checks reduce to a read-only flag: a version takes the flag of its parent header. A
 * key also carries its own flag. Download depends on where a file's key executes.
 */
package com.dalralix.dds2.greed.gui.storage.business;

import com.dalralix.charts.data.datacache.remotestorage.data.AbstractRemoteFile;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteVersion;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKey;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKeyExecutionPlace;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKeyType;

public class KeyRules {

    public static boolean canEdit(RemoteFileHeader fileHeader) {
        return !fileHeader.isReadOnly();
    }

    public static boolean canDelete(RemoteFileHeader fileHeader) {
        return !fileHeader.isReadOnly();
    }

    public static boolean canAddNewKey(RemoteFileHeader fileHeader) {
        return !fileHeader.isReadOnly();
    }

    /**
     * A version inherits the read-only state of the header it belongs to.
     */
    public static boolean canAddNewKey(RemoteVersion remoteVersion) {
        return !remoteVersion.getParent().isReadOnly();
    }

    public static boolean canEdit(RemoteStorageKey key) {
        boolean canEdit = !key.isReadOnly();
        return canEdit;
    }

    /**
     * Example: a private key that is in use cannot be deleted even when it is not read-only. A key
     * of any other type that is in use can still be deleted if it is not read-only.
     */
    public static boolean canDelete(RemoteStorageKey key) {
        boolean canDelete = !key.isReadOnly();
        if (canDelete) {
            if (RemoteStorageKeyType.PRIVATE.equals(key.getType())) {
                if (key.isUsed()) {
                    canDelete = false;
                }
            }
        }
        return canDelete;
    }

    public static boolean canEdit(RemoteVersion version) {
        return !version.getParent().isReadOnly();
    }

    public static boolean canDelete(RemoteVersion version) {
        return !version.getParent().isReadOnly();
    }

    /**
     * A file with no key can always be downloaded. Otherwise only a key whose execution place is
     * LOCAL allows it, so a key with any other place, or a null place, blocks download.
     */
    public static boolean canDownload(RemoteFileHeader file) {
        boolean canDownload = file.getKey() == null ||
                RemoteStorageKeyExecutionPlace.LOCAL.equals(
                    file.getKey().getExecutionPlace()
                );
        return canDownload;
    }

    public static boolean canDownload(RemoteVersion version) {
        boolean canDownload = canDownload(version.getParent());
        return canDownload;
    }
    
    /**
     * Chooses a check by runtime type. Null or any other AbstractRemoteFile subtype yields false,
     * because instanceof fails for them.
     */
    public static boolean canDownload(AbstractRemoteFile remoteFile) {
        if(remoteFile instanceof RemoteFileHeader){
            return canDownload((RemoteFileHeader)remoteFile);
        } else if(remoteFile instanceof RemoteVersion){
            return canDownload((RemoteVersion)remoteFile);
        } else {
            return false;
        }
    }
}
