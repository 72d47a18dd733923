/*
 * A JPanel whose tooltip is a localization key. None of its constructors registers with
 * LocalizationManager, so the tooltip is looked up again only when setToolTipKey or localize is
 * called directly.
 */
package com.dalralix.dds2.greed.gui.l10n.components;

import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.LayoutManager;

import javax.swing.JPanel;

public class JLocalizablePanel extends JPanel implements ILocalizable {
	private static final long serialVersionUID = 1L;

	private String toolTipKey;
	
	public JLocalizablePanel() {
		super();
	}

	public JLocalizablePanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	public JLocalizablePanel(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	public JLocalizablePanel(LayoutManager layout) {
		super(layout);
	}

	@Override
	public void localize() {
        if(toolTipKey != null){
        	setToolTipText(toolTipKey);
        }
	}
	
	@Override
    public void setToolTipText(String toolTipKey) {
		this.toolTipKey = toolTipKey;
		// A null or blank key is stored but leaves the existing tooltip unchanged.
		if ((this.toolTipKey != null) && (!"".equals(this.toolTipKey.trim()))) {
			super.setToolTipText(LocalizationManager.getText(this.toolTipKey));
		}
	}
	
	public String getToolTipKey() {
		return toolTipKey;
	}
	
	public void setToolTipKey(String toolTipKey) {
		// Stores the key, then applies it at once through localize and setToolTipText.
		this.toolTipKey = toolTipKey;
		localize();
	}
	
}
