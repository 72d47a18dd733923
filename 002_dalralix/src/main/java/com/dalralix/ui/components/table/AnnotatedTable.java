/*
 * Builds a Swing table whose columns are set up from per-column descriptors supplied by its model,
 * and stores the user's column layout in Properties. Construction installs a row sorter and then
 * applies each descriptor's widths, its title as the column identifier, and its sortable flag.
 * save and load later rely on those identifiers to match columns. save writes every visible
 * column's identifier, width and optional sort order and position into one comma-separated
 * property, and load parses it back to reorder columns, restore widths and rebuild sort keys.
 * Mouse events over cells and the header are also re-dispatched to renderer components so that
 * widgets drawn in cells can react.
 */
package com.dalralix.ui.components.table;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.ListSelectionModel;
import javax.swing.RowSorter.SortKey;
import javax.swing.SortOrder;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class which defines structure of table and provides utility methods for saving/loading of table preferences. The
 * information abount {@link TableColumn} (e.g. columns order, width, sort order) will be stored into
 * {@link Properties}
 * . The Table Header will be drawn properly only when {@link ColumnDescriptor} is defined on every {@link javax.swing.table.TableModel}
 * 
 * @param <Column> - must be the same with parameter of {@link AnnotatedTableModel}
 * 
 */
public class AnnotatedTable<Column extends Enum<Column>, Info, ATM extends AnnotatedTableModel<Column, Info>> extends CommonTable {

    /**
     * SUID
     */
    private static final long serialVersionUID = 8859481033457827508L;

    private static final Logger LOGGER = LoggerFactory.getLogger(AnnotatedTable.class);

    /**
     * Separates the per-column entries inside the saved property value. ColumnInfo uses its own
     * ':' separator for fields within one entry, so column titles must contain neither character
     * or the saved string will not split back correctly.
     */
    private static final String SEPARATOR = ",";

    /**
     * Creates table with provided generics.
     * 
     * @param tableModel
     */
    public AnnotatedTable(ATM tableModel) {
        this(tableModel, null);
    }

    public AnnotatedTable(ATM tableModel, TableColumnModel tableColumnModel) {
        super(tableModel, tableColumnModel);
        // Stops JTable from recreating columns when the model fires a structure change, which
        // would discard the identifiers, widths and sortable flags that init sets.
        setAutoCreateColumnsFromModel(false);
        setFillsViewportHeight(true);
        // Must run before init, which casts getRowSorter() to TableRowSorter and marks columns
        // sortable. Automatic creation makes JTable install a TableRowSorter for the model.
        setAutoCreateRowSorter(true);
        init();
    }

    @SuppressWarnings("unchecked")
    public ATM getModel() {
        // The cast holds only while the model is still the ATM passed to the constructor.
        return (ATM) super.getModel();
    }

    /**
     * Saves columns configuration (width, identifier, index, sort) to provided table prefs.
     * 
     * @param tablePrefs
     */
    public void save(final String tablePrefs, Properties preferences) {

        // Relies on the TableRowSorter installed by the constructor. The current sort keys are
        // read once and matched against each column below.
        @SuppressWarnings("unchecked")
        TableRowSorter<ATM> rowSorter = (TableRowSorter<ATM>) getRowSorter();
        List<? extends SortKey> sortKeys = rowSorter.getSortKeys();

        List<ColumnInfo> modelColumnSequence = new ArrayList<AnnotatedTable<Column, Info, ATM>.ColumnInfo>();

        // Walks columns in view order, so the saved sequence records the order the user has
        // dragged them into.
        for (int i = 0; i < getColumnCount(); i++) {
            TableColumn column = this.getColumnModel().getColumn(i);
            ColumnInfo columnInfo = new ColumnInfo(column);
            if (rowSorter.isSortable(i)) {
                for (int d = 0; d < sortKeys.size(); d++) {
                    SortKey sortKey = sortKeys.get(d);
                    // A matching key supplies its sort order and its position d in the key list,
                    // where 0 is the primary sort. Columns without a key keep sortOrder null and
                    // are written without sort fields.
                    if (sortKey.getColumn() == i) {
                        columnInfo.sortOrder = sortKey.getSortOrder();
                        columnInfo.sortIndex = d;
                        break;
                    }
                }
            }
            modelColumnSequence.add(columnInfo);
        }

        // Joins entries with ',' and no trailing separator. For example, two columns give
        // "Name:120:ASCENDING:0,Size:80".
        StringBuffer modelColumnSequenceString = new StringBuffer();
        int index = 0;
        for (ColumnInfo columnInfo : modelColumnSequence) {
            modelColumnSequenceString.append(columnInfo.toString());
            index++;
            if (index < modelColumnSequence.size()) {
                modelColumnSequenceString.append(SEPARATOR);
            }
        }

        // With tablePrefs "files" the value is stored under "files.table.columns", replacing any
        // earlier value.
        preferences.setProperty(getKey(tablePrefs), modelColumnSequenceString.toString());
    }

