/*
 * Tests ChartToolBar's static helpers, which pick the offer-side box for a data type and add the
 * chart's period to the stored periods. It also tests a toolbar built for an EUR/USD minute chart.
 * That toolbar must lay its instrument and period boxes inside its width and refill the period box
 * when PERIODS_CHANGED is fired. The settings storage is a dynamic proxy that answers only
 * restoreChartPeriods, from a list the test can grow.
 */
package com.dalralix.dds2.greed.gui.component.chart.toolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.DataType;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.chart.buttons.ButtonPanelActionListener;
import com.dalralix.dds2.greed.gui.component.settings.period.PeriodProcessControl;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;

import java.awt.Rectangle;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JComboBox;

import org.junit.Test;

public class ChartToolBarTest {

    @Test
    public void offersTheSideOfTheChartsDataTypeAndTheChartsPeriodAmongTheStoredOnes() {
        assertEquals(ChartToolBar.ComboBoxType.RENKO_OFFER_SIDE, ChartToolBar.getOfferSideComboBoxType(DataType.RENKO));
        // Null means the toolbar offers no offer-side box for tick data.
        assertNull("ticks show both sides", ChartToolBar.getOfferSideComboBoxType(DataType.TICKS));

        JForexPeriod minute = new JForexPeriod(DataType.TIME_PERIOD_AGGREGATION, Period.ONE_MIN);
        JForexPeriod hour = new JForexPeriod(DataType.TIME_PERIOD_AGGREGATION, Period.ONE_HOUR);
        // The chart's period, one hour, is missing from the stored [minute], so it is appended
        // after it.
        assertEquals(Arrays.asList(minute, hour), ChartToolBar.getPeriods(Arrays.asList(minute), hour));
    }

    @Test
    public void instrumentAndPeriodBoxesTakeRoomAndThePeriodsFollowTheSettings() {
        JForexPeriod minute = new JForexPeriod(DataType.TIME_PERIOD_AGGREGATION, Period.ONE_MIN);
        JForexPeriod hour = new JForexPeriod(DataType.TIME_PERIOD_AGGREGATION, Period.ONE_HOUR);
        List<JForexPeriod> stored = new ArrayList<JForexPeriod>(Arrays.asList(minute));
        // Every call other than restoreChartPeriods throws, so the test fails if the toolbar reads
        // any other setting; each call returns a fresh copy of the stored list.
        GreedContext.putAll(Collections.<String, Object>singletonMap("settingsStorage", Proxy.newProxyInstance(
                ClientSettingsStorage.class.getClassLoader(), new Class<?>[] { ClientSettingsStorage.class }, (proxy, method, args) -> {
                    if (method.getName().equals("restoreChartPeriods")) {
                        return new ArrayList<JForexPeriod>(stored);
                    }
                    throw new UnsupportedOperationException(method.getName());
                })));
        ChartToolBar toolBar = new ChartToolBar(new ChartBean(1, Instrument.EURUSD, minute, OfferSide.BID), new ButtonPanelActionListener(1, null));
        // A fixed 600 by 30 size and an explicit doLayout place the boxes without showing a
        // window.
        toolBar.setSize(600, 30);
        toolBar.doLayout();
        JComboBox<?> periods = toolBar.getComboBox(ChartToolBar.ComboBoxType.PERIODS);
        // laid out inside the toolbar, not parked beyond its end
        Rectangle inside = new Rectangle(toolBar.getSize());
        assertTrue(toolBar.getInstrumentsComboBox().getWidth() > 0 && inside.contains(toolBar.getInstrumentsComboBox().getBounds()));
        assertTrue(periods.getWidth() > 0 && inside.contains(periods.getBounds()));

        stored.add(hour);
        // With stored grown to [minute, hour], firing the event makes the period box hold two
        // items, with hour second.
        PeriodProcessControl.fireProcessEvent(PeriodProcessControl.ProcessName.PERIODS_CHANGED, stored);
        assertEquals(2, periods.getItemCount());
        assertEquals(hour, periods.getItemAt(1));
        toolBar.dispose();
    }
}
