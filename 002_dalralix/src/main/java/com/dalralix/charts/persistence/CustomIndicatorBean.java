package com.dalralix.charts.persistence;

import java.io.File;

/**
 * A custom indicator the user added to the platform: its id in the workspace, its compiled file and,
 * when known, its source.
 */
public class CustomIndicatorBean {

    private final int id;
    private final String binaryFullFileName;
    private final String sourceFullFileName;

    public CustomIndicatorBean(int id, File sourceFile, File binaryFile) {
        this.id = id;
        this.binaryFullFileName = binaryFile == null ? null : binaryFile.getPath();
        this.sourceFullFileName = sourceFile == null ? null : sourceFile.getPath();
    }

    public int getId() {
        return id;
    }

    public String getBinaryFullFileName() {
        return binaryFullFileName;
    }

    public String getSourceFullFileName() {
        return sourceFullFileName;
    }
}
