package com.dalralix.dds2.greed.gui.storage.dialog;

/**
 * Name, description and the user's version text edited in TitleDescriptionUserVersionEditDialog.
 */
public class NameDescriptionUserVersion extends NameDescription {

    private String userVersion;

    public String getUserVersion() {
        return userVersion;
    }

    public void setUserVersion(String userVersion) {
        this.userVersion = userVersion;
    }
}
