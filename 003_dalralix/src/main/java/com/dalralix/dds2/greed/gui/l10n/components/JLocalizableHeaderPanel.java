/*
 * A HeaderPanel whose title is a localization key, optionally with arguments. On each localize the
 * key is looked up and the result is shortened to fit. All three constructors register the panel
 * with LocalizationManager.
 */
package com.dalralix.dds2.greed.gui.l10n.components;

import com.dalralix.dds2.greed.gui.component.HeaderPanel;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

public class JLocalizableHeaderPanel extends HeaderPanel implements ILocalizable {
    private String titleKey;
    private Object[] params;
    
    public JLocalizableHeaderPanel(String titleKey, boolean centered){
        // The raw key is passed to HeaderPanel as the first title, so the key itself shows until
        // the first localize.
        super(titleKey, centered);
        this.titleKey = titleKey;
        LocalizationManager.addLocalizable(this);
    }
    
    public JLocalizableHeaderPanel(String titleKey, boolean centered, boolean showRowCount){
        super(titleKey, centered, showRowCount);
        this.titleKey = titleKey;
        LocalizationManager.addLocalizable(this);
    }
    
    public JLocalizableHeaderPanel(String titleKey, Object [] params, boolean centered){
        super(titleKey, centered);
        this.titleKey = titleKey;
        this.params = params;
        LocalizationManager.addLocalizable(this);
    }

    public void localize() {
        String title;
        if (params != null) {
        	title = LocalizationManager.getTextWithArguments(titleKey, params);
        } else {
        	title = LocalizationManager.getText(titleKey);
        }
        
        // A title longer than 20 characters becomes its first 14 characters, then "...", then its
        // last 3, which is exactly 20. For example, a 26-character title keeps characters 0–13 and
        // 23–25, and the full text goes to the tooltip.
        if (title.length() > 20) {
        	this.setToolTipText(title);
			StringBuilder strBuilder = new StringBuilder();
			strBuilder.append(title.substring(0, 14));
			strBuilder.append("...");
			strBuilder.append(title.substring(title.length() - 3));
			title = strBuilder.toString();
		} else {
			this.setToolTipText(null);
		}
        
        setTitle(title);
    }
}
