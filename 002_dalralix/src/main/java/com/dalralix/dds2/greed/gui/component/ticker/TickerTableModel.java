/*
 * Keeps the subscribed instruments as InstrumentHolder entries in an InstrumentCollection, where a
 * row index is the entry's position. It serves each holder's preformatted name, bid, ask and daily
 * change as read-only cells. Tradability is kept separately as a set of names that are not
 * tradable, so it survives setInstruments. Lookups by name or short name scan linearly and return
 * -1 when nothing matches. Each method that changes rows or prices fires the matching table event
 * so the view and its sorter refresh.
 */
package com.dalralix.dds2.greed.gui.component.ticker;

import com.dalralix.api.Instrument;
import com.dalralix.dds3.transport.msg.types.OfferSide;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.table.DefaultTableModel;

/**
 * Rows of the instruments (ticker) table, one per subscribed instrument in name order: its short
 * name, bid, ask and daily change. Prices come in through {@link #update}.
 */
public class TickerTableModel extends DefaultTableModel {

    private static final long serialVersionUID = -4313744434806051211L;

    public static final int COLUMN_INSTRUMENT = 0;
    public static final int COLUMN_BID = 1;
    public static final int COLUMN_ASK = 2;
    public static final int COLUMN_DAILY_CHANGE = 3;

    static final String[] COLUMN_KEYS = {"column.instrument", "column.bid", "column.ask", "column.daily.change"};

    private final InstrumentCollection instruments = new InstrumentCollection();
    /**
     * Holds names rather than rows, so a flag set before an instrument is shown still applies once
     * it appears.
     */
    private final Set<String> notTradable = new HashSet<String>();

    /**
     * Shows exactly the given instruments; prices already known are kept.
     */
    public void setInstruments(List<String> instrumentNames) {
        // The old holders are read before clearing so their last prices can be copied onto the new
        // rows.
        List<InstrumentHolder> old = instruments.getInstruments();
        instruments.clearInstruments();
        for (String name : instrumentNames) {
            Instrument instrument = Instrument.fromString(name);
            // Names that do not resolve to an instrument are dropped, so the row count can be
            // smaller than the list.
            if (instrument == null) {
                continue;
            }
            BigDecimal ask = null;
            BigDecimal bid = null;
            // An instrument that was already shown keeps its last bid and ask; a newly added name
            // starts with both prices null.
            for (InstrumentHolder holder : old) {
                if (holder.name.equals(name)) {
                    ask = holder.priceAsk;
                    bid = holder.priceBid;
                }
            }
            instruments.addInstrumentHolder(new InstrumentHolder(instrument, ask, bid));
        }
        fireTableDataChanged();
    }

    /**
     * A new bid or ask of an instrument; null or an instrument not shown changes nothing.
     */
    public void update(String instrumentName, OfferSide side, BigDecimal rate) {
        int row = getInstrumentIndex(instrumentName);
        // A null rate is ignored, so a missing price never blanks a known one.
        if (row < 0 || rate == null) {
            return;
        }
        InstrumentHolder holder = instruments.getInstrumentHolder(row);
        // Any side other than BID, null included, is taken as the ask.
        if (side == OfferSide.BID) {
            holder.setPriceBid(rate);
        } else {
            holder.setPriceAsk(rate);
        }
        fireTableRowsUpdated(row, row);
    }

    public void setTradable(String instrumentName, boolean tradable) {
        // Set add and remove report whether anything changed, so repeating the same state fires no
        // event. The flag is recorded even when the instrument has no row.
        boolean changed = tradable ? notTradable.remove(instrumentName) : notTradable.add(instrumentName);
        int row = getInstrumentIndex(instrumentName);
        if (changed && row >= 0) {
            fireTableRowsUpdated(row, row);
        }
    }

    public boolean isTradable(int row) {
        InstrumentHolder holder = getInstrumentHolder(row);
        // A row with no holder counts as tradable, so the renderer does not grey it.
        return holder == null || !notTradable.contains(holder.name);
    }

    @Override
    public int getRowCount() {
        // Called by the superclass constructor before the collection exists.
        return instruments == null ? 0 : instruments.getRowCount();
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
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public Object getValueAt(int row, int column) {
        InstrumentHolder holder = instruments.getInstrumentHolder(row);
        if (holder == null) {
            // A missing holder gives an empty cell.
            return "";
        }
        switch (column) {
            case COLUMN_INSTRUMENT:
                return holder.formattedName;
            case COLUMN_BID:
                return holder.formattedBid;
            case COLUMN_ASK:
                return holder.formattedAsk;
            // Every column past ask, including any unknown index, shows the daily change.
            default:
                return holder.formattedDailyChange;
        }
    }

    public List<String> getInstrumentList() {
        List<String> names = new ArrayList<String>();
        for (InstrumentHolder holder : instruments.getInstruments()) {
            names.add(holder.name);
        }
        return names;
    }

    public int getInstrumentIndex(String instrumentName) {
        List<InstrumentHolder> holders = instruments.getInstruments();
        for (int i = 0; i < holders.size(); i++) {
            if (holders.get(i).name.equals(instrumentName)) {
                return i;
            }
        }
        return -1;
    }

    public int getInstrumentIndexByShortName(String shortName) {
        List<InstrumentHolder> holders = instruments.getInstruments();
        for (int i = 0; i < holders.size(); i++) {
            // Holders may lack a short name, hence the null check; the first match wins.
            if (holders.get(i).shortName != null && holders.get(i).shortName.equals(shortName)) {
                return i;
            }
        }
        return -1;
    }

    public String getInstrumentName(int index) {
        InstrumentHolder holder = instruments.getInstrumentHolder(index);
        return holder == null ? null : holder.name;
    }

    InstrumentHolder getInstrumentHolder(int index) {
        return instruments.getInstrumentHolder(index);
    }

    void dispose() {
        // Only the holders are cleared; the set of names that are not tradable is kept.
        instruments.clearInstruments();
    }
}
