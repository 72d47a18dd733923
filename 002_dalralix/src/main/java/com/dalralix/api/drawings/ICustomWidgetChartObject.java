/*
 * Chart object that exposes the Swing panel holding its content and the chart widget panel, and
 * accepts a fill opacity value.
 */
package com.dalralix.api.drawings;

import com.dalralix.api.IChartObject;
import com.dalralix.charts.view.swing.AbstractChartWidgetPanel;
import com.dalralix.ui.components.panel.ApiReferencedJPanel;

/**
 * A widget drawn on a chart.
 */
public interface ICustomWidgetChartObject extends IChartObject {

    ApiReferencedJPanel getContentPanel();

    AbstractChartWidgetPanel getChartWidgetPanel();

    void setFillOpacity(float fillAlpha);
}
