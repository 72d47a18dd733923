/*
 * Button whose text and tooltip are stored as localization keys and resolved through
 * LocalizationManager. Setting the first non-null key, through setText or setToolTipText,
 * registers the button so that localize can later re-resolve both keys. When tooltip parameters
 * are present, they are substituted into the tooltip text. setTranslatedText, and setText with
 * translate false, set literal text instead of a key.
 */
package com.dalralix.login.ui.common;

import com.dalralix.login.localization.Localizable;
import com.dalralix.login.localization.LocalizationManager;

import javax.swing.Icon;
import javax.swing.JButton;

public class JLocalizableButton extends JButton implements Localizable {

    private static final long serialVersionUID = 1L;

    private String textKey;

    private String toolTipKey;

    private Object[] toolTipParams;

    public JLocalizableButton() {
        super();
    }

    /**
     * The icon and no-argument constructors do not register the button; it is registered only once
     * a key is set.
     */
    public JLocalizableButton(Icon icon) {
        super(icon);
    }

    public JLocalizableButton(String textKey) {
        super();
        setText(textKey);
    }

    public JLocalizableButton(String textKey, String toolTipKey) {
        super();
        setText(textKey);
        setToolTipText(toolTipKey);
    }

    @Override
    public void localize() {
        if (textKey != null) {
            super.setText(LocalizationManager.getText(textKey));
        }
        if (toolTipKey != null) {
            String toolTipText = toolTipParams == null ? LocalizationManager.getText(toolTipKey)
                    : LocalizationManager.getTextWithArguments(toolTipKey, toolTipParams);
            super.setToolTipText(toolTipText);
        }
    }

    /**
     * Clears textKey so that a later localize leaves this literal text in place.
     */
    public void setTranslatedText(String text) {
        if (textKey != null && toolTipKey == null) {
        }
        textKey = null;
        super.setText(text);
    }

    @Override
    public void setText(String key) {
        // Registers only while both keys are still null, so changing a key while another key is
        // held does not register the button again.
        if (textKey == null && toolTipKey == null && key != null) {
            LocalizationManager.addLocalizable(this);
        } else if (textKey != null && toolTipKey == null && key == null) {
        }
        textKey = key;
        super.setText(LocalizationManager.getText(textKey));
    }

    public void setText(String text, boolean translate) {
        if (translate) {
            setText(text);
        } else {
            // Sets literal text without touching textKey; if a key is still held, the next
            // localize replaces this text.
            super.setText(text);
        }
    }

    @Override
    public void setToolTipText(String key) {
        if (textKey == null && toolTipKey == null && key != null) {
            LocalizationManager.addLocalizable(this);
        } else if (textKey == null && toolTipKey != null && key == null) {
        }
        toolTipKey = key;
        // A null or blank key clears the tooltip instead of looking up a text.
        if (toolTipKey == null || toolTipKey.trim().isEmpty()) {
            super.setToolTipText(null);
        } else {
            String toolTipText = toolTipParams == null ? LocalizationManager.getText(toolTipKey)
                    : LocalizationManager.getTextWithArguments(toolTipKey, toolTipParams);
            super.setToolTipText(toolTipText);
        }
    }

    public String getTextKey() {
        return textKey;
    }

    public void setTextKey(String textKey) {
        setText(textKey);
    }

    public String getToolTipKey() {
        return toolTipKey;
    }

    public void setToolTipKey(String toolTipKey) {
        setToolTipText(toolTipKey);
    }

    public Object[] getToolTipParams() {
        return toolTipParams;
    }

    public void setToolTipParams(Object[] toolTipParams) {
        this.toolTipParams = toolTipParams;
        // Re-resolves right away so the new parameters appear at once.
        localize();
    }

}
