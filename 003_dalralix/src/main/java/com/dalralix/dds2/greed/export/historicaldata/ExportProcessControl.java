package com.dalralix.dds2.greed.export.historicaldata;

import com.dalralix.dds2.greed.gui.component.hdm.ExportJob;

/**
 * The running export of an export panel, so that it can be followed or stopped.
 */
public class ExportProcessControl {

    private volatile ExportJob exportJob;

    public ExportJob getExportJob() {
        return exportJob;
    }

    public void setExportJob(ExportJob exportJob) {
        this.exportJob = exportJob;
    }
}
