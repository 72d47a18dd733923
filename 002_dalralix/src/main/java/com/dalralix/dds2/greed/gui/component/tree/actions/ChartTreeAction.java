/*
 * Each instance serves the one action type given at construction. executeInternal runs itself on
 * each element of a List parameter, so one call can act on several selected nodes. What the
 * parameter must be depends on the type, and a wrong shape fails its cast. All work goes to
 * ddsChartsController, a field this class inherits; the tree is not changed here.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.IndicatorTreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Chart actions of the workspace tree: clear a chart of its indicators and drawings, add an
 * indicator ({chart node, indicator}; a null indicator opens the chart's dialog of indicators),
 * clone or edit an indicator on its chart.
 */
class ChartTreeAction extends TreeAction {

    private final TreeActionType type;

    ChartTreeAction(TreeActionType type) {
        this.type = type;
    }

    @Override
    protected Object executeInternal(Object param) {
        // Elements that are lists themselves go through the same check, so nested lists are walked
        // as well.
        if (param instanceof List) {
            for (Object p : (List<?>) param) {
                executeInternal(p);
            }
            return null;
        }
        switch (type) {
            case CLEAR_CHART: {
                int chartId = ((ChartTreeNode) param).getChartId();
                // The indicators are passed as a copy taken before any deletion, so
                // deleteIndicators does not work on the controller's own collection.
                ddsChartsController.deleteIndicators(chartId, new ArrayList<IndicatorWrapper>(ddsChartsController.getIndicators(chartId)));
                ddsChartsController.removeAllDrawings(chartId, true);
                break;
            }
            case ADD_INDICATOR: {
                Object[] params = (Object[]) param;
                ChartTreeNode chartNode = (ChartTreeNode) params[0];
                if (params[1] != null) {
                    ddsChartsController.addIndicator(chartNode.getChartId(), (IndicatorWrapper) params[1], true);
                } else {
                    ddsChartsController.showAddIndicatorDialog(chartNode.getChartId());
                }
                break;
            }
            case CLONE_INDICATOR: {
                IndicatorTreeNode node = (IndicatorTreeNode) param;
                // An indicator node's parent is its chart node; the clone goes to the same chart
                // and sub-panel as the original.
                ChartTreeNode chartNode = (ChartTreeNode) node.getParent();
                IndicatorWrapper copy = node.getIndicator().clone();
                ddsChartsController.addIndicator(chartNode.getChartId(), node.getSubPanelId(), copy, true);
                break;
            }
            case EDIT_INDICATOR: {
                IndicatorTreeNode node = (IndicatorTreeNode) param;
                ddsChartsController.editIndicator(((ChartTreeNode) node.getParent()).getChartId(), node.getSubPanelId(), node.getIndicator());
                break;
            }
            default:
                // Reached by any type this class has no case for; the exception names it.
                throw new IllegalArgumentException(type.name());
        }
        return null;
    }
}
