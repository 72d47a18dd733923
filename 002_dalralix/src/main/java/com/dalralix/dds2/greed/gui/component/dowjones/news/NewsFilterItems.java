/*
 * Immutable value for one filter menu entry: a taxonomy term and value, the title shown for it,
 * and a default flag.
 */
package com.dalralix.dds2.greed.gui.component.dowjones.news;

import java.io.Serializable;

/**
 * An entry of the news server's filter menu: a taxonomy term and value with its title.
 */
public class NewsFilterItems implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String term;
    private final String value;
    private final String title;
    private final boolean isDefault;

    public NewsFilterItems(String term, String value, String title, boolean isDefault) {
        this.term = term;
        this.value = value;
        this.title = title;
        this.isDefault = isDefault;
    }

    public String getTerm() {
        return term;
    }

    public String getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDefault() {
        return isDefault;
    }

    @Override
    public String toString() {
        // Term "region", value "EU" and title "Europe" give "region:EU (Europe)"; a null field
        // appears as "null".
        return term + ":" + value + " (" + title + ")";
    }
}
