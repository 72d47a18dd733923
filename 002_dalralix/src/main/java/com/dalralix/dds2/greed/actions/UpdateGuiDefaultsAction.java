package com.dalralix.dds2.greed.actions;

import com.dalralix.dds2.greed.GreedContext;

/**
 * The order defaults of the settings changed: the order forms take the new units and amounts.
 */
public class UpdateGuiDefaultsAction extends AppActionEvent {

    private static final long serialVersionUID = 6417389302541935271L;

    public UpdateGuiDefaultsAction(Object source) {
        super(source, false, false);
    }

    @Override
    public void doAction() {
        GreedContext.getLotAmountUnitsController().fireLotAmountUnitsChanged();
    }
}
