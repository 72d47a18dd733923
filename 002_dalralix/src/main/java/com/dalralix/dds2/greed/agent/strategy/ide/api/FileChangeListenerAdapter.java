package com.dalralix.dds2.greed.agent.strategy.ide.api;

import java.io.File;

/**
 * A file change listener that does nothing; subclasses override what they need.
 */
public class FileChangeListenerAdapter implements FileChangeListener {

    @Override
    public void fileChanged(File file, FileChangeSettingsBean fileChangeSettingsBean) {
    }
}
