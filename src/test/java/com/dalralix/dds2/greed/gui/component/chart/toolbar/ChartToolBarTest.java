package com.dalralix.dds2.greed.gui.component.chart.toolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalralix.api.DataType;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.JForexPeriod;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ChartToolBarTest {

    @Test
    public void offersTheSideOfTheChartsDataTypeAndTheChartsPeriodAmongTheStoredOnes() {
        assertEquals(ChartToolBar.ComboBoxType.RENKO_OFFER_SIDE, ChartToolBar.getOfferSideComboBoxType(DataType.RENKO));
        assertEquals(ChartToolBar.ComboBoxType.TIME_AGGREAGTION_OFFER_SIDE,
                ChartToolBar.getOfferSideComboBoxType(DataType.TIME_PERIOD_AGGREGATION));
        assertNull("ticks show both sides", ChartToolBar.getOfferSideComboBoxType(DataType.TICKS));

        JForexPeriod minute = new JForexPeriod(DataType.TIME_PERIOD_AGGREGATION, Period.ONE_MIN);
        JForexPeriod hour = new JForexPeriod(DataType.TIME_PERIOD_AGGREGATION, Period.ONE_HOUR);
        List<JForexPeriod> stored = Arrays.asList(minute);
        assertEquals(Arrays.asList(minute, hour), ChartToolBar.getPeriods(stored, hour));
        assertEquals(Arrays.asList(minute), ChartToolBar.getPeriods(stored, minute));
    }
}
