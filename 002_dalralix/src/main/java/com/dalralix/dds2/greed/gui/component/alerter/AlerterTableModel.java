/*
 * Keeps an ordered list of alerts in which the row index is the list index, and builds each column
 * from the alert's getters. AlertsManager, or whoever owns the model, keeps it current through
 * addAlert, editAlert and deleteAlert, each of which fires the matching row event so the table
 * repaints. User edits arrive through setValueAt: the check column only flips the alert's selected
 * flag and fires a cell update, while each other editable column sets a field on the alert and
 * then passes the alert to AlertsManager.editAlert. getColumnClass tells JTable which default
 * renderers, editors and comparators to use for each column.
 */
package com.dalralix.dds2.greed.gui.component.alerter;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.gui.alerts.Alert;
import com.dalralix.dds2.greed.gui.alerts.AlertStatus;
import com.dalralix.dds2.greed.gui.alerts.AlertsManager;
import com.dalralix.dds2.greed.gui.alerts.Condition;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Rows of the price alerter table, one per alert. The check column holds the alert itself (its
 * selected flag is the check box); the other columns show the alert's fields. Edits are written
 * into the alert and announced through {@link AlertsManager#editAlert(Alert)}, which also stores
 * them.
 */
public class AlerterTableModel extends AbstractTableModel {

    private static final long serialVersionUID = -2437116410651233467L;

    /**
     * These are model column indices; they index COLUMN_KEYS, so their order has to match that
     * array.
     */
    public static final int COLUMN_CHECK = 0;
    public static final int COLUMN_CURRENCY = 1;
    public static final int COLUMN_CONDITION = 2;
    public static final int COLUMN_PRICE = 3;
    public static final int COLUMN_CURRENT = 4;
    public static final int COLUMN_DISTANCE = 5;
    public static final int COLUMN_STATUS = 6;
    public static final int COLUMN_COMPLETED_AT = 7;
    public static final int COLUMN_COMMENT = 8;
    public static final int COLUMN_CLOSE = 9;

    /**
     * Localization keys of the column titles, also used as the column identifiers.
     */
    static final String[] COLUMN_KEYS = {"column.alert.select", "column.instrument", "column.alert.condition",
        "column.alert.price", "column.alert.current.price", "column.alert.distance", "column.alert.status",
        "column.alert.completed.at", "column.alert.comment", "column.alert.close"};

    /**
     * The backing list: row r is alerts.get(r), and getAlertList returns this very list rather
     * than a copy.
     */
    private final List<Alert> alerts = new ArrayList<Alert>();

    @Override
    public int getRowCount() {
        return alerts.size();
    }

    @Override
    public int getColumnCount() {
        return COLUMN_KEYS.length;
    }

    @Override
    public String getColumnName(int column) {
        return COLUMN_KEYS[column];
    }

    @Override
    public Class<?> getColumnClass(int column) {
        // JTable uses these classes to pick its default renderers, editors and sort comparators.
        // The completion time, comment and close columns fall through to String.
        switch (column) {
            case COLUMN_CHECK:
                return Alert.class;
            case COLUMN_CURRENCY:
                return Instrument.class;
            case COLUMN_CONDITION:
                return Condition.class;
            case COLUMN_PRICE:
            case COLUMN_CURRENT:
            case COLUMN_DISTANCE:
                return BigDecimal.class;
            case COLUMN_STATUS:
                return AlertStatus.class;
            default:
                return String.class;
        }
    }

    @Override
    public Object getValueAt(int row, int column) {
        // A row outside 0..size-1 makes the list throw IndexOutOfBoundsException.
        Alert alert = alerts.get(row);
        switch (column) {
            case COLUMN_CHECK:
            case COLUMN_CLOSE:
                // The close column also returns the alert, which its renderer and the table's
                // click handler use.
                return alert;
            case COLUMN_CURRENCY:
                return alert.getInstrument();
            case COLUMN_CONDITION:
                return alert.getCondition();
            case COLUMN_PRICE:
                return alert.getPrice();
            case COLUMN_CURRENT:
                return alert.getCurrentPrice();
            case COLUMN_DISTANCE:
                return alert.getDistance();
            case COLUMN_STATUS:
                return alert.getStatus();
            case COLUMN_COMPLETED_AT:
                return alert.getCompletedAt();
            case COLUMN_COMMENT:
                return alert.getComment();
            default:
                return null;
        }
    }

    /**
     * The check column is always editable; the current price and completion time are read-only,
     * and the close column acts on a click only. The distance needs a current price to measure
     * from.
     */
    @Override
    public boolean isCellEditable(int row, int column) {
        switch (column) {
            case COLUMN_CHECK:
            case COLUMN_CURRENCY:
            case COLUMN_CONDITION:
            case COLUMN_PRICE:
            case COLUMN_STATUS:
            case COLUMN_COMMENT:
                return true;
            case COLUMN_DISTANCE:
                // The distance becomes editable only once the alert reports a non-null distance.
                return alerts.get(row).getDistance() != null;
            default:
                return false;
        }
    }

    /**
     * A null value (an editor left without a choice) changes nothing. A positive distance arms the
     * alert (see {@link Alert#setDistance(BigDecimal)}).
     */
    @Override
    public void setValueAt(Object value, int row, int column) {
        if (value == null) {
            return;
        }
        Alert alert = alerts.get(row);
        switch (column) {
            case COLUMN_CHECK:
                // Any value other than Boolean.TRUE clears the flag. The early return keeps
                // selection changes from reaching AlertsManager.
                alert.setSelected(Boolean.TRUE.equals(value));
                fireTableCellUpdated(row, column);
                return;
            case COLUMN_CURRENCY:
                alert.setInstrument((Instrument) value);
                break;
            case COLUMN_CONDITION:
                alert.setCondition((Condition) value);
                break;
            case COLUMN_PRICE:
                // The value is parsed through its text, so "1.2345" becomes 1.2345. Text that is
                // not a number makes the BigDecimal constructor throw NumberFormatException.
                alert.setPrice(new BigDecimal(value.toString()));
                break;
            case COLUMN_DISTANCE:
                alert.setDistance(new BigDecimal(value.toString()));
                break;
            case COLUMN_STATUS:
                alert.setStatus((AlertStatus) value);
                break;
            case COLUMN_COMMENT:
                alert.setComment(value.toString());
                break;
            // The current price, completion time and close columns are never written.
            default:
                return;
        }
        // Reached only after a field of the alert has actually been set.
        AlertsManager.getInstance().editAlert(alert);
    }

    public void addAlert(Alert alert) {
        alerts.add(alert);
        // The new row is always last: after adding to a list of 3, the list holds 4 and rows 3..3
        // are announced.
        fireTableRowsInserted(alerts.size() - 1, alerts.size() - 1);
    }

    public void editAlert(Alert alert) {
        // indexOf compares with Alert.equals; an alert not in the list is ignored.
        int row = alerts.indexOf(alert);
        if (row >= 0) {
            fireTableRowsUpdated(row, row);
        }
    }

    public void deleteAlert(Alert alert) {
        int row = alerts.indexOf(alert);
        if (row >= 0) {
            // The row is removed before the event fires, so listeners already see the smaller row
            // count.
            alerts.remove(row);
            fireTableRowsDeleted(row, row);
        }
    }

    public Alert getAlert(int row) {
        return alerts.get(row);
    }

    public List<Alert> getAlertList() {
        return alerts;
    }

    public List<Alert> getSelectedAlerts() {
        // Builds a new list on every call, keeping row order, with only the alerts whose selected
        // flag is set.
        List<Alert> selected = new ArrayList<Alert>();
        for (Alert alert : alerts) {
            if (alert.isSelected()) {
                selected.add(alert);
            }
        }
        return selected;
    }
}
