/*
 * Checkbox menu item that shows the LocalizationManager translation of a stored text key and
 * re-applies it in localize. Every constructor registers it; a key passed to a constructor is
 * shown only once localize runs.
 */
package com.dalralix.ui.l10n.components;

import com.dalralix.ui.components.tooltip.CommonToolTip;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JToolTip;

/**
 * Localizable implementation of {@link JCheckBoxMenuItem}.
 */
public class JLocalizableCheckBoxMenuItem extends JCheckBoxMenuItem implements ILocalizable {

    private String textKey;

    public JLocalizableCheckBoxMenuItem() {
        super();
        LocalizationManager.addLocalizable(this);
    }

    public JLocalizableCheckBoxMenuItem(String textKey) {
        super();
        this.textKey = textKey;
        LocalizationManager.addLocalizable(this);
    }

    public JLocalizableCheckBoxMenuItem(String textKey, Icon icon) {
        super(icon);
        this.textKey = textKey;
        LocalizationManager.addLocalizable(this);
    }

    public JLocalizableCheckBoxMenuItem(Action action) {
        // No text key is stored, so localize calls setText(null), which leaves the action's text
        // in place.
        super(action);
        LocalizationManager.addLocalizable(this);
    }
    
    @Override
    public void localize() {
        setText(textKey);
    }

    @Override
    public void setText(String key) {
        textKey = key;
        if (textKey != null) {
            super.setText(LocalizationManager.getText(textKey));
        }
    }

    public String getTextKey() {
        return textKey;
    }

    @Override
    public void setToolTipText(String text) {
        // The argument is translated as a key but not stored, so localize does not refresh the
        // tooltip; null leaves the current tooltip unchanged.
        if (text != null) {
            super.setToolTipText(LocalizationManager.getText(text));
        }
    }

    @Override
    public JToolTip createToolTip() {
        return new CommonToolTip(this);
    }

}
