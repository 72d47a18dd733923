/*
 * Turns key status, type, execution place and platform values into localized text. The resource
 * key is built from a fixed prefix per property and the enum constant's name.
 */
package com.dalralix.dds2.greed.gui.storage.utils;

import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKeyExecutionPlace;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKeyExecutionPlatform;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKeyStatus;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKeyType;
import com.dalralix.ui.l10n.LocalizationManager;

/**
 * Localized captions of the key properties, e.g. IN_QUEUE reads "jstore.key.status.in.queue".
 */
public final class JStoreUIUtils {

    private JStoreUIUtils() {
    }

    public static String getStatusTitle(RemoteStorageKeyStatus status) {
        return getTitle("jstore.key.status.", status);
    }

    public static String getTypeTitle(RemoteStorageKeyType type) {
        return getTitle("jstore.key.type.", type);
    }

    public static String getExecutionPlaceTitle(RemoteStorageKeyExecutionPlace place) {
        return getTitle("jstore.key.execution.place.", place);
    }

    public static String getExecutionPlatformTitle(RemoteStorageKeyExecutionPlatform platform) {
        return getTitle("jstore.key.execution.platform.", platform);
    }

    private static String getTitle(String prefix, Enum<?> value) {
        // A missing value gives empty text without any lookup.
        if (value == null) {
            return "";
        }
        // The name is lowercased and its underscores become dots; for example, a constant named
        // A_B under the prefix "jstore.key.type." looks up "jstore.key.type.a.b".
        return LocalizationManager.getText(prefix + value.name().toLowerCase().replace('_', '.'));
    }
}
