/*
 * Pairs a template id, passed to the parent bean, with a FileHolder fixed at construction.
 */
package com.dalralix.charts.persistence;

import com.dalralix.dds2.greed.file.FileHolder;

public class CustomChartTemplateBean extends AbstractChartTemplateBean {
    private FileHolder fileHolder;

    public CustomChartTemplateBean(int id, FileHolder fileHolder) {
        super(id);
        this.fileHolder = fileHolder;
    }

    public FileHolder getFileHolder() {
        return fileHolder;
    }
}
