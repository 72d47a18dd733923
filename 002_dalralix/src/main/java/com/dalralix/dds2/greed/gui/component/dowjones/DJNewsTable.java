/*
 * Shows news messages in a sortable Swing table whose model is a DJNewsTableModelFilter, and the
 * constructor links that model back to the table. Construction registers a cell renderer for each
 * value type and seeds the row sorter with one key per sortable column descriptor. It also adds a
 * popup whose menu item clears the model, and sizes columns from descriptor widths scaled by the
 * current zoom ratio. setPattern pushes one filter string into every registered renderer and into
 * the model. A nested listener re-reads header names and refreshes all rows on the Swing thread
 * whenever the platform time zone changes.
 */
package com.dalralix.dds2.greed.gui.component.dowjones;

import com.dalralix.api.ICalendarMessage;
import com.dalralix.api.INewsMessage;
import com.dalralix.api.JFTimeZone;
import com.dalralix.dds2.greed.gui.component.dowjones.calendar.Country;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableAnnotatedTable;
import com.dalralix.dds2.greed.gui.table.renderers.Link;
import com.dalralix.dds2.greed.util.ITimeZoneListener;
import com.dalralix.dds2.greed.util.PlatformTimeZoneManager;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.popup.CommonMenuItem;
import com.dalralix.ui.components.popup.CommonPopup;
import com.dalralix.ui.components.popup.IPopupDelegate;
import com.dalralix.ui.components.table.ColumnDescriptor;
import com.dalralix.ui.components.table.CommonTableHeaderWithTopBorder;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.RowSorter;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * DJNewsTable class <br/>
 * UI table component. <br/>
 * 
 */
public class DJNewsTable < ColumnBean extends Enum< ColumnBean > & IColumn< Info >, Info extends INewsMessage > extends JLocalizableAnnotatedTable< ColumnBean, Info > {
    /**
     * Held only as a reference; constructing it is what registers the listener with
     * PlatformTimeZoneManager.
     */
    private final TimeZoneUpdateHandler timeZoneHandler;

    public DJNewsTable(final DJNewsTableModelFilter< ColumnBean, Info > tableModelFilter) {
        this(tableModelFilter, false, false);
    }

