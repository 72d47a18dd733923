package com.dalralix.dds2.greed.actions;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.strategy.tab.StrategiesContentPane;

/**
 * An answer of the remote strategy server, shown in the strategies pane after the action
 * (updateGuiAfter).
 */
public abstract class AbstractRemoteStrategyAction extends AppActionEvent {

    private static final long serialVersionUID = -1519566025466154466L;

    protected AbstractRemoteStrategyAction(Object source) {
        super(source, false, true);
    }

    /**
     * @return the strategies pane of the main window, null before the window is laid out
     */
    protected StrategiesContentPane getStrategiesContentPane() {
        Object layoutManager = GreedContext.get("layoutManager");
        if (layoutManager instanceof JForexClientFormLayoutManager) {
            return ((JForexClientFormLayoutManager) layoutManager).getStrategiesPanel();
        }
        return null;
    }
}
