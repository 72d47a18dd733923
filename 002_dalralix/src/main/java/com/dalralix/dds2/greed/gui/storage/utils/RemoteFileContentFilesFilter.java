/*
 * File chooser filter that accepts directories plus files whose names end with the extension of
 * any of the given remote content types. Its description is built once in the constructor from the
 * types' titles. A null or empty type list accepts every file and is described as "All Files".
 */
package com.dalralix.dds2.greed.gui.storage.utils;

import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileContentType;
import com.dalralix.charts.data.datacache.storage.RemoteStorageUtils;
import com.dalralix.util.AbstractFileFilter;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class RemoteFileContentFilesFilter extends AbstractFileFilter {

    /**
     * Kept as the caller's list reference. It may be null, which means "no restriction".
     */
    private final List<RemoteFileContentType> contentTypes;
    private final String description;

    public RemoteFileContentFilesFilter(RemoteFileContentType contentType) {
        this(Collections.singletonList(contentType));
    }

    /**
     * Joins the type titles with ", ". For two types titled A and B this gives "A, B", and for one
     * type just its title.
     */
    public RemoteFileContentFilesFilter(List<RemoteFileContentType> contentTypes) {
        this.contentTypes = contentTypes;
        StringBuilder description = new StringBuilder();
        if (contentTypes != null && !contentTypes.isEmpty()) {
            for (int i = 0; i < contentTypes.size(); i++) {
                RemoteFileContentType type = contentTypes.get(i);
                description.append(RemoteStorageUtils.getTitle(type));
                if (i + 1 < contentTypes.size()) {
                    description.append(", ");
                }
            }
        } else {
            description.append("All Files");
        }
        this.description = description.toString();
    }

    @Override
    public boolean accept(File f) {
        // Directories are always accepted so the user can still move through folders in the
        // chooser.
        if (f.isDirectory()) {
            return true;
        }
        String fileName = f.getName().toLowerCase();
        boolean accept = false;
        if (contentTypes != null && !contentTypes.isEmpty()) {
            for (RemoteFileContentType type : contentTypes) {
                // The match ignores case and needs the dot. For an extension "Abc", "data.ABC"
                // matches but "dataabc" does not. A type flagged as any-file accepts every name.
                if (type.isAnyFile() || fileName.endsWith("." + type.getExtension().toLowerCase())) {
                    accept = true;
                    break;
                }
            }
        } else {
            accept = true;
        }
        return accept;
    }

    @Override
    public String getExtension() {
        // Gives an extension only when there is exactly one type. With several types, or with
        // none, there is no single extension, so null is returned.
        if (contentTypes != null && !contentTypes.isEmpty() && contentTypes.size() <= 1) {
            return contentTypes.get(0).getExtension();
        }
        return null;
    }

    @Override
    public String getDescription() {
        return description;
    }

}
