/*
 * Lists the net amount held in each currency across all positions, in a two-column table. The
 * amounts are read once from the main client window's positions table model when the frame is
 * built, so the table is a snapshot and does not change afterwards. calculate walks every position
 * row and sums amounts per currency code into a TreeMap, so rows come out sorted by code. The
 * anonymous table model reads rows from a key array copied from that map. display centres the
 * frame and shows it.
 */
package com.dalralix.dds2.greed.gui.component.detached;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.component.orders.OrdersTablesUtils;
import com.dalralix.dds2.greed.gui.component.positions.PositionsTableModel;
import com.dalralix.dds3.transport.msg.types.PositionSide;
import com.dalralix.transport.common.model.type.Position;
import com.dalralix.ui.components.dialog.CommonFrame;
import com.dalralix.ui.components.scrollbar.CommonScrollPane;
import com.dalralix.ui.components.table.CommonTable;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.math.BigDecimal;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.WindowConstants;
import javax.swing.table.AbstractTableModel;

/**
 * Net amount held in each currency over all open positions: a long position holds its primary
 * currency and owes the secondary one, a short position the reverse.
 */
public class CurrencyExposureFrame extends CommonFrame {

    private static final long serialVersionUID = 2950339452591402376L;

    public CurrencyExposureFrame() {
        setTitle(LocalizationManager.getText("menu.item.currency.exposure"));
        // The client GUI is looked up in GreedContext under "clientGui" and cast to ClientForm;
        // its positions panel supplies the rows.
        PositionsTableModel positions = ((ClientForm) GreedContext.get("clientGui")).getPositionsPanel().getTable().getModel();
        final Map<String, BigDecimal> exposure = calculate(positions);
        // The key array fixes the row order to the TreeMap's sorted order (for example CHF, EUR,
        // USD), so row n always maps to the same currency.
        final String[] currencies = exposure.keySet().toArray(new String[exposure.size()]);
        CommonTable table = new CommonTable(new AbstractTableModel() {
            private static final long serialVersionUID = 1L;

            @Override
            public int getRowCount() {
                return currencies.length;
            }

            @Override
            public int getColumnCount() {
                return 2;
            }

            @Override
            public String getColumnName(int column) {
                return LocalizationManager.getText(column == 0 ? "column.currency" : "column.amount");
            }

            @Override
            public Object getValueAt(int row, int column) {
                // stripTrailingZeros alone would turn 1000.00 into 1E+3; toPlainString then prints
                // it as "1000", so whole amounts show without exponent or trailing zeros.
                return column == 0 ? currencies[row] : exposure.get(currencies[row]).stripTrailingZeros().toPlainString();
            }
        });
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new CommonScrollPane(table), BorderLayout.CENTER);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(new Dimension(320, 240));
    }

    static Map<String, BigDecimal> calculate(PositionsTableModel positions) {
        Map<String, BigDecimal> exposure = new TreeMap<String, BigDecimal>();
        for (int row = 0; row < positions.getRowCount(); row++) {
            Position position = positions.getPosition(row);
            Instrument instrument = Instrument.fromString(position.getInstrument());
            // A long amount counts as held and a short one is negated. For example, a short 100000
            // EUR/USD adds -100000 to EUR. The secondary leg's amount and sign come from
            // OrdersTablesUtils.getSecondaryAmount, not from this line.
            BigDecimal primary = position.getPositionSide() == PositionSide.LONG ? position.getAmount() : position.getAmount().negate();
            add(exposure, instrument.getPrimaryJFCurrency().getCurrencyCode(), primary);
            // Currencies shared by several instruments merge into one row. For example, EUR/USD
            // and USD/JPY both add into USD.
            add(exposure, instrument.getSecondaryJFCurrency().getCurrencyCode(), OrdersTablesUtils.getSecondaryAmount(position));
        }
        return exposure;
    }

    private static void add(Map<String, BigDecimal> exposure, String currency, BigDecimal amount) {
        BigDecimal current = exposure.get(currency);
        // The first amount for a currency is stored as is, and later ones are added to the running
        // total.
        exposure.put(currency, current == null ? amount : current.add(amount));
    }

    public void display() {
        // A null reference component centres the frame on the screen.
        setLocationRelativeTo(null);
        setVisible(true);
    }
}
