/*
 * Draws a tick button that is disabled once built and never subscribes: subscribe is overridden
 * empty. It fills the whole component with the panel background, then paints a rounded shape in
 * the not-tradable colour with a border in the current colour's points colour. Mouse events are
 * passed to super_processMouseEvent.
 */
package com.dalralix.dds2.greed.gui.component.quoter;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.IInstrumentTradabilityStateManager;
import com.dalralix.dds3.transport.msg.types.OrderSide;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;

import javax.swing.UIManager;

public class ConditionalOrderTickButton extends TickButton {

    public ConditionalOrderTickButton(OrderSide side, Instrument instrument,
            IInstrumentTradabilityStateManager instrumentTradabilityStateManager) {
        super(side, instrument, instrumentTradabilityStateManager);
    }

    @Override
    protected void build() {
        super.build();
        // The button is disabled right after super.build(), so it starts unusable.
        setEnabled(false);
    }

    @Override
    protected void subscribe() {
    }

    @Override
    protected void drawBackground(Graphics2D g2d) {
        g2d.setColor(UIManager.getColor("CommonPanel.background2"));
        g2d.fillRect(0, 0, getWidth(), getHeight());

        g2d.setColor(BG_NOT_TRADABLE);
        // The fill colour is the same either way; a non-tradable button only insets the shape by
        // one pixel.
        if (isTradable()) {
            g2d.fillRoundRect(startX, startY, width, height, 9, 9);
        } else {
            g2d.fillRoundRect(startX + 1, startY + 1, width - 1, height - 1, 9, 9);
        }
    }

    @Override
    protected void drawBorder(Graphics2D g2d) {
        Color borderColor = currentColor.getTnPointsColor();

        g2d.setColor(borderColor);
        g2d.drawRoundRect(startX, startY, width, height, 9, 9);
    }

    @Override
    protected void processMouseEvent(MouseEvent e) {
        // Mouse events go to super_processMouseEvent instead of processMouseEvent.
        super_processMouseEvent(e);
    }

}
