package com.dalralix.dds2.greed.gui.table.renderers;

/**
 * A table cell value shown as a link (see the tables' link renderers); it shows its text.
 */
public class Link {

    private final String text;

    public Link(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
