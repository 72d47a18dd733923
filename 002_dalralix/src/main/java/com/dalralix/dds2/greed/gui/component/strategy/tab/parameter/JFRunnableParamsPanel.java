package com.dalralix.dds2.greed.gui.component.strategy.tab.parameter;

import com.dalralix.dds2.greed.agent.strategy.params.ParameterLocal;
import com.dalralix.dds2.greed.gui.component.strategy.tab.customUI.StrategyLabel;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * The rows of a parameters dialog, one per parameter, with name labels of one width.
 */
public class JFRunnableParamsPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    protected List<ParameterPanel> params = new ArrayList<ParameterPanel>();

    public JFRunnableParamsPanel() {
        setOpaque(false);
    }

    /**
     * Shows the rows that are not hidden, under each other.
     */
    public void setParams(List<ParameterPanel> paramPanels) {
        params = new ArrayList<ParameterPanel>(paramPanels);
        removeAll();
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        Dimension labelSize = new Dimension(StrategyLabel.LABEL_SIZE);
        for (ParameterPanel panel : params) {
            if (!panel.isHidden()) {
                updateDimensionToMaxSize(labelSize, panel);
                add(panel);
            }
        }
        for (ParameterPanel panel : params) {
            panel.getNameComponent().setAllSizes(labelSize);
        }
    }

    /**
     * Widens the label size to the panel's label, when that is wider.
     */
    protected void updateDimensionToMaxSize(Dimension labelSize, ParameterPanel panel) {
        int width = panel.getNameComponent().getPreferredSize().width;
        if (width > labelSize.width) {
            labelSize.width = width;
        }
    }

    /**
     * All parameters, hidden ones included, with the values edited.
     */
    public List<ParameterLocal> getParameters() {
        List<ParameterLocal> result = new ArrayList<ParameterLocal>();
        for (ParameterPanel panel : params) {
            result.add(panel.getParameter());
        }
        return result;
    }
}
