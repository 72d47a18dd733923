package com.dalralix.dds2.greed.gui.component.hdm.converters;

import com.dalralix.api.ITimedData;

import java.text.ParseException;

/**
 * Writes one kind of feed data as lines of a CSV file: a header, then a row per item.
 */
public interface IExportDataConverter {

    /**
     * The column names, ending with a line break.
     */
    String getHeader();

    /**
     * The item's columns, ending with a line break.
     */
    String createRow(ITimedData data) throws ParseException;
}
