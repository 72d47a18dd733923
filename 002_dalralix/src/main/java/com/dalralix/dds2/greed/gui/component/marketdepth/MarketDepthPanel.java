/*
 * Shows a four-column order book table for one order panel group and keeps that table's layout
 * settings. A market state passed to onMarketState goes into DepthTableModel, which splits it into
 * bid and ask level lists. getValueAt turns each cell into either a price bean, drawn by
 * PriceRenderer, or an amount string divided by the lot, drawn by AmountRenderer. AmountRenderer
 * asks the model what share of the side's amount lies up to its row and paints a background bar of
 * that length. Column widths are either split equally or set by the user, and they are saved to
 * and loaded from preferences per group.
 */
package com.dalralix.dds2.greed.gui.component.marketdepth;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.gui.IAmountUnits;
import com.dalralix.dds2.greed.gui.SettingsNode;
import com.dalralix.dds2.greed.gui.component.table.PriceRenderer;
import com.dalralix.dds2.greed.gui.settings.PreferenceUtils;
import com.dalralix.dds2.greed.model.CurrencyMarketWrapper;
import com.dalralix.dds2.greed.util.CurrencyMarketAggregator;
import com.dalralix.dds4.transport.msg.system.CurrencyMarket;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.components.table.CommonTable;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.JLocalizableLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Order book of the selected instrument: bid amounts and prices beside ask prices and amounts, the
 * best level first, as many levels as the rows count; rows count 0 shows the totals only. Amounts are shown in the
 * lot the user picked; with totals in the background a bar behind each amount shows the amount up to that level.
 */
public class MarketDepthPanel extends CommonPanel {

    private static final long serialVersionUID = -6245917003716716021L;

    /**
     * Model column indices. The bid side is columns 0 and 1, so getValueAt picks a side by
     * comparing with COLUMN_BID_PRICE, and getTotalShare by comparing with COLUMN_BID_AMOUNT.
     */
    private static final int COLUMN_BID_AMOUNT = 0;
    private static final int COLUMN_BID_PRICE = 1;
    private static final int COLUMN_ASK_PRICE = 2;
    private static final int COLUMN_ASK_AMOUNT = 3;
    /**
     * Each key is at once the column's identifier, its localization key for the header text, and
     * the preference key its saved width is stored under.
     */
    private static final String[] COLUMN_KEYS = {"column.bid.amount", "column.bid", "column.ask", "column.ask.amount"};

    /**
     * Part of the preferences node name, so each group keeps its own column widths.
     */
    private final long groupId;
    private final DepthTableModel model = new DepthTableModel();
    private final CommonTable table = new CommonTable(model);
    private final JLocalizableLabel alertLabel = new JLocalizableLabel("trade.restricted");
    private final TransparentPanel noTradeAlertPanel = new TransparentPanel(new BorderLayout());
    private boolean displayTotalsInBackground;
    /**
     * widthAdjustedByUser is saved with the widths and decides whether loadTableColumnsWidth
     * applies them. adjustingWidths is true only while the panel itself sets preferred widths, so
     * the margin listener does not take those changes for a user drag.
     */
    private boolean widthAdjustedByUser;
    private boolean adjustingWidths;

    public MarketDepthPanel(long groupId) {
        super(new BorderLayout());
        this.groupId = groupId;
        setOpaque(false);
        for (int i = 0; i < COLUMN_KEYS.length; i++) {
            table.getColumnModel().getColumn(i).setIdentifier(COLUMN_KEYS[i]);
            table.getColumnModel().getColumn(i).setHeaderValue(LocalizationManager.getText(COLUMN_KEYS[i]));
        }
        // The price columns report MarketDepthTableBean as their class, so this default renderer
        // draws them; the amount columns get AmountRenderer directly below.
        table.setDefaultRenderer(MarketDepthTableBean.class, new PriceRenderer());
        AmountRenderer amountRenderer = new AmountRenderer();
        table.getColumnModel().getColumn(COLUMN_BID_AMOUNT).setCellRenderer(amountRenderer);
        table.getColumnModel().getColumn(COLUMN_ASK_AMOUNT).setCellRenderer(amountRenderer);
        // Column model positions, both here and when widths are saved, are taken to be model
        // columns, which holds only while columns cannot be reordered.
        table.getTableHeader().setReorderingAllowed(false);
        table.getColumnModel().addColumnModelListener(new TableColumnModelListener() {
            @Override
            public void columnMarginChanged(ChangeEvent e) {
                // A width the user drags counts as adjusted; widths set by the panel do not.
                if (!adjustingWidths && table.getTableHeader().getResizingColumn() != null) {
                    setWidthAdjustedByUser(true);
                }
            }

            @Override
            public void columnAdded(TableColumnModelEvent e) {
            }

            @Override
            public void columnRemoved(TableColumnModelEvent e) {
            }

            @Override
            public void columnMoved(TableColumnModelEvent e) {
            }

            @Override
            public void columnSelectionChanged(ListSelectionEvent e) {
            }
        });
        noTradeAlertPanel.add(alertLabel, BorderLayout.CENTER);
        noTradeAlertPanel.setVisible(false);
        // The table sits in no scroll pane, so its header is added on its own above it.
        add(table.getTableHeader(), BorderLayout.NORTH);
        add(table, BorderLayout.CENTER);
        add(noTradeAlertPanel, BorderLayout.SOUTH);
    }

