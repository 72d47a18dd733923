/*
 * Opens a chart for the instrument chosen from a currency menu. The listener parses the menu
 * item's action command into an instrument and keeps it in a field. Exotic instruments first show
 * a disclaimer dialog, which is given this listener as its subscriber; other instruments are
 * subscribed at once. subscribeInstrument reads that field, so it uses the instrument from the
 * most recent menu action.
 */
package com.dalralix.dds2.greed.gui.component.tree.listeners;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.InstrumentAvailabilityManager;
import com.dalralix.dds2.greed.gui.component.IExoticInstrSubscribable;
import com.dalralix.dds2.greed.gui.component.dialog.disclaimers.DisclaimerDialogProvider;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ChartsMenuListener extends CurrencyMenuListener implements IExoticInstrSubscribable{

    private Instrument instrument;
    /**
     * Constructor.
     */
    @SuppressWarnings({"unchecked"})
    public ChartsMenuListener() {
        super();
    }

    /**
     * Gets action listener.
     *
     * @return the action listener
     */
    protected ActionListener getActionListener() {

        return new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Stored in the field rather than passed on, because subscribeInstrument takes no
                // argument and may be called later by the dialog.
                instrument = Instrument.fromString(e.getActionCommand());
                if (InstrumentAvailabilityManager.getInstance().isExoticInstrument(instrument)) {
                    DisclaimerDialogProvider.instance().getExoticInstrDisclaimerDialog().showDialog(ChartsMenuListener.this);
                } else {
                    subscribeInstrument();
                }
            }
        };
    }
    /**
     * Looks up the layout manager from GreedContext on each call and shows a chart for the stored
     * instrument.
     */
    @Override
    public void subscribeInstrument() {
        ((ClientFormLayoutManager) GreedContext.get("layoutManager")).getWorkspaceHelper().showChart(instrument, false);
    }

}
