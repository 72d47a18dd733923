package com.dalralix.charts.mappers.value;

import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.chartbuilder.ChartState;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Value mapping of the indicator sub panels: each sub panel keeps one value range, shared by the basic
 * indicators shown in it and keyed by the id of the first of them.
 */
public class SubValueToYMapper {

    private final ChartState chartState;
    private final Map<Integer, ValueToYMapper> mappers = new HashMap<Integer, ValueToYMapper>();

    public SubValueToYMapper(ChartState chartState) {
        this.chartState = chartState;
    }

    /**
     * @return the mapper shared by the given indicators, null for none
     */
    public IValueToYMapper getSharedMapper(List<IndicatorWrapper> indicatorWrappers) {
        if (indicatorWrappers == null || indicatorWrappers.isEmpty()) {
            return null;
        }
        return getMapper(indicatorWrappers.get(0).getId());
    }

    public synchronized ValueToYMapper getMapper(int indicatorId) {
        ValueToYMapper mapper = mappers.get(indicatorId);
        if (mapper == null) {
            mapper = new ValueToYMapper(chartState, new ValueFrame());
            mappers.put(indicatorId, mapper);
        }
        return mapper;
    }

    public void changeMinMax(int indicatorId, double min, double max) {
        getMapper(indicatorId).getValueFrame().changeMinMax(0, min, max);
    }

    public void computeGeometry(int indicatorId, int height) {
        getMapper(indicatorId).computeGeometry(height);
    }

    public synchronized void remove(int indicatorId) {
        mappers.remove(indicatorId);
    }
}
