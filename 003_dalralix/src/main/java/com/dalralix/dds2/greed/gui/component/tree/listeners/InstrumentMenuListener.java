/*
 * Offers the instruments that are not yet subscribed, grouped by currency through the base class,
 * and subscribes the one clicked together with its dependant currencies. Exotic instruments are
 * routed through a disclaimer dialog, which receives this listener. Other instruments are
 * subscribed at once.
 */
package com.dalralix.dds2.greed.gui.component.tree.listeners;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.InstrumentAvailabilityManager;
import com.dalralix.dds2.greed.gui.component.IExoticInstrSubscribable;
import com.dalralix.dds2.greed.gui.component.dialog.disclaimers.ExoticInstrDisclaimerDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Set;

public class InstrumentMenuListener extends CurrencyMenuListener implements IExoticInstrSubscribable {
	private ActionListener action;
	private Instrument instrument;
    /**
     * Create action listener for submenu with instruments.
     * Subscribe to chosen instrument.
     */
	protected  ActionListener getActionListener() {
        // One listener is created lazily and shared by every menu item. This works because it
        // reads the instrument from each event's action command.
        if (action == null) {
        	action = new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    instrument = Instrument.fromString(e.getActionCommand());
                    if (InstrumentAvailabilityManager.isExoticInstrument(instrument)) {
                    	ExoticInstrDisclaimerDialog.getInstance().showDialog(InstrumentMenuListener.this);
                    } else {
                    	subscribeInstrument();
                    }
                }
            };
        }
        return action;
    }
    
    protected Instrument[] getInstruments () {
    	Set<Instrument> instruments = 
    	((ClientFormLayoutManager)GreedContext.get("layoutManager"))
        .getWorkspaceHelper().getUnsubscribedInstruments();
    	
    	return instruments.toArray(new Instrument[instruments.size()]);
    }

    public void subscribeInstrument() {
    	// The null check covers a call made before any item has been clicked, when no instrument
    	// is stored yet.
    	if (instrument != null) {
    		((ClientFormLayoutManager) GreedContext.get("layoutManager"))
    		.getWorkspaceHelper().addDependantCurrenciesAndSubscribe(instrument);
    	}
    }
	
}
