/*
 * Sets up a sortable table over AlerterTableModel and wires a renderer or editor to each column,
 * looked up by model column index. Because a row sorter is installed, every handler and renderer
 * turns the view row it is given into a model row before fetching the Alert. Clicks in body cells
 * are routed by model column: the check column toggles the alert through setValueAt and then
 * recomputes the header box, and the close column finishes any edit and hands the alert to
 * AlertsManager. The header box is a free-standing component, so the header's own mouse listener
 * forwards clicks to it. The condition and status cells and combo lists all take their text from
 * the shared toText helper.
 */
package com.dalralix.dds2.greed.gui.component.alerter;

import com.dalralix.dds2.greed.actions.subscribe.InstrumentSubscriptionUtils;
import com.dalralix.dds2.greed.gui.alerts.Alert;
import com.dalralix.dds2.greed.gui.alerts.AlertStatus;
import com.dalralix.dds2.greed.gui.alerts.AlertsManager;
import com.dalralix.dds2.greed.gui.alerts.Condition;
import com.dalralix.dds2.greed.gui.component.table.CheckBoxHeaderItemListener;
import com.dalralix.ui.components.checkbox.CommonCheckBox;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.JLocalizableTable;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

/**
 * Table of the price alerts. Instrument, condition and status are chosen from combo boxes, the
 * price with a price spinner; a click in the check column ticks the alert, a click in the close
 * column deletes it. The header of the check column ticks or clears all rows.
 */
public class AlerterTable extends JLocalizableTable {

    private static final long serialVersionUID = 2850424372151418457L;

    /**
     * A single instance is both the component painted in the check column's header and the button
     * whose doClick the header mouse listener triggers. updateCheckColumnHeader sets its selected
     * state.
     */
    private final CommonCheckBox headerCheckBox = new CommonCheckBox();

