package com.dalralix.login.ui.common;

import com.dalralix.login.localization.Localizable;
import com.dalralix.login.localization.LocalizationManager;
import com.dalralix.login.ui.helper.JRoundedBorderSwitch;

import javax.swing.JComponent;

/**
 * Rounded border whose header text is a localization key, resolved again on every language
 * change.
 */
public class JLocalizableRoundedBorder extends JRoundedBorderSwitch implements Localizable {

    private String textKey;

    public JLocalizableRoundedBorder(JComponent parent, String textKey) {
        super(parent, textKey);
        this.textKey = textKey;
        LocalizationManager.addLocalizable(this);
    }

    @Override
    public void localize() {
        performLocalization();
        // The new header can need another width, so the framed panel is laid out again.
        if (parent != null) {
            parent.revalidate();
            parent.repaint();
        }
    }

    public void performLocalization() {
        setHeaderFont(LocalizationManager.getDefaultFont(getHeaderFont().getSize()));
        setHeaderText(LocalizationManager.getText(textKey));
    }

    public void setTextKey(String textKey) {
        this.textKey = textKey;
        localize();
    }
}
