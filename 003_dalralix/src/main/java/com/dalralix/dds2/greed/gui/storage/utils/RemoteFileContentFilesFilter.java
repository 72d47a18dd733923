/*
 * Swing file-chooser filter for the remote-storage content types. It always shows directories, and
 * it shows a file only when its name ends with one of the type extensions, compared without regard
 * to case. A null or empty type list accepts every file, is described as "All Files" and reports
 * no single extension. The description is the types' titles joined with ", ", built once in the
 * constructor.
 */
package com.dalralix.dds2.greed.gui.storage.utils;

import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileContentType;
import com.dalralix.charts.data.datacache.storage.RemoteStorageUtils;
import com.dalralix.dds2.greed.util.file.AbstractFileFilter;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class RemoteFileContentFilesFilter extends AbstractFileFilter {

    private final List<RemoteFileContentType> contentTypes;
    private final String description;
    
    public RemoteFileContentFilesFilter(RemoteFileContentType contentType) {
        this(Collections.singletonList(contentType));
    }
    
    /**
     * The type list is kept by reference; the description is built here once, but accept and
     * getExtension read the list on every call.
     */
    public RemoteFileContentFilesFilter(List<RemoteFileContentType> contentTypes) {
        this.contentTypes = contentTypes;
        StringBuilder descriptionBuilder = new StringBuilder();
        if (contentTypes == null || contentTypes.isEmpty()) {
            descriptionBuilder.append("All Files");
        } else {
            for (int i = 0; i < contentTypes.size(); i++) {
                RemoteFileContentType type = contentTypes.get(i);
                descriptionBuilder.append(RemoteStorageUtils.getTitle(type));
                if (i + 1 < contentTypes.size()) {
                    descriptionBuilder.append(", ");
                }
            }
        }
        description = descriptionBuilder.toString();
    }
    
    @Override
    public boolean accept(File file) {
        // Directories always pass so the user can still browse into folders.
        if (file.isDirectory()) {
            return true;
        }
        
        String fileName = file.getName().toLowerCase();
        boolean accept = false;
        if (contentTypes == null || contentTypes.isEmpty()) {
            accept = true;
        } else {
            for (RemoteFileContentType type : contentTypes) {
                // The dot is added before comparing, so with extension "java" the name "Test.JAVA"
                // matches but "myjava" does not.
                if (fileName.endsWith("." + type.getExtension().toLowerCase())) {
                    accept = true;
                    break;
                }
            }
        }
        
        return accept;
    }

    @Override
    public String getExtension() {
        // Returns null unless exactly one type is set, because several types give no single
        // extension to use.
        if (contentTypes == null || contentTypes.isEmpty() || contentTypes.size() > 1) {
            return null;
        } else {
            return contentTypes.get(0).getExtension();
        }
    }
    
    @Override
    public String getDescription() {
        return description;
    }
}
