package com.dalralix.dds2.greed.gui.component.hdm;

import com.dalralix.api.instrument.IFinancialInstrument;
import com.dalralix.api.instrument.IInstrumentGroup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.table.DefaultTableModel;

/**
 * The instruments of one group for the export: a check box to choose the row, the instrument,
 * its description, and check boxes for the bid and ask sides. A chosen row needs a side to
 * count; the listener hears whether any row is chosen, to enable the start button.
 */
public class InstrumentTableModel extends DefaultTableModel {

    private static final long serialVersionUID = 1L;

    public static final int COLUMN_SELECTED = 0;
    public static final int COLUMN_INSTRUMENT = 1;
    public static final int COLUMN_DESCRIPTION = 2;
    public static final int COLUMN_BID = 3;
    public static final int COLUMN_ASK = 4;

    private final ActionListener listener;
    private final List<InstrumentRow> rows = new ArrayList<InstrumentRow>();
    private boolean allowAskBid = true;
    private String highlightPattern = "";

    public InstrumentTableModel(ActionListener listener) {
        super(new Object[] {"", "", "", "", ""}, 0);
        this.listener = listener;
    }

    /**
     * Shows the instruments of the group, by name; all unchosen.
     */
    public void setCurrentInstrumentGroup(IInstrumentGroup group) {
        rows.clear();
        List<IFinancialInstrument> instruments = new ArrayList<IFinancialInstrument>(group.getInstruments());
        instruments.sort(Comparator.comparing(IFinancialInstrument::getName));
        for (IFinancialInstrument instrument : instruments) {
            rows.add(new InstrumentRow(instrument));
        }
        fireTableDataChanged();
        fireActionRowSelected();
    }

    @Override
    public int getRowCount() {
        // the superclass asks during its construction, before the rows exist
        return rows == null ? 0 : rows.size();
    }

    @Override
    public Class<?> getColumnClass(int column) {
        switch (column) {
            case COLUMN_SELECTED:
            case COLUMN_BID:
            case COLUMN_ASK:
                return Boolean.class;
            case COLUMN_INSTRUMENT:
                return IFinancialInstrument.class;
            default:
                return String.class;
        }
    }

    @Override
    public Object getValueAt(int row, int column) {
        InstrumentRow instrumentRow = rows.get(row);
        switch (column) {
            case COLUMN_SELECTED:
                return instrumentRow.isSelected();
            case COLUMN_INSTRUMENT:
                return instrumentRow.getFinancialInstrument();
            case COLUMN_DESCRIPTION:
                return instrumentRow.getFinancialInstrument().getDescription();
            case COLUMN_BID:
                return instrumentRow.getBidSelected();
            case COLUMN_ASK:
                return instrumentRow.getAskSelected();
            default:
                return null;
        }
    }

    /**
     * The sides can be chosen only for a chosen row and when the data has sides.
     */
    @Override
    public boolean isCellEditable(int row, int column) {
        if (column == COLUMN_SELECTED) {
            return true;
        }
        return (column == COLUMN_BID || column == COLUMN_ASK) && allowAskBid && rows.get(row).isSelected();
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        InstrumentRow instrumentRow = rows.get(row);
        boolean selected = Boolean.TRUE.equals(value);
        switch (column) {
            case COLUMN_SELECTED:
                instrumentRow.setSelected(selected);
                break;
            case COLUMN_BID:
                instrumentRow.setBidSelected(selected);
                break;
            case COLUMN_ASK:
                instrumentRow.setAskSelected(selected);
                break;
            default:
                return;
        }
        fireTableRowsUpdated(row, row);
        fireActionRowSelected();
    }

    /**
     * The chosen rows.
     */
    public List<InstrumentRow> getSelectedRows() {
        List<InstrumentRow> selected = new ArrayList<InstrumentRow>();
        for (InstrumentRow row : rows) {
            if (row.isSelected()) {
                selected.add(row);
            }
        }
        return selected;
    }

    /**
     * Chooses or clears one side, given by its column, of all chosen rows.
     */
    public void selectAllSelected(boolean selected, int column) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).isSelected()) {
                setValueAt(selected, i, column);
            }
        }
    }

    public boolean isAllowAskBid() {
        return allowAskBid;
    }

    /**
     * Ticks carry both sides, so their sides cannot be chosen.
     */
    public void setAllowAskBid(boolean allowAskBid) {
        this.allowAskBid = allowAskBid;
        fireTableDataChanged();
        fireActionRowSelected();
    }

    /**
     * Tells the listener whether the export can start: a row is chosen with a side, or with
     * ticks, which need none.
     */
    public void fireActionRowSelected() {
        boolean canStart = false;
        for (InstrumentRow row : getSelectedRows()) {
            if (!allowAskBid || row.getAskSelected() || row.getBidSelected()) {
                canStart = true;
            }
        }
        if (listener != null) {
            listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED,
                    canStart ? HistoricalDataManager.ACTION_ENABLE_START_BUTTON : HistoricalDataManager.ACTION_DISABLE_START_BUTTON));
        }
    }

    public void setHighlightPattern(String highlightPattern) {
        this.highlightPattern = highlightPattern == null ? "" : highlightPattern;
        fireTableDataChanged();
    }

    /**
     * The text as HTML with the part matching the quick search in bold, e.g. "EUR/<b>US</b>D".
     */
    public String createHighlightedText(String text) {
        int index = highlightPattern.isEmpty() ? -1 : text.toLowerCase().indexOf(highlightPattern);
        if (index < 0) {
            return text;
        }
        int end = index + highlightPattern.length();
        return "<html>" + escape(text.substring(0, index)) + "<b>" + escape(text.substring(index, end)) + "</b>"
                + escape(text.substring(end)) + "</html>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
