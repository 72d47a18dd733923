/*
 * Text field whose tooltip is set by localization key and resolved through LocalizationManager;
 * localize reapplies the stored key.
 */
package com.dalralix.dds2.greed.gui.l10n.components;

import com.dalralix.ui.components.textfield.CommonTextField;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

public class JLocalizableTextField extends CommonTextField implements ILocalizable {
	private static final long serialVersionUID = 1L;
	
	private String toolTipKey;
    
    public void localize() {
        if (toolTipKey != null) {
            setToolTipText(toolTipKey);
        }        
    }
    
    /**
     * A blank key is still stored but leaves the current tooltip unchanged.
     */
    @Override
    public void setToolTipText(String key) {
        toolTipKey = key;
        if (toolTipKey != null && !"".equals(toolTipKey.trim()))
            super.setToolTipText(LocalizationManager.getText(toolTipKey));
        
    }

    public String getToolTipKey() {
    
        return toolTipKey;
    }

    /**
     * Stores the key, then resolves and shows it right away.
     */
    public void setToolTipKey(String toolTipKey) {
    
        this.toolTipKey = toolTipKey;
        localize();
    }


}
