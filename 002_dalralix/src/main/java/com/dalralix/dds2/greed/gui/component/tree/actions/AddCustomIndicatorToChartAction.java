/*
 * Adds a custom indicator, picked from a tree node, to the last active chart panel.
 * executeInternal accepts a List, a bare CustIndTreeNode, or an Object[] holding a node and a
 * sub-panel id. It finds the chart, checks that the indicator's binary file is registered and
 * enabled, and builds an IndicatorWrapper. Settings last used under the indicator's name are laid
 * over the defaults, periods are adjusted, and the indicator is added to the chart. It is then
 * recorded as last used and in the workspace's recent list. A failed check logs a warning and
 * returns null without adding anything.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.api.impl.CustIndicatorWrapper;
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
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustIndTreeNode;
import com.dalralix.dds2.greed.gui.helpers.IWorkspaceHelper;
import com.dalralix.dds2.greed.util.INotificationUtils;
import com.dalralix.dds2.greed.util.IndicatorHelper;

import java.security.InvalidParameterException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AddCustomIndicatorToChartAction extends TreeAction {

    private static final Logger LOGGER = LoggerFactory.getLogger(AddCustomIndicatorToChartAction.class);

    protected AddCustomIndicatorToChartAction() {}

    @Override
    protected Object executeInternal(Object param) {
        if(param instanceof List) {
            // Each element goes back through this method, so a list may mix nodes and arrays. The
            // result is always null.
            for(Object p: (List)param) {
                executeInternal(p);
            }
            return null;
        }
        
        CustIndTreeNode custIndTreeNode;
        int subPanelId;
        
        if(param instanceof CustIndTreeNode) {
            custIndTreeNode = (CustIndTreeNode)param;
            // A sub-panel id of -1 makes the later branch use the addIndicator overload without a
            // sub-panel.
            subPanelId = -1;
        } else {
            Object[] params = (Object[])param;
            custIndTreeNode = (CustIndTreeNode)params[0];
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

        CustIndicatorWrapper custIndicatorWrapper = custIndTreeNode.getServiceWrapper();
        IndicatorsProvider indicatorsProvider = IndicatorsProvider.getInstance();
        // The null check comes first, so isCustomIndicatorEnabled is never reached with a null
        // file.
        if(custIndicatorWrapper.getBinaryFile() == null || !indicatorsProvider.isCustomIndicatorEnabled(custIndicatorWrapper.getBinaryFile())) {
            LOGGER.warn("Custom indicator [" + custIndicatorWrapper.getBinaryFile() + "] not registered");
            return null;
        }
        // The name resolved from the binary file is the key for creating the holder and for the
        // last-used settings.
        String indicatorName = indicatorsProvider.getCustomIndicatorName(custIndicatorWrapper.getBinaryFile());
        IndicatorContext indicatorContext = IndicatorHelper.createIndicatorContext(chartHistory, notifUtils, chartBean);

        IndicatorHolder indicatorHolder = indicatorsProvider.getIndicatorHolder(indicatorName, chartHistory, notifUtils, indicatorContext);
        
        if(indicatorHolder == null) {
            LOGGER.warn("Cannot instantiate custom indicator [" + indicatorName + "]");
            return null;
        }
        
        IndicatorWrapper indicatorWrapper = new IndicatorWrapper(indicatorHolder, chartPanelId);
        
        // The chart's filter is applied only when the context has a feed descriptor.
        if(indicatorContext.getFeedDescriptor() != null) {
            indicatorContext.getFeedDescriptor().setFilter(ddsChartsController.getFilter());
        }
        
        LastUsedIndicatorBean indicatorBean = clientSettingsStorage.getLastUsedIndicatorByName(indicatorName);
        if(indicatorBean != null) {
            // If the stored settings cannot be converted, or the conversion returns null, the new
            // wrapper keeps its defaults.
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
        
        // An indicator with an unstable period and no base period gets a default base period from
        // the chart's data type and period.
        if(indicatorWrapper.getIndicator().getIndicatorInfo().isUnstablePeriod() && indicatorWrapper.getBasePeriod() == null) {
            indicatorWrapper.setDefaultBasePeriodFor(chartBean.getDataType(), chartBean.getPeriod());
        }
        
        // Only an explicit sub-panel id of zero or more targets a sub-panel; the bare-node case
        // (-1) uses the other overload.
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
