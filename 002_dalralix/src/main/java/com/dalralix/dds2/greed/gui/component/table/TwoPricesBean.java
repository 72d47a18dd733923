package com.dalralix.dds2.greed.gui.component.table;

import java.math.BigDecimal;

/**
 * Data for {@link TwoPricesCellRenderer}. Holds two prices (primary and secondary) and flag whether
 * renderer shall use long or short colors for primary price. Secondary price is always rendered with
 * short color. Secondary price can be null, then only primary price will be rendered.
 * 
 *
 */
public class TwoPricesBean implements Comparable<TwoPricesBean> {

    protected BigDecimal primaryPrice;
    protected BigDecimal secondaryPrice;
    protected boolean isPrimaryPriceLong;

    public TwoPricesBean(BigDecimal primaryPrice, boolean isPrimaryPriceLong) {
        this(primaryPrice, null, isPrimaryPriceLong);
    }

    /**
     * With two prices the primary price is treated as long.
     */
    public TwoPricesBean(BigDecimal primaryPrice, BigDecimal secondaryPrice) {
        this(primaryPrice, secondaryPrice, true);
    }

    public TwoPricesBean(BigDecimal primaryPrice, BigDecimal secondaryPrice, boolean isPrimaryPriceLong) {
        this.primaryPrice = primaryPrice;
        this.secondaryPrice = secondaryPrice;
        this.isPrimaryPriceLong = isPrimaryPriceLong;
    }

    /**
     * The sort key is the primary price, the one shown first, with or without a secondary price.
     * For example, (1.25, null) sorts before (1.30, 1.20).
     */
    protected BigDecimal getComparingPrice() {
        return primaryPrice;
    }

    public BigDecimal getPrimaryPrice() {
        return primaryPrice;
    }

    public BigDecimal getSecondaryPrice() {
        return secondaryPrice;
    }

    public boolean isPrimaryPriceLong() {
        return isPrimaryPriceLong;
    }

    @Override
    public int compareTo(TwoPricesBean o) {
        // A null bean sorts before any bean.
        if (o == null) {
            return 1;
        } else {
            return this.getComparingPrice().compareTo(o.getComparingPrice());
        }
    }
}
