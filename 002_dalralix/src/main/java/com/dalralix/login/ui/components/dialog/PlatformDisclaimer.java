package com.dalralix.login.ui.components.dialog;

/**
 * A disclaimer's text and whether the user accepted it.
 */
public class PlatformDisclaimer {

    private String text;
    private boolean accepted;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isAccepted() {
        return accepted;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }
}
