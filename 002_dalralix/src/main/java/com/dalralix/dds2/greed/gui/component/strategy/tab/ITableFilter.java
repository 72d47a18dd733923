package com.dalralix.dds2.greed.gui.component.strategy.tab;

/**
 * Applies the current filter to a table again, e.g. after its rows changed.
 */
public interface ITableFilter {

    void doFilter();
}
