/*
 * Turns mouse events on a sub-chart panel into chart coordinates: the pixel x becomes a time
 * through the time mapper, and the pixel y becomes a value through the mapper shared by the
 * group's basic sub-indicators.
 */
package com.dalralix.charts.view.swing;

import com.dalralix.api.impl.IndicatorWrapper;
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

    public SubChartPanelView(AbstractPanel mainPanel, AbstractPanel axisPanel, ITimeToXMapper timeToXMapper,
            SubValueToYMapper subValueToYMapper, SubIndicatorGroup subIndicatorGroup) {
        super(mainPanel, axisPanel);
        this.timeToXMapper = timeToXMapper;
        this.subValueToYMapper = subValueToYMapper;
        this.subIndicatorGroup = subIndicatorGroup;
    }

    @Override
    ChartPanelMouseEvent createMouseEvent(MouseEvent e) {
        List<IndicatorWrapper> basicWrappers = subIndicatorGroup.getBasicSubIndicators();
        // The value mapper is looked up on every event, so the y scale follows the group's basic
        // sub-indicators at that moment.
        IValueToYMapper valueToYMapper = subValueToYMapper.getSharedMapper(basicWrappers);
        // The same x pixel is mapped twice, with the flag false and then true, and both times are
        // carried in the event.
        return new ChartPanelMouseEvent(e,
                timeToXMapper.tx(e.getX(), false),
                timeToXMapper.tx(e.getX(), true),
                valueToYMapper.vy(e.getY()));
    }
}
