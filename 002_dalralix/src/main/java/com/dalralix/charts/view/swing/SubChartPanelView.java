/*
 * Translates mouse events on a sub-chart panel into chart coordinates. The panel is built from
 * three panels plus a time mapper, a value mapper and an indicator group. On each mouse event, the
 * indicator group supplies the basic sub-indicators, and the value mapper returns a shared value
 * mapper for them. That mapper and the time mapper turn the pixel position into a time and a
 * value.
 */
package com.dalralix.charts.view.swing;

import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.chartbuilder.SubIndicatorGroup;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.mappers.value.SubValueToYMapper;

import java.awt.event.MouseEvent;
import java.util.List;

public class SubChartPanelView extends AbstractChartPanelView {
    private static final long serialVersionUID = 1L;

    private final ITimeToXMapper timeToXMapper;
    private final SubValueToYMapper subValueToYMapper;
    private final SubIndicatorGroup subIndicatorGroup;

    public SubChartPanelView(AbstractPanel mainPanel, AbstractPanel axisPanel, AbstractPanel secondAxisPanel,
        ITimeToXMapper timeToXMapper, SubValueToYMapper subValueToYMapper, SubIndicatorGroup subIndicatorGroup) {
        super(mainPanel, axisPanel, secondAxisPanel);
        this.timeToXMapper = timeToXMapper;
        this.subValueToYMapper = subValueToYMapper;
        this.subIndicatorGroup = subIndicatorGroup;
    }

    /**
     * The shared mapper is fetched again on every event, so it follows the group's indicator list
     * at that moment. The x pixel goes through tx twice, once with false and once with true, and
     * both results go into the event alongside the value from vy(0, y).
     */
    @Override
    ChartPanelMouseEvent createMouseEvent(MouseEvent e) {
        List<IndicatorWrapper> basicWrappers = subIndicatorGroup.getBasicSubIndicators();
        IValueToYMapper valueToYMapper = subValueToYMapper.getSharedMapper(basicWrappers);
        return new ChartPanelMouseEvent(e, timeToXMapper.tx(e.getX(), false), timeToXMapper.tx(e.getX(), true),
            valueToYMapper.vy(0, e.getY()));
    }
}
