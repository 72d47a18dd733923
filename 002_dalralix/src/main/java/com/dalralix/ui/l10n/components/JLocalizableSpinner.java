/*
 * Spinner base whose tool tip is given as a key; it stays registered with LocalizationManager only
 * while a key is set, and localize re-translates that key.
 */
package com.dalralix.ui.l10n.components;

import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

import javax.swing.JSpinner;
import javax.swing.SpinnerModel;

public abstract class JLocalizableSpinner extends JSpinner implements ILocalizable {
    private static final long serialVersionUID = 1L;

    private String toolTipKey;

    public JLocalizableSpinner() {
    }
    
    public JLocalizableSpinner(SpinnerModel model) {
        super(model);
    }
    
    @Override
    public void localize() {
        if (this.toolTipKey != null) {
            setToolTipText(toolTipKey);
        }
    }

    @Override
    public void setToolTipText(String key) {
        // Registration follows the key: going from null to non-null adds the spinner, going from
        // non-null to null removes it, and switching between two keys leaves it registered, so the
        // call from localize does not register it twice.
        if (toolTipKey == null && key != null) {
            LocalizationManager.addLocalizable(this);
        } else if (toolTipKey != null && key == null) {
            LocalizationManager.removeLocalizable(this);
        }

        this.toolTipKey = key;
        if (this.toolTipKey != null && !"".equals(toolTipKey.trim())) {
            super.setToolTipText(LocalizationManager.getText(toolTipKey));
        }
    }

    public String getToolTipKey() {
        return toolTipKey;
    }

    public void setToolTipKey(String toolTipKey) {
        setToolTipText(toolTipKey);
    }

}
