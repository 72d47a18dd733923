/*
 * Abstract menu item whose text is a localization key. It is registered with LocalizationManager
 * only while it holds a key, and localize() turns that key into the displayed text. setText swaps
 * keys and adds or removes the registration when the key becomes non-null or null, while
 * setTranslatedText skips the lookup entirely. The parameter setters only store arrays until the
 * next localize.
 */
package com.dalralix.ui.l10n.components;

import com.dalralix.ui.components.tooltip.CommonToolTip;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.JToolTip;

public abstract class JLocalizableMenuItem extends JMenuItem implements ILocalizable {
    private String textKey;
    private Object[] textParams;
    private Object[] textKeyParams;

    public JLocalizableMenuItem(String textKey) {
        this.textKey = textKey;

        // With a null key the item stays unregistered; setText registers it later once a key
        // arrives.
        if (this.textKey != null) {
            LocalizationManager.addLocalizable(this);
        }
    }

    public JLocalizableMenuItem(String textKey, Icon icon) {
        this(textKey);

        this.setIcon(icon);
    }

    public JLocalizableMenuItem(String textKey, ActionListener actionListener) {
        this(textKey);

        this.addActionListener(actionListener);
    }

    public void localize() {
        String str = null;
        // A null or blank key skips all three lookups, so str stays null and the displayed text is
        // cleared.
        if (this.textKey != null && !this.textKey.trim().equals("") && this.textKeyParams != null) {
            str = LocalizationManager.getTextWithArgumentKeys(this.textKey, this.textKeyParams);
        } else {
            if (this.textKey != null && !this.textKey.trim().equals("") && this.textParams != null) {
                str = LocalizationManager.getTextWithArguments(this.textKey, this.textParams);
            } else {
                if (this.textKey != null && !this.textKey.trim().equals("")) {
                    str = LocalizationManager.getText(this.textKey);
                }
            }
        }

        super.setText(str);
    }

    public void setText(String key) {
        String keyBefore = this.textKey;
        this.textKey = key;

        // Null to non-null only registers and does not localize here; non-null to null unregisters
        // and clears the text; a change from one key to another re-resolves at once.
        if (keyBefore == null && key != null) {
            LocalizationManager.addLocalizable(this);
        } else {
            if (keyBefore != null && key == null) {
                LocalizationManager.removeLocalizable(this);
                super.setText(null);
            } else {
                if (key != null) {
                    localize();
                }
            }
        }
    }

    /**
     * Function to set translated text.
     *
     * @param text
     *      translated text.
     */
    public void setTranslatedText(String text) {
        // A null text is ignored, so existing text is kept rather than cleared.
        if (text != null) {
            super.setText(text);
        }
    }

    public String getTextKey() {
        return this.textKey;
    }

    public JToolTip createToolTip() {
        return new CommonToolTip(this);
    }

    public Object[] getTextParams() {
        return this.textParams;
    }

    public void setTextParams(Object[] textParams) {
        this.textParams = textParams;
    }

    public Object[] getTextKeyParams() {
        return textKeyParams;
    }

    public void setTextKeyParams(Object[] textKeyParams) {
        this.textKeyParams = textKeyParams;
    }
}
