/*
 * Assembles the instruments widget: a filter panel on top and, stacked vertically below it, the
 * scrollable subscribed-instrument table and the unsubscribed-instrument table, which starts
 * hidden. Subscribed names go through setInstruments into TickerTableModel, and every available
 * instrument that is not subscribed goes to the unsubscribed table. Prices arrive through update
 * and are applied on the AWT thread. Selection queries convert view rows to model rows, because
 * the table can be sorted or reordered. save and load keep the filter state in a Properties object
 * under two keys.
 */
package com.dalralix.dds2.greed.gui.component.ticker;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.actions.subscribe.InstrumentSubscriptionUtils;
import com.dalralix.dds2.greed.gui.component.ticker.actions.CloseSelectedItemsAction;
import com.dalralix.dds2.greed.gui.component.ticker.table.TickerUnsubscribedTable;
import com.dalralix.dds3.transport.msg.feeder.InstrumentStatusUpdateMessage;
import com.dalralix.dds3.transport.msg.types.OfferSide;
import com.dalralix.dds3.transport.msg.types.TradabilityState;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.popup.CommonMenuItem;
import com.dalralix.ui.components.popup.CommonPopup;
import com.dalralix.ui.components.scrollbar.CommonScrollPane;
import com.dalralix.util.AWTThreadExecutor;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.JScrollPane;

/**
 * Content of the instruments widget: the filter bar, the table of subscribed instruments with
 * their prices and, while searching, the matching instruments that are not subscribed.
 */
public class TickerPanel extends CommonPanel {

    private static final long serialVersionUID = -8087839811412547440L;

    private static final String FILTER_TEXT = "filterText";
    private static final String INSTRUMENT_TYPE = "instrumentType";

    /**
     * The model, table and filter panel share these instances. The filter panel is given both
     * tables, and the selection methods read the model through the table's row conversion.
     */
    private final TickerTableModel model = new TickerTableModel();
    private final TickerTable tickerTable = new TickerTable(model);
    private final TickerUnsubscribedTable unsubscribedTable = new TickerUnsubscribedTable();
    private final FilterPanel filterPanel;

