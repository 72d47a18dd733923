/*
 * Reports a failed change of a remote strategy's parameters: doAction does nothing, and
 * updateGuiAfter shows an error dialog over the strategies panel.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.actions;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.jss.nofication.bean.RemoteStrategyUpdateBean;

import javax.swing.JOptionPane;

public class StrategyUpdateParamsErrorResponseAppAction extends AppActionEvent {

    private static final long serialVersionUID = 1L;

    public StrategyUpdateParamsErrorResponseAppAction(Object source, RemoteStrategyUpdateBean bean) {
        super(source, false, true);
    }

    @Override
    public void doAction() {
    }

    @Override
    public void updateGuiAfter() {
        JForexClientFormLayoutManager clientFormLayoutManager =
            (JForexClientFormLayoutManager) GreedContext.get("layoutManager");
        // The message is looked up with getTextWithArgumentKeys from a plain English sentence
        // rather than a key, while the title uses the shared joption.pane.error key.
        String message = LocalizationManager
            .getTextWithArgumentKeys("Error while changing parameters of remotely running strategy");
        String title = LocalizationManager.getText("joption.pane.error");
        // ERROR_MESSAGE dialog, parented to the strategies panel that the layout manager in
        // GreedContext provides.
        JOptionPane.showMessageDialog(clientFormLayoutManager.getStrategiesPanel(), message, title,
            JOptionPane.ERROR_MESSAGE);
    }

}
