/*
 * Fills a menu with instruments grouped by currency, using the base class, and opens a chart for
 * the instrument clicked. Exotic instruments first go to a disclaimer dialog, which receives this
 * listener as the IExoticInstrSubscribable. Other instruments call subscribeInstrument at once.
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

public class ChartsMenuListener extends CurrencyMenuListener implements IExoticInstrSubscribable{
    
    private Instrument instrument;
    
    protected ActionListener getActionListener() {
         return new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // This is kept in a field, not a local variable, because subscribeInstrument takes
                // no argument and reads the last clicked instrument from here.
                instrument = Instrument.fromString(e.getActionCommand());
                if (InstrumentAvailabilityManager.isExoticInstrument(instrument)) {
                    ExoticInstrDisclaimerDialog.getInstance().showDialog(ChartsMenuListener.this);
                } else {
                    subscribeInstrument();
                }
            }
        };
    }

    public void subscribeInstrument() {
        ((ClientFormLayoutManager)GreedContext.get("layoutManager"))
                .getWorkspaceHelper().showChart(instrument);
    }
}
