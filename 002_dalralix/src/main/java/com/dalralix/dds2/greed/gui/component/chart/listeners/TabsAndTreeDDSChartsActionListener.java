/*
 * Relays events from one chart to the workspace tree, to the chart tab and frame holder, and to
 * the client's stored last-used settings. Each instance is bound to the chart id given at
 * construction, and every call into the workspace tree happens only while
 * CommonContext.isStrategyAllowed() is true; tab updates and settings saves do not depend on that
 * check. New indicators and new drawings are first filled from last-used settings, and retracement
 * drawings also get a default level preset. Changes to period, instrument, data type and price
 * range go to both tree and tabs, while presentation-type, offer-side and layer changes only
 * snapshot the chart through saveLastUsedChartBean.
 */
package com.dalralix.dds2.greed.gui.component.chart.listeners;

import com.dalralix.api.DataType;
import com.dalralix.api.DataType.DataPresentationType;
import com.dalralix.api.IChartObject;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.drawings.IRetracementLevels;
import com.dalralix.charts.main.DDSChartsActionAdapter;
import com.dalralix.charts.main.interfaces.ChartLayer;
import com.dalralix.charts.main.interfaces.DDSChartsController;
import com.dalralix.charts.math.indicators.IndicatorsProvider;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.charts.persistence.ChartThemeManager;
import com.dalralix.charts.persistence.IChartSettingsStorage;
import com.dalralix.charts.persistence.LastUsedChartBean;
import com.dalralix.charts.persistence.LastUsedIndicatorBean;
import com.dalralix.dds2.greed.CommonContext;
import com.dalralix.dds2.greed.gui.component.chart.holders.IChartTabsAndFramesController;
import com.dalralix.dds2.greed.gui.component.tree.WorkspaceTreeController;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.util.AWTThreadExecutor;

import java.security.InvalidParameterException;
import java.util.List;
import java.util.Map;

