/*
 * A JSpinner whose tooltip is a localization key. Its constructors do not register with
 * LocalizationManager, so the tooltip updates only through setToolTipKey or a direct call to
 * localize.
 */
package com.dalralix.dds2.greed.gui.l10n.components;

import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

import javax.swing.JSpinner;
import javax.swing.SpinnerModel;

public class JLocalizableSpinner extends JSpinner implements ILocalizable {
	private static final long serialVersionUID = 1L;

	private String toolTipKey;
	
    public JLocalizableSpinner() {
		super();
	}

	public JLocalizableSpinner(SpinnerModel model) {
		super(model);
	}

	public void localize() {
        if(toolTipKey != null){
        	setToolTipText(toolTipKey);
        }
	}
    @Override
    public void setToolTipText(String toolTipKey) {
    	this.toolTipKey = toolTipKey;
		// A null or blank key is stored but leaves the current tooltip in place.
		if ((this.toolTipKey != null) && (!"".equals(this.toolTipKey.trim()))) {
			super.setToolTipText(LocalizationManager.getText(this.toolTipKey));
		}
    }
    
	public String getToolTipKey() {
		return toolTipKey;
	}
	
	public void setToolTipKey(String toolTipKey) {
		// Stores the key and applies it at once.
		this.toolTipKey = toolTipKey;
		localize();
	}
}
