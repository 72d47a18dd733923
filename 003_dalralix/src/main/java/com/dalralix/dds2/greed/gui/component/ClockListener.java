package com.dalralix.dds2.greed.gui.component;

/**
 * <p>Interface for clock listeners.</p>
 * <p/>
 */
public interface ClockListener {

    /**
     * Update clock time for component.
     *
     * @param serverTime currently fixed local time on server.
     */
    void updateTime(final Long serverTime);

}
