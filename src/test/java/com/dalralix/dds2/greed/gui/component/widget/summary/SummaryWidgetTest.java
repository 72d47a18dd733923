/*
 * Starts the launcher's main and the servers from StandInLogin, stores the selected instruments
 * and logs in, then waits for the instruments widget and the first account state. It buys EUR/USD
 * through OrderUtils and checks the ExposureTableModel row. Next it saves the SummaryWidget into a
 * Properties object, rewrites its columns entry with used margin first and loads it back, checking
 * the column order and the widths of two columns. Last it logs out and in again, and checks that
 * the row is back and that a second buy adds to it. Every wait polls with StandInLogin.waitFor.
 */
package com.dalralix.dds2.greed.gui.component.widget.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dalralix.api.IEngine;
import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.GreedLauncher;
import com.dalralix.dds2.greed.StandInLogin;
import com.dalralix.dds2.greed.actions.ApplicationLogOutEvent;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.component.exposure.ExposureTable;
import com.dalralix.dds2.greed.gui.component.exposure.ExposureTableModel;
import com.dalralix.dds2.greed.gui.component.widget.editor.EditorWidget;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.util.OrderUtils;
import com.dalralix.dds3.transport.msg.types.PositionSide;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The position summary in the client against the stand-in servers: a bought position's row, the
 * columns a workspace stores (by the identifiers the settings patcher writes) restored on it, and
 * the row again after a Logout and a login, following a new order. Needs a display.
 */
public class SummaryWidgetTest {

    @Test
    public void showsTheOpenPositionAlsoAfterALogoutAndRestoresTheStoredColumns() throws Exception {
        StandInLogin standIns = StandInLogin.start();
        try {
            GreedLauncher.main(new String[0]);
            // After main, the context maps the "EditorWidget.ID" key to the EditorWidget class.
            assertEquals("editors come back after a restart", EditorWidget.class, GreedContext.get("EditorWidget.ID"));
            ((ClientSettingsStorage) GreedContext.get("settingsStorage")).saveSelectedInstruments(
                    new HashSet<>(Arrays.asList(Instrument.USDJPY, Instrument.EURUSD)));
            ClientForm clientForm = standIns.submitLogin();
            // the instruments kept in the workspace are subscribed after the login
            StandInLogin.waitFor(() -> clientForm.getLayoutManager().getLeftContainerController().getInstrumentsWidgetPanel().getWidget()
                    .getInstruments().contains("USD/JPY"));
            // The order is only placed after at least one account state has arrived.
            StandInLogin.waitFor(() -> GreedContext.getAccountStatement().getLastAccountState() != null);
            ExposureTable table = clientForm.getExposurePanel().getTable();
            ExposureTableModel model = table.getModel();

            ((ClientSettingsStorage) GreedContext.get("settingsStorage")).saveOneClickState(true);
            // A buy of 20000 EUR/USD at 1.1, with no parent component.
            OrderUtils.getInstance().submitNewOrder(null, Instrument.EURUSD, IEngine.OrderCommand.BUY, 1.1, BigDecimal.valueOf(20000));
            StandInLogin.waitFor(() -> model.getRowCount() > 0);
            assertEquals(1, model.getRowCount());
            assertEquals(PositionSide.LONG, model.getValueAt(0, ExposureTableModel.COLUMN_DIRECTION));
            // The net amount column shows millions, so 20000 appears as 20000 / 1000000 = 0.02.
            // compareTo is used because BigDecimal.equals also compares scale.
            assertEquals(0, new BigDecimal("0.02").compareTo((BigDecimal) model.getValueAt(0, ExposureTableModel.COLUMN_NET_AMOUNT)));
            assertNotNull(model.getValueAt(0, ExposureTableModel.COLUMN_PRICE));
            assertNotNull("P/L in the account currency", model.getValueAt(0, ExposureTableModel.COLUMN_PL));

            // The widget is found as the table's SummaryWidget ancestor, not looked up by id.
            SummaryWidget widget = (SummaryWidget) SwingUtilities.getAncestorOfClass(SummaryWidget.class, table);
            Properties properties = new Properties();
            // The save and load run on the event thread because they touch the live table.
            SwingUtilities.invokeAndWait(() -> {
                widget.save(properties);
                // The id is forced to "0" before the load.
                properties.setProperty("id", "0");
                // as the settings patcher writes them, used margin moved first
                StringBuilder columns = new StringBuilder();
                // Nine column ids, each followed by the same fixed field string, give one entry
                // per column separated by semicolons.
                for (String id : new String[] {"usedMargin", "check", "instrument", "direction", "longshort", "amount", "price", "pl", "close"}) {
                    columns.append(id).append(":75:15:2147483647:75:75:15:2147483647:75;");
                }
                properties.put("columns", columns.toString());
                widget.load(properties);
            });
            // View column 0 now shows the used margin model column, so the stored order was
            // applied.
            assertEquals(ExposureTableModel.COLUMN_USED_MARGIN, table.getColumnModel().getColumn(0).getModelIndex());
            // The check and close columns end up with maximum widths of 40 and 24, not the values
            // the columns entry gives every column.
            assertEquals(40, table.getColumnModel().getColumn(table.convertColumnIndexToView(ExposureTableModel.COLUMN_CHECK)).getMaxWidth());
            assertEquals(24, table.getColumnModel().getColumn(table.convertColumnIndexToView(ExposureTableModel.COLUMN_CLOSE)).getMaxWidth());

            GreedContext.publishEvent(new ApplicationLogOutEvent());
            StandInLogin.waitFor(() -> !clientForm.isShowing());
            standIns.submitLogin();
            // After the new login the existing position shows up again as exactly one row in the
            // same model.
            StandInLogin.waitFor(() -> model.getRowCount() == 1);
            // A second buy of 10000 on top of the 20000 held.
            OrderUtils.getInstance().submitNewOrder(null, Instrument.EURUSD, IEngine.OrderCommand.BUY, 1.1, BigDecimal.valueOf(10000));
            // The holder keeps the net amount in units, so the expected total is 20000 + 10000 =
            // 30000. The holder can be null while the row is not yet present.
            StandInLogin.waitFor(() -> {
                ExposureTableModel.ExposureHolder holder = model.getHolder(0);
                return holder != null && holder.getNetAmount().compareTo(BigDecimal.valueOf(30000)) == 0;
            });
        } finally {
            standIns.stop();
        }
    }
}
