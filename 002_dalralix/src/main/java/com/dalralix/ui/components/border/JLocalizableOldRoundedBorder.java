/*
 * Header-text border whose text is a localization key resolved through LocalizationManager.
 * Constructors store the key and register the instance, so localize() can later replace the header
 * with the translated text, formatted with params when they are present. setTextKey swaps the key
 * and translates again at once.
 */
package com.dalralix.ui.components.border;

import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

public class JLocalizableOldRoundedBorder extends JRoundedBorderSwitch implements ILocalizable {

    private String textKey;
    private Object[] params;

    public JLocalizableOldRoundedBorder(String headerText, int topInset, int leftInset, int bottomInset,
            int rightInset) {
        super(headerText, topInset, leftInset, bottomInset, rightInset);
        this.textKey = headerText;
        LocalizationManager.addLocalizable(this);
    }

    public JLocalizableOldRoundedBorder(String headerText, boolean hidable) {
        super(headerText, hidable);
        this.textKey = headerText;
        LocalizationManager.addLocalizable(this);
    }

    public JLocalizableOldRoundedBorder(String headerText) {
        super(headerText);
        this.textKey = headerText;
        LocalizationManager.addLocalizable(this);
    }

    /**
     * A call with only a String picks the single-String constructor, so params is set here only
     * when arguments follow the key.
     */
    public JLocalizableOldRoundedBorder(String textKey, Object... params) {
        super(textKey);
        this.textKey = textKey;
        this.params = params;
        LocalizationManager.addLocalizable(this);
    }

    public JLocalizableOldRoundedBorder() {
        LocalizationManager.addLocalizable(this);
    }

    public JLocalizableOldRoundedBorder(boolean hidable) {
        super(null, hidable);
    }

    @Override
    public void localize() {
        performLocalization();
    }

    protected void performLocalization() {
        // Non-null params select argument formatting; otherwise the key is looked up as plain
        // text.
        if (params != null) {
            super.setHeaderText(LocalizationManager.getTextWithArguments(textKey, params));
        } else {
            super.setHeaderText(LocalizationManager.getText(textKey));
        }
    }

    public String getTextKey() {
        return textKey;
    }

    public void setTextKey(String textKey) {
        this.textKey = textKey;
        this.localize();
    }
    
}
