/*
 * Wraps one price and its instrument for the depth table and formats the price with one more
 * fraction digit than the instrument's pip scale; for example, a pip scale of 4 prints 5 digits.
 */
package com.dalralix.dds2.greed.gui.component.marketdepth;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.util.FormattedPriceUtil;

import java.math.BigDecimal;

/**
 * A price of the market depth table, formatted one digit finer than a pip.
 */
public class MarketDepthTableBean implements Comparable<MarketDepthTableBean> {

    private final BigDecimal price;
    private final Instrument instrument;

    public MarketDepthTableBean(BigDecimal price, Instrument instrument) {
        this.price = price;
        this.instrument = instrument;
    }

    public BigDecimal getPrice() {
        return price;
    }

    /**
     * Empty without a price.
     */
    public String getFormattedValue() {
        if (price == null || instrument == null) {
            return "";
        }
        return FormattedPriceUtil.getPriceFormat(instrument.getPipScale() + 1).format(price);
    }

    @Override
    public int compareTo(MarketDepthTableBean other) {
        // A missing price sorts before any price, and two missing prices are equal. Otherwise
        // BigDecimal.compareTo ignores scale, so 1.10 equals 1.1.
        if (price == null || other.price == null) {
            return price == null ? (other.price == null ? 0 : -1) : 1;
        }
        return price.compareTo(other.price);
    }

    @Override
    public String toString() {
        return getFormattedValue();
    }
}
