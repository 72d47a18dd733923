/*
 * Callback interface with one method for each Swing mouse action. Each method receives the chart
 * event, which adds time, bar time and value to the raw MouseEvent.
 */
package com.dalralix.api.chart.mouse;

/**
 * Receives the mouse events of a chart panel.
 */
public interface IChartPanelMouseListener {

    void mouseClicked(IChartPanelMouseEvent e);

    void mousePressed(IChartPanelMouseEvent e);

    void mouseReleased(IChartPanelMouseEvent e);

    void mouseEntered(IChartPanelMouseEvent e);

    void mouseExited(IChartPanelMouseEvent e);

    void mouseDragged(IChartPanelMouseEvent e);

    void mouseMoved(IChartPanelMouseEvent e);
}
