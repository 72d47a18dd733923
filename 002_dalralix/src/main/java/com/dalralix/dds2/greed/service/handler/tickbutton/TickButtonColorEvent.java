/*
 * Carries one color mode to tick button listeners. The bid and ask getters ask the mode each time
 * they are called. TickButtonColorController builds this event only with a non-null mode.
 */
package com.dalralix.dds2.greed.service.handler.tickbutton;

import com.dalralix.dds2.greed.gui.component.quoter.TickButtonColorMode;
import com.dalralix.dds2.greed.gui.component.quoter.TickButtonColorSet;

/**
 * 
 * Sent to TickButtons when user selects another set of bid/ask changes colors.
 * 
 */
public class TickButtonColorEvent {

    private final TickButtonColorMode mode;

    public TickButtonColorEvent(TickButtonColorMode mode) {
        this.mode = mode;
    }

    public TickButtonColorSet getBidMode() {
        return mode.getBid();
    }

    public TickButtonColorSet getAskMode() {
        return mode.getAsk();
    }

    public TickButtonColorMode getMode() {
        return mode;
    }
}