    /**
     * Loads columns configuration (width, identifier, index, sort) from provided table prefs.
     * 
     * @param tablePrefs
     */
    public void load(String tablePrefs, Properties preferences) {
        Enumeration<TableColumn> columns = this.getColumnModel().getColumns();
        List<TableColumn> columnsSequence = new Vector<TableColumn>(this.getColumnCount());

        String value = preferences.getProperty(getKey(tablePrefs));

        // A missing property leaves columns, widths and sorting exactly as init set them.
        if (value != null) {
            List<ColumnInfo> infoList = new ArrayList<ColumnInfo>();
            Map<Integer, SortKey> sortKeysMap = new TreeMap<Integer, SortKey>();

            // fill column list and sequence
            for (String columnInfoString : value.split(SEPARATOR)) {
                // Entries that fail to parse, such as one with a missing or non-numeric width, are
                // logged and skipped so the remaining columns still restore.
                try {
                    infoList.add(new ColumnInfo(columnInfoString));
                } catch (final Exception ex) {
                    LOGGER.error("Unable to restore table column : " + columnInfoString, ex);
                }
            }

            for (ColumnInfo columnInfo : infoList) {
                try {
                    // JTable.getColumn throws IllegalArgumentException for an unknown identifier,
                    // for example a title that no longer exists. Such entries are logged and left
                    // out of the new order.
                    final TableColumn tableColumn = getColumn(columnInfo.identifier);
                    if (tableColumn != null) {
                        columnsSequence.add(tableColumn);
                    }
                } catch (final IllegalArgumentException ex) {
                    LOGGER.warn("Unable to find table column : " + columnInfo.identifier);
                }
            }
            setColumns(columnsSequence);

            // set column properties
            while (columns.hasMoreElements()) {
                TableColumn column = columns.nextElement();
                Object columnIdentifier = column.getIdentifier();
                // The entry's position i in the saved list, not the column's current view index,
                // becomes the SortKey column.
                for (int i = 0; i < infoList.size(); i++) {
                    ColumnInfo columnInfo = infoList.get(i);
                    if (columnInfo.identifier.equals(columnIdentifier)) {
                        if (columnInfo.sortOrder != null) {
                            // Keyed by sortIndex so the TreeMap yields keys with the primary
                            // first. Two entries with the same sortIndex keep only the later one.
                            sortKeysMap.put(columnInfo.sortIndex, new SortKey(i, columnInfo.sortOrder));
                        }
                        // Both widths are set so the saved width shows at once and is also the
                        // width the column aims for on later layouts.
                        column.setPreferredWidth(columnInfo.width);
                        column.setWidth(columnInfo.width);
                        break;
                    }
                }
            }

            // An empty map clears any current sort keys, including one set through
            // setDefaultSortColumn.
            getRowSorter().setSortKeys(new ArrayList<SortKey>(sortKeysMap.values()));
        }
    }

