/*
 * Passes chart change events on to the client settings storage so that the chart setup is stored
 * again after each change. Each of the sixteen overrides ignores its arguments and calls save(),
 * so any indicator, drawing, instrument, period, offer side, candle type, theme or
 * layer-visibility change triggers the same full store. The chart bean is read only to skip
 * historical tester charts. The storage is only written when it also implements
 * IChartTemplateSettingsStorage.
 */
package com.dalralix.dds2.greed.gui.component.widget.chart;

import com.dalralix.api.DataType;
import com.dalralix.api.IChartObject;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.main.DDSChartsActionAdapter;
import com.dalralix.charts.main.interfaces.ChartLayer;
import com.dalralix.charts.main.interfaces.IChartTemplateSettingsStorage;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;

import java.util.List;

/**
 * Keeps the charts' settings (instruments, period, side, presentation, indicators and drawings)
 * in the workspace whenever a chart changes; a historical tester chart is not kept.
 */
public class SettingsStorageDDSChartsActionAdapter extends DDSChartsActionAdapter {

    /**
     * Used only for its historical-tester flag; the bean is never handed to the storage.
     */
    private final ChartBean chartBean;
    /**
     * Declared as ClientSettingsStorage but only useful when it also implements
     * IChartTemplateSettingsStorage; otherwise every save() does nothing.
     */
    private final ClientSettingsStorage settingsStorage;

    public SettingsStorageDDSChartsActionAdapter(ChartBean chartBean, ClientSettingsStorage settingsStorage) {
        this.chartBean = chartBean;
        this.settingsStorage = settingsStorage;
    }

    /**
     * Stores the basic chart data of the whole storage rather than a diff of one change, so
     * calling it twice in a row is harmless, just redundant.
     */
    void save() {
        // Both checks must hold: a tester chart never reaches the storage, and a storage without
        // the template interface is skipped silently rather than failing the cast.
        if (!chartBean.isHistoricalTesterChart() && settingsStorage instanceof IChartTemplateSettingsStorage) {
            ((IChartTemplateSettingsStorage) settingsStorage).saveBasicChartData();
        }
    }

    /**
     * Every handler below has the same body, so adding a new chart event that should be kept means
     * overriding it here with save() as well.
     */
    @Override
    public void indicatorAdded(IndicatorWrapper indicatorWrapper, int subChartId) {
        save();
    }

    @Override
    public void indicatorChanged(IndicatorWrapper indicatorWrapper, int subChartId) {
        save();
    }

    @Override
    public void indicatorRemoved(IndicatorWrapper indicatorWrapper) {
        save();
    }

    @Override
    public void indicatorsRemoved(List<IndicatorWrapper> indicatorWrappers) {
        save();
    }

    @Override
    public void drawingAdded(IChartObject drawing, boolean manualy) {
        save();
    }

    @Override
    public void drawingChanged(IChartObject drawing, boolean manualy) {
        save();
    }

    @Override
    public void drawingRemoved(IChartObject drawing) {
        save();
    }

    @Override
    public void drawingsRemoved(List<IChartObject> drawings) {
        save();
    }

    @Override
    public void instrumentAdded(int idx, Instrument newInstrument, DataType.DataPresentationType presentationType) {
        save();
    }

    @Override
    public void instrumentRemoved(int idx, int newCount) {
        save();
    }

    @Override
    public void instrumentChanged(int idx, Instrument instrument) {
        save();
    }

    @Override
    public void jForexPeriodChanged(JForexPeriod jForexPeriod) {
        save();
    }

    @Override
    public void offerSideChanged(OfferSide newOfferSide) {
        save();
    }

    @Override
    public void candleTypeChanged(DataType.DataPresentationType selectedCandleType) {
        save();
    }

    @Override
    public void themeChanged(IChartTheme newTheme, IChartTheme oldTheme) {
        save();
    }

    /**
     * Layer visibility counts as a stored setting, so hiding or showing a layer triggers a store
     * like any other change.
     */
    @Override
    public void layerVisibilityChanged(ChartLayer layer, boolean visible) {
        save();
    }
}
