package com.dalralix.charts.utils;

import com.dalralix.charts.view.swing.MainChartPanelView;

import java.awt.Component;
import java.awt.Container;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 * Chart helpers used outside the chart engine.
 */
public final class ChartUtils {

    /**
     * The watermark sign; the art is a blank placeholder (watermark.png beside this class).
     */
    private static final Image WATER_MARK = new ImageIcon(ChartUtils.class.getResource("watermark.png")).getImage();

    private ChartUtils() {
    }

    /**
     * Makes the main chart canvases inside the panel paint the watermark sign in their centre, over the chart.
     */
    public static void setWaterMarkSign(JComponent chartPanel) {
        addWaterMark(chartPanel);
    }

    private static void addWaterMark(Container container) {
        for (Component component : container.getComponents()) {
            if (component instanceof MainChartPanelView) {
                ((MainChartPanelView) component).getMainPanel().addDrawingStrategy((g, view) -> g.drawImage(WATER_MARK,
                        (view.getWidth() - WATER_MARK.getWidth(null)) / 2, (view.getHeight() - WATER_MARK.getHeight(null)) / 2, null));
            } else if (component instanceof Container) {
                addWaterMark((Container) component);
            }
        }
    }
}
