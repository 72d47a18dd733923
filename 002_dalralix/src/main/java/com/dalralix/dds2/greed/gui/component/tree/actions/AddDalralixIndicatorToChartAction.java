/*
 * Adds a built-in indicator, named by a tree node, to the last active chart panel. executeInternal
 * accepts a List, a bare DukaIndTreeNode, or an Object[] holding a node and a sub-panel id. It
 * finds the chart, creates an IndicatorWrapper from the node's indicator name, and lays the
 * settings last used under that name over the defaults. It applies an indicator-specific period
 * where none is set and adds the wrapper to the chart. Finally it records the indicator as last
 * used and in the workspace's recent list. A failed lookup logs a warning and returns null without
 * adding anything.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.api.Period;
import com.dalralix.api.impl.History;
import com.dalralix.api.indicators.IndicatorContext;
import com.dalralix.api.indicators.IndicatorHolder;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.main.DDSChartsActionAdapter;
import com.dalralix.charts.math.indicators.IndicatorsProvider;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.charts.persistence.LastUsedIndicatorBean;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.tree.nodes.DukaIndTreeNode;
import com.dalralix.dds2.greed.gui.helpers.IWorkspaceHelper;
import com.dalralix.dds2.greed.util.INotificationUtils;
import com.dalralix.dds2.greed.util.IndicatorHelper;

import java.security.InvalidParameterException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AddDalralixIndicatorToChartAction extends TreeAction {

    private static final Logger LOGGER = LoggerFactory.getLogger(AddDalralixIndicatorToChartAction.class);

    protected AddDalralixIndicatorToChartAction() {}

    @Override
    protected Object executeInternal(Object param) {
        if(param instanceof List) {
            // Elements are handled one at a time through this same method, and the result is
            // always null.
            for(Object p: (List)param) {
                executeInternal(p);
            }
            return null;
        }

        DukaIndTreeNode dukaIndTreeNode;
        int subPanelId;
        if(param instanceof DukaIndTreeNode) {
            dukaIndTreeNode = (DukaIndTreeNode)param;
            // A sub-panel id of -1 sends the indicator to the addIndicator overload without a
            // sub-panel.
            subPanelId = -1;
        } else {
            Object[] params = (Object[])param;
            dukaIndTreeNode = (DukaIndTreeNode)params[0];
            subPanelId = (Integer)params[1];
        }

        int chartPanelId = ddsChartsController.getChartSettingsStorage().getLastActiveChartPanelId();
        // A negative id means no chart panel has been active.
        if(chartPanelId < 0) {
            LOGGER.warn("Last active chart panel not found");
            return null;
        }

        ChartBean chartBean = ddsChartsController.synchronizeAndGetChartBean(chartPanelId);
        if(chartBean == null) {
            LOGGER.warn("Chart panel with id [" + chartPanelId + "] not found");
            return null;
        }

        History chartHistory = chartBean.getHistory();
        INotificationUtils notifUtils = chartBean.getNotificationUtils();
        IndicatorContext indicatorContext = IndicatorHelper.createIndicatorContext(chartHistory, notifUtils, chartBean);

        // The node's indicator name is used directly, both to create the holder and to look up
        // stored settings.
        IndicatorHolder indicatorHolder = IndicatorsProvider.getInstance().getIndicatorHolder(dukaIndTreeNode.getIndicatorName(), chartHistory, notifUtils, indicatorContext);
        if(indicatorHolder == null) {
            LOGGER.warn("Cannot instantiate built-in indicator [" + dukaIndTreeNode.getIndicatorName() + "]");
            return null;
        }
        IndicatorWrapper indicatorWrapper = new IndicatorWrapper(indicatorHolder, chartPanelId);

        // The chart's filter is applied only when the context has a feed descriptor.
        if(indicatorContext.getFeedDescriptor() != null) {
            indicatorContext.getFeedDescriptor().setFilter(ddsChartsController.getFilter());
        }

        LastUsedIndicatorBean indicatorBean = clientSettingsStorage.getLastUsedIndicatorByName(dukaIndTreeNode.getIndicatorName());
        if(indicatorBean != null) {
            // If the stored settings cannot be converted, or the conversion returns null, the
            // defaults stay in place.
            try {
                IndicatorWrapper indicatorWrp = DDSChartsActionAdapter.convertToIndicatorWraper(indicatorBean, chartPanelId);
                if(indicatorWrp != null) {
                    indicatorWrapper.copySettingsFrom(indicatorWrp);
                    indicatorWrapper.setLevelInfoList(indicatorWrp.getLevelInfoList());
                }
            } catch (InvalidParameterException e) {
                // keep the default settings
            }
        }

        // This runs after the stored settings are copied, so a remembered period is checked
        // against this chart's period.
        indicatorWrapper.checkPeriod(chartBean.getJForexPeriod(), true);

        Period period = IndicatorsProvider.getIndicatorCustomPeriod(indicatorWrapper.getName());
        // A provider-defined period is applied only when neither the defaults nor the stored
        // settings set one. checkPeriod then runs again so the new period is also checked against
        // the chart's period.
        if(period != null && indicatorWrapper.getPeriod() == null) {
            indicatorWrapper.setPeriod(period);
            indicatorWrapper.checkPeriod(chartBean.getJForexPeriod(), true);
        }

        // An indicator with an unstable period and no base period gets a default base period from
        // the chart's data type and period.
        if(indicatorWrapper.getIndicator().getIndicatorInfo().isUnstablePeriod() && indicatorWrapper.getBasePeriod() == null) {
            indicatorWrapper.setDefaultBasePeriodFor(chartBean.getDataType(), chartBean.getPeriod());
        }

        // Only an explicit sub-panel id of zero or more targets a sub-panel.
        if (subPanelId >= 0) {
            ddsChartsController.addIndicator(chartPanelId, subPanelId, indicatorWrapper, true);
        } else {
            ddsChartsController.addIndicator(chartPanelId, indicatorWrapper, true);
        }

        // The bean is built from the final wrapper, so the next time this indicator is added it
        // starts from these settings.
        indicatorBean = DDSChartsActionAdapter.convertToLastUsedIndicatorBean(indicatorWrapper);
        clientSettingsStorage.addLastUsedIndicatorName(indicatorBean);

        // The layout manager is looked up by key and cast; any other type stored under that key
        // throws ClassCastException.
        ClientFormLayoutManager clientFormLayoutManager = (ClientFormLayoutManager) GreedContext.get("layoutManager");
        IWorkspaceHelper workspaceHelper = clientFormLayoutManager.getWorkspaceHelper();

        workspaceHelper.addRecentIndTreeNode(indicatorWrapper);

        return null;
    }

}
