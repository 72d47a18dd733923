/*
 * Sortable, single-selection table whose column widths, resizability and sortability come from the
 * column descriptors of an AnnotatedTableModel. Each constructor ends in init(), which installs
 * the header renderer, row sorter and per-column settings, so any field init() reads has to be set
 * before that call. Unless consumeHeaderEvent is true, mouse clicks on the header are passed on to
 * the clicked column's own header renderer component.
 */
package com.dalralix.dds2.greed.gui.table;

import com.dalralix.ui.components.table.AnnotatedTableModel;
import com.dalralix.ui.components.table.ColumnDescriptor;
import com.dalralix.ui.components.table.CommonTable;
import com.dalralix.ui.components.table.CommonTableHeaderWithTopBorder;
import com.dalralix.ui.components.table.CommonTableRowSorter;
import com.dalralix.ui.components.table.renderers.TableHeaderSortCellRenderer;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

public class Table<ColumnBean extends Enum<ColumnBean>, Info> extends CommonTable {

    private boolean consumeHeaderEvent = false; // some tables doesn't need forward event from table header to view header. Use set to true in such tables
    private boolean cunsumeRendererEvent = false; // some tables doesn't need raaderer event to be consumed

    public Table(AnnotatedTableModel<ColumnBean, Info> tableModel) {
        super(tableModel);
        init();
    }

    public Table(AnnotatedTableModel<ColumnBean, Info> tableModel, boolean consumeHeaderEvent, boolean cunsumeRendererEvent) {
        super(tableModel);
        this.consumeHeaderEvent = consumeHeaderEvent;
        this.cunsumeRendererEvent = cunsumeRendererEvent;
        init();
    }

    public Table(AnnotatedTableModel<ColumnBean, Info> tableModel, TableColumnModel tableColumnModel) {
        super(tableModel, tableColumnModel);
        // With an explicit column model, JTable does not create columns from the table model.
        // Switching this on builds them now, so init() finds one column per model column.
        setAutoCreateColumnsFromModel(true);
        init();
    }

    public Table(AnnotatedTableModel<ColumnBean, Info> tableModel, TableColumnModel tableColumnModel, boolean consumeHeaderEvent, boolean cunsumeRendererEvent) {
        super(tableModel, tableColumnModel);
        setAutoCreateColumnsFromModel(true);
        // These assignments have to come before init(), which reads consumeHeaderEvent to decide
        // on the header listener.
        this.consumeHeaderEvent = consumeHeaderEvent;
        this.cunsumeRendererEvent = cunsumeRendererEvent;
        init();
    }

    private void init() {
        AnnotatedTableModel<ColumnBean, Info> tableModel = (AnnotatedTableModel<ColumnBean, Info>) getModel();
        tableHeader.setReorderingAllowed(false);
        tableHeader.setDefaultRenderer(new TableHeaderSortCellRenderer(false, true, false, true));
        setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
        // The sorter is installed before the column loop because that loop marks each model column
        // sortable on it.
        TableRowSorter rowSorter = new CommonTableRowSorter<>(tableModel);
        setRowSorter(rowSorter);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        for (int i = 0; i < getColumnCount(); i++) {
            ColumnDescriptor columnDescriptor = tableModel.getColumnDescriptor(i);
            // The descriptor is looked up by model index and the TableColumn by view index. With
            // reordering turned off above, the two normally coincide.
            TableColumn column = getColumnModel().getColumn(convertColumnIndexToView(i));
            int columnWidth = columnDescriptor.width();
            // A width of 0 or less keeps Swing's default sizing. A positive width becomes the
            // minimum, preferred and current width, so the column cannot be narrowed below it.
            if (columnWidth > 0) {
                column.setMinWidth(columnWidth);
                column.setPreferredWidth(columnWidth);
                column.setWidth(columnWidth);
                column.sizeWidthToFit();
            }
            int columnMaxWidth = columnDescriptor.maxWidth();
            if (columnMaxWidth > 0) {
                column.setMaxWidth(columnMaxWidth);
            }
            column.setResizable(columnDescriptor.resizable());
            rowSorter.setSortable(i, columnDescriptor.sortable());
        }
        if (!consumeHeaderEvent) {
            getTableHeader().addMouseListener(new MouseAdapter() {

                public void mouseClicked(MouseEvent e) {
                    forwardEventToHeader(e);
                }
            });
        }
    }

    /**
     * JTable calls this while it is being constructed, so every Table gets the bordered header
     * before init() runs.
     */
    protected JTableHeader createDefaultTableHeader() {
        return new CommonTableHeaderWithTopBorder(getColumnModel());
    }

    /**
     * Reports no popup for any point, row or column.
     */
    protected boolean showPopup(Point point, int row, int column) {
        return false;
    }

    /**
     * columnAtPoint gives -1 outside all columns, and that case is ignored. Only columns with
     * their own header renderer get the event. That renderer's component is built for row -1 with
     * a null value, and the event is converted into the component's coordinates before being
     * dispatched.
     */
    private void forwardEventToHeader(MouseEvent mouseEvent) {
        int columnIndex = columnAtPoint(mouseEvent.getPoint());
        if (columnIndex < 0 || columnIndex >= getColumnCount()) {
            return;
        }
        TableColumn tableColumn = getColumnModel().getColumn(columnIndex);
        if (tableColumn != null && tableColumn.getHeaderRenderer() != null) {
            Component rendererComponent = tableColumn.getHeaderRenderer().getTableCellRendererComponent(this, null, false, false, -1, columnIndex);
            rendererComponent.dispatchEvent(SwingUtilities.convertMouseEvent(this, mouseEvent, rendererComponent));
        }
    }
}
