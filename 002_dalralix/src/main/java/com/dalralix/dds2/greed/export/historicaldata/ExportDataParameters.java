/*
 * Holds the settings of one historical data export: the feeds, the time range, the output format
 * with its date patterns and delimiter, the interval and the target directory. Each field has only
 * a plain getter and setter. No value is checked or defaulted, so each field stays null until set.
 * Whoever runs the export reads the fields back as they were stored.
 */
package com.dalralix.dds2.greed.export.historicaldata;

import com.dalralix.api.JFTimeZone;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.dds2.greed.gui.component.hdm.IntervalDescriptorEnum;

import java.util.List;

/**
 * What a historical data export writes: the feeds, the time interval, and the files' form.
 */
public class ExportDataParameters {

    private JFTimeZone clientZone;
    /**
     * Two separate date patterns are kept. Nothing here chooses between them or checks that either
     * is a valid pattern.
     */
    private String dateFormat;
    private String dateFormatMillisec;
    /**
     * Boxed Long, so both range ends may be null. No check is made here that dateFrom comes before
     * dateTo.
     */
    private Long dateFrom;
    private Long dateTo;
    private String delimiter;
    private ExportFormat exportFormat;
    private List<IFeedDescriptor> feedDescriptors;
    private IntervalDescriptorEnum intervalDescriptor;
    private String outputDirectory;

    public JFTimeZone getClientZone() {
        return clientZone;
    }

    public void setClientZone(JFTimeZone clientZone) {
        this.clientZone = clientZone;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public String getDateFormatMillisec() {
        return dateFormatMillisec;
    }

    public void setDateFormatMillisec(String dateFormatMillisec) {
        this.dateFormatMillisec = dateFormatMillisec;
    }

    public Long getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(Long dateFrom) {
        this.dateFrom = dateFrom;
    }

    public Long getDateTo() {
        return dateTo;
    }

    public void setDateTo(Long dateTo) {
        this.dateTo = dateTo;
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

    public List<IFeedDescriptor> getFeedDescriptors() {
        return feedDescriptors;
    }

    /**
     * Stores the caller's list itself, not a copy. Later changes to that list show up in what
     * getFeedDescriptors returns.
     */
    public void setFeedDescriptors(List<IFeedDescriptor> feedDescriptors) {
        this.feedDescriptors = feedDescriptors;
    }

    public IntervalDescriptorEnum getIntervalDescriptor() {
        return intervalDescriptor;
    }

    public void setIntervalDescriptor(IntervalDescriptorEnum intervalDescriptor) {
        this.intervalDescriptor = intervalDescriptor;
    }

    public String getOutputDirectory() {
        return outputDirectory;
    }

    public void setOutputDirectory(String outputDirectory) {
        this.outputDirectory = outputDirectory;
    }
}
