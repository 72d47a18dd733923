/*
 * A chart widget object whose content panel, a CustomWidgetPanel, is created lazily by
 * getContentPanel or getChartWidgetPanel and then kept in the inherited chartWidgetPanel field for
 * reuse. It also tracks whether a non-null color has been set, which colorSetFromApi reports.
 */
package com.dalralix.charts.drawings;

import com.dalralix.api.IChart;
import com.dalralix.api.drawings.ICustomWidgetChartObject;
import com.dalralix.charts.view.swing.AbstractChartWidgetPanel;
import com.dalralix.charts.view.swing.CustomWidgetPanel;

import java.awt.Color;

import javax.swing.JPanel;

/**
 * CustomWidgetChartObject can be used to create your own implementation of chart widget.
 * Its content panel is available through getContentPanel.
 */
public class CustomWidgetChartObject extends AbstractWidgetChartObject implements ICustomWidgetChartObject {

    /**
     * Holds whether the most recent setColor call received a non-null color; it is false before
     * any call and again after setColor(null).
     */
    private boolean colorSet;

    public CustomWidgetChartObject() {
        // The cast is needed because a bare null would match both the String and the
        // AbstractWidgetChartObject constructors.
        this((String) null);
    }

    public CustomWidgetChartObject(String key) {
        super(key, IChart.Type.CUSTOM_CHART_WIDGED);
    }

    protected CustomWidgetChartObject(AbstractWidgetChartObject chartObject) {
        super(chartObject);
    }

    @Override
    public JPanel getContentPanel() {
        // Both accessors run the same lazy check, so whichever is called first creates the panel
        // and the other reuses it.
        if (chartWidgetPanel == null) {
            chartWidgetPanel = new CustomWidgetPanel(this, null);
        }
        return chartWidgetPanel.getInfoContentPanel();
    }

    @Override
    public AbstractChartWidgetPanel getChartWidgetPanel() {
        if (chartWidgetPanel == null) {
            chartWidgetPanel = new CustomWidgetPanel(this, null);
        }
        return chartWidgetPanel;
    }

    @Override
    public ICustomWidgetChartObject clone() {
        // The copy constructor leaves colorSet at false, so the clone's colorSetFromApi returns
        // false.
        return new CustomWidgetChartObject(this);
    }

    @Override
    public String getLocalizationKey() {
        return "item.custom.widget";
    }

    public boolean colorSetFromApi() {
        return colorSet;
    }

    @Override
    public void setColor(Color color) {
        // The flag is updated before delegating, so it already reflects the new color while the
        // superclass handles it.
        colorSet = color != null;
        super.setColor(color);
    }

    @Override
    public void setFillOpacity(float fillAlpha) {
        super.setFillOpacity(fillAlpha);
    }
}