    public DJNewsTable(final DJNewsTableModelFilter< ColumnBean, Info > tableModelFilter, boolean consumeHeaderEvent, boolean cunsumeRendererEvent) {
        super(tableModelFilter, consumeHeaderEvent, cunsumeRendererEvent);
        // Gives the filter model a back-reference to this table once super has installed it as the
        // model.
        tableModelFilter.setTable(this);

        //set renderers
        setDefaultRenderer(Date.class, new DateTableCellRenderer());
        // setPattern casts each of these six renderers back to its concrete class, so registering
        // a different renderer type for any of these classes makes that cast throw
        // ClassCastException.
        setDefaultRenderer(Country.class, new TextTableCellRenderer( SwingConstants.CENTER ));
        // Object.class is the fallback for any column class without its own renderer, so such
        // values render as centred text.
        setDefaultRenderer(Object.class, new TextTableCellRenderer( SwingConstants.CENTER ));
        setDefaultRenderer(String.class, new TextTableCellRenderer( SwingConstants.LEFT ));
        setDefaultRenderer(Link.class, new LinkTableCellRenderer());
        TableCellRenderer detailRenderer = new MultiLineDetailsRenderer();
        setDefaultRenderer(ICalendarMessage.Detail.class, detailRenderer);

        final List< RowSorter.SortKey > sortKeys = new ArrayList< RowSorter.SortKey >();
        // Keys are added in column order, so the first sortable column becomes the primary key;
        // with columns 0 and 2 sortable, rows sort by column 0, then by column 2 among ties.
        for (int i = 0; i < getColumnCount(); i++) {
            ColumnDescriptor columnDescriptor = tableModelFilter.getColumnDescriptor(i);
            if (columnDescriptor.sortable()) {
                sortKeys.add(new RowSorter.SortKey(i, columnDescriptor.sortOrder()));
            }
        }
        // An empty key list leaves rows in model order.
        getRowSorter().setSortKeys(sortKeys);

        //set default popup
        final CommonPopup commonPopup = new CommonPopup();
        CommonMenuItem commonMenuItem = new CommonMenuItem("menu.item.clear");
        commonMenuItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                tableModelFilter.clearAll();
            }
        });
        commonPopup.add(commonMenuItem);

        // The popup opens wherever it is triggered; the delegate ignores which row was under the
        // pointer.
        setPopupDelegate(new IPopupDelegate() {
            @Override
            public void maybeShowPopup(Component c, int x, int y) {
                commonPopup.show(c, x, y);
            }
        });
        timeZoneHandler = new TimeZoneUpdateHandler();
        decorateColumnSizes();

    }

    /**
     * For each model column with a positive descriptor width, scales that width by the zoom ratio
     * and applies it to the column at the converted view index. For example, width 120 at ratio
     * 1.25 gives 150, and the int cast drops any fraction. Columns whose width is zero or less
     * keep their current size.
     */
    private void decorateColumnSizes() {
        float zoomRatio = UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode().getRatio();
        for (int i = 0; i < getColumnCount(); i++) {
            ColumnDescriptor columnDescriptor = ((DJNewsTableModelFilter< ColumnBean, Info >) getModel()).getColumnDescriptor(i);
            TableColumn column = getColumnModel().getColumn(convertColumnIndexToView(i));
            int columnWidth = columnDescriptor.width();
            if (columnWidth > 0) {

                column.setPreferredWidth((int)(columnWidth * zoomRatio));
                column.setWidth((int)(columnWidth * zoomRatio));
                column.sizeWidthToFit();
            }
        }
    }

    /**
     * Reapplies the descriptor widths after the superclass zoom update, so columns follow the new
     * ratio instead of keeping the old scaled size.
     */
    @Override
    public void applyZoomMode() {
        super.applyZoomMode();
        decorateColumnSizes();
    }

    @Override
    protected JTableHeader createDefaultTableHeader() {
        return new CommonTableHeaderWithTopBorder(getColumnModel());
    }

    /**
     * Hands the same filter string to all six renderers registered by the constructor and then to
     * the model, so the renderers and the model share one pattern.
     */
    public void setPattern(String filter) {
        ((MultiLineDetailsRenderer)getDefaultRenderer(ICalendarMessage.Detail.class)).setPattern(filter);
        ((LinkTableCellRenderer)getDefaultRenderer(Link.class)).setPattern(filter);
        ((TextTableCellRenderer)getDefaultRenderer(Country.class)).setPattern(filter);
        ((TextTableCellRenderer)getDefaultRenderer(Object.class)).setPattern(filter);
        ((DateTableCellRenderer)getDefaultRenderer(Date.class)).setPattern(filter);
        ((TextTableCellRenderer)getDefaultRenderer(String.class)).setPattern(filter);
        DJNewsTableModelFilter.class.cast(getModel()).setPattern(filter);
    }

    private class TimeZoneUpdateHandler implements ITimeZoneListener{
        public TimeZoneUpdateHandler() {
            PlatformTimeZoneManager.add(this);
        }
        @Override
        public void updateTimeZone( JFTimeZone jfTimeZone ) {
            // Queued with invokeLater so the header and model are touched only on the Swing event
            // thread, whichever thread delivers the callback.
            SwingUtilities.invokeLater( new Runnable() {
                @Override
                public void run() {
                    JTableHeader header = getTableHeader();
                    for(int i = 0; i < getColumnModel().getColumnCount(); i++) {
                        TableColumn column = header.getColumnModel().getColumn(i);
                        // Names are looked up by model index, so headers stay matched to their
                        // data even after columns have been dragged into a new order.
                        column.setHeaderValue( getModel().getColumnName(column.getModelIndex()) );
                    }
                    // New header text can change the header's size, so it is laid out again before
                    // repainting.
                    header.revalidate();
                    header.repaint();
                    ((AbstractTableModel)getModel()).fireTableDataChanged();
                }
            } );
       }
    }
}
