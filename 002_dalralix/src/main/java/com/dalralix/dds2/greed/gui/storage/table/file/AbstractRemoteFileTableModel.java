/*
 * Keeps the file headers of one folder as table rows, limited to the header class the model was
 * built for. showFiles filters the given headers into its own children list and then replaces the
 * base model's rows with that list. getNotFilteredData returns the same list, so it holds every
 * accepted header regardless of the rows the table's quick filter hides.
 */
package com.dalralix.dds2.greed.gui.storage.table.file;

import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;
import com.dalralix.dds2.greed.gui.storage.table.AbstractRemoteStorageTableModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The file headers of the folder selected in the explorer; headers of another kind than the model's
 * are not shown.
 */
public abstract class AbstractRemoteFileTableModel<C extends Enum<C>, I extends RemoteFileHeader> extends AbstractRemoteStorageTableModel<C, I> {

    private static final long serialVersionUID = 1L;

    private final Class<I> infoClass;
    private final List<I> children = new ArrayList<I>();

    public AbstractRemoteFileTableModel(Class<C> columnBeanClass, Class<I> infoClass) {
        super(columnBeanClass, infoClass);
        this.infoClass = infoClass;
    }

    /**
     * Clearing first makes each call replace the previous folder's headers rather than add to
     * them. isInstance drops headers of other classes and null entries. For example, a list
     * holding a plain RemoteFileHeader and a VJFFile, given to a VJFFile model, keeps only the
     * second.
     */
    public void showFiles(List<? extends RemoteFileHeader> files) {
        children.clear();
        for (RemoteFileHeader file : files) {
            if (infoClass.isInstance(file)) {
                children.add(infoClass.cast(file));
            }
        }
        // The base model's rows are emptied and refilled from the filtered list.
        clear();
        addAll(children);
    }

    @Override
    public List<I> getNotFilteredData() {
        return children;
    }
}