    public TickerPanel() {
        super(new BorderLayout());
        // Starts hidden, with a default row sorter so its rows can be sorted by column.
        unsubscribedTable.setAutoCreateRowSorter(true);
        unsubscribedTable.setVisible(false);
        filterPanel = new FilterPanel(tickerTable, unsubscribedTable);
        CommonPanel tables = new CommonPanel();
        tables.setLayout(new BoxLayout(tables, BoxLayout.Y_AXIS));
        JScrollPane scrollPane = new CommonScrollPane(tickerTable);
        // A transparent viewport lets the panel background show beneath a short table.
        scrollPane.getViewport().setOpaque(false);
        tables.add(scrollPane);
        tables.add(unsubscribedTable);
        add(filterPanel, BorderLayout.NORTH);
        add(tables, BorderLayout.CENTER);

        final CommonPopup popup = new CommonPopup();
        CloseSelectedItemsAction closeAction = new CloseSelectedItemsAction(this);
        // Both menu items share one action, which tells them apart by their action command; the
        // command is the same string as the item's localization key.
        for (String key : new String[] {"item.close.currency", "item.remove.currency.all"}) {
            CommonMenuItem item = new CommonMenuItem(key);
            item.setActionCommand(key);
            item.addActionListener(closeAction);
            popup.add(item);
        }
        tickerTable.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                maybeShowPopup(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                maybeShowPopup(e);
            }

            private void maybeShowPopup(MouseEvent e) {
                int row = tickerTable.rowAtPoint(e.getPoint());
                // Checked on both press and release because platforms differ in which event is the
                // popup trigger. A trigger outside any row shows nothing.
                if (e.isPopupTrigger() && row >= 0) {
                    // A right-click on an unselected row selects just that row. A right-click on
                    // an already selected row keeps a multi-row selection, so the close action
                    // gets all of it.
                    if (!tickerTable.isRowSelected(row)) {
                        tickerTable.setRowSelectionInterval(row, row);
                    }
                    popup.show(tickerTable, e.getX(), e.getY());
                }
            }
        });
    }

    public TickerTable getTickerTable() {
        return tickerTable;
    }

    /**
     * Shows the given instruments; the search offers the other available ones.
     */
    public void setInstruments(List<String> instruments) {
        model.setInstruments(instruments);
        // The unsubscribed set is all available instruments minus the given names: 5 available and
        // 2 subscribed leave 3. A name that fromString cannot resolve removes nothing.
        Set<Instrument> unsubscribed = new HashSet<Instrument>(Arrays.asList(InstrumentSubscriptionUtils.getAvailableInstruments()));
        for (String name : instruments) {
            unsubscribed.remove(Instrument.fromString(name));
        }
        unsubscribedTable.getModel().setInstruments(unsubscribed);
        // The unsubscribed model is refreshed explicitly after its set is replaced. Then the
        // filter panel's instrument-group combo box model is updated.
        unsubscribedTable.getModel().fireTableDataChanged();
        filterPanel.updateInstrumentGroupsComboBoxModel();
    }

    public List<String> getInstruments() {
        return model.getInstrumentList();
    }

    /**
     * Market states come on the action thread; the table changes on the AWT thread only.
     */
    public void update(final String instrument, final OfferSide offerSide, final BigDecimal rate) {
        new AWTThreadExecutor() {
            @Override
            protected void invoke() {
                model.update(instrument, offerSide, rate);
                // After the model changes, the table's TickerTableRowSorter is asked to re-sort
                // through defferedSort, so sorted price columns stay in order.
                tickerTable.getRowSorter().defferedSort();
            }
        }.execute();
    }

    public void updateTradability(InstrumentStatusUpdateMessage message) {
        // Messages without a state are ignored. Any state other than TRADING_ALLOWED marks the
        // instrument as not tradable, and the table renderer then greys its row.
        if (message.getState() != null) {
            model.setTradable(message.getInstrument(), message.getState() == TradabilityState.TRADING_ALLOWED);
        }
    }

    /**
     * The instrument of the first selected row, or null.
     */
    public String getSelectedInstrument() {
        int row = tickerTable.getSelectedRow();
        // getSelectedRow returns a view index, so it is converted to a model row before the name
        // is read.
        return row < 0 ? null : model.getInstrumentName(tickerTable.rowToModelRow(row));
    }

    public String[] getSelectedInstruments() {
        List<String> selected = new ArrayList<String>();
        for (int row : tickerTable.getSelectedRows()) {
            selected.add(model.getInstrumentName(tickerTable.rowToModelRow(row)));
        }
        return selected.toArray(new String[selected.size()]);
    }

    InstrumentHolder getInstrumentHolder(Instrument instrument) {
        int index = model.getInstrumentIndex(instrument.toString());
        // The lookup uses the instrument's string form, the same key the model stores names under;
        // an index of -1 becomes null.
        return index < 0 ? null : model.getInstrumentHolder(index);
    }

    public void clearSelection() {
        tickerTable.clearSelection();
    }

    /**
     * Keeps the chosen instrument group and the search text.
     */
    public void save(Properties properties) {
        String type = filterPanel.getSelectedInstrumentType();
        // The group is written only when one is chosen, because Properties, being a Hashtable,
        // refuses null values.
        if (type != null) {
            properties.put(INSTRUMENT_TYPE, type);
        }
        properties.put(FILTER_TEXT, filterPanel.getEnteredFilterText());
    }

    public void load(Properties properties) {
        filterPanel.setSelectedInstrumentType(properties.getProperty(INSTRUMENT_TYPE));
        // A missing filter text loads as an empty string, while a missing group passes null on to
        // the filter panel.
        filterPanel.setEnteredFilterText(properties.getProperty(FILTER_TEXT, ""));
    }

    public void dispose() {
        model.dispose();
    }
}
