/*
 * Subscribes to full market depth for the union of the instruments currently selected in the UI
 * and those the running strategies require. When no instrument manager can be obtained, nothing is
 * subscribed and only an error is logged.
 */
package com.dalralix.dds2.greed.actions.subscribe;

import com.dalralix.api.Instrument;
import com.dalralix.api.instrument.subscribe.IInstrumentManager;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.agent.JFRunnables;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FullDepthInstrumentSubscribeActionEvent extends AppActionEvent implements ISubscriptionActionEvent {

	private static final long serialVersionUID = 115661413125768L;
	private static final Logger LOGGER = LoggerFactory.getLogger(FullDepthInstrumentSubscribeActionEvent.class);

	public FullDepthInstrumentSubscribeActionEvent(Object source) {
		super(source, false, false);
	}

	@Override
	public void doAction() {
		Set<Instrument> instruments = GreedContext.getInstrumentEventManager().getSelectedInstruments();
		Set<Instrument> strategyInstruments = JFRunnables.get().getRequiredInstruments();
		// Merging into the selection set lets one full-depth call cover both sources, and
		// duplicates collapse because it is a Set.
		instruments.addAll(strategyInstruments);
		IInstrumentManager instrumentManager = InstrumentSubscriptionUtils.getInstrumentManager();
		if (instrumentManager != null) {
			instrumentManager.subscribeToFullDepth(instruments);
		} else {
			LOGGER.error("InstrumentManager is not available. Subscribe to full depth failed.");
		}
	}
}
