/*
 * Maps remote storage objects to icons: fixed names for folders, versions and keys, and a choice
 * by content type for files. Every name except the small folder icon passes through loadIcon,
 * which places it under the jstore folder before ImageFactory is asked for it.
 */
package com.dalralix.dds2.greed.gui.storage.utils;

import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileContentType;
import com.dalralix.util.ImageFactory;

import javax.swing.Icon;

/**
 * Icons of the remote storage views, read from rc/images/jstore (a name may already carry the
 * "jstore/" folder).
 */
public final class JStoreIconUtils {

    private static final String FOLDER = "jstore/";

    private JStoreIconUtils() {
    }

    public static Icon loadIcon(String name) {
        // The folder prefix is added only once, so loadIcon("jstore/a.png") and loadIcon("a.png")
        // ask for the same resource.
        return ImageFactory.getIcon(name.startsWith(FOLDER) ? name : FOLDER + name);
    }

    public static Icon getSmallFolderIcon() {
        // Bypasses loadIcon, so this path is not placed under the jstore folder.
        return ImageFactory.getIcon("dds4/open.png");
    }

    public static Icon getBigFolderIcon() {
        return loadIcon("big_folder.png");
    }

    public static Icon getSmallVersionIcon() {
        return loadIcon("version.png");
    }

    public static Icon getBigVersionIcon() {
        return loadIcon("big_version.png");
    }

    public static Icon getBigKeyIcon() {
        return loadIcon("big_key.png");
    }

    public static Icon getPrivateKeySmallIcon() {
        return loadIcon("permission_private.png");
    }

    public static Icon getPublicKeySmallIcon() {
        return loadIcon("permission_public.png");
    }

    public static Icon getSmallFileIcon(RemoteFileContentType type) {
        // Workspace and workspace template share one small icon and are checked before template. A
        // null type, or any type matching neither check, falls through to the generic content
        // icon.
        if (type != null && (type.isWorkspace() || type.isWorkspaceTemplate())) {
            return loadIcon("small_workspace.png");
        } else if (type != null && type.isTemplate()) {
            return loadIcon("small_template.png");
        }
        return loadIcon("content.png");
    }

    public static Icon getBigFileIcon(RemoteFileContentType type) {
        // The checks run in this order and the first match wins. A null type, any file type, and a
        // type matching none of the checks all get the plugin icon.
        if (type == null || type.isAnyFile()) {
            return loadIcon("big_content_plugin.png");
        } else if (type.isStrategyBinary()) {
            return loadIcon("big_strategy_binary.png");
        } else if (type.isStrategySource()) {
            return loadIcon("big_strategy_source.png");
        } else if (type.isIndicatorBinary()) {
            return loadIcon("big_indicator_binary.png");
        } else if (type.isIndicatorSource()) {
            return loadIcon("big_indicator_source.png");
        } else if (type.isWorkspace() || type.isWorkspaceTemplate()) {
            return loadIcon("big_workspace.png");
        } else if (type.isTemplate()) {
            return loadIcon("big_template.png");
        }
        return loadIcon("big_content_plugin.png");
    }
}
