/*
 * Leaf for a user template backed by a FileHolder, which is either local or remote. The label is
 * the file name without its last extension, and the tooltip is the full file name.
 */
package com.dalralix.dds2.greed.gui.component.tree.nodes;

import com.dalralix.dds2.greed.file.FileHolder;

public class CustomChartTemplateTreeNode extends AbstractChartTemplateTreeNode {
    private FileHolder fileHolder;

    public CustomChartTemplateTreeNode(int id, FileHolder fileHolder, ChartTemplatesGroupNode parent) {
        super(id, parent);
        this.fileHolder = fileHolder;
    }

    @Override
    public String getName() {
        String name;
        if (fileHolder.isLocal()) {
            name = fileHolder.getLocalFile().getName();
        } else {
            name = fileHolder.getRemoteFile().getName();
        }
        // strip file suffix
        if(name.contains(".")) {
            name = name.substring(0, name.lastIndexOf("."));
        }
        return name;
    }

    @Override
    public String getToolTipText() {
        String text;
        if (fileHolder.isLocal()) {
            text = fileHolder.getLocalFile().getName();
        } else {
            text = fileHolder.getRemoteFile().getName();
        }
        return text;
    }

    public FileHolder getFileHolder() {
        return fileHolder;
    }
}
