package com.dalralix.dds2.greed.service.handler.widget;

import com.dalralix.dds2.greed.gui.component.widget.IWidget;

/**
 * 
 * Used to listen to widget events.
 * 
 */

public interface IWidgetEventListener {

    /**
     * Each callback receives the widget passed to the matching fire method of the event manager.
     */
    void onWidgetCreated(IWidget widget);

    void onWidgetChanged(IWidget widget);

    void onWidgetDisposed(IWidget widget);

    void onWidgetSelected(IWidget widget);

    /**
     * Can be called only once: on user gesture.
     * 
     * @param widget
     *            closed widget
     */
    void onWidgetClosed(IWidget widget);

    void onWidgetGroupChanged(IWidget widget);

}
