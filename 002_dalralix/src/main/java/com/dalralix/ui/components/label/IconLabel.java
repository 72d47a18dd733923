/*
 * Shows the icon stored in UIManager under a key, looking it up again on each theme change and
 * whenever the key changes.
 */
package com.dalralix.ui.components.label;

import javax.swing.UIManager;

public class IconLabel extends CommonLabel {

    private String themeIconKey;

    public IconLabel(String themeIconKey) {
        this.themeIconKey = themeIconKey;
        setIcon(UIManager.getIcon(themeIconKey));
    }

    @Override
    public void applyNewTheme() {
        super.applyNewTheme();
        setIcon(UIManager.getIcon(themeIconKey));
    }

    /**
     * UIManager lookup key
     * @param themeIconKey
     */
    public void setThemeIconKey(String themeIconKey) {
        this.themeIconKey = themeIconKey;
        setIcon(UIManager.getIcon(themeIconKey));
    }
}
