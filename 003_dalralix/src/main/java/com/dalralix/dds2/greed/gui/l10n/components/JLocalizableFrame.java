/*
 * A JFrame whose title is held as a localization key and looked up again through
 * LocalizationManager on each localize. Every constructor registers the frame, and setTitle is
 * overridden so its argument is taken as a key, not as display text.
 */
package com.dalralix.dds2.greed.gui.l10n.components;

import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

import javax.swing.JFrame;

public class JLocalizableFrame extends JFrame implements ILocalizable {
    /**
     * Key last given to setTitle or setTitleKey; while it is null, localize changes neither the
     * title nor the font.
     */
    String titleKey = null;
    Object[] params = null;
    Object[] paramKeys = null;

    public JLocalizableFrame(String key) {
        titleKey = key;
        LocalizationManager.addLocalizable(this);
    }

    /**
     * new JLocalizableFrame("k") binds to the one-argument constructor, so params stays null.
     * Neither keyed constructor calls setTitle, so the visible title first appears on localize.
     */
    public JLocalizableFrame(String key, Object ...params) {
        this.titleKey = key;
        this.params = params;
        LocalizationManager.addLocalizable(this);
    }

    public JLocalizableFrame() {
        LocalizationManager.addLocalizable(this);
    }

    /**
     * @see javax.swing.JFrame#setTitle(java.lang.String)
     */
    public void setTitle(String key) {
        titleKey = key;
        // paramKeys wins over params when both are set; with neither set, the key is looked up
        // with no arguments.
        if (paramKeys != null) {
            super.setTitle(LocalizationManager.getTextWithArgumentKeys(titleKey, paramKeys));
        } else if (params != null) {
            super.setTitle(LocalizationManager.getTextWithArguments(titleKey, params));
        } else {
            super.setTitle(LocalizationManager.getText(titleKey));
        }
    }

    public void localize() {
        if (titleKey != null) {
            setTitle(titleKey);
            if (getFont() != null) {
                setFont(LocalizationManager.getDefaultFont(getFont().getSize()));
            }
        }
    }

    public String getTitleKey() {
        return titleKey;
    }
    
    /**
     * Stores the key without updating the shown title; the change appears on the next localize.
     * setParams and setParamKeys behave the same way.
     */
    public void setTitleKey(String titleKey) {
        this.titleKey = titleKey;
    }

    /**
     * @return the params
     */
    public Object[] getParams() {
        return params;
    }

    /**
     * @param params the params to set
     */
    public void setParams(Object[] params) {
        this.params = params;
    }

    /**
     * @return the paramKeys
     */
    public Object[] getParamKeys() {
        return paramKeys;
    }

    /**
     * @param paramKeys the paramKeys to set
     */
    public void setParamKeys(Object[] paramKeys) {
        this.paramKeys = paramKeys;
    }
    
}
