/*
 * Check box that keeps text and tooltip keys and displays their LocalizationManager translations.
 * Every constructor chains to the four-argument one, which stores the keys and registers the box;
 * setText and setToolTipText translate immediately, and localize re-applies both keys.
 */
package com.dalralix.ui.l10n.components;

import com.dalralix.ui.components.checkbox.CommonCheckBox;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.event.ActionListener;

public class JLocalizableCheckBox extends CommonCheckBox implements ILocalizable {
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
        // Keys are only stored here; the translated text and tooltip appear once setText,
        // setToolTipText or localize runs.
        textKey = key;
        this.toolTipKey = toolTipKey;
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
        // The text is refreshed even for a null key, while the tooltip is refreshed only when a
        // key is set.
        setText(textKey);
        if (toolTipKey != null) {
            setToolTipText(toolTipKey);
        }
    }

    @Override
    public void setText(String textKey) {
        this.textKey = textKey;
        super.setText(LocalizationManager.getText(textKey));
    }
    
    @Override
    public void setToolTipText(String key) {
        this.toolTipKey = key;
        super.setToolTipText(LocalizationManager.getText(toolTipKey));
    }
}
