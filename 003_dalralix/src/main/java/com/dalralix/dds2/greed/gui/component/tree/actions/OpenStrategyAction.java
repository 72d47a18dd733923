/*
 * Opens strategies in the strategies panel, either the one file given at construction or, when
 * none was given, through the panel's selection without a preset file. The parameter passed at run
 * time is ignored.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.file.FileHolder;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;

import java.util.Collections;

public class OpenStrategyAction extends StrategyAction {

    private final JForexClientFormLayoutManager clientFormLayoutManager = (JForexClientFormLayoutManager) GreedContext.get("layoutManager");
    private final FileHolder strategyToOpen;

    public OpenStrategyAction() {
        this(null);
    }

    /**
     * A null holder is allowed and makes executeInternal take the selection-only branch.
     */
    public OpenStrategyAction(final FileHolder strategyToOpen) {
        this.strategyToOpen = strategyToOpen;
    }

    @Override
    protected Object executeInternal(final Object param) {
        if (strategyToOpen != null) {
            clientFormLayoutManager.getStrategiesPanel().openStrategiesSelection(Collections.singletonList(strategyToOpen), true, false);
        } else {
            clientFormLayoutManager.getStrategiesPanel().openStrategiesSelection(true, false);
        }

        // Always returns null, whichever branch ran.
        return null;
    }
}
