/*
 * Shows a modal, resizable dialog that wraps a ParametersOptimizationPanel built for the given
 * strategy and preloaded with the given optimization data. initUI ends with setVisible(true), so
 * the constructor blocks until the dialog is closed. After that, callers read
 * getParameterOptimizationData to get the panel's result.
 */
package com.dalralix.dds2.greed.gui.component.strategy.optimizer;

import com.dalralix.api.IStrategy;
import com.dalralix.dds2.greed.gui.l10n.LocalizationManager;
import com.dalralix.dds2.greed.util.GridBagLayoutHelper;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class ParametersOptimizationDialog extends JDialog {

    private final Frame parent;

    private ParametersOptimizationPanel parametersOptimizationPanel;

    private ParameterOptimizationData parameterOptimizationData;

    /**
     * Initialization
     * 
     * @parent - reference to parent window
     * @pOptimizationData - parameters to optimize
     */
    public ParametersOptimizationDialog(Frame parent, IStrategy strategy, ParameterOptimizationData pOptimizationData) {
        super(parent, LocalizationManager.getText("strategy.parameters.dialog.title"), true);
        this.parent = parent;
        this.parameterOptimizationData = pOptimizationData;
        this.parametersOptimizationPanel = new ParametersOptimizationPanel(this, strategy);
        // The data is loaded before initUI so the panel is already filled when the dialog is
        // packed and shown.
        parametersOptimizationPanel.setParameters(parameterOptimizationData);

        initUI();
    }

    public ParameterOptimizationData getParameterOptimizationData() {
        // Returns the panel's modal result, not the pOptimizationData stored by the constructor.
        return parametersOptimizationPanel.getModalResult();
    }

    /**
     * UI layouting
     */
    private void initUI() {
        JPanel root = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.FIRST_LINE_START;

        // Replaces the HORIZONTAL fill set above, so the panel grows in both directions as the
        // dialog resizes.
        gbc.fill = GridBagConstraints.BOTH;

        GridBagLayoutHelper.add(0, 0, 1d, 1d, 1, 1, 0, 10,  0, 0, gbc, root, parametersOptimizationPanel);

        setContentPane(root);
        setModal(true);
        setResizable(true);
        Dimension size = new Dimension(860, 600);
        setPreferredSize(size);
        pack();
        setLocationRelativeTo(parent);
        // Because the dialog is modal, this call blocks until the dialog closes.
        setVisible(true);
    }
}
