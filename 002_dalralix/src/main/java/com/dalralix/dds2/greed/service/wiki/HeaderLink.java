package com.dalralix.dds2.greed.service.wiki;

/**
 * A section header of a wiki document and where it starts in the document's text.
 */
public class HeaderLink {

    private final String title;
    private final int startPosition;

    public HeaderLink(String title, int startPosition) {
        this.title = title;
        this.startPosition = startPosition;
    }

    public String getTitle() {
        return title;
    }

    public int getStartPosition() {
        return startPosition;
    }
}
