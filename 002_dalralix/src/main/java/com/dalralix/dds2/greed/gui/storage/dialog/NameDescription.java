/*
 * Plain holder for a name and a description, filled by the edit dialog when the user confirms it.
 */
package com.dalralix.dds2.greed.gui.storage.dialog;

/**
 * Name and description edited in TitleDescriptionEditDialog.
 */
public class NameDescription {

    private String name;
    private String description;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
