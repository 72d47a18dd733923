/*
 * Shows a modal, resizable dialog that hosts a ParametersOptimizationPanel for one strategy,
 * seeded with the given ParameterOptimizationData. The constructor fills the panel and then calls
 * initUI(), which sizes, packs and shows the dialog. Because a modal Swing dialog blocks in
 * setVisible(true), the constructor returns only once the dialog is closed.
 * getParameterOptimizationData() then reports the panel's result, not the data that was passed in.
 */
package com.dalralix.dds2.greed.gui.component.strategy.optimizer;

import com.dalralix.api.IStrategy;
import com.dalralix.dds2.greed.util.GridBagLayoutHelper;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.dialog.CommonDialog;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JComponent;

public class ParametersOptimizationDialog extends CommonDialog {

    private static final Dimension DEFAULT_SIZE = new Dimension(750, 500);
    private final Frame parent;
    private ParametersOptimizationPanel parametersOptimizationPanel;
    private ParameterOptimizationData parameterOptimizationData;

    public ParametersOptimizationDialog(Frame parent, IStrategy strategy, ParameterOptimizationData pOptimizationData) {
        super(parent, LocalizationManager.getText("strategy.parameters.dialog.title"), true);
        this.parent = parent;
        this.parameterOptimizationData = pOptimizationData;
        this.parametersOptimizationPanel = new ParametersOptimizationPanel(this, strategy);
        // Must happen before initUI(), which shows the dialog and blocks.
        this.parametersOptimizationPanel.setParameters(parameterOptimizationData);
        initUI();
    }

    public ParameterOptimizationData getParameterOptimizationData() {
        return this.parametersOptimizationPanel.getModalResult();
    }

    /**
     * Builds the UI for this dialog
     */
    private void initUI() {
        JComponent root = (JComponent) getContentPane();
        root.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.FIRST_LINE_START;
        // This later assignment replaces HORIZONTAL, so the panel stretches both ways.
        gbc.fill = GridBagConstraints.BOTH;
        GridBagLayoutHelper.add(0, 0, 1.0, 1.0, 1, 1, 0, 10, 0, 0, gbc, root, parametersOptimizationPanel);
        setModal(true);
        setResizable(true);
        // The int cast truncates, so a ratio of 1.25 gives 937 by 625 pixels.
        float zoomRatio = UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode().getRatio();
        Dimension size = new Dimension(
                (int)(DEFAULT_SIZE.width * zoomRatio),
                (int)(DEFAULT_SIZE.height * zoomRatio)
        );
        setPreferredSize(size);
        // The preferred size is set before pack() so that pack() uses the zoomed size.
        pack();
        setLocationRelativeTo(parent);
        setVisible(true);
    }
}
