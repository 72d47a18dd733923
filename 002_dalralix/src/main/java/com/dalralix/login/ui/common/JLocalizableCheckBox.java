/*
 * Check box whose text and tooltip are looked up from keys. Every constructor chains to the
 * four-argument one, which stores the keys, applies the optional selection and listener, and
 * registers the box. localize then re-applies both keys through the overridden setters.
 */
package com.dalralix.login.ui.common;

import com.dalralix.login.localization.Localizable;
import com.dalralix.login.localization.LocalizationManager;

import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

public class JLocalizableCheckBox extends JCheckBox implements Localizable {

    private String textKey;

    private String toolTipKey;

    public JLocalizableCheckBox() {
        this(null, null, false, null);
    }

    public JLocalizableCheckBox(String key) {
        this(key, null, false, null);
    }

    public JLocalizableCheckBox(String key, boolean selected) {
        this(key, null, selected);
    }

    public JLocalizableCheckBox(String key, String toolTipKey) {
        this(key, toolTipKey, false, null);
    }

    public JLocalizableCheckBox(String key, String toolTipKey, boolean selected) {
        this(key, toolTipKey, selected, null);
    }

    public JLocalizableCheckBox(String key, String toolTipKey, ActionListener actionListener) {
        this(key, toolTipKey, false, actionListener);
    }

    public JLocalizableCheckBox(String key, String toolTipKey, boolean selected, ActionListener actionListener) {
        textKey = key;
        this.toolTipKey = toolTipKey;
        // Only true needs applying, since a new check box starts unselected.
        if (selected) {
            setSelected(selected);
        }
        if (actionListener != null) {
            addActionListener(actionListener);
        }
        LocalizationManager.addLocalizable(this);
    }

    @Override
    public void localize() {
        // The text key is re-applied even when it is null, while the tooltip is re-applied only
        // when a tooltip key is held.
        setText(textKey);
        if (toolTipKey != null) {
            setToolTipText(toolTipKey);
        }
    }

    /**
     * Overrides the inherited setter, so any text passed in is treated as a key and stored for
     * localize.
     */
    public void setText(String textKey) {
        this.textKey = textKey;
        super.setText(LocalizationManager.getText(textKey));
    }

    public void setToolTipText(String key) {
        this.toolTipKey = key;
        super.setToolTipText(LocalizationManager.getText(toolTipKey));
    }

}
