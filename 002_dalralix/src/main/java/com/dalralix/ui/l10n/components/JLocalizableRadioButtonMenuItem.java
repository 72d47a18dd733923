/*
 * Radio-button menu item whose label is a localization key rather than display text. Each
 * constructor registers the item with LocalizationManager, and localize re-applies the stored key
 * through setText, which stores the key and shows LocalizationManager.getText of it.
 */
package com.dalralix.ui.l10n.components;

import com.dalralix.ui.components.tooltip.CommonToolTip;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JToolTip;

public class JLocalizableRadioButtonMenuItem extends JRadioButtonMenuItem implements ILocalizable {
    /**
     * Key of the label, not the shown text; it stays null until a key-taking constructor or
     * setText supplies one.
     */
    private String textKey;

    public JLocalizableRadioButtonMenuItem() {
        LocalizationManager.addLocalizable(this);
    }
    
    public JLocalizableRadioButtonMenuItem(String textKey) {
        this.textKey = textKey;
        LocalizationManager.addLocalizable(this);
    }

    public JLocalizableRadioButtonMenuItem(Action action) {
        super(action);
        LocalizationManager.addLocalizable(this);
    }

    public JLocalizableRadioButtonMenuItem(String text, Icon icon) {
        super(text, icon);
        LocalizationManager.addLocalizable(this);
    }

    public JLocalizableRadioButtonMenuItem(Icon icon) {
        super(icon);
        LocalizationManager.addLocalizable(this);
    }

    @Override
    public void localize() {
        setText(textKey);
    }

    @Override
    public void setText(String key) {
        // A null key is still stored, but the shown label is left as it was.
        this.textKey = key;
        if (textKey != null) {
            super.setText(LocalizationManager.getText(this.textKey));
        }
    }
    
    @Override
    public void setToolTipText(String text) {
        // Only the translated text is kept, not the key, so localize does not refresh the tool
        // tip.
        if (text != null) {
            super.setToolTipText(LocalizationManager.getText(text));
        }
    }
    
    @Override
    public JToolTip createToolTip() {
        return new CommonToolTip(this);
    }

    public String getTextKey() {
        return textKey;
    }
}
