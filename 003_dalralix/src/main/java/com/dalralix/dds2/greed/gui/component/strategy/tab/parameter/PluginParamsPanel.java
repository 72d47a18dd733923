/*
 * Lays out a plugin's parameter panels in two bordered, vertically stacked groups, system then
 * user, and gives every parameter's name component one common size. setParams rebuilds the whole
 * view: it resets the inherited params list, clears this panel, and calls setupPanel once per
 * group, which collects the panels into params and passes each with the dimension to
 * updateDimensionToMaxSize.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.parameter;

import com.dalralix.dds2.greed.gui.component.JRoundedBorder;
import com.dalralix.dds2.greed.gui.component.strategy.tab.customUI.StrategyLabel;
import com.dalralix.dds2.greed.gui.l10n.LocalizationManager;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class PluginParamsPanel extends JFRunnableParamsPanel {

    private static final long serialVersionUID = -4481428405560769416L;

    private final JPanel systemParamPanel = new JPanel();
    private final JPanel userParamPanel = new JPanel();

    public void setParams(List<ParameterPanel> systemParamPanels, List<ParameterPanel> userParamPanels) {
        // A fresh list keeps panels from an earlier call out of the sizing loop.
        this.params = new ArrayList<ParameterPanel>();
        this.removeAll();
        Dimension d = StrategyLabel.LABEL_SIZE;
        setupPanel(
            systemParamPanels,
            systemParamPanel,
            LocalizationManager.getText("strategy.parameters.dialog.preset.plugin.system.params"),
            d
        );
        setupPanel(
            userParamPanels,
            userParamPanel,
            LocalizationManager.getText("strategy.parameters.dialog.preset.plugin.user.params"),
            d
        );
        // params holds both groups only after both setupPanel calls, so sizing must come last.
        for (ParameterPanel p : params) {
            p.getNameComponent().setAllSizes(d);
        }
    }

    private void setupPanel(List<ParameterPanel> paramPanels, JPanel panel, String name, Dimension d) {
        params.addAll(paramPanels);
        panel.setBorder(new JRoundedBorder(panel, name));
        // Both group panels are reused fields, so old children must go before new ones are added.
        panel.removeAll();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        for (ParameterPanel p : paramPanels) {
            updateDimensionToMaxSize(d, p);
            panel.add(p);
        }
        add(panel);
    }

    public JPanel getSystemParamPanel() {
        return systemParamPanel;
    }

    public JPanel getUserParamPanel() {
        return userParamPanel;
    }

}