    /**
     * Shows the book of the market state; null empties the table.
     */
    public void onMarketState(CurrencyMarketWrapper state) {
        model.setMarket(state == null ? null : state.getCurrencyMarket());
    }

    public void changeLot(IAmountUnits amountUnits) {
        // A null unit set divides by one, so amounts show unchanged. The data change makes every
        // amount cell be formatted again with the new lot.
        model.lot = amountUnits == null ? BigDecimal.ONE : amountUnits.getLot();
        model.fireTableDataChanged();
    }

    public int getRowsCount() {
        return model.rowsCount;
    }

    public void setRowsCount(int rowsCount) {
        // A negative count becomes 0, the totals-only mode, for which getRowCount still reports
        // one row. revalidate lets the panel's preferred height follow the new row count.
        model.rowsCount = Math.max(0, rowsCount);
        model.fireTableDataChanged();
        revalidate();
    }

    public boolean isDisplayTotalsInBackground() {
        return displayTotalsInBackground;
    }

    public void setDisplayTotalsInBackground(boolean displayTotalsInBackground) {
        this.displayTotalsInBackground = displayTotalsInBackground;
        // Only a repaint is needed, since AmountRenderer reads the flag each time it renders a
        // cell.
        table.repaint();
    }

    public boolean isWidthAdjustedByUser() {
        return widthAdjustedByUser;
    }

    /**
     * Not adjusted means the columns share the width equally again.
     */
    public void setWidthAdjustedByUser(boolean widthAdjustedByUser) {
        boolean old = this.widthAdjustedByUser;
        this.widthAdjustedByUser = widthAdjustedByUser;
        if (!widthAdjustedByUser) {
            adjustingWidths = true;
            // Equal split of the current table width, at least 1. A 403-pixel table gives 100 per
            // column, and a table not yet laid out (width 0) gives 1.
            int width = Math.max(1, table.getWidth() / COLUMN_KEYS.length);
            for (int i = 0; i < COLUMN_KEYS.length; i++) {
                table.getColumnModel().getColumn(i).setPreferredWidth(width);
            }
            adjustingWidths = false;
        }
        // Fired on the table header, so listeners added with addPropertyChangeListenerToHeader get
        // it. The boolean variant fires only when the old and new values differ.
        table.getTableHeader().firePropertyChange("widthAdjustedByUser", old, widthAdjustedByUser);
    }

    public boolean isMarketDepthPanelVisible() {
        return isVisible();
    }

    public void setMarketDepthPanelVisible(boolean visible) {
        boolean old = isVisible();
        setVisible(visible);
        firePropertyChange("mdpanelvisible", old, visible);
    }

    /**
     * The no-trade alert takes the table's place; the panel's height changes with it.
     */
    public void setMarketDepthTableVisible(boolean visible) {
        boolean old = table.isVisible();
        table.setVisible(visible);
        table.getTableHeader().setVisible(visible);
        // Table, header and alert switch together, so the alert shows exactly when the table is
        // hidden.
        noTradeAlertPanel.setVisible(!visible);
        firePropertyChange("mdtablevisible", old, visible);
    }

