package com.dalralix.charts.main.interfaces;

import com.dalralix.api.DataType;
import com.dalralix.api.Instrument;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.main.DDSChartsActionAdapter;

import javax.swing.JPopupMenu;

/**
 * Operations on one open chart, as its widgets and menus call them.
 */
public interface IChartController {

    ChartState getChartState();

    void addChartsActionListener(DDSChartsActionAdapter listener);

    void removeChartsActionListener(DDSChartsActionAdapter listener);

    boolean isInstrumentHidden(int idx);

    /**
     * @param refresh true to redraw the chart at once
     */
    void setInstrumentHidden(int idx, boolean hidden, boolean refresh);

    void setInstrument(int idx, Instrument instrument);

    void removeInstrument(int idx);

    void setInstrumentPresentationType(int idx, DataType.DataPresentationType presentationType);

    JPopupMenu createPopupMenuForInstrument(int idx);

    void switchLayerVisibility(ChartLayer layer, boolean visible);
}
