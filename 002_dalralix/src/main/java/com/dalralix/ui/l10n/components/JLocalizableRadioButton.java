/*
 * Makes a radio button whose text and tooltip are lookup keys that LocalizationManager resolves to
 * display strings. The button registers itself with the manager so localize can re-resolve both
 * keys. An optional short-title mode truncates long labels and moves the full text into the
 * tooltip.
 */
package com.dalralix.ui.l10n.components;

import com.dalralix.ui.components.radiobutton.CommonRadioButton;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.event.ActionListener;

public class JLocalizableRadioButton extends CommonRadioButton implements ILocalizable {
    private String textKey;
    private String toolTipKey;
    private boolean isShortTitle = false;
    /**
     * Appended after the first nine characters of a shortened title.
     */
    private static final String DOTS = "...";

    public JLocalizableRadioButton(String textKey) {
        this(textKey, null, false, null);
    }

    public JLocalizableRadioButton(String textKey, boolean isShortTitle) {
        this(textKey, null, false, null);
        // Assigned after the delegating constructor has registered the button, so truncation
        // applies to texts set from here on.
        this.isShortTitle = isShortTitle;
    }

    public JLocalizableRadioButton(String textKey, String toolTipKey) {
        this(textKey, toolTipKey, false, null);
    }

    public JLocalizableRadioButton(String textKey, String toolTipKey, boolean selected) {
        this(textKey, toolTipKey, selected, null);
    }

    public JLocalizableRadioButton(String textKey, String toolTipKey, boolean selected, ActionListener actionListener) {
        this.textKey = textKey;
        this.toolTipKey = toolTipKey;

        // Only called for true, since a new button starts unselected.
        if(selected)setSelected(selected);
        if(actionListener!=null)addActionListener(actionListener);
        LocalizationManager.addLocalizable(this);
    }

    @Override
    public void localize() {
        // Goes through the overridden setText, so the stored key is translated again and
        // short-title truncation is re-applied.
        setText(textKey);
        if (toolTipKey != null) setToolTipText(toolTipKey);
    }

    @Override
    public void setText(String textKey) {
        // The argument is a key, not display text; it is kept so localize can look it up again.
        this.textKey = textKey;
        String title = LocalizationManager.getText(textKey);

        if (isShortTitle) {
            // Titles over 10 characters become nine characters plus dots; for example,
            // "Preferences" (11) shows "Preferenc...".
            if (title.length() > 10) {
                // Calls the superclass directly, so the full title becomes the tooltip while the
                // stored tooltip key stays unchanged.
                super.setToolTipText(title);
                StringBuilder strBuilder = new StringBuilder();
                strBuilder.append(title.substring(0, 9));
                strBuilder.append(DOTS);
                title = strBuilder.toString();
            } else {
                // Runs through the override below, so the stored tooltip key is set to null.
                setToolTipText(null);
            }
        }

        super.setText(title);
    }

    @Override
    public void setToolTipText(String key) {
        this.toolTipKey = key;
        // Shows the translation of the key and keeps the key for later re-localization.
        super.setToolTipText(LocalizationManager.getText(toolTipKey));
    }
}
