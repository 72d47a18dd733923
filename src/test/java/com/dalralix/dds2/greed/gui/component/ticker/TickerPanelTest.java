/*
 * Checks two parts of the instruments ticker. A price update made off the event thread must reach
 * the table model's listeners only on the Swing event thread, and the row sorter's daily change
 * comparator must put non-numeric text before numbers. The first test registers a feed data
 * provider in GreedContext, builds the panel on the event thread, then calls update from the test
 * thread.
 */
package com.dalralix.dds2.greed.gui.component.ticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalralix.charts.TestDataServer;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds3.transport.msg.types.OfferSide;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The instruments table gets its prices from the market state listeners' thread, and sorts its
 * daily changes as numbers. Needs a display.
 */
public class TickerPanelTest {

    @Test
    public void pricesFromAnotherThreadChangeTheTableOnTheAwtThreadOnly() throws Exception {
        GreedContext.putAll(Collections.singletonMap("feedDataProvider", TestDataServer.createFeedDataProvider()));
        // A one-element array lets the test thread use the panel built inside the lambda.
        final TickerPanel[] panel = new TickerPanel[1];
        final List<Boolean> onAwtThread = new ArrayList<Boolean>();
        SwingUtilities.invokeAndWait(() -> {
            panel[0] = new TickerPanel();
            panel[0].setInstruments(Arrays.asList("EUR/USD", "USD/JPY"));
            // Records, for each model change, whether it ran on the event thread.
            panel[0].getTickerTable().getModel().addTableModelListener(e -> onAwtThread.add(SwingUtilities.isEventDispatchThread()));
        });

        panel[0].update("USD/JPY", OfferSide.BID, new BigDecimal("141.355"));
        // An empty task queued behind whatever the update posted; the event queue runs tasks in
        // order, so once this returns those earlier tasks have run.
        SwingUtilities.invokeAndWait(() -> { });

        // Exactly one model change, made on the event thread.
        assertEquals(Arrays.asList(Boolean.TRUE), onAwtThread);
        TickerTable table = panel[0].getTickerTable();
        // USD/JPY is model row 1 and is mapped to its view row because the sorter can reorder
        // rows; startsWith allows for how the bid is formatted.
        assertTrue(table.getValueAt(table.convertRowIndexToView(1), TickerTableModel.COLUMN_BID).toString().startsWith("141.35"));
    }

    @Test
    public void dailyChangesThatAreNoNumberSortBeforeTheNumbersAndAmongThemselvesAsEqual() throws Exception {
        // The comparator of column 3, the daily change, obtained through an unchecked cast.
        Comparator<Object> dailyChange = (Comparator<Object>) new TickerTableRowSorter(new TickerTableModel()).getComparator(3);

        assertEquals(0, dailyChange.compare("", "n/a"));
        assertEquals(0, dailyChange.compare("n/a", ""));
        assertTrue(dailyChange.compare("", "-0.5") < 0);
        assertTrue(dailyChange.compare("-0.5", "") > 0);
    }
}
