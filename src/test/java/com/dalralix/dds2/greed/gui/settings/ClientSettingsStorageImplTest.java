/*
 * Exercises ClientSettingsStorageImpl against a preferences workspace that is cleared before each
 * test. The tests cover widget properties, per-type slippage, workspace file save and load
 * including the patching of an old layout, completed alerts, the last used chart and price-based
 * chart periods. They also cover the last active chart id kept through widget selection, and
 * tester beans when old entries cannot be read. Several tests read back through a second storage
 * instance or after a clear, so values must come from the preferences and not from the object that
 * wrote them.
 */
package com.dalralix.dds2.greed.gui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.DataType;
import com.dalralix.api.Instrument;
import com.dalralix.api.LineBreakLookback;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.ReversalAmount;
import com.dalralix.api.feed.CalculationMethod;
import com.dalralix.api.feed.CreationPoint;
import com.dalralix.api.feed.RenkoType;
import com.dalralix.charts.drawings.DrawingsFactory;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.main.DDSChartsActionAdapter;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.charts.persistence.StrategyTestBean;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.InstrumentsType;
import com.dalralix.dds2.greed.gui.SettingsNode;
import com.dalralix.dds2.greed.gui.alerts.Alert;
import com.dalralix.dds2.greed.gui.alerts.AlertStatus;
import com.dalralix.dds2.greed.gui.alerts.Condition;
import com.dalralix.dds2.greed.gui.component.widget.chart.ChartWidget;
import com.dalralix.dds2.greed.gui.component.widget.editor.EditorWidget;
import com.dalralix.dds2.greed.gui.docking.listener.WidgetSelectionListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.prefs.Preferences;

import org.junit.Before;
import org.junit.Test;

public class ClientSettingsStorageImplTest {

    /**
     * Clears, saves and loads the whole workspace that the storage writes into.
     */
    private final PreferencesStorage workspace = new PreferencesStorage();
    private ClientSettingsStorageImpl storage;

    /**
     * Clears first, then builds the storage, so every test starts with an empty workspace.
     */
    @Before
    public void emptyWorkspace() {
        workspace.clear();
        storage = new ClientSettingsStorageImpl();
    }

    @Test
    public void widgetPropertiesAreKeptAsEntriesAndReplacedOnSave() {
        Preferences widgets = PreferenceUtils.getNode(SettingsNode.FRAME_SETTINGS).node("ClientForm").node("widgets");
        UUID id = UUID.randomUUID();
        Properties properties = new Properties();
        properties.setProperty(id + ".class", "ChartWidget.ID");
        // An Integer value comes back as the string "7", so non-string values are stored by their
        // text.
        properties.put("id", 7); // the panel id, as AbstractWidget.save puts it
        storage.save(id, properties, widgets);
        Properties loaded = storage.load(id, widgets);
        assertEquals("ChartWidget.ID", loaded.getProperty(id + ".class"));
        assertEquals("7", loaded.getProperty("id"));

        Properties fewer = new Properties();
        fewer.setProperty("id", "8");
        storage.save(id, fewer, widgets);
        // The whole set equals the second save, so the earlier class entry was dropped, not
        // merged.
        assertEquals(fewer, storage.load(id, widgets));
    }

    @Test
    public void orderDefaultsAreKeptPerInstrumentType() {
        // The gold default is read before any save, to show that saving the FX value leaves gold
        // as it was.
        BigDecimal goldDefault = storage.restoreSlippage(InstrumentsType.GOLD);
        // The float default goes through Float.toString before BigDecimal, so that 2.5f would
        // become 2.5 and not the binary expansion.
        assertEquals(0, new BigDecimal(Float.toString(InstrumentsType.FX_CCY.getDefaultSlippage()))
            .compareTo(storage.restoreSlippage(InstrumentsType.FX_CCY)));

        storage.saveSlippage(2.5f, InstrumentsType.FX_CCY);
        // equals also checks scale, so 2.5f must come back exactly as "2.5".
        assertEquals(new BigDecimal("2.5"), storage.restoreSlippage(InstrumentsType.FX_CCY));
        assertEquals(goldDefault, storage.restoreSlippage(InstrumentsType.GOLD));
    }

