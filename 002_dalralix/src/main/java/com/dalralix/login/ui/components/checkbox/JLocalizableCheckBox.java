/*
 * Check box whose text and tooltip are held as localization keys. setText and setToolTipText take
 * a key, store it and show LocalizationManager's text for it, so localize can resolve both keys
 * again. Every constructor leads to the four-argument one, which stores the keys, applies the
 * optional selection and listener, and registers the instance with LocalizationManager.
 */
package com.dalralix.login.ui.components.checkbox;

import com.dalralix.login.localization.Localizable;
import com.dalralix.login.localization.LocalizationManager;

import java.awt.event.ActionListener;

public class JLocalizableCheckBox extends CommonCheckBox implements Localizable {

    private String textKey;
    private String toolTipKey;

    public JLocalizableCheckBox() {
        this(null, null, false, null);
    }

    public JLocalizableCheckBox(String textKey) {
        this(textKey, null, false, null);
    }

    public JLocalizableCheckBox(String textKey, boolean selected) {
        this(textKey, null, selected);
    }

    public JLocalizableCheckBox(String textKey, String toolTipKey) {
        this(textKey, toolTipKey, false, null);
    }

    public JLocalizableCheckBox(String textKey, String toolTipKey, boolean selected) {
        this(textKey, toolTipKey, selected, null);
    }

    public JLocalizableCheckBox(String textKey, String toolTipKey, ActionListener actionListener) {
        this(textKey, toolTipKey, false, actionListener);
    }

    public JLocalizableCheckBox(String textKey, String toolTipKey, boolean selected, ActionListener actionListener) {
        // Keys are stored directly rather than through setText, so no text is shown until localize
        // runs.
        this.textKey = textKey;
        this.toolTipKey = toolTipKey;
        // A false selection is skipped because the check box starts unselected.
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
        // The text key is resolved even when it is null, while the tooltip is only set when a key
        // exists.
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
        toolTipKey = key;
        super.setToolTipText(LocalizationManager.getText(toolTipKey));
    }

}
