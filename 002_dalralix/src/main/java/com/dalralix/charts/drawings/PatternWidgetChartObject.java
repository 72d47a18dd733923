/*
 * Holds a text of enabled patterns and shows it as a centred label on a widget panel that is built
 * once and then reused. The value is never null: the setter maps null to "", and the Preferences
 * constructor reads it with "" as the default. savePreferences writes it under the same key that
 * the Preferences constructor reads. The copy constructor carries the value across, so clone keeps
 * it.
 */
package com.dalralix.charts.drawings;

import com.dalralix.api.IChart;
import com.dalralix.charts.view.swing.AbstractChartWidgetPanel;
import com.dalralix.ui.components.panel.ApiReferencedJPanel;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.util.prefs.Preferences;

import javax.swing.JLabel;

/**
 * The chart patterns widget: a panel over the chart with the patterns the user enabled.
 */
public class PatternWidgetChartObject extends AbstractWidgetChartObject {

    /**
     * Kept non-null so that savePreferences can always put it and the label always gets text.
     */
    private String enabledPatterns = "";

    public PatternWidgetChartObject() {
        this((String) null);
    }

    public PatternWidgetChartObject(String key) {
        super(key, IChart.Type.PATTERN_WIDGET);
    }

    protected PatternWidgetChartObject(PatternWidgetChartObject source) {
        super(source);
        this.enabledPatterns = source.enabledPatterns;
    }

    public PatternWidgetChartObject(Preferences chartObjectNode) {
        super(IChart.Type.PATTERN_WIDGET, chartObjectNode);
        enabledPatterns = chartObjectNode.get(ChartObjectPreferencesKeys.ENABLED_PATTERNS, "");
    }

    public String getEnabledPatterns() {
        return enabledPatterns;
    }

    public void setEnabledPatterns(String enabledPatterns) {
        // Null becomes "", because Preferences.put rejects a null value and savePreferences writes
        // this field as it is.
        this.enabledPatterns = enabledPatterns == null ? "" : enabledPatterns;
    }

    @Override
    public AbstractChartWidgetPanel getChartWidgetPanel() {
        // Built on first use and cached in the inherited field; getContentPanel depends on this,
        // so every call sees the same panel.
        if (chartWidgetPanel == null) {
            chartWidgetPanel = new AbstractChartWidgetPanel(this, null, null) {
                private static final long serialVersionUID = 1L;

                @Override
                protected void drawingModelModified() {
                }

                @Override
                protected ApiReferencedJPanel createInfoContentPanel() {
                    ApiReferencedJPanel panel = new ApiReferencedJPanel(new BorderLayout());
                    panel.setOpaque(false);
                    // The label takes the value that is current when this info panel is created.
                    panel.add(new JLabel(enabledPatterns), BorderLayout.CENTER);
                    return panel;
                }

                @Override
                protected void beforePaintingBackground(Graphics g) {
                }
            };
        }
        return chartWidgetPanel;
    }

    @Override
    public ApiReferencedJPanel getContentPanel() {
        // Goes through getChartWidgetPanel so the panel is created if it does not exist yet.
        return getChartWidgetPanel().getInfoContentPanel();
    }

    @Override
    public void savePreferences(Preferences chartObjectNode, boolean onlyCommon) {
        super.savePreferences(chartObjectNode, onlyCommon);
        // Written after the common keys, whatever the value of onlyCommon.
        chartObjectNode.put(ChartObjectPreferencesKeys.ENABLED_PATTERNS, enabledPatterns);
    }

    @Override
    public PatternWidgetChartObject clone() {
        return new PatternWidgetChartObject(this);
    }

    @Override
    public String getLocalizationKey() {
        return "item.pattern.widget";
    }
}