    public void addMouseListenerToAll(MouseListener listener) {
        // A mouse event goes to the deepest component that has mouse listeners, so the listener is
        // added to the table and the header as well, to hear clicks over them.
        addMouseListener(listener);
        table.addMouseListener(listener);
        table.getTableHeader().addMouseListener(listener);
    }

    public void addPropertyChangeListenerToHeader(String propertyName, PropertyChangeListener listener) {
        table.getTableHeader().addPropertyChangeListener(propertyName, listener);
    }

    /**
     * Column widths the user set are kept per order panel group.
     */
    public void saveTableColumnsWidth() {
        Preferences node = getColumnsNode();
        // The current widths are saved even when the user never set them; loadTableColumnsWidth
        // applies them only when this flag was saved as true.
        node.putBoolean("widthAdjustedByUser", widthAdjustedByUser);
        for (int i = 0; i < COLUMN_KEYS.length; i++) {
            node.putInt(COLUMN_KEYS[i], table.getColumnModel().getColumn(i).getWidth());
        }
    }

    public void loadTableColumnsWidth() {
        Preferences node = getColumnsNode();
        // The field is set directly, so no widthAdjustedByUser change fires on the header. When it
        // is false, the columns keep their present widths.
        widthAdjustedByUser = node.getBoolean("widthAdjustedByUser", false);
        if (widthAdjustedByUser) {
            adjustingWidths = true;
            for (int i = 0; i < COLUMN_KEYS.length; i++) {
                int width = node.getInt(COLUMN_KEYS[i], 0);
                // A missing key reads as 0 and is skipped, so that column keeps its current width.
                if (width > 0) {
                    table.getColumnModel().getColumn(i).setPreferredWidth(width);
                }
            }
            adjustingWidths = false;
        }
    }

    private Preferences getColumnsNode() {
        // For example, group 3 uses the child node marketDepth3 of the order entry panel settings
        // node.
        return PreferenceUtils.getNode(SettingsNode.ORDER_ENTRY_PANEL).node("marketDepth" + groupId);
    }

    public JLocalizableLabel getAlertLabel() {
        return alertLabel;
    }

    public TransparentPanel getNoTradeAlertPanel() {
        return noTradeAlertPanel;
    }

    public void dispose() {
        // Drops the market and empties both sides, so the model keeps no reference to the last
        // state.
        model.setMarket(null);
    }

    /**
     * The levels of both sides, the amounts divided by the lot.
     */
    static class DepthTableModel extends AbstractTableModel {

        private static final long serialVersionUID = 1L;

        private CurrencyMarket market;
        private List<CurrencyOffer> bids = Collections.emptyList();
        private List<CurrencyOffer> asks = Collections.emptyList();
        private Instrument instrument;
        private BigDecimal lot = BigDecimal.ONE;
        /**
         * Five levels until setRowsCount is called; 0 means the single totals row.
         */
        private int rowsCount = 5;

        void setMarket(CurrencyMarket market) {
            this.market = market;
            // A null market or null side becomes an empty list, so getValueAt and getTotalShare
            // never have to check the lists for null.
            bids = market == null || market.getBids() == null ? Collections.<CurrencyOffer>emptyList() : market.getBids();
            asks = market == null || market.getAsks() == null ? Collections.<CurrencyOffer>emptyList() : market.getAsks();
            instrument = market == null ? null : Instrument.fromString(market.getInstrument());
            fireTableDataChanged();
        }

        @Override
        public int getRowCount() {
            // At least one row, so rowsCount 0 still shows the totals row.
            return Math.max(1, rowsCount);
        }

        @Override
        public int getColumnCount() {
            return COLUMN_KEYS.length;
        }

        @Override
        public Class<?> getColumnClass(int column) {
            return column == COLUMN_BID_PRICE || column == COLUMN_ASK_PRICE ? MarketDepthTableBean.class : Object.class;
        }

