package com.dalralix.dds2.greed.gui.storage.utils;

/**
 * Remote storage (JStore) settings of the logged in account, made by whoever creates the remote
 * storage manager.
 */
public class JStoreSettings {

    private final boolean jstoreEnabled;
    private final String wlEnvironmentKey;
    private final String linkToCommunityRegistrationHomePage;

    public JStoreSettings(boolean jstoreEnabled, String wlEnvironmentKey, String linkToCommunityRegistrationHomePage) {
        this.jstoreEnabled = jstoreEnabled;
        this.wlEnvironmentKey = wlEnvironmentKey;
        this.linkToCommunityRegistrationHomePage = linkToCommunityRegistrationHomePage;
    }

    public boolean isJStoreEnabled() {
        return jstoreEnabled;
    }

    /**
     * Key of the white label environment, sent with remote strategy launches.
     */
    public String getWlEnvironmentKey() {
        return wlEnvironmentKey;
    }

    /**
     * Page where a community account is registered; null when there is none.
     */
    public String getLinkToCommunityRegistrationHomePage() {
        return linkToCommunityRegistrationHomePage;
    }
}
