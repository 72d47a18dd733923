/*
 * Fills the common templates group with templates bundled as classpath resources. Each listed name
 * whose resource is found becomes a leaf with id -1, and names whose resource is missing are
 * logged and skipped. Leaves can later be looked up by their resource URL.
 */
package com.dalralix.dds2.greed.gui.component.tree.nodes;

import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommonChartTemplatesNode extends ChartTemplatesGroupNode<CommonChartTemplateTreeNode> {
    private static final Logger LOGGER = LoggerFactory.getLogger(CommonChartTemplatesNode.class);
    private static final String CHART_TEMPLATE_RESOURCES_PACKAGE = "/rc/chart_templates/";
    private static final String[] CHART_TEMPLATE_NAMES = {
        "Average Volume.tmpl",
        "Crude Oil vs Gold.tmpl",
        "Custom Candles.tmpl",
        "Daily Ichimoku.tmpl",
        "Heikin-Ashi.tmpl",
        "Historical Spread.tmpl",
        "Middle Prices.tmpl",
    };

    public CommonChartTemplatesNode(ChartTemplatesNode parent) {
        super(parent, "tree.node.common.chart.templates");
        build();
    }

    private void build() {
        for (String templateName : CHART_TEMPLATE_NAMES) {
            // The path starts with '/', so Class.getResource resolves it from the classpath root
            // rather than from this class's package.
            URL url = CommonChartTemplatesNode.class.getResource(CHART_TEMPLATE_RESOURCES_PACKAGE + templateName);
            if (url != null) {
                addTreeNode(new CommonChartTemplateTreeNode(-1, url, this));
            } else {
                LOGGER.warn("Resource " + CHART_TEMPLATE_RESOURCES_PACKAGE + templateName + " not found");
            }
        }
    }

    public CommonChartTemplateTreeNode getChartTemplateTreeNode(URL url) {
        for (CommonChartTemplateTreeNode chartTemplateTreeNode : childNodes) {
            // Matches on URL equality and returns null when no leaf holds that URL.
            if (chartTemplateTreeNode.getURL().equals(url)) {
                return chartTemplateTreeNode;
            }
        }
        return null;
    }
}
