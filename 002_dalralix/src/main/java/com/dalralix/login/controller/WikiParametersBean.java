/*
 * Collects the help page settings through chained with-methods, each storing one value and
 * returning this, so calls can be strung together as new
 * WikiParametersBean().withModal(true).withLanguage(Locale.GERMAN). Fields stay at false, null or
 * 0 until their method runs.
 */
package com.dalralix.login.controller;

import java.awt.Component;
import java.util.Locale;

/**
 * What the help page opened from the login dialog needs: where it is, in which language, and how
 * to show it.
 */
public class WikiParametersBean {

    private boolean modal;
    private String baseUrl;
    /**
     * The address is kept as a base and a part; this bean only stores the two pieces and never
     * joins them.
     */
    private String partOfUrl;
    private Locale language;
    private Component component;
    /**
     * A float, so it starts at 0.0 until withRatio sets it.
     */
    private float ratio;

    public WikiParametersBean withModal(boolean modal) {
        this.modal = modal;
        return this;
    }

    public WikiParametersBean withBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public WikiParametersBean withPartOfUrl(String partOfUrl) {
        this.partOfUrl = partOfUrl;
        return this;
    }

    public WikiParametersBean withLanguage(Locale language) {
        this.language = language;
        return this;
    }

    public WikiParametersBean withComponent(Component component) {
        this.component = component;
        return this;
    }

    public WikiParametersBean withRatio(float ratio) {
        this.ratio = ratio;
        return this;
    }

    public boolean isModal() {
        return modal;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getPartOfUrl() {
        return partOfUrl;
    }

    public Locale getLanguage() {
        return language;
    }

    public Component getComponent() {
        return component;
    }
}
