package com.dalralix.dds2.greed.gui.component.orders;

import static org.junit.Assert.assertEquals;

import com.dalralix.dds3.transport.msg.types.StopDirection;

import org.junit.Test;

public class ConditionalOrderEntryPanelTest {

    @Test
    public void eachEntryConditionWatchesItsSideOfThePrice() {
        // buy: limit at the ask going down, stop at the ask or the bid going up
        assertEquals(StopDirection.LESS_ASK, ConditionalOrderEntryPanel.toStopDirection("SD_A_E"));
        assertEquals(StopDirection.GREATER_ASK, ConditionalOrderEntryPanel.toStopDirection("SD_A_G"));
        assertEquals(StopDirection.GREATER_BID, ConditionalOrderEntryPanel.toStopDirection("SD_B_G"));
        // sell: limit at the bid going up, stop at the bid or the ask going down
        assertEquals(StopDirection.GREATER_BID, ConditionalOrderEntryPanel.toStopDirection("SD_B_E"));
        assertEquals(StopDirection.LESS_BID, ConditionalOrderEntryPanel.toStopDirection("SD_B_L"));
        assertEquals(StopDirection.LESS_ASK, ConditionalOrderEntryPanel.toStopDirection("SD_A_L"));
    }
}
