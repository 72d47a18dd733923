package com.dalralix.dds2.greed.service.wiki;

/**
 * A wiki document as loaded: its kind, title, version and HTML content.
 */
public class WikiRawDocument {

    public enum Type {
        WHATS_NEW, RELEASE_NOTES, UNKNOWN
    }

    private final Type type;
    private final String title;
    private final String version;
    private final String content;

    public WikiRawDocument(Type type, String title, String version, String content) {
        this.type = type;
        this.title = title;
        this.version = version;
        this.content = content;
    }

    public Type getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getVersion() {
        return version;
    }

    /**
     * @return the content as an HTML page laid out to the given width in pixels
     */
    public String getFormattedContent(int width) {
        return "<html><body style=\"width: " + width + "px\">" + content + "</body></html>";
    }
}
