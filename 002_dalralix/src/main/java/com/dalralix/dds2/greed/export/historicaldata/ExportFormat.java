package com.dalralix.dds2.greed.export.historicaldata;

/**
 * File formats of the historical data export: text with delimiters, or the binary history file
 * format of trading terminals (.hst).
 */
public enum ExportFormat {
    CSV, HST
}
