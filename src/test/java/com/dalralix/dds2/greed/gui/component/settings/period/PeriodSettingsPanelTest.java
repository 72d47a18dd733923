/*
 * Checks that applying the period settings panel writes DAILY as the time session for both the
 * point-and-figure option and the renko, line break and kagi option, even when the stored chart
 * period list has no time-period entry. The test clears stored preferences, puts fresh settings
 * storage into GreedContext and saves a one-entry renko period list. It then resets the panel,
 * flags it and applies it on the event thread before reading ChartSettings.
 */
package com.dalralix.dds2.greed.gui.component.settings.period;

import static org.junit.Assert.assertEquals;

import com.dalralix.api.DataType;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.feed.CreationPoint;
import com.dalralix.api.feed.RenkoType;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.settings.ChartSettings;
import com.dalralix.dds2.greed.gui.settings.ChartSettings.Option;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorageImpl;
import com.dalralix.dds2.greed.gui.settings.PreferencesStorage;

import java.util.Collections;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The calculation settings offer as time sessions the stored time periods with tick, 1 min, 1 hour
 * and daily, and show the saved session: saving them keeps it.
 */
public class PeriodSettingsPanelTest {

    @Test
    public void theSavedTimeSessionIsShownAndKeptWhenTheCalculationSettingsAreSaved() throws Exception {
        // Cleared first so that values left by an earlier run do not decide what the panel shows.
        new PreferencesStorage().clear();
        ClientSettingsStorageImpl storage = new ClientSettingsStorageImpl();
        GreedContext.putAll(Collections.<String, Object>singletonMap("settingsStorage", storage));
        // a period list without time periods
        storage.saveChartPeriods(Collections.singletonList(new JForexPeriod(DataType.RENKO, Period.WEEKLY,
            PriceRange.valueOf(5), RenkoType.REGULAR, Period.DAILY, CreationPoint.CLOSE)));

        SwingUtilities.invokeAndWait(() -> {
            // settingsChanged is overridden to do nothing, so the panel's change notification has
            // no effect during the test.
            PeriodSettingsPanel panel = new PeriodSettingsPanel(null) {
                private static final long serialVersionUID = 1L;

                @Override
                public void settingsChanged() {
                }
            };
            panel.resetFields(); // the preferences window shown
            // Marks the calculation settings as changed so that applySettings handles them.
            panel.setCalculationSettingsChanged(true);
            panel.applySettings(); // OK
        });

        // Read after invokeAndWait has returned, so the apply on the event thread has completed.
        assertEquals(Period.DAILY, ChartSettings.get(Option.PNF_TIME_SESSION));
        assertEquals(Period.DAILY, ChartSettings.get(Option.RENKO_NLINE_BREAK_KAGI_TIME_SESSION));
    }
}
