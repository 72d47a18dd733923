/*
 * Keeps a registry of test runs keyed by a process id from a local counter, creating a
 * TesterStartContext for each run with its own clone of the tester account and handing control to
 * that context's startTest. There are two start paths. The headless one uses an execution control
 * whose pause and setSpeed do nothing, passes parameter name/value strings and an empty chart map.
 * The visual one links an ExecutionControl to the caller's ITesterExecution and builds chart data
 * and optional indicator storage. Later calls look up runs by id to attach event callbacks, list
 * started strategies, cancel loading, or copy report files and data.
 */
package com.dalralix.dds2.greed.agent.strategy.tester.start;

import com.dalralix.api.IStrategy;
import com.dalralix.api.Instrument;
import com.dalralix.api.LoadingProgressListener;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.api.impl.StrategyEventsCallback;
import com.dalralix.api.impl.connect.TesterClientImpl;
import com.dalralix.api.strategy.IStrategyParameter;
import com.dalralix.api.system.IStrategyExceptionHandler;
import com.dalralix.api.system.ISystemListener;
import com.dalralix.api.system.ITesterReportData;
import com.dalralix.api.system.tester.ITesterExecution;
import com.dalralix.api.system.tester.ITesterIndicatorsParameters;
import com.dalralix.api.system.tester.ITesterUserInterface;
import com.dalralix.api.system.tester.ITesterVisualModeParameters;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.dds2.greed.agent.strategy.tester.ExecutionControl;
import com.dalralix.dds2.greed.agent.strategy.tester.StrategyDataStorageImpl;
import com.dalralix.dds2.greed.agent.strategy.tester.TesterAccount;
import com.dalralix.dds2.greed.agent.strategy.tester.TesterChartData;
import com.dalralix.dds2.greed.util.ParameterUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Facade for managing strategies used in ITesterClient tests.<br><br>
 * Prepares and starts strategies. Stops strategies. Stores
 * IStrategy specific information.
 *
 */
public class TesterStrategies {
    /**
     * Reset to 0 by reinit, so after each reinit the first run started gets id 0, the id that
     * createReport(File) assumes.
     */
    private long strategyIdCounter; //local for tester
    /**
     * Read when a run starts and passed to its context, so changing it affects only runs started
     * afterwards.
     */
    private boolean processingStatsEnabled;
    /**
     * Entries are added before each context is started and removed only by stopStrategy or, all at
     * once, by reinit.
     */
    private Map<Long, TesterStartContext> strategies = new HashMap<>();
    private TesterClientImpl testerClient;
    private TesterCharts testerCharts;
    private TesterData testerData;
    private TesterAccount testerAccount;

    public TesterStrategies(TesterClientImpl testerClient, TesterAccount testerAccount, TesterCharts testerCharts, TesterData testerData) {
        this.testerClient = testerClient;
        this.testerAccount = testerAccount;
        this.testerCharts = testerCharts;
        this.testerData = testerData;
        reinit();
    }

    public void disconnect() {
        reinit();
    }

    /**
     * Also run by the constructor and by disconnect. It only empties the map and resets fields;
     * contexts already started are not touched by this method.
     */
    public void reinit() {
        this.strategyIdCounter = 0L;
        this.processingStatsEnabled = false;
        strategies.clear();
    }

    private long generateStrategyId() {
        // Post-increment returns the current value and then advances, giving ids 0, 1, 2 and so
        // on.
        return strategyIdCounter++;
    }

    public long startTest(IStrategy strategy, IStrategyExceptionHandler exceptionHandler,
                          LoadingProgressListener testerProgressListener, boolean writeHTDataToFiles, boolean eventLogEnabled, ISystemListener systemListener) {
        // The shared default feed provider gets the wall-clock time before the headless run is set
        // up.
        FeedDataProvider.getDefaultInstance().setCurrentTime(System.currentTimeMillis());

        // In the headless path pause and setSpeed are overridden to do nothing.
        ExecutionControl executionControl = new ExecutionControl() {
            @Override
            public void pause() {
            }

            @Override
            public void setSpeed(int value) {
            }
        };
        long processId = generateStrategyId();
        // The execution-control argument is null here, unlike in the visual path, which passes a
        // TesterExecutionControl.
        TesterStartContext commonContext = new TesterStartContext(
                testerClient, testerAccount.clone(), processId,
                testerProgressListener, null, strategy, testerData, writeHTDataToFiles, eventLogEnabled, systemListener);
        // Registered before starting, so lookups by id such as stopStrategy and getReportData can
        // find the run.
        strategies.put(processId, commonContext);
        List<String[]> strategyParameters = getParams(strategy);

        // No charts are built in headless mode, so an empty map stands in for chart data.
        Map<Instrument, TesterChartData> dummyChartPanels = new HashMap<>(0);

        // A null handler is replaced by a default one bound to this run's context.
        if (exceptionHandler == null) {
            exceptionHandler = new DefaultStrategyExceptionHandler(commonContext);
        }
        // The headless path passes the parameter strings and a null data storage; the visual path
        // does the reverse.
        commonContext.startTest(executionControl, dummyChartPanels, exceptionHandler,
                processingStatsEnabled, strategyParameters, null);
        return commonContext.processId;
    }

