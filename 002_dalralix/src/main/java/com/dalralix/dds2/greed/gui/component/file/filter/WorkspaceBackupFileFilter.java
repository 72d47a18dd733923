/*
 * A file filter for workspace backup files whose description defaults to an empty string when none
 * is given.
 */
package com.dalralix.dds2.greed.gui.component.file.filter;

import com.dalralix.util.AbstractFileFilter;

import java.io.File;

public class WorkspaceBackupFileFilter extends AbstractFileFilter {

    public static final String EXTENSION = "backup"; //$NON-NLS-1$

    private final String description;

    public WorkspaceBackupFileFilter() {
        this(""); //$NON-NLS-1$
    }

    public WorkspaceBackupFileFilter(String description) {
        this.description = description;
    }

    @Override
    public boolean accept(File f) {
        // Matches ".backup" anywhere after the first character, not only at the end: "ws.backup.1"
        // passes, while a name that is just ".backup" gives index 0 and fails unless it is a
        // directory.
        return f != null && (f.getName().lastIndexOf("." + getExtension()) > 0 ||
                f.isDirectory());
    }

    public String getDescription() {
        return description;
    }

    public String getExtension() {
        return EXTENSION;
    }
}
