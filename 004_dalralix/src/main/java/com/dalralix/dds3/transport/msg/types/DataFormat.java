/*
 * Codes the two data formats as fixed ints. fromValue and fromString reverse getValue and
 * toString.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum DataFormat implements EnumDecodable<DataFormat> {

    CSV(67046),
    CHART(64085950);
    private int value;
    
    private DataFormat(int value) {
        this.value = value;
    }
    
    public int getValue() {
        return value;
    }

    /**
     * Only the codes of CSV and CHART decode. Every other int throws IllegalArgumentException.
     */
    public static DataFormat fromValue(int value) {
        switch (value) {
            case 67046:
                return CSV;
            case 64085950:
                return CHART;
            default:
                throw new IllegalArgumentException("Invalid DataFormat: " + value);
        }
    }

    /**
     * A null name or an inexact one, for example "csv", gives null instead of an exception.
     */
    public static DataFormat fromString(String value) {
        try {
            return DataFormat.valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public String toString() {
        return name();
    }
}