        @Override
        public Object getValueAt(int row, int column) {
            // Columns 0 and 1 read the bid levels and columns 2 and 3 the ask levels. Row n is
            // level n of that side.
            List<CurrencyOffer> side = column <= COLUMN_BID_PRICE ? bids : asks;
            // A row past the side's levels shows blank cells, because an empty price bean formats
            // to an empty string. In totals mode this also blanks a side that has no levels.
            if (row >= side.size()) {
                return column == COLUMN_BID_PRICE || column == COLUMN_ASK_PRICE ? new MarketDepthTableBean(null, instrument) : "";
            }
            if (rowsCount == 0) {
                // Totals only: the side's amount summed over its levels, at their amount-weighted average price.
                CurrencyMarketAggregator totals = new CurrencyMarketAggregator(market);
                boolean bid = column <= COLUMN_BID_PRICE;
                return column == COLUMN_BID_PRICE || column == COLUMN_ASK_PRICE
                        ? new MarketDepthTableBean(bid ? totals.getAveragePriceBid() : totals.getAveragePriceAsk(), instrument)
                        : toLot(bid ? totals.getTotalLiquidityBid() : totals.getTotalLiquidityAsk());
            }
            CurrencyOffer offer = side.get(row);
            if (column == COLUMN_BID_PRICE || column == COLUMN_ASK_PRICE) {
                return new MarketDepthTableBean(offer.getPrice(), instrument);
            }
            return toLot(offer.getAmount());
        }

        String toLot(BigDecimal amount) {
            // Divides to two places with ties to even, then drops trailing zeros and prints
            // without an exponent. For example, 1500000 with a lot of 1000000 gives 1.50, shown as
            // 1.5; 100000000 gives 100.00, stripped to 1E+2 and shown as 100.
            return amount == null ? "" : amount.divide(lot, 2, RoundingMode.HALF_EVEN).stripTrailingZeros().toPlainString();
        }

        /**
         * Share (0..1) of the side's shown amount up to and including the row; the totals row holds all levels.
         */
        double getTotalShare(int row, int column) {
            List<CurrencyOffer> side = column == COLUMN_BID_AMOUNT ? bids : asks;
            BigDecimal upTo = BigDecimal.ZERO;
            BigDecimal total = BigDecimal.ZERO;
            // Sums only the levels on screen: the first rowsCount of them, or all of them in
            // totals mode. With bid amounts 1, 3, 4, 2 and rowsCount 3, the total is 8; row 1 sums
            // 1 + 3 = 4, a share of 0.5, and row 2 gives 1.0.
            for (int i = 0; i < (rowsCount == 0 ? side.size() : Math.min(rowsCount, side.size())); i++) {
                // A level without an amount counts as zero.
                BigDecimal amount = side.get(i).getAmount() == null ? BigDecimal.ZERO : side.get(i).getAmount();
                total = total.add(amount);
                if (i <= row || rowsCount == 0) {
                    upTo = upTo.add(amount);
                }
            }
            // When no amount is shown the share is 0, which paints no bar and avoids dividing by
            // zero.
            return total.signum() == 0 ? 0 : upTo.doubleValue() / total.doubleValue();
        }
    }

    /**
     * One instance serves both amount columns. getTableCellRendererComponent stores the side and
     * the share for the paintComponent call that follows for the same cell.
     */
    private class AmountRenderer extends DefaultTableCellRenderer {

        private static final long serialVersionUID = 1L;

        private double share;
        private boolean bid;

        AmountRenderer() {
            setHorizontalAlignment(SwingConstants.RIGHT);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // Converted to a model column, since getTotalShare and the side check use model
            // indices.
            int modelColumn = table.convertColumnIndexToModel(column);
            bid = modelColumn == COLUMN_BID_AMOUNT;
            // With totals off the share is 0, so paintComponent draws no bar.
            share = displayTotalsInBackground ? model.getTotalShare(row, modelColumn) : 0;
            return this;
        }

        @Override
        protected void paintComponent(Graphics g) {
            // Bids use the theme's red and asks its green. A key the theme does not set gives
            // null, and then no bar is drawn.
            Color color = UIManager.getColor(bid ? "CommonTable.redForeground" : "CommonTable.greenForeground");
            if (share > 0 && color != null) {
                // An alpha of 60 out of 255 keeps the bar faint behind the number.
                g.setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), 60));
                int width = (int) (getWidth() * share);
                // Bid bars grow from the right edge, next to the bid price column, and ask bars
                // from the left edge, next to the ask price. In a 120-pixel cell, a share of 0.5
                // fills x 60 to 120 for a bid and x 0 to 60 for an ask.
                g.fillRect(bid ? getWidth() - width : 0, 0, width, getHeight());
            }
            // Called after the bar is drawn, so the amount text lies on top of it.
            super.paintComponent(g);
        }
    }
}