    public AlerterTable(AlerterTableModel model) {
        super(model);
        // With auto-created sorting, view rows no longer match model rows, which is why every
        // later lookup goes through convertRowIndexToModel. The check and close cells hold the
        // Alert object itself rather than a value to order by, so those two columns are made
        // unsortable.
        setAutoCreateRowSorter(true);
        ((TableRowSorter<?>) getRowSorter()).setSortable(AlerterTableModel.COLUMN_CHECK, false);
        ((TableRowSorter<?>) getRowSorter()).setSortable(AlerterTableModel.COLUMN_CLOSE, false);
        setTableHeaderPopupEnabled(true);
        TableColumnModel columns = getColumnModel();
        // The columns were just created from the model, so view index i is still model index i
        // here and lines up with COLUMN_KEYS.
        for (int i = 0; i < columns.getColumnCount(); i++) {
            columns.getColumn(i).setIdentifier(AlerterTableModel.COLUMN_KEYS[i]);
        }
        // Header titles are set now so the table has text before its first display; translate keys
        // them by model index, not by these identifiers.
        translate();

        // One check box is reused to paint every cell of the column.
        columns.getColumn(AlerterTableModel.COLUMN_CHECK).setCellRenderer(new TableCellRenderer() {
            private final CommonCheckBox checkBox = new CommonCheckBox();

            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                // The cast holds because the model returns the Alert itself for the check column.
                checkBox.setSelected(((Alert) value).isSelected());
                checkBox.setHorizontalAlignment(SwingConstants.CENTER);
                return checkBox;
            }
        });
        headerCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        // The box lives only in the header renderer and is not in the component tree, so it never
        // receives mouse events directly. Its action listeners fire only through doClick in the
        // header listener further down.
        headerCheckBox.addActionListener(new CheckBoxHeaderItemListener(this));
        columns.getColumn(AlerterTableModel.COLUMN_CHECK).setHeaderRenderer(new TableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                // The header value is ignored; translate sets it to "" for this column anyway.
                return headerCheckBox;
            }
        });

        // The instrument list is read once, when the table is built.
        columns.getColumn(AlerterTableModel.COLUMN_CURRENCY).setCellEditor(
                new ComboBoxEditor<Object>(InstrumentSubscriptionUtils.getAvailableInstruments(), this));
        columns.getColumn(AlerterTableModel.COLUMN_CONDITION).setCellEditor(
                new ComboBoxEditor<Object>(Condition.values(), this, new TextListRenderer()));
        columns.getColumn(AlerterTableModel.COLUMN_CONDITION).setCellRenderer(new TextTableRenderer(SwingConstants.LEFT));
        columns.getColumn(AlerterTableModel.COLUMN_PRICE).setCellEditor(new AlerterPriceEditor());
        // The price, current and distance renderers ignore the cell value and read preformatted
        // text from the alert. The row they receive is a view row, hence the conversion.
        columns.getColumn(AlerterTableModel.COLUMN_PRICE).setCellRenderer(new TextTableRenderer(SwingConstants.RIGHT) {
            @Override
            protected String getText(JTable table, Object value, int row) {
                return getModel().getAlert(convertRowIndexToModel(row)).getFormattedPrice();
            }
        });
        columns.getColumn(AlerterTableModel.COLUMN_CURRENT).setCellRenderer(new TextTableRenderer(SwingConstants.RIGHT) {
            @Override
            protected String getText(JTable table, Object value, int row) {
                return getModel().getAlert(convertRowIndexToModel(row)).getFormattedCurrentPrice();
            }
        });
        columns.getColumn(AlerterTableModel.COLUMN_DISTANCE).setCellRenderer(new TextTableRenderer(SwingConstants.RIGHT) {
            @Override
            protected String getText(JTable table, Object value, int row) {
                return getModel().getAlert(convertRowIndexToModel(row)).getFormattedDistance();
            }
        });
        // Only ACTIVE and INACTIVE can be chosen here; a COMPLETED status is displayed as INACTIVE
        // by toText.
        columns.getColumn(AlerterTableModel.COLUMN_STATUS).setCellEditor(
                new ComboBoxEditor<Object>(new Object[] {AlertStatus.ACTIVE, AlertStatus.INACTIVE}, this, new TextListRenderer()));
        columns.getColumn(AlerterTableModel.COLUMN_STATUS).setCellRenderer(new TextTableRenderer(SwingConstants.LEFT));
        columns.getColumn(AlerterTableModel.COLUMN_CLOSE).setCellRenderer(new CloseAlertCellRenderer());

        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // rowAtPoint and columnAtPoint return -1 outside the cells, and the guard below
                // drops such clicks.
                int row = rowAtPoint(e.getPoint());
                int column = columnAtPoint(e.getPoint());
                if (!SwingUtilities.isLeftMouseButton(e) || row < 0 || column < 0) {
                    return;
                }
                Alert alert = getModel().getAlert(convertRowIndexToModel(row));
                // Switching on the model column keeps the check and close actions correct after
                // the user reorders columns.
                switch (convertColumnIndexToModel(column)) {
                    case AlerterTableModel.COLUMN_CHECK:
                        // JTable.setValueAt takes view indices and converts them itself. The
                        // Boolean it passes is what the model's check case tests with
                        // Boolean.TRUE.equals.
                        setValueAt(!alert.isSelected(), row, column);
                        updateCheckColumnHeader();
                        break;
                    case AlerterTableModel.COLUMN_CLOSE:
                        // An open editor is finished first, because it holds a view row index that
                        // may no longer belong to the same alert once the alert is deleted.
                        stopCellEditing();
                        AlertsManager.getInstance().deleteAlert(alert);
                        break;
                }
            }
        });
        getTableHeader().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                int column = getTableHeader().columnAtPoint(e.getPoint());
                // Only a click count of 1 is accepted, so the second click of a double click does
                // not toggle the box back.
                if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 1 && column >= 0
                        && convertColumnIndexToModel(column) == AlerterTableModel.COLUMN_CHECK) {
                    headerCheckBox.doClick();
                }
            }
        });
    }

    @Override
    public AlerterTableModel getModel() {
        return (AlerterTableModel) super.getModel();
    }

    /**
     * The header box is ticked when there are alerts and every one of them is ticked.
     */
    public void updateCheckColumnHeader() {
        // With 0 rows the result is false. With 3 rows and all 3 alerts selected it is true; with
        // 3 rows and 2 selected it is false.
        boolean allSelected = getModel().getRowCount() > 0
                && getModel().getSelectedAlerts().size() == getModel().getRowCount();
        headerCheckBox.setSelected(allSelected);
        // The box is painted by the header renderer, so the header must be repainted to show the
        // new state.
        getTableHeader().repaint();
    }

    public void stopCellEditing() {
        if (isEditing()) {
            // Commits the edit in progress through the current editor's stopCellEditing; nothing
            // happens when no cell is being edited.
            getCellEditor().stopCellEditing();
        }
    }

    /**
     * Finishes any open edit, then removes the table from LocalizationManager's localizables.
     */
    public void dispose() {
        stopCellEditing();
        LocalizationManager.removeLocalizable(this);
    }

    @Override
    public void translate() {
        TableColumnModel columns = getColumnModel();
        for (int i = 0; i < columns.getColumnCount(); i++) {
            // The loop runs over view columns but picks each title key by model index, so titles
            // stay correct after columns are moved.
            int modelIndex = columns.getColumn(i).getModelIndex();
            if (modelIndex != AlerterTableModel.COLUMN_CHECK && modelIndex != AlerterTableModel.COLUMN_CLOSE) {
                columns.getColumn(i).setHeaderValue(LocalizationManager.getText(AlerterTableModel.COLUMN_KEYS[modelIndex]));
            } else {
                // The check and close headers get no text; the check header is painted as the
                // shared box instead.
                columns.getColumn(i).setHeaderValue("");
            }
        }
    }

    /**
     * Text of a condition or a status; a completed alert counts as inactive, as in the status
     * filter.
     */
    static String toText(Object value) {
        if (value instanceof Condition) {
            Condition condition = (Condition) value;
            // The condition's text is its localization key filled in with its parameter.
            return LocalizationManager.getTextWithArguments(condition.getLocalizationKey(), condition.getLocalizationParam());
        }
        if (value instanceof AlertStatus) {
            // For example, COMPLETED is looked up under INACTIVE's key, while ACTIVE keeps its own
            // key.
            AlertStatus status = value == AlertStatus.COMPLETED ? AlertStatus.INACTIVE : (AlertStatus) value;
            return LocalizationManager.getText(status.getLocalizationKey());
        }
        // Any other value falls back to toString, and null gives an empty string.
        return value == null ? "" : value.toString();
    }

    /**
     * A cell renderer whose text comes from the overridable getText hook; the price columns
     * override that hook.
     */
    private static class TextTableRenderer extends DefaultTableCellRenderer {

        private static final long serialVersionUID = 1L;

        TextTableRenderer(int alignment) {
            setHorizontalAlignment(alignment);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // The superclass call applies colours, border and font for selection and focus, and
            // the text is then replaced.
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            setText(getText(table, value, row));
            return this;
        }

        protected String getText(JTable table, Object value, int row) {
            // By default the cell text is toText of the cell value, so the row is not used.
            return toText(value);
        }
    }

    private static class TextListRenderer extends DefaultListCellRenderer {

        private static final long serialVersionUID = 1L;

        @Override
        public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            // Passes toText of the value to the list renderer, so combo box entries read the same
            // as the table cells.
            return super.getListCellRendererComponent(list, toText(value), index, isSelected, cellHasFocus);
        }
    }
}
