package com.dalralix.ui.l10n.components;

import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenu;

/**
 * Menu class which implements 'Localizable' interface.
 *
 * @see ILocalizable
 */
public class JLocalizableMenu extends JMenu implements ILocalizable {

    private static final long serialVersionUID = 1L;

    private String textKey;



    public JLocalizableMenu() {
        LocalizationManager.addLocalizable(this);
    }

    public JLocalizableMenu(String textKey) {
        this.textKey = textKey;

        LocalizationManager.addLocalizable(this);
    }

    public JLocalizableMenu(Action action) {
        super(action);
        LocalizationManager.addLocalizable(this);
    }

    public JLocalizableMenu(String textKey, Icon icon) {
        // JMenu's constructor sets the text through the overridden setText, so textKey is stored
        // and resolved there.
        super(textKey);
        this.setIcon(icon);

        LocalizationManager.addLocalizable(this);
    }

    @Override
    public void localize() {
        // A null or blank key leaves the current text in place.
        setText(this.textKey);
    }


    /**
     * Sets button's text key and localized text.
     *
     * @param key
     *      localization key for the text
     */
    @Override
    public void setText(String key) {
        this.textKey = key;
        // A null or blank key is still stored, but the shown text is kept.
        if ((textKey != null) && (!"".equals(textKey.trim()))) {
            super.setText(LocalizationManager.getText(this.textKey));
        }
    }

    /**
     * Function to set translated text.
     *
     * @param text
     *      translated text.
     */
    public void setTranslatedText(String text) {
        // Skips key lookup; the next localize() replaces this text if a key is set.
        super.setText(text);
    }

    public String getTextKey() {
        return textKey;
    }
}
