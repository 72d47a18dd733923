/*
 * Frame whose title is a localization key, resolved with argument keys, plain arguments or
 * neither, and re-resolved on localize. Every constructor registers the frame with
 * LocalizationManager.
 */
package com.dalralix.login.ui.common;

import com.dalralix.login.localization.Localizable;
import com.dalralix.login.localization.LocalizationManager;

import javax.swing.JFrame;

public class JLocalizableFrame extends JFrame implements Localizable {

    String titleKey;

    Object[] params;

    Object[] paramKeys;

    public JLocalizableFrame(String key) {
        titleKey = key;
        LocalizationManager.addLocalizable(this);
    }

    public JLocalizableFrame(String key, Object... params) {
        titleKey = key;
        this.params = params;
        LocalizationManager.addLocalizable(this);
    }

    public JLocalizableFrame() {
        LocalizationManager.addLocalizable(this);
    }

    @Override
    public void setTitle(String key) {
        titleKey = key;
        // Same precedence as in the editor pane: paramKeys first, then params, then the plain
        // text.
        if (paramKeys != null) {
            super.setTitle(LocalizationManager.getTextWithArgumentKeys(titleKey, paramKeys));
        } else if (params != null) {
            super.setTitle(LocalizationManager.getTextWithArguments(titleKey, params));
        } else {
            super.setTitle(LocalizationManager.getText(titleKey));
        }
    }

    @Override
    public void localize() {
        if (titleKey != null) {
            setTitle(titleKey);
            // localize also swaps in the default font at the current size, but only when a title
            // key is set.
            if (getFont() != null) {
                setFont(LocalizationManager.getDefaultFont(this.getFont().getSize()));
            }
        }

    }

    public String getTitleKey() {
        return titleKey;
    }

    /**
     * The setters below only store values; they take effect on the next setTitle or localize.
     */
    public void setTitleKey(String titleKey) {
        this.titleKey = titleKey;
    }

    public Object[] getParams() {
        return params;
    }

    public void setParams(Object[] params) {
        this.params = params;
    }

    public Object[] getParamKeys() {
        return paramKeys;
    }

    public void setParamKeys(Object[] paramKeys) {
        this.paramKeys = paramKeys;
    }
}
