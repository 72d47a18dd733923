/*
 * Password field that keeps a tool-tip key and shows its translation. It registers with
 * LocalizationManager after storing the key, and each localize call passes that stored key to
 * setToolTipText, which translates whatever string it receives.
 */
package com.dalralix.ui.l10n.components;

import com.dalralix.ui.components.textfield.SmartCommonPasswordField;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

/**
 * Password field whose tool tip is localized.
 */
public class JLocalizableSmartPasswordField extends SmartCommonPasswordField implements ILocalizable {
    private static final long serialVersionUID = 1L;
    private String toolTipKey;

    /**
     * Creates default instance.
     */
    public JLocalizableSmartPasswordField() {
        this(null);
    }
    
    public JLocalizableSmartPasswordField(String toolTipKey) {
        this(0, toolTipKey);
    }

    public JLocalizableSmartPasswordField(int columns, String toolTipKey) {
        super();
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
        // The argument is treated as a key but not remembered, so a later localize shows the
        // stored toolTipKey instead.
        super.setToolTipText(LocalizationManager.getText(toolTipKey));
    }

    public String getToolTipKey() {
        return toolTipKey;
    }

    public void setToolTipKey(String toolTipKey) {
        // The shown tool tip changes only on the next localize call.
        this.toolTipKey = toolTipKey;
    }
}
