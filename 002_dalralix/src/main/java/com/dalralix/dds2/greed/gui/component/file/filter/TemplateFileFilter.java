/*
 * A file filter that accepts directories and names ending in the template extension, with a
 * description fixed at construction.
 */
package com.dalralix.dds2.greed.gui.component.file.filter;

import com.dalralix.util.AbstractFileFilter;

import java.io.File;

public class TemplateFileFilter extends AbstractFileFilter {

    private final String description;

    public TemplateFileFilter(String description) {
        this.description = description;
    }

    @Override
    public String getExtension() {
        return "tmpl";
    }

    @Override
    public boolean accept(File f) {
        // The match is case-sensitive, so "a.tmpl" passes and "a.TMPL" is rejected unless it is a
        // directory.
        return f != null && f.getName() != null &&
                (f.getName().endsWith("." + getExtension()) || f.isDirectory());
    }

    public String getDescription() {
        return description;
    }
}
