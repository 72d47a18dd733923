/*
 * Popup-menu counterpart of the instrument menu listener: check-box items show whether each
 * instrument is subscribed, and toggling one subscribes or unsubscribes it. The single cached
 * action listener stores the parsed action command in the instrument field. For an exotic
 * instrument it then defers to the disclaimer dialog, passing this listener as the subscriber;
 * otherwise it subscribes directly. Clearing a check removes the instrument by name, and
 * subscribeInstrument does nothing until some toggle has set the instrument.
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

public class InstrumentPopupMenuListener extends CurrencyPopupMenuListener implements IExoticInstrSubscribable {

	protected ActionListener action;
	/**
	 * Shared between the action handler, which sets it, and subscribeInstrument, which may be
	 * called later by the disclaimer dialog.
	 */
	protected Instrument instrument;

    @Override
    protected ActionListener getActionListener() {
        // Lazy creation keeps one handler instance for all items of this popup.
        if (action == null) {
            action = new ActionListener() {
                @Override
				public void actionPerformed(ActionEvent e) {
					instrument = Instrument.fromString(e.getActionCommand());
                    if (((JMenuItem) e.getSource()).isSelected()) {
						if (InstrumentAvailabilityManager.getInstance().isExoticInstrument(instrument)) {
							DisclaimerDialogProvider.instance().getExoticInstrDisclaimerDialog().showDialog(InstrumentPopupMenuListener.this);
						} else {
							subscribeInstrument();
						}
                    } else {
						// Only the command string is passed, inside a one-element array; the first
						// argument is null.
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
