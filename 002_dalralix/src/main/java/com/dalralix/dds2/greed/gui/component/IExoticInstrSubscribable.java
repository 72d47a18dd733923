package com.dalralix.dds2.greed.gui.component;

/**
 * Something that subscribes an instrument once the user has accepted the exotic instrument
 * disclaimer for it.
 */
public interface IExoticInstrSubscribable {

    void subscribeInstrument();
}
