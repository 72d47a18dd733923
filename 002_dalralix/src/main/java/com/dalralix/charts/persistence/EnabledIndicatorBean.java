package com.dalralix.charts.persistence;

/**
 * A custom indicator enabled in the platform, by its compiled file and source file.
 */
public class EnabledIndicatorBean {

    private final String binaryFullFileName;
    private final String sourceFullFileName;

    public EnabledIndicatorBean(String binaryFullFileName, String sourceFullFileName) {
        this.binaryFullFileName = binaryFullFileName;
        this.sourceFullFileName = sourceFullFileName;
    }

    public String getBinaryFullFileName() {
        return binaryFullFileName;
    }

    public String getSourceFullFileName() {
        return sourceFullFileName;
    }
}
