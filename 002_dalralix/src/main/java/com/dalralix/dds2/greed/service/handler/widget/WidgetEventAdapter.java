/*
 * Gives every widget event callback an empty body, so a subclass overrides only the events it
 * cares about. Being abstract, it is used only through such subclasses.
 */
package com.dalralix.dds2.greed.service.handler.widget;

import com.dalralix.dds2.greed.gui.component.widget.IWidget;

public abstract class WidgetEventAdapter implements IWidgetEventListener {

    @Override
    public void onWidgetCreated(IWidget widget) {
    }

    @Override
    public void onWidgetChanged(IWidget widget) {
    }

    @Override
    public void onWidgetDisposed(IWidget widget) {
    }

    @Override
    public void onWidgetSelected(IWidget widget) {
    }

    @Override
    public void onWidgetClosed(IWidget widget) {
    }

    @Override
    public void onWidgetGroupChanged(IWidget widget) {
    }
}
