/*
 * Checks that StopPriceRenderer, given a SELL stop order with direction LESS_BID and stop price
 * 1.09, renders HTML whose plain text is BID, a less-than-or-equal sign and the price with four
 * decimals.
 */
package com.dalralix.dds2.greed.gui;

import static org.junit.Assert.assertEquals;

import com.dalralix.dds2.greed.gui.component.table.StopPriceRenderer;
import com.dalralix.dds3.transport.msg.ord.OrderMessage;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.StopDirection;

import java.math.BigDecimal;

import javax.swing.plaf.basic.BasicHTML;
import javax.swing.text.Document;
import javax.swing.text.View;

import org.junit.Test;

public class GuiUtilsAndConstantsTest {

    @Test
    public void theOrdersTableShowsAStopsDirectionBeforeItsPrice() throws Exception {
        OrderMessage order = new OrderMessage();
        order.setInstrument("EUR/USD");
        order.setSide(OrderSide.SELL);
        order.setStopDirection(StopDirection.LESS_BID);
        order.setPriceStop(new BigDecimal("1.09"));
        StopPriceRenderer renderer = new StopPriceRenderer();
        renderer.setValue(order);

        // The renderer's text is HTML, so Swing keeps a View under BasicHTML.propertyKey; its
        // document holds the text without markup.
        Document shown = ((View) renderer.getClientProperty(BasicHTML.propertyKey)).getDocument();
        assertEquals("BID \u22641.0900", shown.getText(0, shown.getLength()).trim());
    }
}
