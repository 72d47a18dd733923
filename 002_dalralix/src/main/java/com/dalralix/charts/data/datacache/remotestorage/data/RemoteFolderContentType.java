package com.dalralix.charts.data.datacache.remotestorage.data;

/**
 * What a folder of the remote file storage is for.
 */
public enum RemoteFolderContentType {
    STRATEGIES,
    INDICATORS,
    PLUGINS,
    WORKSPACES,
    TEMPLATES
}
