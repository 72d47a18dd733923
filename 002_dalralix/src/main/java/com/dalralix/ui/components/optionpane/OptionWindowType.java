/*
 * Lists the kinds of message window. Each kind has a localization key for its default title, an
 * icon, and the localization keys of its default buttons in display order. A button's position in
 * that order is the index a confirmation call returns, so in CONFIRM_YES_NO_CANCEL yes is 0, no is
 * 1 and cancel is 2.
 */
package com.dalralix.ui.components.optionpane;

import com.dalralix.ui.components.CommonUIConstants;

import javax.swing.Icon;

/**
 * The kind of a message window: its default title, its icon and its default buttons.
 */
public enum OptionWindowType {
    ERROR("error.title", CommonUIConstants.OPTION_PANE_TITLE_ICON_ERROR, "button.ok"),
    INFORMATION("information.title", CommonUIConstants.OPTION_PANE_TITLE_ICON_INFORMATION, "button.ok"),
    CONFIRM_OK_CANCEL("confirmation.title", CommonUIConstants.OPTION_PANE_TITLE_ICON_CONFIRMATION, "button.ok", "button.cancel"),
    CONFIRM_YES_NO_CANCEL("confirmation.title", CommonUIConstants.OPTION_PANE_TITLE_ICON_CONFIRMATION, "yes.option", "no.option", "button.cancel");

    private final String titleKey;
    private final Icon icon;
    private final String[] buttonKeys;

    OptionWindowType(String titleKey, Icon icon, String... buttonKeys) {
        this.titleKey = titleKey;
        this.icon = icon;
        this.buttonKeys = buttonKeys;
    }

    public String getTitleKey() {
        return titleKey;
    }

    public Icon getIcon() {
        return icon;
    }

    public String[] getButtonKeys() {
        // Returns a copy, so callers cannot change the constant's own keys.
        return buttonKeys.clone();
    }
}
