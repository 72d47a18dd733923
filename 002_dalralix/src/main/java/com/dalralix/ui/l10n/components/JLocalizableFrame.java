/*
 * Frame whose title is a localization key rather than display text. Each constructor registers the
 * frame with LocalizationManager, and localize() resolves the stored key again through the
 * overridden setTitle. The plain setters for the key and the argument arrays only store fields, so
 * the visible title changes at the next setTitle or localize call.
 */
package com.dalralix.ui.l10n.components;

import com.dalralix.ui.components.dialog.CommonFrame;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

public class JLocalizableFrame extends CommonFrame implements ILocalizable {

    String titleKey;
    Object[] params;
    Object[] paramKeys;

    public JLocalizableFrame(String titleKey) {
        super();
        this.titleKey = titleKey;

        LocalizationManager.addLocalizable(this);
    }

    public JLocalizableFrame(String titleKey, Object ... params) {
        super();
        this.titleKey = titleKey;
        this.params = params;

        LocalizationManager.addLocalizable(this);
    }

    public JLocalizableFrame() {
        super();

        LocalizationManager.addLocalizable(this);
    }

    @Override
    public void setTitle(String titleKey) {
        this.titleKey = titleKey;
        // Argument keys take precedence over plain arguments, which take precedence over the bare
        // key; with both arrays set, only paramKeys is used.
        if (paramKeys != null) {
            super.setTitle(LocalizationManager.getTextWithArgumentKeys(this.titleKey, paramKeys));
        } else {
            if (params != null) {
                super.setTitle(LocalizationManager.getTextWithArguments(this.titleKey, params));
            } else {
                super.setTitle(LocalizationManager.getText(this.titleKey));
            }
        }
    }

    @Override
    public void localize() {
        // The no-argument constructor leaves titleKey null, so this guard skips the lookup until a
        // key is set.
        if (titleKey != null) {
            setTitle(titleKey);
        }
    }

    public String getTitleKey() {
        return titleKey;
    }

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
