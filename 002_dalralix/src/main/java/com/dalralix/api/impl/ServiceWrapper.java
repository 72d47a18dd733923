package com.dalralix.api.impl;

import java.io.File;

/**
 * A source file of the workspace (strategy, indicator or plugin) with its compiled binary file. A
 * new file that was never saved has no source file yet and is numbered.
 */
public abstract class ServiceWrapper {

    protected File srcFile;
    protected File binFile;
    protected boolean isNewUnsaved;
    protected int newFileIndex;
    private boolean isModified;

    public abstract String getName();

    public File getSourceFile() {
        return srcFile;
    }

    public void setSourceFile(File srcFile) {
        this.srcFile = srcFile;
    }

    public File getBinaryFile() {
        return binFile;
    }

    public void setBinaryFile(File binFile) {
        this.binFile = binFile;
    }

    public boolean isNewUnsaved() {
        return isNewUnsaved;
    }

    public void setNewUnsaved(boolean isNewUnsaved) {
        this.isNewUnsaved = isNewUnsaved;
    }

    /**
     * @return true when the source has changes not saved yet
     */
    public boolean isModified() {
        return isModified;
    }

    public void setIsModified(boolean isModified) {
        this.isModified = isModified;
    }

    /**
     * @return true when there is a source to edit: a saved source file or a new unsaved one
     */
    public boolean isEditable() {
        return srcFile != null || isNewUnsaved;
    }
}
