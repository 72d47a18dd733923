package com.dalralix.dds2.greed.gui.storage.business;

/**
 * Components of the remote storage view that report user actions
 * 
 * @see FilesBusinessPanel
 * */
public enum BusinessComponent {
    /**
     * Passed to NavigationListener to tell which component raised the event.
     */
    NAVIGATOR,
    TREE,
    FILES_TABLE,
    VERSIONS_TABLE,
    KEYS_TABLE;
}
