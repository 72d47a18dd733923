package com.dalralix.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter by extension. getExtension may join several extensions with '|'.
 * Directories are always accepted, so the user can browse into them.
 */
public abstract class AbstractFileFilter extends FileFilter {

    public abstract String getExtension();

    @Override
    public boolean accept(File file) {
        if (file.isDirectory()) {
            return true;
        }
        return getExtensionOf(file.getName()) != null;
    }

    /**
     * Returns the matching extension of the given name, or null when none matches.
     */
    protected String getExtensionOf(String fileName) {
        String lowerName = fileName.toLowerCase();
        for (String extension : getExtension().split("\\|")) {
            if (!extension.isEmpty() && lowerName.endsWith("." + extension.toLowerCase())) {
                return extension;
            }
        }
        return null;
    }
}
