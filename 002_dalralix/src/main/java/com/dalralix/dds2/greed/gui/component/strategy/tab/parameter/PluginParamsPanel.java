/*
 * Lays out strategy plugin parameter editors in two titled, vertically stacked groups, one for
 * system parameters and one for user parameters. setParams rebuilds everything: it resets the
 * inherited params list, fills both groups through setupPanel, then gives every collected name
 * component one shared label size.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.parameter;

import com.dalralix.dds2.greed.gui.component.strategy.tab.customUI.StrategyLabel;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.CommonRoundedBorder;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JComponent;

/**
 * Panel which contains 2 sub panels [plugin system parameters] and [plugin user parameters].
 */
public class PluginParamsPanel extends JFRunnableParamsPanel {
    private static final long serialVersionUID = -4481428405560769416L;

    private final JComponent systemParamPanel = new TransparentPanel();
    private final JComponent userParamPanel = new TransparentPanel();

    public void setParams(List<ParameterPanel> systemParamPanels, List<ParameterPanel> userParamPanels) {
        // Must be reset before setupPanel runs, because setupPanel appends to this list.
        params = new ArrayList<ParameterPanel>();
        removeAll();

        Dimension labelSize = StrategyLabel.LABEL_SIZE;
        setupPanel(systemParamPanels, systemParamPanel, LocalizationManager.getText("strategy.parameters.dialog.preset.plugin.system.params"), labelSize);

        setupPanel(userParamPanels, userParamPanel, LocalizationManager.getText("strategy.parameters.dialog.preset.plugin.user.params"), labelSize);

        // Runs after both groups are built, so system and user panels share one label size. Hidden
        // panels are sized too, since params holds them.
        for (ParameterPanel panel : params) {
            panel.getNameComponent().setAllSizes(labelSize);
        }
    }

    private void setupPanel(List<ParameterPanel> params, JComponent containerPanel, String name, Dimension labelSize) {
        // The parameter shadows the field. Hidden panels are still collected here even though they
        // are not displayed.
        this.params.addAll(params);
        // The sub-panels are reused fields, so clearing them keeps repeated setParams calls from
        // stacking duplicates.
        containerPanel.removeAll();
        containerPanel.setBorder(new CommonRoundedBorder(name));
        containerPanel.setLayout(new BoxLayout(containerPanel, BoxLayout.Y_AXIS));

        for (ParameterPanel panel : params) {
            if (panel.isHidden()) { // hidden parameters are not displayed
                continue;
            }
            updateDimensionToMaxSize(labelSize, panel);
            containerPanel.add(panel);
        }
        add(containerPanel);
    }

    public JComponent getSystemParamPanel() {
        return systemParamPanel;
    }

    public JComponent getUserParamPanel() {
        return userParamPanel;
    }
}
