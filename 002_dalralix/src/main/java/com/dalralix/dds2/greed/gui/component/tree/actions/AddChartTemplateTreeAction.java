/*
 * Opens a chart built from a template ChartBean. executeInternal takes the template from the third
 * element of the parameter array and an optional target chart id from a fourth, then runs the
 * inherited flow. That flow calls the overridden subscribe, createChartBean and addChart in turn.
 * The two fields must be set before the inherited flow runs, because those overrides read them.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.api.Instrument;
import com.dalralix.charts.main.interfaces.IChartTemplateSettingsStorage;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.charts.persistence.IdManager;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.subscribe.InstrumentSubscriptionUtils;
import com.dalralix.dds2.greed.gui.helpers.IWorkspaceHelper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AddChartTemplateTreeAction extends AddChartTreeAction {

    private ChartBean chartBean;
    private int chartIdWhereToAdd;

    public AddChartTemplateTreeAction(IWorkspaceHelper workspaceHelper) {
        super(workspaceHelper);
    }

    @Override
    protected Object executeInternal(Object param) {
        Object[] params = (Object[])param;
        chartBean = (ChartBean)params[2];
        if(params.length == 4) {
            // A fourth element is unboxed from an Integer. Any other array length gives -1 as the
            // target chart id.
            chartIdWhereToAdd = (Integer)params[3];
        } else {
            chartIdWhereToAdd = -1;
        }
        return super.executeInternal(param);
    }

    @Override
    protected void subscribe(Object[] params) {
        super.subscribe(params);
        if(chartBean.getInstrumentsCount() > 1) {
            // Index 0 is skipped, and the set drops duplicates, so a template with instruments A,
            // B, B adds a subscription only for B.
            Set<Instrument> instruments = new HashSet<>(Arrays.asList(chartBean.getInstruments()).subList(1, chartBean.getInstrumentsCount()));
            InstrumentSubscriptionUtils.subscribe(instruments);
        }
    }

    @Override
    protected ChartBean createChartBean(Instrument instrument) {
        IChartTemplateSettingsStorage chartTemplateSettingsStorage = GreedContext.getChartTemplateSettingsStorage();
        ChartBean newChartBean = chartTemplateSettingsStorage.cloneChartBean(chartBean);
        // The template is cloned rather than changed, so it can be reused. The clone gets a fresh
        // chart id, and its instrument is replaced by the one selected in the tree.
        newChartBean.setId(IdManager.getInstance().getNextChartId());
        newChartBean.setInstrument(instrument);
        return newChartBean;
    }

    @Override
    protected void addChart(ChartBean chartBean) {
        chartTabsAndFramesController.addChart(chartBean, chartIdWhereToAdd);
    }
}
