/*
 * Lists the subscribed instruments in currency submenus. A click adds a market overview mini panel
 * for the chosen instrument, passing its action command as a one-element array.
 */
package com.dalralix.dds2.greed.gui.component.tree.listeners;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.moverview.MarketOverviewFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Set;

public class MOInstrListener extends CurrencyMenuListener{

	protected ActionListener getActionListener() {
		return new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
		    	((MarketOverviewFrame) GreedContext.get("Dock")).addMiniPanelByInstruments(new String[]{e.getActionCommand()});
		    }
		};
	}

	/**
	 * The base class's sorted map sets the order of the groups. The order of instruments inside a
	 * group follows this set's iteration.
	 */
	protected Instrument[] getInstruments() {
		Set<Instrument> instruments = 
	    	((ClientFormLayoutManager)GreedContext.get("layoutManager"))
	        .getWorkspaceHelper().getSubscribedInstruments();
	    	
	    return instruments.toArray(new Instrument[instruments.size()]);
	}
	
}
