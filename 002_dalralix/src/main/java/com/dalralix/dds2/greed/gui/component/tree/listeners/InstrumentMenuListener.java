/*
 * Backs check-box menu items that subscribe or unsubscribe an instrument, and each item starts
 * checked when its instrument is already subscribed. One shared action listener handles toggles.
 * Checking parses the item's action command into the instrument field, then either subscribes at
 * once or, for an exotic instrument, shows the exotic-instrument disclaimer dialog with this
 * listener passed as the subscriber. Unchecking removes the instrument by its command string.
 * subscribeInstrument reads the instrument set by the last toggle, so it only acts after
 * actionPerformed has run.
 */
package com.dalralix.dds2.greed.gui.component.tree.listeners;

import com.dalralix.api.Instrument;
import com.dalralix.api.instrument.IFinancialInstrument;
import com.dalralix.dds2.greed.actions.subscribe.InstrumentRemover;
import com.dalralix.dds2.greed.actions.subscribe.InstrumentSubscriptionUtils;
import com.dalralix.dds2.greed.gui.InstrumentAvailabilityManager;
import com.dalralix.dds2.greed.gui.component.IExoticInstrSubscribable;
import com.dalralix.dds2.greed.gui.component.dialog.disclaimers.DisclaimerDialogProvider;
import com.dalralix.ui.components.popup.CommonCheckBoxMenuItem;
import com.dalralix.ui.l10n.components.JLocalizableMenuItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

public class InstrumentMenuListener extends CurrencyMenuListener implements IExoticInstrSubscribable {

	protected ActionListener action;
	/**
	 * Overwritten on every toggle, checked or unchecked, and read later by subscribeInstrument,
	 * which may run from the disclaimer dialog after this handler returns.
	 */
	protected Instrument instrument;

    @Override
    protected ActionListener getActionListener() {
        // Created lazily once and then reused, so every item built by this listener shares the
        // same handler and the same instrument field.
        if (action == null) {
            action = new ActionListener() {
                @Override
				public void actionPerformed(ActionEvent e) {
					instrument = Instrument.fromString(e.getActionCommand());
                    if (((JMenuItem) e.getSource()).isSelected()) {
						if (InstrumentAvailabilityManager.getInstance().isExoticInstrument(instrument)) {
							DisclaimerDialogProvider.instance().getExoticInstrDisclaimerDialog().showDialog(InstrumentMenuListener.this);
						} else {
							subscribeInstrument();
						}
                    } else {
						InstrumentRemover.removeInstruments(null, new String[]{e.getActionCommand()});
                    }
                }
            };
        }
        return action;
    }

    @Override
    protected JLocalizableMenuItem createInstrumentItem(IFinancialInstrument financialInstrument) {
        JLocalizableMenuItem instrumentItem = new CommonCheckBoxMenuItem(null);
        Instrument instrument = Instrument.fromString(financialInstrument.getName());
        instrumentItem.setSelected(InstrumentSubscriptionUtils.isInstrumentSubscribed(instrument));
        return instrumentItem;
    }

    @Override
    public void subscribeInstrument() {
		if (instrument != null) {
			InstrumentSubscriptionUtils.subscribeAndSelect(instrument);
		}
    }
}
