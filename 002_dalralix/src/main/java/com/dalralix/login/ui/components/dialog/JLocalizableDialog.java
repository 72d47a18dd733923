/*
 * Swing dialog whose title is held as a localization key, optionally with arguments, and turned
 * into text through LocalizationManager. Every constructor ends in the four-argument one, which
 * registers the dialog with that manager so that a later localize call can resolve the title again
 * in the current language.
 */
package com.dalralix.login.ui.components.dialog;

import com.dalralix.login.localization.Localizable;
import com.dalralix.login.localization.LocalizationManager;

import java.awt.Window;

import javax.swing.JDialog;

public abstract class JLocalizableDialog extends JDialog implements Localizable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Title key plus its two kinds of arguments; when paramKeys is set, it takes precedence over
	 * params in setTitle.
	 */
	private String titleKey;
	private Object[] params;
	private Object[] paramKeys;

    public JLocalizableDialog(String key) {
    	this(null, false, key, (Object[]) null);
    }
	
    public JLocalizableDialog(Window owner, boolean modal, String key) {
    	this(owner, modal, key, (Object[]) null);
    }

    public JLocalizableDialog(String key, Object... params) {
    	this(null, false, key, params);
    }

    public JLocalizableDialog(Window owner, String key) {
    	this(owner, false, key, (Object[]) null);
    }

    public JLocalizableDialog(Window owner, String key, Object... params) {
        this(owner, false, key, params);
    }

    public JLocalizableDialog(Window owner) {
        this(owner, false, null, (Object[]) null);
    }

    public JLocalizableDialog() {
        this(null, false, null, (Object[]) null);
    }
    
    /**
     * Stores the key and arguments but does not resolve the title itself; the text appears only
     * once setTitle or localize runs.
     */
    public JLocalizableDialog(Window owner, boolean modal, String key, Object... params) {
        super(owner);
        this.titleKey = key;
        this.params = params;
        
        setModal(modal);
        LocalizationManager.addLocalizable(this);
    }

    /**
     * Takes a key, not display text, and remembers it; for example, with paramKeys set the text
     * comes from getTextWithArgumentKeys even when params is also present.
     */
    public void setTitle(String key) {
    	titleKey = key;
    	if(paramKeys != null) {
    		super.setTitle(LocalizationManager.getTextWithArgumentKeys(titleKey, paramKeys));
        } else if(params != null) {
    		super.setTitle(LocalizationManager.getTextWithArguments(titleKey, params));
    	} else {
    		super.setTitle(LocalizationManager.getText(titleKey));
    	}
    }

    @Override
    public void localize() {
        // A dialog without a key keeps whatever title it already has.
        if(titleKey != null) {
        	setTitle(titleKey);
        }
    }

	public String getTitleKey() {
		return titleKey;
	}

	/**
	 * These setters only store values; the shown title changes on the next setTitle or localize
	 * call.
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
