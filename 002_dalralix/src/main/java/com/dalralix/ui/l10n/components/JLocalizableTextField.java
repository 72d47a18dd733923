/*
 * Text field that keeps a tool-tip key. The constructors chain down to the three-argument one,
 * which sets the initial text and columns, stores the key and registers with LocalizationManager;
 * localize then shows the translation of the stored key.
 */
package com.dalralix.ui.l10n.components;

import com.dalralix.ui.components.textfield.CommonTextField;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

/**
 * Text field whose tool tip is localized.
 */
public class JLocalizableTextField extends CommonTextField implements ILocalizable {
    private static final long serialVersionUID = 1L;
    private String toolTipKey;

    /**
     * Creates default instance.
     */
    public JLocalizableTextField() {
        this(null);
    }
    
    public JLocalizableTextField(String toolTipKey) {
        this(null, 0, toolTipKey);
    }

    public JLocalizableTextField(String text, int columns, String toolTipKey) {
        super(text);
        setColumns(columns);
        this.toolTipKey = toolTipKey;
        LocalizationManager.addLocalizable(this);
    }

    @Override
    public void localize() {
        setToolTipText(getToolTipKey());
    }

    @Override
    public void setToolTipText(String toolTipKey) {
        // Any string passed here is translated and shown but not stored, so the next localize
        // replaces it with the stored key's text.
        super.setToolTipText(LocalizationManager.getText(toolTipKey));
    }

    public String getToolTipKey() {
        return toolTipKey;
    }

    public void setToolTipKey(String toolTipKey) {
        this.toolTipKey = toolTipKey;
    }
}
