/*
 * Turns raw mouse events on the main chart panel into ChartPanelMouseEvents carrying chart
 * coordinates computed by the supplied mapper.
 */
package com.dalralix.charts.view.swing;

import com.dalralix.charts.mappers.IMapper;

import java.awt.event.MouseEvent;

/**
 *  Main chart panel specialization.
 */
public class MainChartPanelView extends AbstractChartPanelView {

    private static final long serialVersionUID = 1L;

    private final IMapper mapper;

    public MainChartPanelView(AbstractPanel mainPnl, AbstractPanel pnlAxisY, AbstractPanel niddleBottomPnl,
                              IMapper mapper) {
        super(mainPnl, pnlAxisY, niddleBottomPnl);
        this.mapper = mapper;
    }

    @Override
    ChartPanelMouseEvent createMouseEvent(MouseEvent e) {
        // The same pixel x is mapped twice, once with the flag false and once with true, giving lx
        // and rx.
        long lx = mapper.tx(e.getX(), false);
        long rx = mapper.tx(e.getX(), true);
        float vy = mapper.vy(0, e.getY());
        return new ChartPanelMouseEvent(e, lx, rx, vy);
    }
}
