/*
 * A file filter that accepts directories and files ending in ".xml", with a description that
 * defaults to an empty string.
 */
package com.dalralix.dds2.greed.gui.component.file.filter;

import com.dalralix.util.AbstractFileFilter;

import java.io.File;

public class XMLFileFilter extends AbstractFileFilter {

    public static final String EXTENSION = "xml"; //$NON-NLS-1$

    private final String description;

    public XMLFileFilter(String description) {
        this.description = description;
    }

    public XMLFileFilter() {
        this(""); //$NON-NLS-1$
    }

    @Override
    public boolean accept(File f) {
        // The file and its name are null-checked before matching, and the suffix test is
        // case-sensitive, so "data.XML" is rejected unless it is a directory.
        return f != null && f.getName() != null && (f.getName().endsWith("." + getExtension()) ||
                f.isDirectory());
    }

    public String getDescription() {
        return description;
    }

    public String getExtension() {
        return EXTENSION;
    }
}
