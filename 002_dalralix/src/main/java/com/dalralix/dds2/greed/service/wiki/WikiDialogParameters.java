package com.dalralix.dds2.greed.service.wiki;

import com.dalralix.dds2.greed.gui.ClientForm;

import java.awt.Component;
import java.awt.Dimension;

/**
 * What a wiki dialog shows and where: the document (base address, address or key, language), its
 * caption and bookmark, the owner window, the component it is placed by, its size and modality.
 * Unset values are null or false.
 */
public class WikiDialogParameters {

    private ClientForm owner;
    private Component relativeTo;
    private Dimension size;
    private String caption;
    private String bookmark;
    private String baseUrl;
    private String url;
    private String language;
    private boolean absolute;
    private boolean modal;

    public WikiDialogParameters withOwner(ClientForm owner) {
        this.owner = owner;
        return this;
    }

    public WikiDialogParameters withRelativeTo(Component relativeTo) {
        this.relativeTo = relativeTo;
        return this;
    }

    public WikiDialogParameters withSize(Dimension size) {
        this.size = size;
        return this;
    }

    public WikiDialogParameters withBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /**
     * @param url the document's address (below the base address) or its key
     */
    public WikiDialogParameters withUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * @param language the language code, null for the platform's language
     */
    public WikiDialogParameters withLanguage(String language) {
        this.language = language;
        return this;
    }

    public WikiDialogParameters withModal(boolean modal) {
        this.modal = modal;
        return this;
    }

    public ClientForm getOwner() {
        return owner;
    }

    public Component getRelativeTo() {
        return relativeTo;
    }

    public Dimension getSize() {
        return size;
    }

    public String getCaption() {
        return caption;
    }

    public String getBookmark() {
        return bookmark;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getLanguage() {
        return language;
    }

    public boolean isAbsolute() {
        return absolute;
    }

    public boolean isModal() {
        return modal;
    }
}
