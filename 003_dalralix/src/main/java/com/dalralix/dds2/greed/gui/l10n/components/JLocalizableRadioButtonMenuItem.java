/*
 * A radio-button menu item whose label is a localization key. Each localize looks the key up again
 * and applies the default font at the current size; all three constructors register the item.
 */
package com.dalralix.dds2.greed.gui.l10n.components;

import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

import javax.swing.Action;
import javax.swing.JRadioButtonMenuItem;

public class JLocalizableRadioButtonMenuItem extends JRadioButtonMenuItem implements ILocalizable {
    private String textKey;
    
    public JLocalizableRadioButtonMenuItem() {
        LocalizationManager.addLocalizable(this);
    }
    
    public JLocalizableRadioButtonMenuItem(String key) {
        this.textKey = key;
        LocalizationManager.addLocalizable(this);
    }
    
    public JLocalizableRadioButtonMenuItem(Action action) {
        super(action);
        LocalizationManager.addLocalizable(this);
    }
    
    
    public void localize() {
        this.setFont(LocalizationManager.getDefaultFont(getFont().getSize()));
        // With the Action constructor textKey stays null, so the Action's label is kept.
        this.setText(textKey);
    }

    public void setText(String key) {
        this.textKey = key;
        // Only a null key is skipped; an empty key is still looked up.
        if (this.textKey != null) {
            super.setText(LocalizationManager.getText(this.textKey));
        }
    }
    
    public String getTextKey(){
        return this.textKey;
    }
}
