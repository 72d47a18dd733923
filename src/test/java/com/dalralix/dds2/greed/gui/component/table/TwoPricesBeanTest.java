/*
 * Checks the natural ordering of TwoPricesBean, used to sort a table column whose cells hold
 * either one price or two.
 */
package com.dalralix.dds2.greed.gui.component.table;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * A price column of a table, sorted by the prices its cells show.
 */
public class TwoPricesBeanTest {

    @Test
    public void aColumnOfOneAndTwoPricesSortsByThePriceShownFirst() {
        TwoPricesBean high = new TwoPricesBean(new BigDecimal("1.30"), new BigDecimal("1.20"));
        // A one-price cell, built with a flag, is expected to sort between the two-price cells by
        // its 1.25.
        TwoPricesBean middle = new TwoPricesBean(new BigDecimal("1.25"), true);
        TwoPricesBean low = new TwoPricesBean(new BigDecimal("1.10"), new BigDecimal("1.05"));
        List<TwoPricesBean> column = new ArrayList<>(Arrays.asList(high, middle, low));
        Collections.sort(column);
        // Ascending by the first price: 1.10, 1.25, then 1.30.
        assertEquals(Arrays.asList(low, middle, high), column);
    }
}
