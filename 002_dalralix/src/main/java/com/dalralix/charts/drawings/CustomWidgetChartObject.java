/*
 * Implements a chart widget whose panel is built lazily on first request; the content panel it
 * returns is that panel's info content panel. It also records whether the latest color set on it
 * was non-null, so callers can tell a color chosen through the API from a default.
 */
package com.dalralix.charts.drawings;

import com.dalralix.api.IChart;
import com.dalralix.api.drawings.ICustomWidgetChartObject;
import com.dalralix.charts.view.swing.AbstractChartWidgetPanel;
import com.dalralix.charts.view.swing.CustomWidgetPanel;
import com.dalralix.ui.components.panel.ApiReferencedJPanel;

import java.awt.Color;

public class CustomWidgetChartObject extends AbstractWidgetChartObject implements ICustomWidgetChartObject {

    private boolean colorSet;
    
    public CustomWidgetChartObject() {
        // The cast selects the String constructor over the protected copy constructor, since a
        // bare null would match both.
        this((String) null);
    }

    public CustomWidgetChartObject(String key) {
        super(key, IChart.Type.CUSTOM_CHART_WIDGED);
    }

    /**
     * Create new {@link CustomWidgetChartObject} from existing
     *
     * @param chartObject existing widget chart object to copy
     */
    protected CustomWidgetChartObject(AbstractWidgetChartObject chartObject) {
        super(chartObject);
    }
    
    @Override
    public ApiReferencedJPanel getContentPanel() {
        return getChartWidgetPanel().getInfoContentPanel();
    }
    
    @Override
    public AbstractChartWidgetPanel getChartWidgetPanel() {
        if (chartWidgetPanel == null) {
            // Built on first use and kept in the field, so repeated calls return the same panel.
            chartWidgetPanel = new CustomWidgetPanel(this, null, null);
        }
        return chartWidgetPanel;
    }

    @Override
    public ICustomWidgetChartObject clone() {
        return new CustomWidgetChartObject(this);
    }

    @Override
    public String getLocalizationKey() {
        return "item.custom.widget";
    }

    /**
     * Has {@link #setColor(Color)} been called with a non-null color?
     */
    public boolean colorSetFromApi() {
        return colorSet;
    }

    @Override
    public void setColor(Color color) {
        // A null color resets the flag, so colorSetFromApi reports the latest call rather than
        // whether a color was ever set.
        colorSet = color != null;
        super.setColor(color);
    }
    
    @Override
    public void setFillOpacity(float fillAlpha) {
        super.setFillOpacity(fillAlpha);
    }
}