    @Test
    public void workspaceFileComesBackAndAnOldOneIsPatched() throws Exception {
        storage.saveOneClickState(true);
        // A temp file, deleted when the JVM exits, holds the exported workspace.
        File file = File.createTempFile("workspace", ".xml");
        file.deleteOnExit();
        workspace.save(file);
        workspace.clear();
        // After the clear the one-click state falls back to false, which shows that the load
        // restores it.
        assertEquals(false, storage.restoreOneClickState());
        workspace.load(file);
        assertEquals(true, storage.restoreOneClickState());
        // Loading sets the workspace version to WORKSPACE_VERSION, compared as a double with delta
        // 0.
        assertEquals(PreferencesStorage.WORKSPACE_VERSION, workspace.getWorkspaceVersion(), 0);

        // a workspace of version 0.1 keeps its bottom panels in the old nodes
        workspace.clear();
        // Writes bottom panel entries in the old nodes, exports them and loads the export back, as
        // a workspace file of that layout would be loaded.
        PreferenceUtils.getNode(SettingsNode.BOTTOM_FRAMES_PREF).node("3").putBoolean("undocked", false);
        PreferenceUtils.getNode(SettingsNode.BOTTOM_FRAMES).put("x", "y");
        ByteArrayOutputStream old = new ByteArrayOutputStream();
        PreferencesStorage.getRoot().exportSubtree(old);
        workspace.load(new ByteArrayInputStream(old.toByteArray()));

        Preferences widgets = PreferenceUtils.getNode(SettingsNode.FRAME_SETTINGS).node("ClientForm")
            .node(SettingsNode.WIDGET_SECTION.getTagTitle());
        // The widget id comes from the bytes of the old node name "3", so the same name always
        // gives the same UUID.
        UUID messages = UUID.nameUUIDFromBytes("3".getBytes());
        assertEquals("BottomPanelForMessages.ID", storage.load(messages, widgets).getProperty(messages + ".class"));
        // After patching, the old bottom frames node no longer exists under the client node.
        assertEquals(false, PreferencesStorage.getClientNode().nodeExists(SettingsNode.BOTTOM_FRAMES_PREF.getTagTitle()));
        assertEquals(PreferencesStorage.WORKSPACE_VERSION, workspace.getWorkspaceVersion(), 0);
        assertNull(storage.getStrategiesFilterKey());
    }

    @Test
    public void aCompletedAlertComesBackWithItsCompletionTime() {
        Alert alert = new Alert(Instrument.EURUSD, Condition.BID_LESS, new BigDecimal("1.09"), AlertStatus.ACTIVE, null);
        // complete sets the completed status and the time checked below.
        alert.complete();
        storage.saveAlert(alert);

        // A new storage instance reads the alert, so the values come from the stored entries.
        List<Alert> restored = new ClientSettingsStorageImpl().restoreAllAlerts();
        assertEquals(1, restored.size());
        assertEquals(AlertStatus.COMPLETED, restored.get(0).getStatus());
        assertEquals(alert.getCompletedTime(), restored.get(0).getCompletedTime());
        // The completion text starts with the time as formatted by ALERT_DATE_FORMAT, followed by
        // a space.
        assertTrue(restored.get(0).getCompletedAt().startsWith(Alert.ALERT_DATE_FORMAT.format(alert.getCompletedTime()) + " "));
    }

    @Test
    public void aNewChartTakesTheStoredPeriodsUntilAChartWasUsed() {
        // Null until a chart is used.
        assertNull(storage.getLastUsedChartBean()); // the callers then take the first stored period
        ChartBean used = new ChartBean(10, Instrument.EURUSD, new JForexPeriod(DataType.TIME_PERIOD_AGGREGATION, Period.ONE_HOUR), OfferSide.ASK);
        // The used bean is converted by DDSChartsActionAdapter before it is stored.
        storage.saveLastUsedChartBean(DDSChartsActionAdapter.convertToLastUsedChartBean(used));
        assertEquals(Period.ONE_HOUR, storage.getLastUsedChartBean().getJForexPeriod().getPeriod());
    }