    public long startTest(final IStrategy strategy,
                          final LoadingProgressListener testerProgressListener,
                          ITesterVisualModeParameters testerVisualModeParameters,
                          ITesterExecution testerExecution,
                          ITesterUserInterface testerUserInterface,
                          boolean writeHTDataToFiles,
                          boolean eventLogEnabled,
                          ISystemListener systemListener,
                          IChartTheme chartTheme) {
        // Execution is started before the control is wrapped and handed to the caller's
        // ITesterExecution, so the caller can drive this run through it.
        ExecutionControl executionControl = new ExecutionControl();
        executionControl.startExecuting(true);
        TesterExecutionControl testerExecutionControl = new TesterExecutionControl(executionControl);
        testerExecution.setExecutionControl(testerExecutionControl);
        long processId = generateStrategyId();
        TesterStartContext commonContext = new TesterStartContext(
                testerClient, testerAccount.clone(), processId,
                testerProgressListener, testerExecutionControl,
                strategy, testerData, writeHTDataToFiles, eventLogEnabled, systemListener);
        strategies.put(processId, commonContext);
        // This path always uses the default handler; there is no parameter for a custom one.
        IStrategyExceptionHandler exceptionHandler = new DefaultStrategyExceptionHandler(commonContext);

        // Chart beans are built against this run's own feed data provider, so the order matters:
        // the context must exist first.
        List<ChartBean> chartBeans = testerCharts.getChartBeans(testerUserInterface,
                commonContext.testerFeedDataProvider, chartTheme);
        // Null unless at least one chart's instrument has an equity, balance or profit/loss
        // indicator enabled. The same storage is then given to the indicators and to startTest.
        StrategyDataStorageImpl strategyDataStorage = getStrategyDataStorage(testerVisualModeParameters, chartBeans);
        testerCharts.addTesterIndicators(testerVisualModeParameters, chartBeans, strategyDataStorage);
        Map<Instrument, TesterChartData> testerChartsData =
                testerCharts.createTesterChartData(chartBeans);

        commonContext.startTest(executionControl, testerChartsData, exceptionHandler, processingStatsEnabled,
                null, strategyDataStorage);
        return commonContext.processId;
    }

    /**
     * Each parameter becomes a {name, value} pair. A Calendar is turned into its Date before
     * toString, and a null value becomes the text "null". For example, a parameter "amount"
     * holding 0.5 gives {"amount", "0.5"}.
     */
    private List<String[]> getParams(IStrategy strategy) {
        List<String[]> strategyParameters = new ArrayList<>();
        List<IStrategyParameter> params = ParameterUtils.getParameters(strategy);
        for (IStrategyParameter param : params) {
            Object value = param.getValue();
            if (value instanceof Calendar) {
                value = ((Calendar) value).getTime();
            }
            String fieldValue = value == null ? "null" : value.toString();
            String fieldName = param.getName();
            strategyParameters.add(new String[]{fieldName, fieldValue});
        }
        return strategyParameters;
    }

    /**
     * Only contexts whose runner is set, which the code treats as started, get the callback; runs
     * started later are not updated by this call.
     */
    public synchronized void setStrategyEventsCallback(StrategyEventsCallback strategyEventsCallback) {
        for (TesterStartContext testerStartContext : strategies.values()) {
            if (testerStartContext.strategyTesterRunner != null) { //check if started
                testerStartContext.strategyTesterRunner.addStrategyEventsCallback(strategyEventsCallback);
            }
        }
    }

    /**
     * Builds a new map on each call, holding only runs whose runner is set.
     */
    public synchronized Map<Long, IStrategy> getStartedStrategies() {
        HashMap<Long, IStrategy> startedStrategies = new HashMap<>();
        for (TesterStartContext testerStartContext : strategies.values()) {
            if (testerStartContext.strategyTesterRunner != null) { //check if started
                startedStrategies.put(testerStartContext.processId, testerStartContext.strategy);
            }
        }
        return startedStrategies;
    }

