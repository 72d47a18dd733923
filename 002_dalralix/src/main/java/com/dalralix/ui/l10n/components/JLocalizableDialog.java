/*
 * Dialog whose title is kept as a key and translated through LocalizationManager. Every
 * constructor chains to the four-argument one, which stores the key and arguments, sets modality
 * and registers the dialog; the title is first shown when setTitle or localize runs. setTitle
 * stores its argument as the key and formats it with argument keys, plain arguments or none.
 */
package com.dalralix.ui.l10n.components;

import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Window;

import javax.swing.JDialog;

/**
 * Localizable implementation of {@link JDialog}.
 */
public abstract class JLocalizableDialog extends JDialog implements ILocalizable {

    private static final long serialVersionUID = 1L;

    private String titleKey;
    private Object[] params;
    private Object[] paramKeys;

    public JLocalizableDialog(String titleKey) {
        // The cast passes a null array rather than a one-element array holding null, so params
        // stays null.
        this(null, false, titleKey, (Object[])null);
    }
    
    public JLocalizableDialog(Window owner, boolean modal, String titleKey) {
        this(owner, modal, titleKey, (Object[])null);
    }
    
    public JLocalizableDialog(String titleKey, Object... params) {
        this(null, false, titleKey, params);
    }
    
    public JLocalizableDialog(Window owner, String titleKey) {
        this(owner, false, titleKey, (Object[])null);
    }
    
    public JLocalizableDialog(Window owner, String titleKey, Object... params) {
        this(owner, false, titleKey, params);
    }

    public JLocalizableDialog(Window owner) {
        this(owner, false, null, (Object[])null);
    }

    public JLocalizableDialog() {
        this(null, false, null, (Object[])null);
    }

    public JLocalizableDialog(Window owner, boolean modal, String titleKey, Object... params) {
        super(owner);
        this.titleKey = titleKey;
        this.params = params;
        setModal(modal);
        LocalizationManager.addLocalizable(this);
    }

    @Override
    public void setTitle(String title) {
        this.titleKey = title;
        // Argument keys take precedence: with both arrays set, params are ignored and
        // getTextWithArgumentKeys is used.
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
        // With no key, the current title is left as is.
        if (titleKey != null) {
            setTitle(titleKey);
        }
    }

    public String getTitleKey() {
        return titleKey;
    }
    
    /**
     * Stores the key only, without calling {@link #setTitle(String)}.
     */
    public void setTitleKey(String titleKey) {
        this.titleKey = titleKey;
    }

    public Object[] getParams() {
        return params;
    }

    /**
     * Like setParamKeys, this only stores the arguments; the title changes on the next setTitle or
     * localize.
     */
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
