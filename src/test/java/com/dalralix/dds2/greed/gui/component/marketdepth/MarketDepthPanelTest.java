/*
 * Feeds one EUR/USD market state into a depth panel set to zero rows and checks that it shows a
 * single totals row. The offers helper pairs alternating price and amount strings into offers.
 */
package com.dalralix.dds2.greed.gui.component.marketdepth;

import static org.junit.Assert.assertEquals;

import com.dalralix.dds2.greed.model.CurrencyMarketWrapper;
import com.dalralix.dds4.transport.msg.system.CurrencyMarket;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;

import java.awt.Component;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

import org.junit.Test;

/**
 * The order widget's "Show totals only" sets 0 rows: one row of each side's totals.
 */
public class MarketDepthPanelTest {

    @Test
    public void zeroRowsShowsEachSidesAmountSummedOverItsLevels() {
        CurrencyMarket market = new CurrencyMarket();
        market.setInstrumentPrimary("EUR");
        market.setInstrumentSecondary("USD");
        // Bids total 1000000 + 2000000 + 500000 = 3500000 and asks total 1000000 + 1000000 =
        // 2000000, the amounts expected in columns 0 and 3.
        market.setBids(offers("1.09340", "1000000", "1.09337", "2000000", "1.09334", "500000"));
        market.setAsks(offers("1.09352", "1000000", "1.09355", "1000000"));
        MarketDepthPanel panel = new MarketDepthPanel(0);
        panel.setRowsCount(0);
        panel.onMarketState(new CurrencyMarketWrapper(market));
        JTable table = null;
        // Keeps the last JTable among the panel's direct children. table stays null if there is
        // none.
        for (Component component : panel.getComponents()) {
            table = component instanceof JTable ? (JTable) component : table;
        }
        assertEquals(0, panel.getRowsCount());
        assertEquals(1, table.getRowCount());
        assertEquals("3500000", table.getValueAt(0, 0));
        assertEquals("2000000", table.getValueAt(0, 3));
        // the amount-weighted average prices, one digit finer than a pip
        assertEquals(new BigDecimal("1.09338"), ((MarketDepthTableBean) table.getValueAt(0, 1)).getPrice());
        assertEquals(new BigDecimal("1.09354"), ((MarketDepthTableBean) table.getValueAt(0, 2)).getPrice());
    }

    private static List<CurrencyOffer> offers(String... pricesAndAmounts) {
        List<CurrencyOffer> offers = new ArrayList<>();
        // Steps by two, reading a price and then its amount. An odd number of strings throws on
        // the last index.
        for (int i = 0; i < pricesAndAmounts.length; i += 2) {
            CurrencyOffer offer = new CurrencyOffer();
            offer.setPrice(new BigDecimal(pricesAndAmounts[i]));
            offer.setAmount(new BigDecimal(pricesAndAmounts[i + 1]));
            offers.add(offer);
        }
        return offers;
    }
}
