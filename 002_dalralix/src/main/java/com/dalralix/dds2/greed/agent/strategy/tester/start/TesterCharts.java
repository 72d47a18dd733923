/*
 * Builds the read-only historical-tester charts and attaches tester indicators to them.
 * getChartBeans picks a bar period from the length of the tested range. It creates one BID chart
 * bean per tested instrument, plus one per requested feed descriptor whose instrument is being
 * tested. It then creates their panels on the AWT thread and hands them to the tester UI.
 * createTesterChartData maps each bean back to chart data keyed by instrument. addTesterIndicators
 * adds equity, balance and profit/loss indicators per instrument as configured. A running counter
 * gives each bean a distinct id, and one shared list of indicator wrappers is handed to every
 * chart controller created.
 */
package com.dalralix.dds2.greed.agent.strategy.tester.start;

import com.dalralix.api.DataType;
import com.dalralix.api.IChart;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.impl.connect.DDSChartsControllerFactory;
import com.dalralix.api.impl.connect.ITesterGuiImpl;
import com.dalralix.api.impl.connect.TesterChartControllerImpl;
import com.dalralix.api.indicators.IIndicator;
import com.dalralix.api.indicators.IndicatorContext;
import com.dalralix.api.system.IPreferences;
import com.dalralix.api.system.tester.ITesterChartController;
import com.dalralix.api.system.tester.ITesterGui;
import com.dalralix.api.system.tester.ITesterIndicatorsParameters;
import com.dalralix.api.system.tester.ITesterUserInterface;
import com.dalralix.api.system.tester.ITesterVisualModeParameters;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.main.interfaces.DDSChartsController;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.charts.utils.ChartUtils;
import com.dalralix.dds2.greed.agent.strategy.tester.AbstractHistoricalTesterIndicator;
import com.dalralix.dds2.greed.agent.strategy.tester.BalanceHistoricalTesterIndicator;
import com.dalralix.dds2.greed.agent.strategy.tester.EquityHistoricalTesterIndicator;
import com.dalralix.dds2.greed.agent.strategy.tester.ProfLossHistoricalTesterIndicator;
import com.dalralix.dds2.greed.agent.strategy.tester.StrategyDataStorageImpl;
import com.dalralix.dds2.greed.agent.strategy.tester.TesterAccount;
import com.dalralix.dds2.greed.agent.strategy.tester.TesterChartData;
import com.dalralix.dds2.greed.agent.strategy.tester.TesterFeedDataProvider;
import com.dalralix.dds2.greed.agent.strategy.tester.TesterIndicatorWrapper;
import com.dalralix.dds2.greed.util.IndicatorHelper;
import com.dalralix.ui.components.panel.ApiReferencedJPanel;
import com.dalralix.util.AWTThreadExecutor;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TesterCharts {

    private static final Logger LOGGER = LoggerFactory.getLogger(TesterCharts.class);
    /** Id counter, used to index chart beans */
    private int chart_id = 0;

    /** Charts to open at start (can be null) */
    private Collection<IFeedDescriptor> feedDescriptors;
    private DDSChartsController ddsChartsController;
    private TesterData testerData;
    private TesterAccount testerAccount;
    /**
     * Every wrapper made by addTesterIndicators is appended to this list. The same list instance
     * is passed to each TesterChartControllerImpl, so wrappers added after a controller is created
     * are still in the list it holds.
     */
    private LinkedList<TesterIndicatorWrapper> indicatorsWrappers = new LinkedList<TesterIndicatorWrapper>();

    public TesterCharts(TesterAccount testerAccount, TesterData testerData) {
        this.testerAccount = testerAccount;
        // The controller is the factory's shared default instance, not one created for this
        // object.
        this.ddsChartsController = DDSChartsControllerFactory.instance().getDefaultInstance();
        this.testerData = testerData;
    }

    /**
     * May be given null, in which case getChartBeans builds only the per-instrument default
     * charts.
     */
    public void setCharts(Collection<IFeedDescriptor> feedDescriptors) {
        this.feedDescriptors = feedDescriptors;
    }

    /**
     * Returns the current value and then increments it. Ids therefore run 0, 1, 2 and so on across
     * both bean-creating methods for the life of this object.
     */
    private int getNextChartId() {
        return chart_id++;
    }

    /**
     * Creates one chart bean per tested instrument, all with the same computed period and theme,
     * on the BID side, marked as historical tester charts and read only. The ddsChartsController
     * parameter shadows the field, so the loading lambda uses the argument.
     */
    private List<ChartBean> createChartBeans(DDSChartsController ddsChartsController, IFeedDataProvider feedDataProvider,
                                             JForexPeriod jForexPeriod, IChartTheme chartTheme) {
        List<ChartBean> chartBeans = new ArrayList<ChartBean>();
        for (Instrument instrument : testerData.getInstruments()) {
            ChartBean chartBean = new ChartBean(getNextChartId(), 1, new Instrument[]{instrument}, new boolean[]{false},
                    new DataType.DataPresentationType[]{}, jForexPeriod, OfferSide.BID, true);
            chartBean.setHistoricalTesterChart(true);
            chartBean.setReadOnly(true);
            chartBean.setFeedDataProvider(feedDataProvider);
            chartBean.setTheme(chartTheme);

            // Loading is deferred: the bean only holds this runnable, and running it does nothing
            // while the controller is null.
            Runnable dataLoadingStarter = () -> {
                if (ddsChartsController != null) {
                    ddsChartsController.startLoadingData(chartBean.getId(), chartBean.getAutoShiftActiveAsBoolean(), chartBean.getChartShiftInPx());
                }
            };

            chartBean.setStartLoadingDataRunnable(dataLoadingStarter);

            chartBeans.add(chartBean);
        }
        return chartBeans;
    }

    /**
     * Same as a bean from createChartBeans, but built for a single requested feed. Its period is
     * built from the descriptor, the offer side is still BID, and no theme is set.
     */
    private ChartBean openChartBean(IFeedDescriptor feedDescriptor, IFeedDataProvider feedDataProvider) {
        JForexPeriod jPeriod = new JForexPeriod(feedDescriptor);
        ChartBean chartBean = new ChartBean(getNextChartId(), 1, new Instrument[]{feedDescriptor.getInstrument()}, new boolean[]{false},
                new DataType.DataPresentationType[]{}, jPeriod, OfferSide.BID, true);
        chartBean.setHistoricalTesterChart(true);
        chartBean.setReadOnly(true);
        chartBean.setFeedDataProvider(feedDataProvider);

        Runnable dataLoadingStarter = () -> {
            if (ddsChartsController != null) {
                ddsChartsController.startLoadingData(chartBean.getId(), chartBean.getAutoShiftActiveAsBoolean(), chartBean.getChartShiftInPx());
            }
        };

        chartBean.setStartLoadingDataRunnable(dataLoadingStarter);
        return chartBean;
    }

    /**
     * Looks up each chart by its bean id, so the charts for these ids must already have been
     * created. Entries are keyed by the bean's first instrument. When an instrument has both a
     * default chart and a requested feed chart, the bean later in the list replaces the earlier
     * one in the map.
     */
    Map<Instrument, TesterChartData> createTesterChartData(List<ChartBean> chartBeans) {
        Map<Instrument, TesterChartData> testerChartsData = new HashMap<Instrument, TesterChartData>();
        for (ChartBean chartBean : chartBeans) {
            IChart chart = ddsChartsController.getIChartBy(chartBean.getId());
            TesterChartData chartData = new TesterChartData();
            chartData.instrument = chartBean.getInstruments()[0];
            chartData.jForexPeriod = chartBean.getJForexPeriod();
            chartData.offerSide = chartBean.getOfferSide();
            chartData.feedDataProvider = chartBean.getFeedDataProvider();
            chartData.chartPanelId = chartBean.getId();
            chartData.chart = chart;
            testerChartsData.put(chartBean.getInstruments()[0], chartData);
        }
        return testerChartsData;
    }

    /**
     * Chooses a bar period from the tested range length in milliseconds. Under 22 hours gives five
     * minutes, under 6 days ten minutes, under 25 days thirty minutes, and anything longer one
     * hour. For example, a 3-day range is 259,200,000 ms, which is at least 22 hours but below 6
     * days, so ten-minute bars are used. Math.abs gives the same result if from and to are
     * swapped.
     */
    private JForexPeriod getJForexPeriod() {
        JForexPeriod jForexPeriod = new JForexPeriod();

        // 1000 * 3600 is 3,600,000, which fits in an int before widening to long. DAYS is then
        // computed in long.
        long HOURS = 1000 * 3600;
        long DAYS = HOURS * 24;

        long range = Math.abs(testerData.getTo() - testerData.getFrom());
        if (range < 22 * HOURS) {
            jForexPeriod.setPeriod(Period.FIVE_MINS);
            jForexPeriod.setDataType(DataType.TIME_PERIOD_AGGREGATION);
        } else if (range < 6 * DAYS) {
            jForexPeriod.setPeriod(Period.TEN_MINS);
            jForexPeriod.setDataType(DataType.TIME_PERIOD_AGGREGATION);
        } else if (range < 25 * DAYS) {
            jForexPeriod.setPeriod(Period.THIRTY_MINS);
            jForexPeriod.setDataType(DataType.TIME_PERIOD_AGGREGATION);
        } else {
            jForexPeriod.setPeriod(Period.ONE_HOUR);
            jForexPeriod.setDataType(DataType.TIME_PERIOD_AGGREGATION);
        }
        return jForexPeriod;
    }

    /**
     * Each bean's panel is built on the AWT thread, and executeAndWait blocks until it finishes
     * before the next bean starts. The map key is the IChart looked up by bean id after its panel
     * has been created or fetched.
     */
    private Map<IChart, ITesterGui> createChartsPanels(List<ChartBean> chartBeans) {
        Map<IChart, ITesterGui> chartPanels = new HashMap<IChart, ITesterGui>();
        for (final ChartBean chartBean : chartBeans) {
            final ITesterGuiImpl chartGuiImpl = new ITesterGuiImpl();
            new AWTThreadExecutor() {
                @Override
                public void invoke() {
                    ApiReferencedJPanel chartPanel = ddsChartsController.createNewChartOrGetById(chartBean, null);
                    ChartUtils.setWaterMarkSign(chartPanel);
                    chartGuiImpl.setChartPanel(chartPanel);
                    ITesterChartController testerChartControl = new TesterChartControllerImpl(ddsChartsController, chartBean.getId(), indicatorsWrappers);
                    chartGuiImpl.setTesterChartControl(testerChartControl);
                    IChart chart = ddsChartsController.getIChartBy(chartBean.getId());
                    chartPanels.put(chart, chartGuiImpl);
                }
            }.executeAndWait();
        }
        return chartPanels;
    }

    public IPreferences getPreferences() {
        return ddsChartsController.getPreferences();
    }

    public void setPreferences(IPreferences preferences) {
        ddsChartsController.setPreferences(preferences);
    }

    /**
     * Default charts come first in the list, then requested feed charts. Panels for all of them
     * are created and handed to the tester UI before the list is returned, so later chart-data and
     * indicator steps work on beans whose charts exist.
     */
    List<ChartBean> getChartBeans(ITesterUserInterface testerUserInterface, TesterFeedDataProvider testerFeedDataProvider, IChartTheme chartTheme) {
        JForexPeriod jForexPeriod = getJForexPeriod();
        List<ChartBean> chartBeans = createChartBeans(ddsChartsController, testerFeedDataProvider, jForexPeriod, chartTheme);

        if (feedDescriptors != null) {
            for (IFeedDescriptor feedDescriptor : feedDescriptors) {
                // A requested chart is opened only for an instrument under test. Any other
                // instrument is logged and skipped.
                if (testerData.getInstruments().contains(feedDescriptor.getInstrument())) {
                    ChartBean chartBean = openChartBean(feedDescriptor, testerFeedDataProvider);
                    chartBeans.add(chartBean);
                } else {
                    LOGGER.warn("Chart cannot be opened with " + feedDescriptor.getInstrument() + " instrument ");
                }
            }
        }

        Map<IChart, ITesterGui> chartsPanels = createChartsPanels(chartBeans);
        testerUserInterface.setChartPanels(chartsPanels);

        return chartBeans;
    }

    /**
     * Returns true if at least one of tester's indicators are checked
     */
    private boolean indicatorShouldBeAdded(ITesterIndicatorsParameters indicatorsParameters) {
        boolean addIndicator = false;
        if (indicatorsParameters != null) {
            if (indicatorsParameters.isEquityIndicatorEnabled() || indicatorsParameters.isBalanceIndicatorEnabled()
                    || indicatorsParameters.isProfitLossIndicatorEnabled()) {
                addIndicator = true;
            }
        }
        return addIndicator;
    }

    /**
     * For each chart bean whose instrument's parameters enable at least one indicator, adds an
     * equity, balance or profit/loss indicator for each enabled flag. Each indicator is built from
     * the test start time and the account deposit. Nothing is added when either the visual mode
     * parameters or their per-instrument map is null.
     */
    void addTesterIndicators(ITesterVisualModeParameters testerVisualModeParameters, List<ChartBean> chartBeans,
                             StrategyDataStorageImpl strategyDataStorage) {
        if (testerVisualModeParameters == null) {
            return;
        }

        LinkedList<IIndicator> indicators = new LinkedList<IIndicator>();
        Map<Instrument, ITesterIndicatorsParameters> testerIndicatorsParameters = testerVisualModeParameters.getTesterIndicatorsParameters();
        if (testerIndicatorsParameters == null) {
            return;
        }
        for (ChartBean chartBean : chartBeans) {
            Instrument instrument = chartBean.getInstruments()[0];
            // An instrument missing from the map gives null parameters, so its charts get no
            // indicators. An instrument with two charts gets indicators on both.
            ITesterIndicatorsParameters indicatorsParameters = testerIndicatorsParameters.get(instrument);
            if (indicatorShouldBeAdded(indicatorsParameters)) {
                // The theme may be null, in which case each enabled indicator falls back to gray.
                IChartTheme theme = ddsChartsController.getTheme(chartBean.getId());

                if (indicatorsParameters.isEquityIndicatorEnabled()) {
                    EquityHistoricalTesterIndicator indicator = new EquityHistoricalTesterIndicator(testerData.getFrom(),
                            testerAccount.getDeposit());
                    indicator.setInstrument(instrument);

                    // Each indicator gets its own context and is started before wrapping. The
                    // wrapper then draws output 0 with width 1, and both color setters receive the
                    // same color.
                    IndicatorContext ctx = IndicatorHelper.createIndicatorContext();
                    indicator.onStart(ctx);

                    TesterIndicatorWrapper indicatorWrapper = new TesterIndicatorWrapper(indicator, ctx);
                    indicatorWrapper.setChangeTreeSelection(false);
                    indicatorWrapper.setLineWidth(0, 1);
                    Color equityColor = theme != null ? theme.getColor(IChartTheme.ColoredElement.HT_EQUITY) : Color.GRAY;
                    indicatorWrapper.setOutputColor(0, equityColor);
                    indicatorWrapper.setOutputColor2(0, equityColor);

                    // The indicator goes onto the chart and is also recorded in two places: the
                    // local list, for storage wiring below, and the shared wrapper list held by
                    // the chart controllers.
                    ddsChartsController.addIndicator(chartBean.getId(), indicatorWrapper, true);
                    indicators.add(indicator);
                    indicatorsWrappers.add(indicatorWrapper);
                }
                if (indicatorsParameters.isBalanceIndicatorEnabled()) {
                    BalanceHistoricalTesterIndicator indicator = new BalanceHistoricalTesterIndicator(testerData.getFrom(),
                            testerAccount.getDeposit());
                    indicator.setInstrument(instrument);

                    IndicatorContext ctx = IndicatorHelper.createIndicatorContext();
                    indicator.onStart(ctx);

                    TesterIndicatorWrapper indicatorWrapper = new TesterIndicatorWrapper(indicator, ctx);
                    indicatorWrapper.setChangeTreeSelection(false);
                    indicatorWrapper.setLineWidth(0, 1);
                    Color balanceColor = theme != null ? theme.getColor(IChartTheme.ColoredElement.HT_BALANCE) : Color.GRAY;
                    indicatorWrapper.setOutputColor(0, balanceColor);
                    indicatorWrapper.setOutputColor2(0, balanceColor);

                    ddsChartsController.addIndicator(chartBean.getId(), indicatorWrapper, true);
                    indicators.add(indicator);
                    indicatorsWrappers.add(indicatorWrapper);
                }
                if (indicatorsParameters.isProfitLossIndicatorEnabled()) {
                    ProfLossHistoricalTesterIndicator indicator = new ProfLossHistoricalTesterIndicator(testerData.getFrom(),
                            testerAccount.getDeposit());
                    indicator.setInstrument(instrument);

                    IndicatorContext ctx = IndicatorHelper.createIndicatorContext();
                    indicator.onStart(ctx);

                    TesterIndicatorWrapper indicatorWrapper = new TesterIndicatorWrapper(indicator, ctx);
                    indicatorWrapper.setChangeTreeSelection(false);
                    indicatorWrapper.setLineWidth(0, 1);
                    Color plColor = theme != null ? theme.getColor(IChartTheme.ColoredElement.HT_PROFIT_LOSS) : Color.GRAY;
                    indicatorWrapper.setOutputColor(0, plColor);
                    indicatorWrapper.setOutputColor2(0, plColor);

                    ddsChartsController.addIndicator(chartBean.getId(), indicatorWrapper, true);
                    indicators.add(indicator);
                    indicatorsWrappers.add(indicatorWrapper);
                }
            }
        }

        // Storage is attached only after all indicators are added, and indicators are left without
        // storage when strategyDataStorage is null. The cast below relies on every collected
        // indicator being an AbstractHistoricalTesterIndicator.
        if (indicators.size() > 0 && strategyDataStorage != null) {
            for (IIndicator iIndicator : indicators) {
                ((AbstractHistoricalTesterIndicator) iIndicator).setIndicatorStorage(strategyDataStorage);
            }
        }
    }

    /**
     * Returns the same collection passed to setCharts, which may be null.
     */
    public Collection<IFeedDescriptor> getChartFeeds() {
        return feedDescriptors;
    }
}
