package com.dalralix.dds2.greed.gui.settings;

import java.util.List;

/**
 * Told the new list when the recent workspace files (paths) or the workspace backups (their
 * times) change.
 */
public interface FileListChangeListener<T> {

    void fileListChanged(List<T> list);
}
