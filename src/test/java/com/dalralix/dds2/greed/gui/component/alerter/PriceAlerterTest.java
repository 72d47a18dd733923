/*
 * Tests the price alerter in three ways. A tick whose bid is below an active alert's price opens a
 * dialog with the alert's HTML text. A completed alert formats its time in the platform time zone.
 * The alerter table sorts the current-price column by number. The popup appears asynchronously, so
 * that test polls the open windows.
 */
package com.dalralix.dds2.greed.gui.component.alerter;

import static org.junit.Assert.assertEquals;

import com.dalralix.api.Instrument;
import com.dalralix.api.JFTimeZone;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.alerts.Alert;
import com.dalralix.dds2.greed.gui.alerts.AlertStatus;
import com.dalralix.dds2.greed.gui.alerts.AlertsManager;
import com.dalralix.dds2.greed.gui.alerts.Condition;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorageImpl;
import com.dalralix.dds2.greed.util.PlatformTimeZoneManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class PriceAlerterTest {

    @Test
    public void theAlertsPopupNamesItsInstrumentConditionAndPrice() throws Exception {
        // A settings storage is registered first so loadAlerts has a storage to read from.
        GreedContext.putAll(Collections.singletonMap("settingsStorage", new ClientSettingsStorageImpl()));
        PriceAlerter alerter = PriceAlerter.getInstance();
        alerter.loadAlerts();
        AlertsManager.getInstance().addAlert(new Alert(Instrument.EURUSD, Condition.BID_LESS, new BigDecimal("1.09"), AlertStatus.ACTIVE, null));

        // The expected text shows this tick's bid as 1.08990, below the 1.09 condition, so the
        // alert fires; both prices are printed with five decimals.
        alerter.onTickReceived(Instrument.EURUSD, new TickData(System.currentTimeMillis(), 1.09002, 1.0899, 1, 1));
        String text = null;
        // Polls up to 100 times at 100 ms, about ten seconds; each dialog found is disposed on the
        // event thread so it does not stay open afterwards.
        for (int i = 0; i < 100 && text == null; i++) {
            Thread.sleep(100);
            for (Window window : Window.getWindows()) {
                if (window instanceof Dialog && window.isShowing() && window.isDisplayable()) {
                    text = label((Container) window);
                    SwingUtilities.invokeLater(window::dispose);
                }
            }
        }
        // The less-than sign appears escaped as &lt; because the label text is HTML.
        assertEquals("<html>Price alert: EUR/USD BID &lt; 1.09000, price 1.08990</html>", text);
    }

    @Test
    public void aCompletedAlertShowsItsTimeInThePlatformTimeZone() throws Exception {
        // JST is nine hours ahead of UTC, so epoch time 0 reads 09:00:00. The empty invokeAndWait
        // lets anything the zone change queued on the event thread run first.
        PlatformTimeZoneManager.changeTimeZone(JFTimeZone.JST);
        SwingUtilities.invokeAndWait(() -> { });
        Alert alert = new Alert(Instrument.EURUSD, Condition.BID_LESS, new BigDecimal("1.09"), AlertStatus.COMPLETED, null);
        alert.setCompletedTime(new Date(0L));
        assertEquals("09:00:00 JST", alert.getCompletedAt());
    }

    @Test
    public void theCurrentPriceColumnSortsByPrice() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            AlerterTable table = new AlerterTable(new AlerterTableModel());
            for (String price : new String[] {"10.512", "9.512"}) {
                Alert alert = new Alert(Instrument.USDJPY, Condition.BID_LESS, new BigDecimal("9"), AlertStatus.ACTIVE, null);
                alert.setCurrentPrice(new BigDecimal(price));
                table.getModel().addAlert(alert);
            }
            // One toggle sorts ascending: as numbers 9.512 comes before 10.512, whereas as text
            // "10.512" would come first.
            table.getRowSorter().toggleSortOrder(AlerterTableModel.COLUMN_CURRENT);
            assertEquals(new BigDecimal("9.512"), table.getModel().getAlert(table.convertRowIndexToModel(0)).getCurrentPrice());
        });
    }

    /**
     * Searches depth first for the first JLabel whose text starts with <html>, descending into
     * nested containers; returns null if there is none.
     */
    private static String label(Container container) {
        for (Component component : container.getComponents()) {
            String text = component instanceof JLabel && ((JLabel) component).getText().startsWith("<html>")
                ? ((JLabel) component).getText() : component instanceof Container ? label((Container) component) : null;
            if (text != null) {
                return text;
            }
        }
        return null;
    }
}
