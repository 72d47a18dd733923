/*
 * Binds the files table of the visual strategies explorer to VisualJForexFileColumnBean columns;
 * only VJFFile headers pass showFiles, so other headers of a folder stay out of this table.
 */
package com.dalralix.dds2.greed.gui.storage.table.visual;

import com.dalralix.charts.data.datacache.remotestorage.data.VJFFile;
import com.dalralix.dds2.greed.gui.storage.table.file.AbstractRemoteFileTableModel;

/**
 * Files table model of the visual strategies explorer.
 */
public class VisualJForexFileTableModel extends AbstractRemoteFileTableModel<VisualJForexFileColumnBean, VJFFile> {

    private static final long serialVersionUID = 1L;

    public VisualJForexFileTableModel() {
        super(VisualJForexFileColumnBean.class, VJFFile.class);
    }
}
