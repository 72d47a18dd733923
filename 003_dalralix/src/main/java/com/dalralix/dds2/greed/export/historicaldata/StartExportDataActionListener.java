/*
 * Turns a click on the export start button into an ExportHistoricalDataAction and hands it to
 * GreedContext to publish, so the export runs wherever that event is handled, not in this
 * listener. The same process control, parameters and panel references given at construction go out
 * with every click.
 */
package com.dalralix.dds2.greed.export.historicaldata;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.ExportHistoricalDataAction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * Manage start button click action
 */
public class StartExportDataActionListener implements ActionListener {
    /**
     * Contains export operation data
     */
    private ExportProcessControl exportProcessControl;
    
    /**
     * Export operation parameters
     */
    private ExportDataParameters exportDataParameters;
    
    /**
     * Reference to parent GUI panel
     */
    private JPanel mainPanel;
    
    public StartExportDataActionListener(ExportProcessControl exportProcessControl, ExportDataParameters exportDataParameters, JPanel mainPanel) {
        this.exportProcessControl = exportProcessControl;
        this.exportDataParameters = exportDataParameters;
        this.mainPanel = mainPanel;
    }
    
    /**
     * Button click action implementation
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // A new action is built on each click, with the clicked component as its source.
        ExportHistoricalDataAction exportHistoricalDataAction = new ExportHistoricalDataAction(e.getSource(), mainPanel, exportProcessControl, exportDataParameters);
        GreedContext.publishEvent(exportHistoricalDataAction);
    }
}
