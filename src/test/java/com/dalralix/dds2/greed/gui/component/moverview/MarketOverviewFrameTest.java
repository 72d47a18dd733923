/*
 * Builds a market overview frame with one EUR/USD mini panel and checks that the listener on its
 * first menu reads and changes that frame's mini panels. GreedContext gets a settings storage, a
 * market view and an account statement, and the docking framework is initialized before the frame
 * is created. All work on the frame runs in one invokeAndWait.
 */
package com.dalralix.dds2.greed.gui.component.moverview;

import static org.junit.Assert.assertEquals;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.tree.listeners.MOFInstrumentListener;
import com.dalralix.dds2.greed.gui.docking.components.ClientDockingComponentFacade;
import com.dalralix.dds2.greed.gui.docking.components.ClientDockingFrameworkFacade;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorageImpl;
import com.dalralix.dds2.greed.model.AccountStatement;
import com.dalralix.dds2.greed.model.MarketView;
import com.dalralix.docking.framework.DockingFramework;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The market overview's currencies menu is run by the instrument menu listener of the market
 * overview, handed on to the frame's mini panels. Needs a display.
 */
public class MarketOverviewFrameTest {

    @Test
    public void theCurrenciesMenuListenerHandsOnToTheMiniPanelsOfTheFrame() throws Exception {
        Map<String, Object> services = new HashMap<String, Object>();
        services.put("settingsStorage", new ClientSettingsStorageImpl());
        services.put("marketView", new MarketView());
        services.put("accountStatement", new AccountStatement());
        GreedContext.putAll(services);
        DockingFramework.getInstance().init(new ClientDockingFrameworkFacade(new ClientDockingComponentFacade()));
        SwingUtilities.invokeAndWait(() -> {
            MarketOverviewFrame frame = new MarketOverviewFrame();
            frame.addMiniPanelByInstruments(new String[] {"EUR/USD"});

            JMenu currencies = frame.getJMenuBar().getMenu(0);
            // The first listener of the first menu is cast to MOFInstrumentListener; any other
            // listener there makes the cast throw.
            MOFInstrumentListener listener = (MOFInstrumentListener) currencies.getMenuListeners()[0];
            // The listener reports EURUSD from the panel added through the frame.
            assertEquals(Collections.singletonList(Instrument.EURUSD), listener.getAddedInstruments());
            listener.removeMiniPanelByInstruments(new String[] {"EUR/USD"});
            // Removing through the listener empties the frame's own list, so a removal made
            // through the listener reaches the frame.
            assertEquals(Collections.emptyList(), frame.getAddedInstruments());
            frame.dispose();
        });
    }
}
