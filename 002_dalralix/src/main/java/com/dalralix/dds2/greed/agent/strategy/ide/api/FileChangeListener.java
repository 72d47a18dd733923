package com.dalralix.dds2.greed.agent.strategy.ide.api;

import java.io.File;

/**
 * Told when the file behind a source editor changes, e.g. after "save as".
 */
public interface FileChangeListener {

    void fileChanged(File file, FileChangeSettingsBean fileChangeSettingsBean);
}
