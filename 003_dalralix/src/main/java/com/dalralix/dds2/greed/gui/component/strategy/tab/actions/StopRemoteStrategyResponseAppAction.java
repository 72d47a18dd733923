/*
 * Answers a remote strategy stop response by showing a dialog: doAction does nothing, and
 * updateGuiAfter shows the localized stop-remote-strategy error text over the strategies panel.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.actions;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.jss.nofication.bean.RemoteStrategyStopBean;

import javax.swing.JOptionPane;

public class StopRemoteStrategyResponseAppAction extends AppActionEvent {

    private static final long serialVersionUID = 1L;

    public StopRemoteStrategyResponseAppAction(Object source, RemoteStrategyStopBean bean) {
        super(source, false, true);
    }

    @Override
    public void doAction() {
    }

    @Override
    public void updateGuiAfter() {
        JForexClientFormLayoutManager clientFormLayoutManager =
            (JForexClientFormLayoutManager) GreedContext.get("layoutManager");
        // The dialog is parented to the strategies panel taken from the layout manager in
        // GreedContext. Its type is INFORMATION_MESSAGE, although the text and the title both come
        // from error keys.
        JOptionPane.showMessageDialog(clientFormLayoutManager.getStrategiesPanel(),
            LocalizationManager.getText("joption.pane.error.stop.remote.strategy"),
            LocalizationManager.getText("joption.pane.error"),
            JOptionPane.INFORMATION_MESSAGE);
    }

}
