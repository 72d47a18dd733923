/*
 * Looks up a report's URL by its key and opens it, on a new thread for each click, and shows an
 * error dialog when no URL comes back. A busy flag makes any click during a lookup only log a
 * message.
 */
package com.dalralix.dds2.greed.gui.component.menu;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds2.greed.util.ReportURLCreator;
import com.dalralix.ui.components.optionpane.CommonOptionPane;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JFrame;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main menu item that opens the report named by its key, authorized with an STS token.
 */
public class ReportMenuAction extends AbstractAction {

    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = LoggerFactory.getLogger(ReportMenuAction.class);

    private final String reportKey;

    /**
     * Set by the click and cleared by the worker when it is done. It is volatile so the event
     * thread sees the worker's reset.
     */
    private volatile boolean busy;

    public ReportMenuAction(String reportKey) {
        super(reportKey);
        this.reportKey = reportKey;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (busy) {
            LOGGER.info("Report(" + reportKey + ") opening is in progress.");
            return;
        }
        busy = true;
        // The lookup and the opening run off the event thread, so the menu does not wait on them.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String url = ReportURLCreator.getUrl(reportKey);
                    if (StringUtils.isNotBlank(url)) {
                        GuiUtilsAndConstants.openURL(url);
                    } else {
                        CommonOptionPane.showErrorMessage((JFrame) GreedContext.get("clientGui"),
                                GuiUtilsAndConstants.LABEL_SHORT_NAME, "Report URL is not available", null);
                    }
                } catch (Throwable t) {
                    LOGGER.info(t.getMessage(), t);
                } finally {
                    // Cleared in finally, so a failed lookup still lets the next click try again.
                    busy = false;
                }
            }
        }).start();
    }
}
