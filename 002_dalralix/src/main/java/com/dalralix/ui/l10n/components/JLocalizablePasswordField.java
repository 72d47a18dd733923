package com.dalralix.ui.l10n.components;

import com.dalralix.ui.components.textfield.CommonPasswordField;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

/**
 * Password field class which implements 'Localizable' interface.
 *
 * @see ILocalizable
 */
public class JLocalizablePasswordField extends CommonPasswordField implements ILocalizable {

    private static final long serialVersionUID = 1L;

    private String toolTipKey;

    public JLocalizablePasswordField() {
        this(null);
    }

    /*
     * Creates a password field with the coresponding tooltip key.
     * @param String toolTipKey
     *            -- localization key for the tool tip
     */
    public JLocalizablePasswordField(String toolTipKey) {
        // Zero columns lets the preferred width come from the content rather than a fixed column
        // count.
        this(null, 0, toolTipKey);
    }

    /*
     * Creates a password field with initial text, number of columns and tooltip key.
     *
     * @param String text
     *      -- the initial text
     * @param int columns
     *      -- number of columns for the control
     * @param String toolTipKey
     *      -- localization key for the tool tip
     */
    public JLocalizablePasswordField(String text, int columns, String toolTipKey) {
        super(text);
        this.setColumns(columns);
        this.toolTipKey = toolTipKey;

        // Registered even when toolTipKey is null, so localize() will then pass null to getText.
        LocalizationManager.addLocalizable(this);
    }

    /**
     * Perform a localization according to the current Locale in the LocalizationManager.
     */
    public void localize() {
        // Re-reads the stored key, which undoes any tooltip set directly through setToolTipText.
        this.setToolTipText(getToolTipKey());
    }

    /**
     * Loads and set's the coresponding owner toolTip text, selected by key.
     *
     * @param toolTipKey
     */
    public void setToolTipText(String toolTipKey) {
        super.setToolTipText(LocalizationManager.getText(toolTipKey));
    }

    /**
     * Returs the Localizable component toolTip key
     *
     * @return toolTipKey
     */
    public String getToolTipKey() {
        return this.toolTipKey;
    }

    /**
     * Sets the coresponding key for the Localizable component.
     *
     * @param toolTipKey
     */
    public void setToolTipKey(String toolTipKey) {
        // Stores the key only; the tooltip text changes on the next localize().
        this.toolTipKey = toolTipKey;
    }


}
