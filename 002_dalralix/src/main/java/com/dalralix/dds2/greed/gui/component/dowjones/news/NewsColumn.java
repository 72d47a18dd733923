/*
 * Defines the news table's two columns through ColumnDescriptor annotations and supplies their
 * cell values through the annotated getValue; the publish date column sorts newest first.
 */
package com.dalralix.dds2.greed.gui.component.dowjones.news;

import com.dalralix.api.INewsMessage;
import com.dalralix.dds2.greed.gui.component.dowjones.IColumn;
import com.dalralix.ui.components.table.ColumnDescriptor;

import java.util.Date;

import javax.swing.SortOrder;

/**
 * Columns of the news table: publish date (newest first) and header.
 */
public enum NewsColumn implements IColumn<INewsMessage> {

    @ColumnDescriptor(title = "column.publish.date", contentClass = Date.class, width = 100, maxWidth = 140, sortable = true, sortOrder = SortOrder.DESCENDING)
    PUBLISH_DATE,

    @ColumnDescriptor(title = "column.news.header", contentClass = String.class)
    HEADER;

    @ColumnDescriptor.ValueGetter
    public static Object getValue(NewsColumn column, INewsMessage newsMessage) {
        switch (column) {
            case PUBLISH_DATE:
                // The publish time is a long of milliseconds; wrapping it in a Date matches the
                // column's declared content class.
                return new Date(newsMessage.getPublishDate());
            case HEADER:
                return newsMessage.getHeader();
            default:
                // Not reached by either of the two constants.
                return null;
        }
    }
}