    /**
     * An unknown id is ignored. A known run is removed before its listener is cancelled, so report
     * lookups for that id fail afterwards.
     */
    public synchronized void stopStrategy(long processId) {
        if (!strategies.containsKey(processId)) {
            return;
        }
        TesterLoadingProgressListener listener = strategies.remove(processId).loadingProgressListener;

        if (listener != null) {
            listener.cancel();
        }
    }

    /**
     * @param file
     * @throws IOException if problem reading reportFile or problem writing FileOutputStream
     * @throws IllegalStateException if reportFile was not generated
     */
    public synchronized void createReport(File file) throws IOException, IllegalStateException {
        // Id 0 is the first id handed out after reinit.
        createReport(0L, file); //use id=0 for default strategy
    }

    /**
     * @param processId
     * @param file
     * @throws IOException if problem reading reportFile or problem writing FileOutputStream
     * @throws IllegalStateException if reportFile was not generated
     */
    public synchronized void createReport(long processId, File file) throws IOException, IllegalStateException {
        // Throws IllegalStateException if the id is unknown or the run has produced no report file
        // yet.
        TesterStartContext testerStartContext = strategies.get(processId);
        if (testerStartContext != null && testerStartContext.testerReportData.reportFile != null) {
            // Both streams are closed by try-with-resources even if a read or write fails. The
            // file is copied in chunks of up to 8192 bytes, writing only the count actually read,
            // so a 10000-byte report is written as 8192 bytes and then 1808 bytes.
            try (OutputStream os = new BufferedOutputStream(new FileOutputStream(file));
                 InputStream is = new BufferedInputStream(new FileInputStream(testerStartContext.testerReportData.reportFile))) {
                byte[] buff = new byte[8192];
                int i;
                while ((i = is.read(buff)) != -1) {
                    os.write(buff, 0, i);
                }
            }
        } else {
            throw new IllegalStateException("Report data is not available");
        }
    }

    /**
     * @param processId
     * @return ITesterReportData with common statistic
     * @throws IllegalStateException if data is not available
     */
    public synchronized ITesterReportData getReportData(long processId) throws IllegalStateException {
        // Returns the context's own report object. Throws when the id is unknown or the data has
        // not been filled in.
        TesterStartContext testerStartContext = strategies.get(processId);
        if (testerStartContext != null && testerStartContext.testerReportData.apiReportData != null) {
            return testerStartContext.testerReportData.apiReportData;
        } else {
            throw new IllegalStateException("Report data is not available");
        }
    }

    public void setProcessingStatsEnabled(boolean processingStats) {
        this.processingStatsEnabled = processingStats;
    }

    public boolean getProcessingStats() {
        return processingStatsEnabled;
    }

    /**
     * Lookup uses only the first instrument of each chart bean. Suppose chart A's instrument has
     * no indicator parameters and chart B's has the equity indicator enabled. A yields no storage,
     * B creates it, and the loop stops, so at most one storage is made.
     */
    private StrategyDataStorageImpl getStrategyDataStorage(ITesterVisualModeParameters testerVisualModeParameters, List<ChartBean> chartBeans) {
        StrategyDataStorageImpl strategyDataStorage = null;
        if (testerVisualModeParameters == null) {
            return strategyDataStorage;
        }
        final Map<Instrument, ITesterIndicatorsParameters> testerIndicatorsParameters = testerVisualModeParameters.getTesterIndicatorsParameters();
        if (testerIndicatorsParameters == null) {
            return strategyDataStorage;
        }

        for (ChartBean chartBean : chartBeans) {
            ITesterIndicatorsParameters indicatorsParameters = testerIndicatorsParameters.get(chartBean.getInstruments()[0]);
            if (indicatorShouldBeAdded(indicatorsParameters)) {
                strategyDataStorage = new StrategyDataStorageImpl();
                break;
            }
        }
        return strategyDataStorage;
    }

    /**
     * False for null parameters; true if any one of the equity, balance or profit/loss indicators
     * is enabled.
     */
    private boolean indicatorShouldBeAdded(ITesterIndicatorsParameters indicatorsParameters) {
        boolean addIndicator = false;
        if (indicatorsParameters == null) {
            return addIndicator;
        }
        if (indicatorsParameters.isEquityIndicatorEnabled()
                || indicatorsParameters.isBalanceIndicatorEnabled()
                || indicatorsParameters.isProfitLossIndicatorEnabled()) {
            addIndicator = true;
        }
        return addIndicator;
    }
}
