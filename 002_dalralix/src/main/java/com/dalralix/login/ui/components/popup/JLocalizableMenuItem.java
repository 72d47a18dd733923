/*
 * Menu item whose text is a localization key rather than display text: the key is stored, the item
 * registers with LocalizationManager, and localize turns the key into the shown text. setText
 * replaces the key, while setTranslatedText skips lookup and shows the given text. Key parameters
 * win over plain text parameters when both are set, and parameter changes only show after the next
 * localize.
 */
package com.dalralix.login.ui.components.popup;

import com.dalralix.login.localization.Localizable;
import com.dalralix.login.localization.LocalizationManager;
import com.dalralix.login.ui.components.tooltip.CommonToolTip;

import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.JToolTip;

public abstract class JLocalizableMenuItem extends JMenuItem implements Localizable {

    private String textKey;
    private Object[] textParams;
    private Object[] textKeyParams;

    public JLocalizableMenuItem(final String textKey) {
        this.textKey = textKey;
        // Registers only when a key is given; a null key leaves the item unregistered until
        // setText supplies one.
        if (this.textKey != null) {
            LocalizationManager.addLocalizable(this);
        }
    }

    public JLocalizableMenuItem(final String textKey, final Icon icon) {
        this(textKey);
        setIcon(icon);
    }

    public JLocalizableMenuItem(final String textKey, final ActionListener actionListeners) {
        this(textKey);
        addActionListener(actionListeners);
    }

    @Override
    public void localize() {
        String newValue = null;
        // A null or blank key gives null text. Otherwise textKeyParams selects argument-key
        // lookup, then textParams selects argument lookup, then plain lookup.
        if (textKey != null && !textKey.trim().equals("") && textKeyParams != null) {
            newValue = LocalizationManager.getTextWithArgumentKeys(textKey, textKeyParams);

        } else if (textKey != null && !textKey.trim().equals("") && textParams != null) {
            newValue = LocalizationManager.getTextWithArguments(textKey, textParams);

        } else if (textKey != null && !textKey.trim().equals("")) {
            newValue = LocalizationManager.getText(textKey);
        }
        super.setText(newValue);
    }

    @Override
    public void setText(String newValue) {
        String oldValue = textKey;
        this.textKey = newValue;
        // Going from no key to a key only registers the item and does not call localize; going to
        // null clears the shown text; replacing one key with another translates at once.
        if (oldValue == null && newValue != null) {
            LocalizationManager.addLocalizable(this);
        } else if (oldValue != null && newValue == null) {
            super.setText(null);
        } else if (newValue != null) {
            localize();
        }
    }

    public void setTranslatedText(String translatedText) {
        // Null is ignored, so the previous text remains.
        if (translatedText != null) {
            super.setText(translatedText);
        }
    }

    public String getTextKey() {
        return textKey;
    }

    @Override
    public JToolTip createToolTip() {
        return new CommonToolTip(this);
    }

    public Object[] getTextParams() {
        return textParams;
    }

    public void setTextParams(Object[] textParams) {
        // Only stored; the new parameters show after the next localize.
        this.textParams = textParams;
    }

    public Object[] getTextKeyParams() {
        return textKeyParams;
    }

    public void setTextKeyParams(Object[] textKeyParams) {
        this.textKeyParams = textKeyParams;
    }

}
