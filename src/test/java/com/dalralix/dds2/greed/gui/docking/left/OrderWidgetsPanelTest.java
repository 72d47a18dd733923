/*
 * Puts a market view, settings storage and account statement into GreedContext, then on the event
 * thread builds a JForexClientFormLayoutManager, registers it and restores its left container. It
 * records each "innerState" change of the OrderWidgetsPanel while three tradability updates for
 * the panel's own instrument are fired: allowed, allowed again, restricted. Only two changes are
 * expected, so a repeated state must not raise another one.
 */
package com.dalralix.dds2.greed.gui.docking.left;

import static org.junit.Assert.assertEquals;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorageImpl;
import com.dalralix.dds2.greed.model.AccountStatement;
import com.dalralix.dds2.greed.model.MarketView;
import com.dalralix.dds3.transport.msg.feeder.InstrumentStatusUpdateMessage;
import com.dalralix.dds3.transport.msg.types.TradabilityState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The order widget is a validate root, so the left container lays the order panel out again, at
 * its new height, only when the panel asks. Needs a display.
 */
public class OrderWidgetsPanelTest {

    @Test
    public void theDepthThatTheTradabilityShowsOrHidesLaysTheLeftContainerOutAgain() throws Exception {
        // These entries are in the context before the layout manager is built.
        Map<String, Object> registry = new HashMap<>();
        registry.put("marketView", new MarketView());
        registry.put("settingsStorage", new ClientSettingsStorageImpl());
        registry.put("accountStatement", new AccountStatement());
        GreedContext.putAll(registry);
        List<Object> layouts = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            JForexClientFormLayoutManager layout = new JForexClientFormLayoutManager(null);
            // The layout is registered under "layoutManager" before the left container is
            // restored.
            GreedContext.putAll(Collections.singletonMap("layoutManager", layout));
            // as at a start: no state of the instrument yet, the no-trade alert in the depth's place
            layout.getLeftContainerController().restoreState();
            OrderWidgetsPanel panel = layout.getLeftContainerController().getOrderWidgetsPanel();
            // Each change adds its new value, so the list size counts the changes.
            panel.addPropertyChangeListener("innerState", e -> layouts.add(e.getNewValue()));
            for (TradabilityState state : new TradabilityState[] {TradabilityState.TRADING_ALLOWED, TradabilityState.TRADING_ALLOWED,
                    TradabilityState.TRADING_RESTRICTED}) {
                InstrumentStatusUpdateMessage status = new InstrumentStatusUpdateMessage();
                // The status names the widget's own instrument, so the update concerns the
                // instrument this panel shows.
                status.setInstrument(panel.getWidget().getInstrument().toString());
                status.setState(state);
                GreedContext.getInstrumentTradabilityStateManager().fireTradabilityStateChanged(status);
            }
        });
        // The first allowed shows the rows, the repeated allowed changes nothing, and restricted
        // brings the alert back, which makes two changes.
        assertEquals("the rows shown, then the alert again", 2, layouts.size());
    }
}
