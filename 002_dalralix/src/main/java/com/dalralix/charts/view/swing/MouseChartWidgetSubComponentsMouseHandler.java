package com.dalralix.charts.view.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Mouse handler of the components inside a widget panel: the mouse over them counts as over the
 * widget, so its buttons stay shown.
 */
public class MouseChartWidgetSubComponentsMouseHandler extends MouseAdapter {

    private final AbstractChartWidgetPanel chartWidgetPanel;

    public MouseChartWidgetSubComponentsMouseHandler(AbstractChartWidgetPanel chartWidgetPanel) {
        this.chartWidgetPanel = chartWidgetPanel;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        chartWidgetPanel.setMouseOver(true);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        MouseEvent converted = SwingUtilities.convertMouseEvent(e.getComponent(), e, chartWidgetPanel);
        if (!chartWidgetPanel.contains(converted.getPoint())) {
            chartWidgetPanel.setMouseOver(false);
        }
    }
}
