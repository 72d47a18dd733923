package com.dalralix.dds2.greed.actions;

import java.util.EventObject;

/**
 * An application action, run in three phases when it is published through
 * {@link com.dalralix.dds2.greed.GreedContext#publishEvent(AppActionEvent)}: updateGuiBefore on the
 * Event Dispatch Thread (only when updateGuiBefore is set), doAction on the action thread, then
 * updateGuiAfter on the Event Dispatch Thread (only when updateGuiAfter is set).
 */
public class AppActionEvent extends EventObject {

    private static final long serialVersionUID = -3318853463460185040L;

    private final boolean updateGuiBefore;
    private final boolean updateGuiAfter;

    public AppActionEvent(Object source, boolean updateGuiBefore, boolean updateGuiAfter) {
        super(source);
        this.updateGuiBefore = updateGuiBefore;
        this.updateGuiAfter = updateGuiAfter;
    }

    public boolean isUpdateGuiBefore() {
        return updateGuiBefore;
    }

    public boolean isUpdateGuiAfter() {
        return updateGuiAfter;
    }

    public void updateGuiBefore() {
    }

    public void doAction() {
    }

    public void updateGuiAfter() {
    }
}
