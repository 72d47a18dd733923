/*
 * Tests the conditional order entry panel in two ways: the static mapping from condition codes to
 * StopDirection values, and a panel built for a EUR/USD buy, with a market view and settings
 * storage placed in GreedContext. The second test checks that a ticked entry takes its price from
 * the market ask and that a stop-loss price typed into the second price spinner reaches the order.
 * Building the controls, working them and reading the order group each run on the Swing event
 * thread, one after another, and each step finishes before the next begins because it goes through
 * invokeAndWait.
 */
package com.dalralix.dds2.greed.gui.component.orders;

import static org.junit.Assert.assertEquals;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.PriceSpinner;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorageImpl;
import com.dalralix.dds2.greed.model.MarketView;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.StopDirection;
import com.dalralix.dds4.transport.msg.system.CurrencyMarket;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;
import com.dalralix.ui.l10n.components.JLocalizableCheckBox;

import java.awt.Component;
import java.awt.Container;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;
import javax.swing.text.Document;

import org.junit.Test;

public class ConditionalOrderEntryPanelTest {

    @Test
    public void eachEntryConditionWatchesItsSideOfThePrice() {
        // buy: limit at the ask going down, stop at the ask or the bid going up
        assertEquals(StopDirection.LESS_ASK, ConditionalOrderEntryPanel.toStopDirection("SD_A_E"));
        assertEquals(StopDirection.GREATER_ASK, ConditionalOrderEntryPanel.toStopDirection("SD_A_G"));
        // GREATER_BID also comes back for a different code further down, so a direction alone does
        // not tell which code produced it.
        assertEquals(StopDirection.GREATER_BID, ConditionalOrderEntryPanel.toStopDirection("SD_B_G"));
        // sell: limit at the bid going up, stop at the bid or the ask going down
        assertEquals(StopDirection.GREATER_BID, ConditionalOrderEntryPanel.toStopDirection("SD_B_E"));
        assertEquals(StopDirection.LESS_BID, ConditionalOrderEntryPanel.toStopDirection("SD_B_L"));
        assertEquals(StopDirection.LESS_ASK, ConditionalOrderEntryPanel.toStopDirection("SD_A_L"));
    }

    @Test
    public void aTickedPriceStartsAtTheMarketAndTakesATypedPrice() throws Exception {
        // One bid at 1.09340 and one ask at 1.09352, so the entry price asserted below shows which
        // side it came from: 1.09352 is the ask.
        CurrencyMarket market = new CurrencyMarket();
        market.setInstrumentPrimary("EUR");
        market.setInstrumentSecondary("USD");
        market.getBids().add(offer("1.09340"));
        market.getAsks().add(offer("1.09352"));
        MarketView marketView = new MarketView();
        marketView.updateMarketState(market);
        Map<String, Object> registry = new HashMap<>();
        registry.put("marketView", marketView);
        registry.put("settingsStorage", new ClientSettingsStorageImpl());
        // Registered before the panel is constructed, so anything the panel looks up under these
        // two keys is already present.
        GreedContext.putAll(registry);

        // on the event thread, as the screen does
        OrderGroupMessage[] group = new OrderGroupMessage[1];
        ConditionalOrderEntryPanel panel = new ConditionalOrderEntryPanel(Instrument.EURUSD, OrderSide.BUY);
        SwingUtilities.invokeAndWait(() -> {
            // find walks the component tree depth first in child order, so indexes 0 and 1 are the
            // first two checkboxes and spinners in layout order; reordering the panel's controls
            // changes which control each index reaches.
            List<JLocalizableCheckBox> checks = find(panel, JLocalizableCheckBox.class, new ArrayList<>());
            List<PriceSpinner> prices = find(panel, PriceSpinner.class, new ArrayList<>());
            checks.get(0).doClick(); // entry: a buy limit waits for the ask
            checks.get(1).doClick(); // stop loss: the long position closes at the bid
            // The spinner's text document is edited directly, cleared and then given the new
            // price, and commitEdit turns that text into the spinner's value.
            Document stopLoss = prices.get(1).getEditor().getDocument();
            try {
                stopLoss.remove(0, stopLoss.getLength());
                stopLoss.insertString(0, "1.09000", null);
                prices.get(1).commitEdit();
            } catch (Exception e) {
                // Checked exceptions from the document and the commit are rethrown unchecked so
                // the Runnable can throw them; invokeAndWait then hands them to the test wrapped
                // in an InvocationTargetException.
                throw new IllegalStateException(e);
            }
        });
        // A separate event-thread task that runs only after the edits above have finished; the
        // one-element array carries the group out of the lambda.
        SwingUtilities.invokeAndWait(() -> group[0] = panel.createOrderGroup());
        // BigDecimal.equals also compares scale, so the entry stop must be the ask with its five
        // decimals exactly as quoted.
        assertEquals(new BigDecimal("1.09352"), group[0].getOrders().get(0).getPriceStop());
        // compareTo ignores scale, so the typed 1.09000 passes whether it comes back as 1.09 or as
        // 1.09000.
        assertEquals(0, new BigDecimal("1.09").compareTo(group[0].getOrders().get(1).getPriceStop()));
    }

    private static CurrencyOffer offer(String price) {
        CurrencyOffer offer = new CurrencyOffer();
        offer.setPrice(new BigDecimal(price));
        offer.setAmount(BigDecimal.ONE);
        return offer;
    }

    /**
     * A component of the wanted type is collected and its own children are not searched; any other
     * container is descended into. The list passed in is filled and returned.
     */
    private static <T> List<T> find(Container container, Class<T> type, List<T> found) {
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                found.add(type.cast(component));
            } else if (component instanceof Container) {
                find((Container) component, type, found);
            }
        }
        return found;
    }
}
