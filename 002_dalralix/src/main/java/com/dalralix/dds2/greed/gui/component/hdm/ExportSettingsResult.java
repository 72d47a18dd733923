/*
 * A mutable holder that carries the four export choices as plain fields, each with a getter and a
 * setter. Nothing is checked or converted, so any value, including null, is kept exactly as set.
 */
package com.dalralix.dds2.greed.gui.component.hdm;

import com.dalralix.dds2.greed.export.historicaldata.ExportFormat;

/**
 * The export settings the user chose: directory, date format, delimiter and file format; null
 * for one not chosen yet.
 */
public class ExportSettingsResult {

    /**
     * Kept as the text given; it is not checked to name an existing directory.
     */
    private String exportDirectory;
    private String dateFormat;
    /**
     * Stored as given; an empty string is kept rather than replaced by a default.
     */
    private String delimiter;
    private ExportFormat exportFormat;

    public String getExportDirectory() {
        return exportDirectory;
    }

    public void setExportDirectory(String exportDirectory) {
        this.exportDirectory = exportDirectory;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public String getDelimiter() {
        return delimiter;
    }

    public void setDelimiter(String delimiter) {
        this.delimiter = delimiter;
    }

    public ExportFormat getExportFormat() {
        return exportFormat;
    }

    public void setExportFormat(ExportFormat exportFormat) {
        this.exportFormat = exportFormat;
    }
}
