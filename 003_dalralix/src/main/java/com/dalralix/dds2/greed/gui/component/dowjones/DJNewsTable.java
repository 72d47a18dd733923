/*
 * Table for news messages that installs a renderer per cell class, sorts at first by every column
 * whose descriptor is sortable, and offers a popup item that clears the model filter. The date
 * renderer and the time zone listener share one SimpleDateFormat, so a platform time zone change
 * rewrites that formatter on the event thread, reloads header titles from the model and repaints
 * all rows. setPattern pushes one search text to all six renderers and to the model filter.
 */
package com.dalralix.dds2.greed.gui.component.dowjones;

import com.dalralix.api.ICalendarMessage;
import com.dalralix.api.INewsMessage;
import com.dalralix.api.JFTimeZone;
import com.dalralix.dds2.greed.gui.component.dowjones.calendar.Country;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableAnnotatedTable;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableMenuItem;
import com.dalralix.dds2.greed.gui.table.ColumnDescriptor;
import com.dalralix.dds2.greed.gui.table.renderers.Link;
import com.dalralix.dds2.greed.util.ITimeZoneListener;
import com.dalralix.dds2.greed.util.PlatformTimeZoneManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JPopupMenu;
import javax.swing.RowSorter;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

public class DJNewsTable<ColumnBean extends Enum<ColumnBean> & IColumn<Info>, Info extends INewsMessage> extends JLocalizableAnnotatedTable<ColumnBean, Info> {

    /**
     * An instance field because it is mutated: the date renderer pins it to GMT0 and each time
     * zone update changes it again, both acting on this same object.
     */
    private final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd-MMM HH:mm");

    private final TimeZoneUpdateHandler timeZoneHandler;

    public DJNewsTable(final DJNewsTableModelFilter<ColumnBean, Info> tableModelFilter) {
        super(tableModelFilter);
        tableModelFilter.setTable(this);
        setDefaultRenderer(Date.class, new DateTableCellRenderer(DATE_FORMAT));
        setDefaultRenderer(Country.class, new TextTableCellRenderer(SwingConstants.CENTER));
        setDefaultRenderer(Object.class, new TextTableCellRenderer(SwingConstants.CENTER));
        setDefaultRenderer(String.class, new HtmlTextTableCellRenderer(SwingConstants.CENTER));
        setDefaultRenderer(Link.class, new LinkTableCellRenderer());
        setDefaultRenderer(ICalendarMessage.Detail.class, new MultiLineDetailsRenderer());

        // Keys follow column order, so the first sortable column becomes the primary key; for
        // example, sortable columns 0 and 3 give keys for 0 then 3, each with its descriptor's
        // order.
        final List<RowSorter.SortKey> sortKeys = new ArrayList<RowSorter.SortKey>();
        for (int i = 0; i < getColumnCount(); i++) {
            final ColumnDescriptor columnDescriptor = tableModelFilter.getColumnDescriptor(i);
            if (columnDescriptor.sortable()) {
                sortKeys.add(new RowSorter.SortKey(i, columnDescriptor.sortOrder()));
            }
        }
        getRowSorter().setSortKeys(sortKeys);
        setComponentPopupMenu(new JPopupMenu() {
            {
                addSeparator();
                add(new JLocalizableMenuItem("menu.item.clear") {
                    {
                        addActionListener(new ActionListener() {
                            @Override
                            public void actionPerformed(ActionEvent e) {
                                tableModelFilter.clearAll();
                            }
                        });
                    }
                });
            }
        });

        // Constructing the handler registers it with PlatformTimeZoneManager, and the field keeps
        // that reference for the table's lifetime.
        timeZoneHandler = new TimeZoneUpdateHandler();
    }

    /**
     * Each cast relies on the renderer type the constructor installed for that class; replacing a
     * default renderer with another type makes this throw ClassCastException.
     */
    public void setPattern(String text) {
        ((MultiLineDetailsRenderer) getDefaultRenderer(ICalendarMessage.Detail.class)).setPattern(text);
        ((LinkTableCellRenderer) getDefaultRenderer(Link.class)).setPattern(text);
        ((TextTableCellRenderer) getDefaultRenderer(Country.class)).setPattern(text);
        ((TextTableCellRenderer) getDefaultRenderer(Object.class)).setPattern(text);
        ((DateTableCellRenderer) getDefaultRenderer(Date.class)).setPattern(text);
        ((HtmlTextTableCellRenderer) getDefaultRenderer(String.class)).setPattern(text);

        ((DJNewsTableModelFilter) DJNewsTableModelFilter.class.cast(getModel())).setPattern(text);
    }

    private class TimeZoneUpdateHandler implements ITimeZoneListener {
        public TimeZoneUpdateHandler() {
            PlatformTimeZoneManager.add(this);
        }

        @Override
        public void updateTimeZone(JFTimeZone timeZone) {
            // The work is posted to the event dispatch thread, since the listener may be called
            // from any thread while the components and the shared formatter are used there.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    PlatformTimeZoneManager.updateTimeZone(DATE_FORMAT);
                    JTableHeader header = getTableHeader();
                    // Header values are stored in the columns, so each is re-read from the model
                    // through its model index, which stays correct after columns are reordered.
                    for (int columnNumber = 0; columnNumber < getColumnModel().getColumnCount(); columnNumber++) {
                        TableColumn tableColumn = header.getColumnModel().getColumn(columnNumber);
                        tableColumn.setHeaderValue(getModel().getColumnName(tableColumn.getModelIndex()));
                    }
                    // After the titles change, revalidate and repaint lay out and draw the header,
                    // and then all rows are marked changed so every date cell re-renders with the
                    // updated formatter.
                    header.revalidate();
                    header.repaint();
                    ((AbstractTableModel)getModel()).fireTableDataChanged();
                }
            });
        }
    }

}
