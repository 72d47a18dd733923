/*
 * Registers a QuoterPanel with LocalizationManager. It holds no keys, so localize only asks Swing
 * to repaint and lay the panel out again.
 */
package com.dalralix.dds2.greed.gui.l10n.components;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.gui.component.quoter.QuoterPanel;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.dds2.greed.util.QuickieOrderSupport;

public class JLocalizableQuoterPanel extends QuoterPanel implements ILocalizable{
	private static final long serialVersionUID = 1L;

	/**
	 * Both constructors pass their arguments straight to QuoterPanel and register only after the
	 * superclass is built.
	 */
	public JLocalizableQuoterPanel(String instrumentsForQuoterPanel, QuickieOrderSupport quickieOrderSupport){
		super(instrumentsForQuoterPanel, quickieOrderSupport);
		LocalizationManager.addLocalizable(this);
	}
	
	public JLocalizableQuoterPanel(Instrument instrumentsForQuoterPanel, QuickieOrderSupport quickieOrderSupport){
		super(instrumentsForQuoterPanel, quickieOrderSupport);
		LocalizationManager.addLocalizable(this);
	}
	
	public void localize() {
		repaint();
		revalidate();
	}
}
