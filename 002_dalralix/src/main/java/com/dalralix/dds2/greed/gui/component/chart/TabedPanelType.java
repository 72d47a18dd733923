/*
 * Lists the kinds of tabbed panels; the whole enum is deprecated.
 */
package com.dalralix.dds2.greed.gui.component.chart;

@Deprecated
public enum TabedPanelType {
    CHART,    
    HT_CHART,    
    STRATEGY,
    VISUAL_STRATEGY,
    PLUGIN,
    INDICATOR,
    OTHER;
}
