/*
 * Writes a strategy tester report to a file and reports the result to the user. doAction calls
 * StrategyReport.createReport and keeps any exception in a field instead of throwing it.
 * updateGuiAfter reads that field: on success it opens the file when showReport is set. On failure
 * it shows a localized error only if an error message key was given; otherwise the failure is only
 * logged.
 */
package com.dalralix.dds2.greed.actions.servicesources;

import com.dalralix.api.ICurrency;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.agent.strategy.tester.ITesterReport;
import com.dalralix.dds2.greed.agent.strategy.tester.StrategyReport;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.ui.components.optionpane.CommonOptionPane;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Component;
import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StrategyReportAction extends AppActionEvent {
    
    private final static Logger LOGGER = LoggerFactory.getLogger(StrategyReportAction.class);

    private File file;
    private ITesterReport report;
    private ICurrency accountCurrency;
    private boolean addEventLog;
    private boolean showReport;
    private String errMsgKey;
    
    /**
     * Null until doAction fails, so updateGuiAfter treats null as success; it must therefore run
     * after doAction.
     */
    private Exception exception;

    public StrategyReportAction(Object source, File file, ITesterReport report, ICurrency accountCurrency, boolean addEventLog, boolean showReport,
            String errMsgKey
            ) {
        super(source, false, true);
        this.file = file;
        this.report = report;
        this.accountCurrency = accountCurrency;
        this.addEventLog = addEventLog;
        this.showReport = showReport;
        this.errMsgKey = errMsgKey;
    }

    @Override
    public void doAction() {
        try {
            StrategyReport.createReport(file, report, accountCurrency, addEventLog);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            // Storing the exception lets the dialog be shown from updateGuiAfter instead of from
            // within the report writing.
            exception = e;
        }
    }
    
    @Override
    public void updateGuiAfter() {
        if (exception == null) {
            if (showReport) {
                // The report is opened through the file's URI, so it is handled by whatever opens
                // that URI on the system.
                GuiUtilsAndConstants.openURL(file.toURI());
            }
        } else if (errMsgKey != null) {
            // The exception's localized message is passed as the argument to the text under
            // errMsgKey.
            String message = LocalizationManager.getTextWithArguments(errMsgKey, exception.getLocalizedMessage());
            // The dialog is parented to the source only when the source is an AWT Component;
            // otherwise the parent is null.
            CommonOptionPane.showErrorMessage(source instanceof Component ? (Component) source : null, message);
        }
    }    
}
