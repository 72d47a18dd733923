/*
 * A resizable menu item whose label is a localization key. On localize the font becomes
 * LocalizationManager's default at the current size and the key is looked up again.
 */
package com.dalralix.dds2.greed.gui.l10n.components;

import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.dds2.greed.gui.resizing.components.JResizableMenuItem;

import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.Icon;

public class JLocalizableMenuItem extends JResizableMenuItem implements ILocalizable {

    private String textKey;

    public JLocalizableMenuItem(String key, Icon icon){
    	super(icon);
        this.textKey = key;
        LocalizationManager.addLocalizable(this);
    }

    public JLocalizableMenuItem(){
        LocalizationManager.addLocalizable(this);
    }
    
    public JLocalizableMenuItem(String key){
        super();
        this.textKey = key;
        LocalizationManager.addLocalizable(this);
    }
    
    public JLocalizableMenuItem(Action action){
        super(action);
        LocalizationManager.addLocalizable(this);
    }
    
    public JLocalizableMenuItem(String key, ActionListener actionListener) {
    	// Unlike the other keyed constructors, this one sets the label at once instead of waiting
    	// for localize.
    	setText(key);
    	addActionListener(actionListener);
    	LocalizationManager.addLocalizable(this);
	}

    public void localize() {
        // Keeps the current point size but switches to the default font for that size.
        this.setFont(LocalizationManager.getDefaultFont(getFont().getSize()));
        this.setText(textKey);
    }

    public void setText(String textKey) {
        this.textKey = textKey;
        // Only a null key is skipped; an empty key still goes to getText, whereas JLocalizableMenu
        // skips blank keys.
        if (this.textKey != null) {
            super.setText(LocalizationManager.getText(this.textKey));
        }
    }
    
    public String getTextKey(){
    	return this.textKey;
    }
}
