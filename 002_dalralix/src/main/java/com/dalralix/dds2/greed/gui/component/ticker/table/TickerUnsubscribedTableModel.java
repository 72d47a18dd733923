/*
 * Table model backed by a list of instruments, with two fixed columns. Column 0 is the
 * instrument's display name, and column 1 is a constant true for the subscribe button cell.
 * addInstrument adds one instrument parsed from its string form and skips duplicates;
 * setInstruments replaces the whole list from a set. No cell is editable and every header is
 * empty. addInstrument, clearInstruments and setInstruments change the list without firing table
 * model events.
 */
package com.dalralix.dds2.greed.gui.component.ticker.table;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.util.InstrumentUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.table.DefaultTableModel;

public class TickerUnsubscribedTableModel extends DefaultTableModel {

    public static final int COLUMN_INSTRUMENT = 0;
    public static final int COLUMN_SUBSCRIBE_BUTTON = 1;

    private final int COL_COUNT = 2;

    private List<Instrument> unsubscribedInstruments = new ArrayList<>();

    public boolean isCellEditable(int row, int column) {
        return false;
    }

    public Object getValueAt(int row, int column) {
        // A row outside 0..size-1 yields an empty string instead of an index exception.
        if (row < 0 || row >= getRowCount()) {
            return "";
        }
        Instrument instrument = unsubscribedInstruments.get(row);

        switch (column) {
            case COLUMN_INSTRUMENT:
                String name = InstrumentUtils.getName(instrument);
                return (name != null) ? name : "";
            case COLUMN_SUBSCRIBE_BUTTON:
                return true;

            default:
                return " ";
        }
    }

    public void addInstrument(String instrumentAsString) {
        Instrument instrument = Instrument.fromString(instrumentAsString);
        // contains relies on Instrument equality, so adding the same instrument string twice
        // leaves one row.
        if (!unsubscribedInstruments.contains(instrument)) {
            unsubscribedInstruments.add(instrument);
        }
    }

    public Instrument getInstrumentAt(int row) {
        return unsubscribedInstruments.get(row);
    }

    public String getColumnName(int column) {
        return "";
    }

    public int getColumnCount() {
        return COL_COUNT;
    }

    public int getRowCount() {
        // The superclass constructor can call this override before the list field is assigned, so
        // the field may still be null here.
        if (unsubscribedInstruments == null) {
            return 0;
        }
        return unsubscribedInstruments.size();
    }

    public void clearInstruments() {
        unsubscribedInstruments.clear();
    }

    public void setInstruments(Set<Instrument> unsubscribedInstruments) {
        // The list is reused rather than replaced, and the new order follows the set's iteration
        // order.
        this.unsubscribedInstruments.clear();
        this.unsubscribedInstruments.addAll(unsubscribedInstruments);
    }

}