    @Test
    public void aPriceBasedChartKeptAtExitComesBackWithItsSettings() {
        JForexPeriodPreferences periods = new JForexPeriodPreferences();
        ChartBeanPreferences charts = new ChartBeanPreferences(new DrawingsPreferences(DrawingsFactory.getInstance()), periods,
            new IndicatorPreferencesSaver(periods));
        // One period each for Kagi, line break, Renko and point and figure, each with its own
        // extra settings.
        JForexPeriod[] kept = {
            new JForexPeriod(DataType.KAGI, Period.WEEKLY, PriceRange.valueOf(2), Period.ONE_HOUR, CreationPoint.HIGH),
            new JForexPeriod(DataType.LINE_BREAK, Period.WEEKLY, LineBreakLookback.valueOf(4), Period.ONE_HOUR, CreationPoint.LOW),
            new JForexPeriod(DataType.RENKO, Period.WEEKLY, PriceRange.valueOf(2), RenkoType.MEDIAN, Period.ONE_HOUR, CreationPoint.OPEN),
            new JForexPeriod(DataType.POINT_AND_FIGURE, Period.WEEKLY, PriceRange.valueOf(2), ReversalAmount.TWO, Period.ONE_HOUR,
                CalculationMethod.HIGH_LOW)};
        for (int i = 0; i < kept.length; i++) {
            // Saved under ids 20 to 23 through ChartBeanPreferences, then read through the storage
            // by the same ids.
            charts.saveChartBean(new ChartBean(20 + i, Instrument.EURUSD, kept[i], OfferSide.ASK)); // as at File > Exit
        }
        for (int i = 0; i < kept.length; i++) {
            JForexPeriod restored = storage.getChartBean(20 + i).getJForexPeriod(); // as at the next start
            // Fields are compared one by one, because each data type uses different fields.
            assertEquals(kept[i].getDataType(), restored.getDataType());
            assertEquals(kept[i].getPriceRange(), restored.getPriceRange());
            assertEquals(kept[i].getTimeSession(), restored.getTimeSession());
            assertEquals(kept[i].getCreationPoint(), restored.getCreationPoint());
            assertEquals(kept[i].getLineBreakLookback(), restored.getLineBreakLookback());
            assertEquals(kept[i].getRenkoType(), restored.getRenkoType());
            assertEquals(kept[i].getCalculationMethod(), restored.getCalculationMethod());
        }
    }

    @Test
    public void theLastSelectedChartStaysTheLastActiveOneWhenAnotherWidgetIsSelected() {
        // The listener is set up here and always cleaned up in finally, so other tests do not see
        // it.
        WidgetSelectionListener.init();
        try {
            // An anonymous ChartWidget with panel id 12 that reports EURUSD as its instrument.
            GreedContext.getWidgetSelectionListener().updateActiveWidget(new ChartWidget(12) {
                private static final long serialVersionUID = 1L;

                @Override
                public Instrument getInstrument() {
                    return Instrument.EURUSD;
                }
            });
            // another widget selected, as a right click in the navigator selects the navigator
            GreedContext.getWidgetSelectionListener().updateActiveWidget(new EditorWidget(13));
            // The last active chart id stays 12 even though an EditorWidget was selected after the
            // chart.
            assertEquals(12, storage.getLastActiveChartPanelId());
        } finally {
            WidgetSelectionListener.cleanUp();
        }
    }

    @Test
    public void anUnreadableOldTesterEntryLeavesThePanelEntries() {
        // A bean for panel 5 with EURUSD, saved through TesterPreferences first.
        StrategyTestBean bean = new StrategyTestBean();
        bean.setPanelChartId(5);
        bean.setInstruments(Collections.singleton(Instrument.EURUSD));
        TesterPreferences.save(Collections.singletonList(bean));
        // the old layout kept one serialized bean on the tester node itself
        Preferences tester = PreferenceUtils.getNode(SettingsNode.STRATEGY_TEST);
        // The content entry holds bytes that the reader cannot turn into a bean.
        tester.put("instruments", "EUR/USD");
        tester.putByteArray("content", new byte[] {1, 2, 3});

        // The panel 5 bean is still returned, and an id with no stored bean gives null.
        assertEquals(Collections.singleton(Instrument.EURUSD), storage.getStrategyTestBean(5).getInstruments());
        assertNull(storage.getStrategyTestBean(-1));
    }
}
