/*
 * Carries a manual weekend mode and, when run, stores it in GreedContext as the platform's weekend
 * mode.
 */
package com.dalralix.dds2.greed.actions;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds3.transport.msg.acc.ManualWeekendMode;

public class UpdateWeekendModeAction extends AppActionEvent {

    private static final long serialVersionUID = 8301337286560235665L;
    /**
     * Final and set once in the constructor, so the action always applies the mode it was created
     * with.
     */
    private final ManualWeekendMode weekendMode;

    public UpdateWeekendModeAction(Object source, ManualWeekendMode weekendMode) {
        super(source, false, false);
        this.weekendMode = weekendMode;
    }

    @Override
    public void doAction() {
        GreedContext.setPlatformWeekendMode(weekendMode);
    }

}
