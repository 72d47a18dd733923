/*
 * Button whose text and tooltip are given as keys and shown translated through
 * LocalizationManager. It registers itself with LocalizationManager when the first key becomes
 * non-null and unregisters when the last one is cleared, so a registered button is updated by
 * localize while it holds at least one key.
 */
package com.dalralix.ui.l10n.components;

import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.swing.LookAndFeelSpecific;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * Localizable implementation of {@link JButton}.
 */
public abstract class JLocalizableButton extends JButton implements ILocalizable, LookAndFeelSpecific {

    private static final long serialVersionUID = 1L;

    private String textKey;
    private String toolTipKey;
    private Object[] toolTipParams;

    public JLocalizableButton() {
        super();
    }

    public JLocalizableButton(Icon icon) {
        super(icon);
    }

    public JLocalizableButton(String textKey) {
        setText(textKey);
    }

    public JLocalizableButton(String textKey, String toolTipKey) {
        setText(textKey);
        setToolTipText(toolTipKey);
    }

    @Override
    public void localize() {
        // The text and the tooltip are each looked up only when their key is set.
        if (textKey != null) {
            super.setText(LocalizationManager.getText(textKey));
        }
        if (toolTipKey != null) {
            String toolTipText;
            if (toolTipParams == null) {
                toolTipText = LocalizationManager.getText(toolTipKey);
            } else {
                toolTipText = LocalizationManager.getTextWithArguments(toolTipKey, toolTipParams);
            }
            super.setToolTipText(toolTipText);
        }
    }

    /**
     * Sets the given value without translation.
     */
    public void setTranslatedText(String text) {
        // Only unregisters when the text key was the sole key, since a tooltip key still needs
        // updates; clearing textKey stops localize from overwriting the plain text.
        if (textKey != null && toolTipKey == null) {
            LocalizationManager.removeLocalizable(this);
        }
        textKey = null;
        super.setText(text);
    }

    @Override
    public void setText(String key) {
        // Registration changes only when the held keys go from none to some or back; replacing one
        // key with another leaves it unchanged, so the button is never added twice.
        if (textKey == null && toolTipKey == null && key != null) {
            LocalizationManager.addLocalizable(this);
        } else if (textKey != null && toolTipKey == null && key == null) {
            LocalizationManager.removeLocalizable(this);
        }
        textKey = key;
        super.setText(LocalizationManager.getText(textKey));
    }
    
    /**
     * A wrapper of {@link #setText(String)} and {@link JButton#setText(String)}.
     */
    public void setText(String text, boolean translate) {
        if (translate) {
            setText(text);
        } else {
            // Shows plain text but keeps the old text key, so the next localize replaces it with
            // that key's translation; setTranslatedText clears the key instead.
            super.setText(text);
        }
    }
    
    @Override
    public void setToolTipText(String key) {
        if (textKey == null && toolTipKey == null && key != null) {
            LocalizationManager.addLocalizable(this);
        } else if (textKey == null && toolTipKey != null && key == null) {
            LocalizationManager.removeLocalizable(this);
        }
        toolTipKey = key;
        // A blank key clears the tooltip but is still stored and counts as held for registration;
        // toolTipParams decides whether arguments are used.
        if (toolTipKey != null && !toolTipKey.trim().isEmpty()) {
            String toolTipText;
            if (toolTipParams == null) {
                toolTipText = LocalizationManager.getText(toolTipKey);
            } else {
                toolTipText = LocalizationManager.getTextWithArguments(toolTipKey, toolTipParams);
            }
            super.setToolTipText(toolTipText);
        } else {
            super.setToolTipText(null);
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
        // localize runs at once, so the tooltip, and the text, show the new arguments without
        // waiting for a language change.
        this.toolTipParams = toolTipParams;
        localize();
    }
    
}
