/*
 * Receives events telling that a tick button's colour changed.
 */
package com.dalralix.dds2.greed.service.handler.tickbutton;

public interface ITickButtonColorListener {

    void onTickButtonColorChanged(TickButtonColorEvent event);
}
