package com.dalralix.dds2.greed.service.handler.widget;

import com.dalralix.dds2.greed.gui.component.widget.IWidget;

/**
 * 
 * Manages widget events.
 * 
 */

public interface IWidgetEventManager {

    /**
     * Use on widget creation mostly
     * 
     * @param widget
     *            new widget
     */
    void fireWidgetCreatedEvent(IWidget widget);

    /**
     * Use on widget name/currencies change mostly
     * 
     * @param widget
     *            changed widget
     */

    void fireWidgetChangedEvent(IWidget widget);

    /**
     * Use on widget removal mostly
     * 
     * @param widget
     *            disposed widget
     */
    void fireWidgetDisposedEvent(IWidget widget);

    /**
     * Use on widget activation mostly
     * 
     * @param widget
     *            activated widget
     */

    void fireWidgetSelectedEvent(IWidget widget);

    /**
     * Fired when widget closed by user.
     * 
     * @param widget
     *            closed widget
     */
    void fireWidgetClosedEvent(IWidget widget);

    void fireWidgetGroupChangedEvent(IWidget widget);

    /**
     * Adding an already registered listener has no effect in WidgetEventManager.
     */
    void addWidgetEventListener(IWidgetEventListener listener);

    void removeWidgetEventListener(IWidgetEventListener listener);

    /**
     * Removes every listener, so later fire calls reach no one.
     */
    void clear();

}
