/*
 * A JMenu whose label is a localization key, looked up again on each localize with
 * LocalizationManager's default font at the current size. All constructors register the menu.
 */
package com.dalralix.dds2.greed.gui.l10n.components;

import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

import javax.swing.Action;
import javax.swing.JMenu;

public class JLocalizableMenu extends JMenu implements ILocalizable {
    private String textKey;
    
    public JLocalizableMenu() {
        LocalizationManager.addLocalizable(this);
    }
    
    public JLocalizableMenu(String textKey) {
        this.textKey = textKey;
        LocalizationManager.addLocalizable(this);
    }
    
    public JLocalizableMenu(Action action) {
        super(action);
        LocalizationManager.addLocalizable(this);
    }
    
    
    public void localize() {
        this.setFont(LocalizationManager.getDefaultFont(getFont().getSize()));
        // With the Action constructor textKey stays null, so this keeps the label the Action
        // supplied.
        this.setText(textKey);
    }

    public void setText(String key) {
        this.textKey = key;
        // A blank key is stored but not looked up, so the previous label stays visible.
        if (this.textKey != null && !"".equals(this.textKey.trim())) {
            super.setText(LocalizationManager.getText(this.textKey));
        }
    }
    
    public String getTextKey(){
        return this.textKey;
    }
}
