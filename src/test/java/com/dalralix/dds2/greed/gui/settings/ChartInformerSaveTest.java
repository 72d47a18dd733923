/*
 * Saves chart 13, holding one OhlcChartObject with its VOL and ASK_VOL params hidden, through
 * ChartBeanPreferences. It reads the drawings back through ClientSettingsStorageImpl and saves the
 * list it read under the same id again. After both rounds the chart's drawings node has exactly
 * one child, and the drawing read back keeps the informer's key and both hidden params. Saving a
 * restored informer therefore replaces the stored one instead of adding a copy.
 */
package com.dalralix.dds2.greed.gui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dalralix.api.DataType;
import com.dalralix.api.IChartObject;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.drawings.IOhlcChartObject.CandleInfoParams;
import com.dalralix.api.drawings.IOhlcChartObject.TickInfoParams;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.drawings.DrawingsFactory;
import com.dalralix.charts.drawings.OhlcChartObject;
import com.dalralix.charts.persistence.ChartBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ChartInformerSaveTest {

    @Test
    public void aChartsInformerIsStoredOnceHoweverOftenTheWorkspaceIsSaved() throws Exception {
        // Clears the stored preferences so that drawings from earlier runs do not change the child
        // count.
        new PreferencesStorage().clear();
        JForexPeriodPreferences periods = new JForexPeriodPreferences();
        ChartBeanPreferences charts = new ChartBeanPreferences(new DrawingsPreferences(DrawingsFactory.getInstance()), periods,
            new IndicatorPreferencesSaver(periods));
        ClientSettingsStorageImpl storage = new ClientSettingsStorageImpl();
        OhlcChartObject informer = new OhlcChartObject();
        informer.setParamVisibility(CandleInfoParams.VOL, false);
        informer.setParamVisibility(TickInfoParams.ASK_VOL, false);
        List<IChartObject> drawings = new ArrayList<>();
        drawings.add(informer);

        for (int save = 0; save < 2; save++) { // a save, then the restore of the next login and its save
            // A new bean each round, always with id 13, so both saves write to the same chart
            // node.
            ChartBean chart = new ChartBean(13, Instrument.EURUSD, new JForexPeriod(DataType.TIME_PERIOD_AGGREGATION, Period.ONE_HOUR), OfferSide.BID);
            chart.setChartObjects(drawings);
            charts.saveChartBean(chart);
            // The second round saves the objects read back from storage, not the original
            // informer.
            drawings = storage.getDrawingsFor(13);
        }

        // Two saves would give two children if the second one added a copy.
        assertEquals(1, MainPreferenceNodes.getChartNode(13).node("drawings").childrenNames().length);
        assertEquals(1, drawings.size());
        assertEquals(informer.getKey(), drawings.get(0).getKey());
        assertFalse(((OhlcChartObject) drawings.get(0)).getParamVisibility(CandleInfoParams.VOL));
        assertFalse(((OhlcChartObject) drawings.get(0)).getParamVisibility(TickInfoParams.ASK_VOL));
    }
}
