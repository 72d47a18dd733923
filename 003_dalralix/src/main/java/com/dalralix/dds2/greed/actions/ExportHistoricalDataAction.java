/*
 * Builds an ExportJob from the parameters, registers it with the process control and then starts
 * it. Any exception from these steps is kept and shown afterwards by updateGuiAfter in an error
 * dialog over the panel.
 */
package com.dalralix.dds2.greed.actions;

import com.dalralix.dds2.greed.export.historicaldata.ExportDataParameters;
import com.dalralix.dds2.greed.export.historicaldata.ExportProcessControl;
import com.dalralix.dds2.greed.gui.component.hdm.ExportJob;
import com.dalralix.ui.components.optionpane.CommonOptionPane;
import com.dalralix.ui.l10n.LocalizationManager;

import javax.swing.JPanel;

/**
 * Starts a historical data export with the given parameters and hands the running job to the
 * process control; invalid parameters are shown to the user over the panel.
 */
public class ExportHistoricalDataAction extends AppActionEvent {

    private static final long serialVersionUID = 2790165452418917263L;

    private final JPanel mainPanel;
    private final ExportProcessControl exportProcessControl;
    private final ExportDataParameters exportDataParameters;
    /**
     * Set only by a failing doAction and read by updateGuiAfter. It stays null on success, so no
     * dialog is shown.
     */
    private Exception error;

    public ExportHistoricalDataAction(Object source, JPanel mainPanel, ExportProcessControl exportProcessControl,
            ExportDataParameters exportDataParameters) {
        super(source, false, true);
        this.mainPanel = mainPanel;
        this.exportProcessControl = exportProcessControl;
        this.exportDataParameters = exportDataParameters;
    }

    @Override
    public void doAction() {
        try {
            ExportJob exportJob = new ExportJob(exportDataParameters);
            // The job is registered before it starts, so the control already holds it once it
            // runs. If execute throws, the job stays registered.
            exportProcessControl.setExportJob(exportJob);
            exportJob.execute();
        } catch (Exception e) {
            error = e;
        }
    }

    @Override
    public void updateGuiAfter() {
        if (error != null) {
            // The exception's message is passed as the argument of the localized "can not save
            // data" text.
            CommonOptionPane.showErrorMessage(mainPanel, LocalizationManager.getTextWithArguments("joption.pane.can.not.save.data", error.getMessage()));
        }
    }
}