    private void init() {
        ATM tableModel = getModel();

        // Column dragging changes the view order that save records.
        this.tableHeader.setReorderingAllowed(true);

        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // setting properties of each column model
        for (int i = 0; i < getColumnCount(); i++) {
            // i is a model index here: the descriptor comes from the model, while the TableColumn
            // is looked up through its view position.
            ColumnDescriptor columnDescriptor = tableModel.getColumnDescriptor(i);

            TableColumn column = getColumnModel().getColumn(convertColumnIndexToView(i));

            int minWidth = columnDescriptor.width();
            // Descriptor values of 0, the annotation default, leave JTable's own width settings in
            // place; only positive values override them.
            if (minWidth > 0) {
                column.setMinWidth(minWidth);
            }

            int preferredWidth = columnDescriptor.preferredWidth();
            if (preferredWidth > 0) {
                column.setPreferredWidth(preferredWidth);
            }

            int maxWidth = columnDescriptor.maxWidth();
            if (maxWidth > 0) {
                column.setMaxWidth(maxWidth);
            }

            // The title becomes the identifier that save writes and load looks up, so titles
            // should be unique among the columns.
            column.setIdentifier(columnDescriptor.title());
            column.setResizable(columnDescriptor.resizable());

            ((TableRowSorter<?>) getRowSorter()).setSortable(i, columnDescriptor.sortable());
        }

        // Clicks, presses, releases, enters and exits over cells go through handleEvent with
        // coordinates converted to the renderer component.
        this.addMouseListener(new TableMouseListener());

        this.addMouseMotionListener(new MouseMotionAdapter() {
            @Override
            public void mouseMoved(MouseEvent e) {
                // Resets the cursor to the default on every move before forwarding. Unlike other
                // mouse events, moves reach the renderer without coordinate conversion.
                AnnotatedTable.this.setCursor(Cursor.getDefaultCursor());
                handleEvent(e, false);
            }
        });

        this.getTableHeader().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Header clicks go only to the clicked column's own header renderer, if one is
                // set.
                forwardEventToHeader(e);
            }
        });

    }

    protected void setDefaultSortColumn(Column column, SortOrder sortOrder) {
        List<SortKey> sortKeys = new ArrayList<SortKey>();
        // ordinal() is used as the model column index, so enum constants must be declared in the
        // model's column order. Any existing sort keys are replaced by this single key.
        sortKeys.add(new SortKey(column.ordinal(), sortOrder));
        getRowSorter().setSortKeys(sortKeys);
    }

    private String getKey(String tablePrefs) {
        return tablePrefs + ".table.columns";
    }

    private void setColumns(List<TableColumn> columns) {

        for (final TableColumn column : columns) {
            // Removing and re-adding each listed column moves it to the end of the column model in
            // list order. Columns not in the list stay in place, ahead of the listed ones.
            removeColumn(column);
        }

        for (final TableColumn column : columns) {
            addColumn(column);
        }
    }

    private void forwardEventToHeader(MouseEvent mouseEvent) {
        // columnAtPoint returns -1 outside any column, and such clicks are ignored.
        final int columnIndex = columnAtPoint(mouseEvent.getPoint());
        if (columnIndex < 0 || columnIndex >= getColumnCount()) {
            return;
        }
        TableColumn tableColumn = getColumnModel().getColumn(columnIndex);
        if (tableColumn != null && tableColumn.getHeaderRenderer() != null) {
            // The renderer is asked for a header-style component, with a null value and row -1.
            // The click is then translated into that component's coordinates before dispatch.
            final Component rendererComponent = tableColumn.getHeaderRenderer().getTableCellRendererComponent(this,
                    null, false, false, -1, columnIndex);
            rendererComponent.dispatchEvent(SwingUtilities.convertMouseEvent(this, mouseEvent, rendererComponent));
        }
    }

    /**
     * Forwards every MouseListener callback with coordinate conversion; mouse moves are handled
     * separately in init.
     */
    private class TableMouseListener implements MouseListener {

        @Override
        public void mouseClicked(MouseEvent e) {
            handleEvent(e, true);
        }

        @Override
        public void mouseEntered(MouseEvent e) {
            handleEvent(e, true);
        }

        @Override
        public void mouseExited(MouseEvent e) {
            handleEvent(e, true);
        }

        @Override
        public void mousePressed(MouseEvent e) {
            handleEvent(e, true);
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            handleEvent(e, true);
        }
    }

    /**
     * One saved column entry, built either from a live TableColumn when saving or from one
     * ':'-separated entry when loading. toString produces the format the string constructor
     * parses.
     */
    private class ColumnInfo {

        private static final String SEPARATOR = ":";
        private static final String HIDDEN = "hidden";

        final Object identifier;
        final int width;
        boolean isHidden = false;
        SortOrder sortOrder = null;
        /**
         * Position of this column's key among the sort keys, 0 for the primary; meaningful only
         * when sortOrder is set.
         */
        int sortIndex = 0;

        public ColumnInfo(TableColumn tableColumn) {
            this.identifier = tableColumn.getIdentifier();
            this.width = tableColumn.getWidth();
        }

        public ColumnInfo(String string) {
            // Fields are identifier, width, then optional markers in any order.
            // "Name:120:DESCENDING:1" gives identifier "Name", width 120, DESCENDING and sortIndex
            // 1. Fewer than two fields or a non-numeric width throws an exception, which load
            // catches.
            String[] attributes = string.split(SEPARATOR);
            // The identifier is a String, so load's equals match works because init sets column
            // identifiers to title strings.
            identifier = attributes[0];
            width = Integer.valueOf(attributes[1]);

            if (attributes.length > 2) {
                for (int i = 2; i < attributes.length; i++) {
                    String attributeValue = attributes[i];
                    if (attributeValue.equalsIgnoreCase(HIDDEN)) {
                        isHidden = true;
                    } else if (attributeValue.equalsIgnoreCase(SortOrder.ASCENDING.toString())) {
                        sortOrder = SortOrder.ASCENDING;
                    } else if (attributeValue.equalsIgnoreCase(SortOrder.DESCENDING.toString())) {
                        sortOrder = SortOrder.DESCENDING;
                    } else {
                        // Any field that is neither the hidden marker nor a sort order name must
                        // be an integer, otherwise Integer.valueOf throws NumberFormatException.
                        sortIndex = Integer.valueOf(attributeValue);
                    }
                }
            }

        }

        @Override
        public String toString() {
            // String.valueOf writes "null" for a column with no identifier.
            StringBuilder result = new StringBuilder(String.valueOf(identifier));
            result.append(SEPARATOR).append(width);
            if (isHidden) {
                result.append(SEPARATOR).append(HIDDEN);
            }
            if (sortOrder != null) {
                result.append(SEPARATOR).append(sortOrder);
                result.append(SEPARATOR).append(sortIndex);
            }
            return result.toString();
        }

    }

    private void handleEvent(MouseEvent mouseEvent, boolean convert) {

        Point point = mouseEvent.getPoint();
        int column = columnAtPoint(point);
        int row = rowAtPoint(point);

        // rowAtPoint and columnAtPoint return -1 outside the cells, so events over empty viewport
        // area are dropped.
        if (row >= getRowCount() || row < 0 || column >= getColumnCount() || column < 0) {
            return;
        }

        if (mouseEvent.isPopupTrigger()) {
            // A subclass returning true consumes the popup trigger, and the renderer never sees
            // that event.
            if (showPopup(point, row, column)) {
                return;
            }
        }

        // The cell's renderer component is prepared as unselected and unfocused and then receives
        // the event, letting content that is only painted in the cell still respond to the mouse.
        Component rendererComponent = getCellRenderer(row, column).getTableCellRendererComponent(this,
                getValueAt(row, column), false, false, row, column);

        if (convert) {
            rendererComponent.dispatchEvent(SwingUtilities.convertMouseEvent(this, mouseEvent, rendererComponent));
        } else {
            rendererComponent.dispatchEvent(mouseEvent);
        }
    }

    /**
     * Provides possibility for the extending class to show popup menu. Should be implemented on extended class level
     * 
     * @param point
     * @param row
     * @param column
     * @return the state of menu needed to be shown or not
     */
    protected boolean showPopup(Point point, int row, int column) {
        // Shows nothing by default, so popup triggers fall through to the renderer.
        return false;
    }
}