public class TabsAndTreeDDSChartsActionListener
    extends DDSChartsActionAdapter
{
    private WorkspaceTreeController workspaceController;
    private IChartTabsAndFramesController tabsAndFramesController;
    private DDSChartsController ddsChartsController;
    private ClientSettingsStorage clientSettingsStorage;
    /**
     * Id of the chart this listener serves; tree and tab calls use it, not any id carried by the
     * event.
     */
    private int chartId;

    public TabsAndTreeDDSChartsActionListener(
            int newChartId,
            WorkspaceTreeController newWorkspaceController,
            IChartTabsAndFramesController newTabsAndFramesController,
            DDSChartsController ddsChartsController,
            ClientSettingsStorage clientSettingsStorage)
    {
        workspaceController = newWorkspaceController;
        tabsAndFramesController = newTabsAndFramesController;
        this.ddsChartsController = ddsChartsController;
        this.clientSettingsStorage = clientSettingsStorage;
        chartId = newChartId;
    }

    /**
     * The chartId parameter shadows the field here, so the stored bean is converted for the chart
     * id the event passes in.
     */
    @Override
    public void indicatorCreated(IndicatorWrapper indicatorWrapper, int chartId)
    {
        // A null result means nothing was stored for this indicator name, and the wrapper keeps
        // its own settings.
        LastUsedIndicatorBean lastUsedIndicator =
                clientSettingsStorage.getLastUsedIndicatorByName(indicatorWrapper.getName());
        if (lastUsedIndicator != null)
        {
            try
            {
                // An InvalidParameterException from the conversion is swallowed, so a stored bean
                // that cannot be converted leaves the new indicator unchanged instead of failing
                // creation.
                IndicatorWrapper indicatorWrp = DDSChartsActionAdapter.convertToIndicatorWraper(lastUsedIndicator,
                        chartId);
                if (indicatorWrp != null)
                {
                    indicatorWrapper.copySettingsFrom(indicatorWrp);
                    indicatorWrapper.setLevelInfoList(indicatorWrp.getLevelInfoList());
                }
            }
            catch (InvalidParameterException e)
            {
                // ignore
            }
        }
        // The custom period is applied only when the wrapper still has no period, so a period
        // copied from the last-used settings above takes precedence.
        Period period = IndicatorsProvider.getIndicatorCustomPeriod(indicatorWrapper.getName());
        if (period != null && indicatorWrapper.getPeriod() == null)
        {
            indicatorWrapper.setPeriod(period);
        }
    }

    @Override
    public void indicatorAdded(IndicatorWrapper indicatorWrapper, int subChartId)
    {
        if (CommonContext.isStrategyAllowed())
        {
            workspaceController.indicatorAdded(chartId, subChartId, indicatorWrapper);
        }
    }

    @Override
    public void indicatorChanged(final IndicatorWrapper indicatorWrapper, int subChartId)
    {
        // The body runs in invoke() once execute() is called; the wrapper parameter is final so
        // the anonymous class can capture it.
        new AWTThreadExecutor()
        {
            @Override
            public void invoke()
            {
                if (CommonContext.isStrategyAllowed())
                {
                    workspaceController.indicatorChanged(chartId, indicatorWrapper);
                }
                // This save sits outside the strategy check, so the last-used indicator settings
                // are updated on every change even when the tree is not notified.
                LastUsedIndicatorBean indicatorBean = DDSChartsActionAdapter
                        .convertToLastUsedIndicatorBean(indicatorWrapper);
                clientSettingsStorage.updateLastUsedIndicatorName(indicatorBean);
            }
        }.execute();
    }

    @Override
    public void indicatorRemoved(IndicatorWrapper indicatorWrapper)
    {
        if (CommonContext.isStrategyAllowed())
        {
            workspaceController.indicatorRemoved(chartId, indicatorWrapper);
        }
    }

    @Override
    public void indicatorsRemoved(List<IndicatorWrapper> indicatorWrappers)
    {
        if (CommonContext.isStrategyAllowed())
        {
            // An empty list makes no calls; each wrapper is removed from the tree on its own.
            for (IndicatorWrapper wrapper : indicatorWrappers)
            {
                workspaceController.indicatorRemoved(chartId, wrapper);
            }
        }
    }

    @Override
    public void indicatorArranged(IndicatorWrapper indicatorWrapper)
    {
        if (CommonContext.isStrategyAllowed())
        {
            workspaceController.indicatorArranged(chartId, indicatorWrapper);
        }
    }

    @Override
    public void chartObjectCreatedForNewDrawing(IChartObject chartObject)
    {
        // Last-used drawing settings are restored first, so for retracement objects a preset found
        // below replaces the levels they set.
        clientSettingsStorage.restoreLastUsedDrawingSettings(chartObject);
        if (chartObject instanceof IRetracementLevels)
        {
            IChartSettingsStorage chartSettingsStorage = ddsChartsController.getChartSettingsStorage();
            // A null preset name means no default preset, and the restored levels stay as they
            // are.
            String presetName = chartSettingsStorage.getDefaultPresetName(chartObject.getType());
            if (presetName != null)
            {
                Map<String, List<Object[]>> presets = chartSettingsStorage.restoreHorizontalRetracementPresets(chartObject.getType());
                // If the map has no entry under the default name, levels is null and the object is
                // left untouched.
                List<Object[]> levels = presets.get(presetName);
                if (levels != null)
                {
                    ((IRetracementLevels) chartObject).setLevels(levels);
                }
            }
        }
    }

    @Override
    public void drawingAdded(IChartObject drawing, boolean manualy)
    {
        // The display order is set before the tree is told, and whatever the strategy flag says.
        ddsChartsController.setNewDrawingDisplayOrder(this.chartId, drawing);
        if (CommonContext.isStrategyAllowed())
        {
            workspaceController.drawingAdded(this.chartId, drawing, manualy);
        }
        // Only drawings placed by hand become the last-used drawing settings; drawings added by
        // code do not change them.
        if (manualy)
        {
            clientSettingsStorage.saveLastUsedDrawingSettings(drawing);
        }
    }

    /**
     * indicatorId is not used: the drawing is handled exactly like the overload without it and
     * registered under this chart's id.
     */
    @Override
    public void drawingAdded(int indicatorId, IChartObject drawing, boolean manualy)
    {
        ddsChartsController.setNewDrawingDisplayOrder(this.chartId, drawing);
        if (CommonContext.isStrategyAllowed())
        {
            workspaceController.drawingAdded(this.chartId, drawing, manualy);
        }
        if (manualy)
        {
            clientSettingsStorage.saveLastUsedDrawingSettings(drawing);
        }
    }

    @Override
    public void drawingChanged(IChartObject drawing, boolean manualy)
    {
        // Changes not made by hand do not reach the last-used settings.
        if (CommonContext.isStrategyAllowed())
        {
            workspaceController.drawingChanged(this.chartId, drawing, manualy);
        }
        if (manualy)
        {
            clientSettingsStorage.saveLastUsedDrawingSettings(drawing);
        }
    }

    @Override
    public void drawingRemoved(IChartObject drawing)
    {
        if (CommonContext.isStrategyAllowed())
        {
            workspaceController.drawingRemoved(this.chartId, drawing);
        }
    }

    /**
     * indicatorId is not used; removal works the same as for a drawing on the main chart.
     */
    @Override
    public void drawingRemoved(final int indicatorId, final IChartObject _chartObject)
    {
        if (CommonContext.isStrategyAllowed())
        {
            workspaceController.drawingRemoved(this.chartId, _chartObject);
        }
    }

    @Override
    public void drawingsRemoved(List<IChartObject> drawings)
    {
        if (CommonContext.isStrategyAllowed())
        {
            // Each drawing is removed one by one; an empty list does nothing.
            for (IChartObject drawing : drawings)
            {
                workspaceController.drawingRemoved(this.chartId, drawing);
            }
        }
    }

    @Override
    public void indicatorPanelDrawingChanged(int indicatorId, IChartObject changedDrawing, boolean manualy)
    {
        // Drawings on an indicator panel take the same path as main-chart drawings; the panel's
        // indicatorId is dropped.
        drawingChanged(changedDrawing, manualy);
    }

    @Override
    public void drawingArranged(IChartObject drawing)
    {
        if (CommonContext.isStrategyAllowed())
        {
            workspaceController.drawingArranged(chartId, drawing);
        }
    }

    @Override
    public void instrumentAdded(int idx, Instrument newInstrument, DataPresentationType presentationType)
    {
        if (CommonContext.isStrategyAllowed())
        {
            workspaceController.secondaryInstrumentAdded(chartId, idx, newInstrument, presentationType);
        }
    }

    /**
     * newCount is not passed on; the tree gets only the removed index.
     */
    @Override
    public void instrumentRemoved(int idx, int newCount)
    {
        if (CommonContext.isStrategyAllowed())
        {
            workspaceController.secondaryInstrumentRemoved(chartId, idx);
        }
    }

    @Override
    public void instrumentPresentationTypeChanged(int idx, DataPresentationType newType)
    {
        if (CommonContext.isStrategyAllowed())
        {
            workspaceController.secondaryInstrumentPresentationTypeChanged(chartId, idx, newType);
        }
    }

    @Override
    public void periodChanged(Period newPeriod)
    {
        if (CommonContext.isStrategyAllowed())
        {
            workspaceController.periodChanged(chartId, newPeriod);
        }
        // The tab is updated even when the tree is skipped, so its period label follows the chart
        // either way.
        tabsAndFramesController.updatePeriod(chartId, newPeriod);
    }

    @Override
    public void instrumentChanged(int idx, Instrument instrument)
    {
        // Index 0 is the chart's main instrument and goes to both tree and tab; any other index is
        // a secondary instrument and goes only to the tree. For example, idx 2 calls
        // secondaryInstrumentChanged(chartId, 2, instrument) and leaves the tab as it is.
        if (idx == 0)
        {
            if (CommonContext.isStrategyAllowed())
            {
                workspaceController.instrumentChanged(chartId, instrument);
            }
            tabsAndFramesController.updateInstrument(chartId, instrument);
        }
        else if (CommonContext.isStrategyAllowed())
        {
            workspaceController.secondaryInstrumentChanged(chartId, idx, instrument);
        }
    }

    @Override
    public void dataTypeChanged(DataType dataType)
    {
        if (CommonContext.isStrategyAllowed())
        {
            workspaceController.dataTypeChanged(chartId, dataType);
        }
        tabsAndFramesController.updateDataType(chartId, dataType);
    }

    @Override
    public void priceRangeChanged(PriceRange priceRange)
    {
        if (CommonContext.isStrategyAllowed())
        {
            workspaceController.priceRangeChanged(chartId, priceRange);
        }
        tabsAndFramesController.updatePriceRange(chartId, priceRange);
    }

    @Override
    public void jForexPeriodChanged(JForexPeriod jForexPeriod)
    {
        if (CommonContext.isStrategyAllowed())
        {
            workspaceController.jForexPeriodChanged(chartId, jForexPeriod);
        }
        tabsAndFramesController.updateJForexPeriod(chartId, jForexPeriod);
        // Unlike the other data changes in this class, a JForex period change also stores the
        // chart as the last-used chart.
        saveLastUsedChartBean();
    }

    @Override
    public void offerSideChanged(OfferSide newOfferSide)
    {
        // The new value is not read; the saved state comes from the controller, so it must already
        // reflect the offer side when this event arrives. The same holds for the presentation-type
        // and layer handlers below.
        saveLastUsedChartBean();
    }

    @Override
    public void candleTypeChanged(DataPresentationType selectedCandleType)
    {
        saveLastUsedChartBean();
    }

    @Override
    public void tickTypeChanged(DataPresentationType selectedTickType)
    {
        saveLastUsedChartBean();
    }

    @Override
    public void priceRangesPresentationTypeChanged(DataPresentationType priceRangesPresentationType)
    {
        saveLastUsedChartBean();
    }

    @Override
    public void pointAndFigurePresentationTypeChanged(DataPresentationType pointAndFigurePresentationType)
    {
        saveLastUsedChartBean();
    }

    @Override
    public void tickBarPresentationTypeChanged(DataPresentationType tickBarPresentationType)
    {
        saveLastUsedChartBean();
    }

    @Override
    public void renkoPresentationTypeChanged(DataPresentationType renkoPresentationType)
    {
        saveLastUsedChartBean();
    }

    @Override
    public void nLineBreakPresentationTypeChanged(DataPresentationType lineBreakPresentationType)
    {
        saveLastUsedChartBean();
    }

    @Override
    public void themeChanged(IChartTheme newTheme, IChartTheme oldTheme)
    {
        // Only the new theme's name is passed to the shared theme manager; oldTheme is not used.
        ChartThemeManager.getInstance().setTheme(newTheme.getName());
    }

    @Override
    public void layerVisibilityChanged(ChartLayer layer, boolean visible) {
        saveLastUsedChartBean();
    }

    private void saveLastUsedChartBean()
    {
        // The chart bean is taken fresh from the controller on each call, converted into a
        // last-used bean and stored, replacing what the settings storage held.
        ChartBean chartBean = ddsChartsController.synchronizeAndGetChartBean(chartId);
        LastUsedChartBean lastUsedChartBean = DDSChartsActionAdapter.convertToLastUsedChartBean(chartBean);
        clientSettingsStorage.saveLastUsedChartBean(lastUsedChartBean);
    }
}
