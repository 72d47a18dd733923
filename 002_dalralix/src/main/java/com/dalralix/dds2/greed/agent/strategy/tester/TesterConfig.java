/*
 * Serves as the strategy's context during a historical test. It builds the tester history,
 * indicators, utilities, console and data services, and exposes test charts through cached
 * DelegatableChartWrapper objects. Feed subscriptions are passed to notification managers from
 * StrategyRateDataNotificationFactory. Typed public listeners are wrapped in internal adapters,
 * and maps link each caller listener, or generic listener and descriptor, to its adapters so that
 * unsubscribe calls can find them. Bar-type subscriptions register their period or in-progress
 * creator with the history before the manager call. freeResources later unsubscribes the recorded
 * adapters and shuts down the chart wrappers.
 */
package com.dalralix.dds2.greed.agent.strategy.tester;

import com.dalralix.api.ConfigurableChangeListener;
import com.dalralix.api.DataType;
import com.dalralix.api.Filter;
import com.dalralix.api.IAccount;
import com.dalralix.api.IBar;
import com.dalralix.api.IChart;
import com.dalralix.api.IConsole;
import com.dalralix.api.IContext;
import com.dalralix.api.IDataService;
import com.dalralix.api.IDownloadableStrategies;
import com.dalralix.api.IEngine;
import com.dalralix.api.IHistory;
import com.dalralix.api.IIndicators;
import com.dalralix.api.IReportService;
import com.dalralix.api.IStrategies;
import com.dalralix.api.IStrategy;
import com.dalralix.api.IStrategyListener;
import com.dalralix.api.ITick;
import com.dalralix.api.ITimedData;
import com.dalralix.api.IUserInterface;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;
import com.dalralix.api.JFUtils;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.ReversalAmount;
import com.dalralix.api.TickBarSize;
import com.dalralix.api.feed.FeedDescriptor;
import com.dalralix.api.feed.FeedInfoProvider;
import com.dalralix.api.feed.FinancialBarFeedListenerWrapper;
import com.dalralix.api.feed.FinancialFeedListenerWrapper;
import com.dalralix.api.feed.IBarFeedListener;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.IFeedInfo;
import com.dalralix.api.feed.IFeedInfoProvider;
import com.dalralix.api.feed.IFeedListener;
import com.dalralix.api.feed.IFinancialBarFeedListener;
import com.dalralix.api.feed.IFinancialFeedListener;
import com.dalralix.api.feed.IFinancialTickFeedListener;
import com.dalralix.api.feed.IKagi;
import com.dalralix.api.feed.ILineBreak;
import com.dalralix.api.feed.IPointAndFigure;
import com.dalralix.api.feed.IPointAndFigureFeedListener;
import com.dalralix.api.feed.IRangeBar;
import com.dalralix.api.feed.IRangeBarFeedListener;
import com.dalralix.api.feed.IRenkoBar;
import com.dalralix.api.feed.IRenkoBarFeedListener;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.api.feed.ITailoredFeedListener;
import com.dalralix.api.feed.ITickBar;
import com.dalralix.api.feed.ITickBarFeedListener;
import com.dalralix.api.feed.ITickFeedListener;
import com.dalralix.api.feed.util.KagiFeedDescriptor;
import com.dalralix.api.feed.util.LineBreakFeedDescriptor;
import com.dalralix.api.feed.util.PointAndFigureFeedDescriptor;
import com.dalralix.api.feed.util.RangeBarFeedDescriptor;
import com.dalralix.api.feed.util.RenkoFeedDescriptor;
import com.dalralix.api.feed.util.TickBarFeedDescriptor;
import com.dalralix.api.feed.util.TicksFeedDescriptor;
import com.dalralix.api.feed.util.TimePeriodAggregationFeedDescriptor;
import com.dalralix.api.impl.DownloadableStrategies;
import com.dalralix.api.impl.NotificationConsoleImpl;
import com.dalralix.api.impl.ReportService;
import com.dalralix.api.impl.connect.FacelessUserInterface;
import com.dalralix.api.impl.connect.IChartProvider;
import com.dalralix.api.impl.connect.IFeedKagiListener;
import com.dalralix.api.impl.connect.IFeedLineBreakListener;
import com.dalralix.api.impl.connect.IFeedPointAndFigureListener;
import com.dalralix.api.impl.connect.IFeedRangeBarListener;
import com.dalralix.api.impl.connect.IFeedRenkoListener;
import com.dalralix.api.impl.connect.IFeedTickBarListener;
import com.dalralix.api.instrument.AvailableInstrumentProvider;
import com.dalralix.api.instrument.IFinancialInstrument;
import com.dalralix.api.instrument.IFinancialInstrumentProvider;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.data.datacache.filtering.IFilterManager;
import com.dalralix.charts.main.interfaces.DDSChartsController;
import com.dalralix.charts.main.interfaces.IClientChartTabsAndFramesController;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.charts.wrapper.DelegatableChartWrapper;
import com.dalralix.dds2.greed.agent.strategy.notification.StrategyRateDataNotificationFactory;
import com.dalralix.dds2.greed.util.FilePathManager;
import com.dalralix.dds2.greed.util.INotificationUtils;
import com.dalralix.dds2.greed.util.JForexUtils;

import java.beans.PropertyChangeListener;
import java.io.File;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * The chart lookups serve both interfaces. A chart comes from the chartPanels map passed in at
 * construction, or is opened on demand through the chart controllers.
 */
public class TesterConfig implements IContext, IChartProvider {
    /**
     * Shared zero-length result for getDelayedTasks, so an empty queue needs no new array. A
     * zero-length array cannot be changed, so sharing it is harmless.
     */
    private static final FutureTask<?>[] EMPTY_DELAYED_TASKS = new FutureTask<?>[0];

    private TesterHistory testerHistory;
    private IEngine engine;
    private IIndicators indicators;
    /**
     * Volatile, so a stop() call on one thread is seen by isStopped on another without locking.
     */
    private volatile boolean stop;
    private ILoadingProgressListener progressListener;
    private INotificationUtils notificationUtils;
    private boolean isFullAccessGranted;
    private IConsole console;
    /**
     * Guarded by synchronizing on the list itself, in both executeTask and getDelayedTasks. Tasks
     * are only added, never removed here.
     */
    private List<FutureTask<?>> delayedTasks = new ArrayList <FutureTask<?>>();
    /**
     * Maps each instrument selected for the test to its chart data. It may be null: the chart
     * getters then return null or an empty set, while openChart throws.
     */
    private Map<Instrument, TesterChartData> chartPanels;
    private File filesDir;
    private ExecutionControl executionControl;
    private IStrategyRunner strategyRunner;
    private IAccount account;
    private IStrategy strategy;
    private JForexUtils jfUtils;
    private IDataService dataService;
    private IReportService reportService;
    private IDownloadableStrategies downloadableStrategies;
    private IFinancialInstrumentProvider financialInstrumentProvider;
    private IFeedInfoProvider feedInfoProvider;
    /**
     * This list and the seven below record the adapters that reached a notification manager, so
     * that freeResources can unsubscribe them. Entries stay here after a single unsubscribe call.
     */
    private List<ITickFeedListener> tickFeedListenerListeners = new ArrayList <ITickFeedListener>();
    private List<IBarFeedListener> barFeedListenerListeners = new ArrayList <IBarFeedListener>();
    private List<IFeedPointAndFigureListener> pointAndFigureFeedListenerListeners = new ArrayList <IFeedPointAndFigureListener>();
    private List<IFeedRangeBarListener> rangeBarFeedListenerListeners = new ArrayList <IFeedRangeBarListener>();
    private List<IFeedRenkoListener>  renkoBarFeedListenerListeners = new ArrayList <IFeedRenkoListener>();
    private List<IFeedLineBreakListener> nLineBreakFeedListenerListeners = new ArrayList<IFeedLineBreakListener>();
    private List<IFeedKagiListener> kagiFeedListenerListeners = new ArrayList<IFeedKagiListener>();
    private List<IFeedTickBarListener>  tickBarFeedListenerListeners = new ArrayList<IFeedTickBarListener>();
    /**
     * Used only by the generic subscribeToFeed path, like the five maps below it. Each maps a
     * caller IFeedListener to a descriptor and then to the adapters built for that pair. Tailored
     * types are keyed by the descriptor made with the create*FeedDescriptor factories; bars and
     * ticks are keyed by the caller's descriptor.
     */
    private final Map<IFeedListener, Map<IFeedDescriptor, List<IFeedPointAndFigureListener>>> pointAndFigureFeedListenerDescriptiveMap = new HashMap <IFeedListener, Map<IFeedDescriptor, List<IFeedPointAndFigureListener>>>();
    private final Map<IFeedListener, Map<IFeedDescriptor, List<IFeedRangeBarListener>>> rangeBarFeedListenerDescriptiveMap = new HashMap <IFeedListener, Map<IFeedDescriptor, List<IFeedRangeBarListener>>>();
    private final Map<IFeedListener, Map<IFeedDescriptor, List<IFeedTickBarListener>>> tickBarFeedListenerDescriptiveMap = new HashMap <IFeedListener, Map<IFeedDescriptor, List<IFeedTickBarListener>>>();
    private final Map<IFeedListener, Map<IFeedDescriptor, List<IFeedRenkoListener>>> renkoFeedListenerDescriptiveMap = new HashMap <IFeedListener, Map<IFeedDescriptor, List<IFeedRenkoListener>>>();
    private final Map<IFeedListener, Map<IFeedDescriptor, List<IBarFeedListener>>> barFeedListenerDescriptiveMap = new HashMap <IFeedListener, Map<IFeedDescriptor, List<IBarFeedListener>>>();
    private final Map<IFeedListener, Map<IFeedDescriptor, List<ITickFeedListener>>> tickFeedListenerDescriptiveMap = new HashMap <IFeedListener, Map<IFeedDescriptor, List<ITickFeedListener>>>();
    // Line-break and Kagi adapters are kept per caller listener only, without the descriptor level.
    private final Map<IFeedListener, List<IFeedLineBreakListener>> lineBreakFeedListenerDescriptiveMap = new HashMap <IFeedListener, List<IFeedLineBreakListener>>();
    private final Map<IFeedListener, List<IFeedKagiListener>> kagiFeedListenerDescriptiveMap = new HashMap <IFeedListener, List<IFeedKagiListener>>();
    /**
     * Maps a tailored listener to its descriptors and the IFeedListener bridges built for them.
     * The bridges then appear as keys in the generic maps above.
     */
    private final Map<ITailoredFeedListener<?>, Map<ITailoredFeedDescriptor<?>, List<IFeedListener>>> tailoredFeedListenerDescriptiveMap = new HashMap <ITailoredFeedListener<?>, Map<ITailoredFeedDescriptor<?>, List<IFeedListener>>>();
    /**
     * This map and the three below link a public typed listener to the adapters made for it, one
     * per subscribe call. The synchronized wrapper makes each single get, put or remove atomic,
     * but the get-then-put in the subscribe methods is two separate calls.
     */
    private final Map<ITickBarFeedListener, List<IFeedTickBarListener>> tickBarListenerMapperMap = Collections.synchronizedMap(new HashMap<ITickBarFeedListener, List<IFeedTickBarListener>>());
    private final Map<IRenkoBarFeedListener, List<IFeedRenkoListener>> renkoBarListenerMapperMap = Collections.synchronizedMap(new HashMap<IRenkoBarFeedListener, List<IFeedRenkoListener>>());
    private final Map<IRangeBarFeedListener, List<IFeedRangeBarListener>> rangeBarListenerMapperMap = Collections.synchronizedMap(new HashMap<IRangeBarFeedListener, List<IFeedRangeBarListener>>());
    private final Map<IPointAndFigureFeedListener, List<IFeedPointAndFigureListener>> pnfBarListenerMapperMap = Collections.synchronizedMap(new HashMap<IPointAndFigureFeedListener, List<IFeedPointAndFigureListener>>());
    /**
     * The three collaborators openChart needs. They are set only by the full constructor and set
     * back to null by freeResources; openChart returns null while any of them is null.
     */
    private ITesterInternalChartController testerInternalChartController;
    private IFeedDataProvider testerFeedDataProvider;
    private DDSChartsController ddsChartsController;

    /**
     * Caches one wrapper per raw chart, so repeated lookups of the same chart give the same
     * wrapper object. freeResources shuts the wrappers down and empties the cache.
     */
    private final Map<IChart, DelegatableChartWrapper> delegatableChartWrappers = new HashMap<IChart, DelegatableChartWrapper>();

    /**
     * Full constructor. It keeps two feed providers apart: feedDataProvider backs the data and
     * report services, while testerFeedDataProvider backs the history and any charts opened with
     * openChart.
     */
    public TesterConfig(TesterCustodian engine, INotificationUtils notificationUtils, boolean isFullAccessGranted, Map<Instrument, TesterChartData> chartPanels, ExecutionControl executionControl, TesterOrdersProvider ordersProvider, 
    		ILoadingProgressListener progressListener, IStrategyRunner strategyRunner, IAccount account, IStrategy strategy, IFeedDataProvider feedDataProvider, ITesterInternalChartController testerInternalChartController, IFeedDataProvider testerFeedDataProvider, DDSChartsController ddsChartsController) {
        this.strategyRunner = strategyRunner;
        // The history is built first because the indicators, JForexUtils and data service below
        // all take it. It gets its account currency from the account and its currency converter
        // from the engine.
        testerHistory = new TesterHistory (ordersProvider, strategyRunner, account.getAccountCurrency(), engine.getCurrencyConverter(), testerFeedDataProvider);
        indicators = new TesterIndicators (testerHistory, notificationUtils, strategyRunner);
        this.engine = engine;
        this.notificationUtils = notificationUtils;
        this.isFullAccessGranted = isFullAccessGranted;
        this.console = new NotificationConsoleImpl(notificationUtils);
        this.chartPanels = chartPanels;
        // Resolved once here; getFilesDir returns this same File for the life of the object.
        filesDir = FilePathManager.getInstance().getFilesForStrategiesDir();        
        this.executionControl = executionControl;
        this.progressListener = progressListener;
        this.account = account;
        this.strategy = strategy;
        // JForexUtils receives this context too, so its calls can reach back into the charts and
        // services held here.
        this.jfUtils = new JForexUtils(testerHistory, this);
        this.dataService = new TesterDataService(feedDataProvider, testerHistory, strategyRunner, notificationUtils, strategy);
        this.reportService = new ReportService(feedDataProvider);
        this.downloadableStrategies = new DownloadableStrategies();

        this.testerInternalChartController = testerInternalChartController;
        this.testerFeedDataProvider = testerFeedDataProvider;
        this.ddsChartsController = ddsChartsController;

        this.financialInstrumentProvider = AvailableInstrumentProvider.INSTANCE;
        this.feedInfoProvider = new FeedInfoProvider();
    }

    /**
     * Reuses a history built by the caller. It never sets dataService, reportService,
     * feedInfoProvider or the three chart collaborators, so those getters return null. openChart
     * also returns null once its chartPanels check passes.
     */
    public TesterConfig(TesterCustodian engine, INotificationUtils notificationUtils,
            boolean isFullAccessGranted, Map<Instrument, TesterChartData> chartPanels,
            ExecutionControl executionControl, TesterOrdersProvider ordersProvider,
            ILoadingProgressListener progressListener, IStrategyRunner strategyRunner,
            IAccount account, IStrategy strategy, TesterHistory history) {
        this.strategyRunner = strategyRunner;
        testerHistory = history;
        indicators = new TesterIndicators (testerHistory, notificationUtils, strategyRunner);
        this.engine = engine;
        this.notificationUtils = notificationUtils;
        this.isFullAccessGranted = isFullAccessGranted;
        this.console = new NotificationConsoleImpl(notificationUtils);
        this.chartPanels = chartPanels;
        filesDir = FilePathManager.getInstance().getFilesForStrategiesDir();
        this.executionControl = executionControl;
        this.progressListener = progressListener;
        this.account = account;
        this.strategy = strategy;
        this.jfUtils = new JForexUtils(testerHistory, this);
        this.downloadableStrategies = new DownloadableStrategies();

        this.financialInstrumentProvider = AvailableInstrumentProvider.INSTANCE;
    }

    @Override
    public IChart getChart(Instrument instrument) {
        if (chartPanels != null) {
        	TesterChartData chartObjects = chartPanels.get(instrument);
            if (chartObjects != null) {
                return getOrCreate(chartObjects.chart);
            }
        }
        return null;
    }

    @Override
    public IChart getChart(IFinancialInstrument financialInstrument) {
        // Converts the instrument through AvailableInstrumentProvider, so the result follows the
        // same rules as the Instrument overload.
        final Instrument instrument = AvailableInstrumentProvider.INSTANCE.getInstrument(financialInstrument);
        return getChart(instrument);
    }

	@Override
	public IChart getChartDelegate(IChart chart) {
		if (chart instanceof DelegatableChartWrapper) { // avoid double wrapping by checking for existing wrapper
			return chart;
		}
        return getOrCreate(chart);
	}

    @Override
    public Set<IChart> getCharts(Instrument instrument) {
        if (chartPanels == null) {
        	return Collections.emptySet();
        }
        TesterChartData chartObjects = chartPanels.get(instrument);
        if (chartObjects != null) {
            return Collections.singleton(getOrCreate(chartObjects.chart));
        }
        return Collections.<IChart>emptySet();
    }

    @Override
    public Set<IChart> getCharts(IFinancialInstrument financialInstrument) {
        final Instrument instrument = AvailableInstrumentProvider.INSTANCE.getInstrument(financialInstrument);
        return getCharts(instrument);
    }

    @Override
    public Set<IChart> getCharts() {
        if (chartPanels == null) {
        	return Collections.emptySet();
        }
    	Set<IChart> result = new HashSet<IChart>();
    	for (TesterChartData chartObjects : chartPanels.values()) {
    		result.add(getOrCreate(chartObjects.chart));
    	}
		return result;
    }

    @Override
    public IChart getLastActiveChart() {
        if (chartPanels == null) {
            return null;
        }
        for (Instrument instr : chartPanels.keySet()) {
            if (chartPanels.get(instr) != null) {
                 return chartPanels.get(instr).chart;
            }
        }
        return null;
    }

    @Override
    public IChart openChart(IFeedInfo feedInfo) {
        IFeedDescriptor feedDescriptor = AvailableInstrumentProvider.INSTANCE.convertToFeedDescriptor(feedInfo);
        return openChart(feedDescriptor);
    }

    @Override
    public IUserInterface getUserInterface() {
        // Builds a new FacelessUserInterface on every call; nothing is cached.
        return new FacelessUserInterface();
    }

    @Override
    public IConsole getConsole() {
        return console;
    }

    @Override
    public IEngine getEngine() {
        return engine;
    }

    @Override
	public IHistory getHistory() {
        return testerHistory;
    }

    @Override
    public <T> Future<T> executeTask(Callable<T> callable) {
        FutureTask<T> futureTask = new FutureTask<T> (callable);
        synchronized (delayedTasks) {
            delayedTasks.add(futureTask);
        }
        return futureTask;
    }

    /**
     * Takes a snapshot under the same lock as executeTask. The list is not cleared, so a task also
     * shows up in every later snapshot.
     */
    public FutureTask<?>[] getDelayedTasks() {
        synchronized (delayedTasks) {
            if (delayedTasks.isEmpty()) {
                return EMPTY_DELAYED_TASKS;
            }
            return delayedTasks.toArray(new FutureTask<?>[delayedTasks.size()]);
        }
    }

    @Override
    public void stop() {
        stop = true;
    }

    @Override
    public IIndicators getIndicators() {
        return indicators;
    }

    @Override
    public IDownloadableStrategies getDownloadableStrategies() {
        return downloadableStrategies;
    }

    @Override
    public boolean isFullAccessGranted() {
        return isFullAccessGranted;
    }

    @Override
    public boolean isStopped() {
        return stop || progressListener.stopJob();
    }

    public boolean isTestFinished() {
    	// The test counts as finished as soon as execution control reports that it is no longer
    	// executing.
    	return ! executionControl.isExecuting();
    }

    @Override
    public File getFilesDir() {
        return filesDir;
    }

    @Override
    public void pause() {
        // Delegates to the shared execution control, so it pauses the whole test run, not just
        // this strategy.
        executionControl.pause();
    }

    @Override
    public void setSubscribedInstruments(final Set<Instrument> instruments) {
    	// Same as the two-argument overload with lock set to false.
    	setSubscribedInstruments(instruments, false);
    }

    @Override
    public void setSubscribedFinancialInstruments(Set<IFinancialInstrument> financialInstruments) {
        // Converts each financial instrument; two inputs that map to the same Instrument collapse
        // into one set entry.
        final Set<Instrument> instruments = new HashSet<Instrument> ();
        for (IFinancialInstrument financialInstrument : financialInstruments) {
            final Instrument instrument = AvailableInstrumentProvider.INSTANCE.getInstrument(financialInstrument);
            instruments.add(instrument);
        }
        setSubscribedInstruments(instruments);
    }

    @Override
    public void setSubscribedInstruments(final Set<Instrument> instruments, final boolean lock) {
        try {
			AccessController.doPrivileged(new PrivilegedExceptionAction<Object>() {
				@Override
				public Object run() throws Exception {
					strategyRunner.subscribeInstruments(instruments, lock);
					return null;
				}
			});
		} catch (Throwable e) {
			throw new RuntimeException (e);
		}
    }

    @Override
	public void unsubscribeInstruments(Set<Instrument> instruments) {
    	try {
			AccessController.doPrivileged(new PrivilegedExceptionAction<Object>() {
				@Override
				public Object run() throws Exception {
					return null;
				}
			});
		} catch (Throwable e) {
			throw new RuntimeException (e);
		}
	}

    @Override
    public void setSubscribedFinancialInstruments(Set<IFinancialInstrument> financialInstruments, boolean lock) {
        final Set<Instrument> instruments = new HashSet<Instrument> ();
        for (IFinancialInstrument financialInstrument : financialInstruments) {
            final Instrument instrument = AvailableInstrumentProvider.INSTANCE.getInstrument(financialInstrument);
            instruments.add(instrument);
        }
        setSubscribedInstruments(instruments, lock);
    }

    @Override
    public Set<Instrument> getSubscribedInstruments() {
        // Returns a read-only view of the runner's set. It cannot be changed through this
        // reference, but later changes in the runner show through it.
        return Collections.unmodifiableSet(strategyRunner.getInstruments());
    }

    @Override
    public Set<IFinancialInstrument> getSubscribedFinancialInstruments() {
        final Set<Instrument> instruments = getSubscribedInstruments();
        final Set<IFinancialInstrument> financialInstruments = new HashSet<IFinancialInstrument> ();
        for (Instrument instrument : instruments) {
            IFinancialInstrument financialInstrument = AvailableInstrumentProvider.INSTANCE.getFinancialInstrument(instrument);
            financialInstruments.add(financialInstrument);
        }
        return financialInstruments;
    }

    @Override
    public IAccount getAccount() {
        return account;
    }
    
    @Override
    public void subscribeToBarsFeed(final IFinancialInstrument financialInstrument, final Period period, final OfferSide offerSide, final IFinancialBarFeedListener listener) {
        final Instrument instrument = AvailableInstrumentProvider.INSTANCE.getInstrument(financialInstrument);
        subscribeToBarsFeed(instrument, period, offerSide, new FinancialBarFeedListenerWrapper(listener));
    }

    @Override
    public void subscribeToBarsFeed(final Instrument instrument, final Period period, final OfferSide offerSide, final IBarFeedListener listener) {
        if (instrument == null) {
            throw new NullPointerException("Instrument is null");
        }
        if (offerSide == null) {
            throw new NullPointerException("OfferSide is null");
        }
        if (period == null) {
            throw new NullPointerException("Period is null");
        }
        if (listener == null) {
            throw new NullPointerException("IBarFeedListener is null");
        }
        final IFeedDescriptor feedDescriptor = new FeedDescriptor(DataType.TIME_PERIOD_AGGREGATION, instrument, period, offerSide);
        try {
			AccessController.doPrivileged(new PrivilegedExceptionAction<Object>() {
				@Override
				public Object run() throws Exception {
		            // The period is registered with the history before the manager subscription,
		            // inside the same privileged block.
		            testerHistory.addInProgressCandlePeriod(period);
		            StrategyRateDataNotificationFactory.getInstance().getCandleNotificationManager().subscribeToBarsFeedForHistoricalTester(strategy, strategyRunner, feedDescriptor, listener, null, null, null, notificationUtils);
					// The listener is recorded only after the manager call returns, so a failed
					// subscription is never unsubscribed by freeResources.
					barFeedListenerListeners.add(listener);
					return null;
				}
			});
		} catch (PrivilegedActionException e) {
			throw new RuntimeException(e);
		}
    }

    @Override
    public void unsubscribeFromBarsFeed(final IFinancialBarFeedListener listener) {
        StrategyRateDataNotificationFactory.getInstance().getCandleNotificationManager().unsubscribeFromBarsFeedForHistoricalTester(strategy, strategyRunner, new FinancialBarFeedListenerWrapper(listener));
    }

    @Override
    public void unsubscribeFromBarsFeed(final IBarFeedListener listener) {
        StrategyRateDataNotificationFactory.getInstance().getCandleNotificationManager().unsubscribeFromBarsFeedForHistoricalTester(strategy, strategyRunner, listener);
    }

    /**
     * Unsubscribes every adapter in the eight record lists, shuts down and drops the chart
     * wrappers, then drops the chart collaborators. The record lists, mapper maps and descriptive
     * maps keep their contents.
     */
    public void freeResources() {
        for (IBarFeedListener listener : barFeedListenerListeners) {
            unsubscribeFromBarsFeed(listener);
        }
        for (IFeedPointAndFigureListener listener : pointAndFigureFeedListenerListeners) {
            unsubscribeFromPointAndFigureFeed(listener);
        }
        for (IFeedRangeBarListener listener : rangeBarFeedListenerListeners) {
            unsubscribeFromRangeBarFeed(listener);
        }
        for (IFeedRenkoListener listener : renkoBarFeedListenerListeners) {
            unsubscribeFromRenkoBarFeed(listener);
        }
        for (IFeedTickBarListener listener : tickBarFeedListenerListeners) {
            unsubscribeFromTickBarFeed(listener);
        }
        for (ITickFeedListener listener : tickFeedListenerListeners) {
            unsubscribeFromTicksFeed(listener);
        }
        for (IFeedLineBreakListener listener : nLineBreakFeedListenerListeners) {
            unsubscribeFromNLineBreakFeed(listener);
        }
        for (IFeedKagiListener listener : kagiFeedListenerListeners) {
            unsubscribeFromKagiFeed(listener);
        }
		// shutdown is called on every cached wrapper before the cache is emptied; a later chart
		// lookup builds a new wrapper.
		for (Map.Entry<IChart, DelegatableChartWrapper> entry : delegatableChartWrappers.entrySet()) {
			entry.getValue().shutdown();
		}
        delegatableChartWrappers.clear();

        // With these set to null, openChart returns null from now on.
        testerInternalChartController = null;
        testerFeedDataProvider = null;
        ddsChartsController = null;
    }

	@Override
	public IStrategies getStrategies() {
		return new IStrategies() {

			@Override
			public long startStrategy(File jfxFile, IStrategyListener listener, Map<String, Object> configurables, boolean fullAccess) throws JFException {
				throw new JFException ("Not supported by tester");
			}

			@Override
			public long startStrategy(IStrategy strategy, IStrategyListener listener, boolean fullAccess) throws JFException {
				throw new JFException ("Not supported by tester");
			}

			@Override
			public void stopStrategy(long strategyId) throws JFException {
				throw new JFException ("Not supported by tester");
			}

			@Override
			public void stopAll() throws JFException {
				throw new JFException ("Not supported by tester");
			}
		};
	}

    /**
     * Common path for point-and-figure subscriptions. It checks the descriptor fields, creates the
     * in-progress creator in the history, then subscribes the adapter with the point-and-figure
     * manager and records it.
     */
    private void subscribeToPointAndFigureFeed(final PointAndFigureFeedDescriptor pointAndFigureFeedDescriptor, final IFeedPointAndFigureListener pointAndFigureFeedListener) {
        if (pointAndFigureFeedDescriptor == null) {
            throw new NullPointerException("PointAndFigureFeedDescriptor is null");
        }
        if (pointAndFigureFeedListener == null) {
            throw new NullPointerException("IPointAndFigureFeedListener is null");
        }
        if (pointAndFigureFeedDescriptor.getInstrument() == null) {
            throw new NullPointerException("Instrument is null");
        }
        if (pointAndFigureFeedDescriptor.getOfferSide() == null) {
            throw new NullPointerException("OfferSide is null");
        }
        if (pointAndFigureFeedDescriptor.getPriceRange() == null) {
            throw new NullPointerException("PriceRange is null");
        }
        if (pointAndFigureFeedDescriptor.getReversalAmount() == null) {
            throw new NullPointerException("ReversalAmount is null");
        }
        if (pointAndFigureFeedDescriptor.getTimeSession() == null) {
            throw new NullPointerException("Time session is null");
        }
        // CalculationMethod is required only for sessions other than Period.TICK. For example, a
        // TICK session with a null method passes, while any other session with a null method
        // throws.
        if (!Period.TICK.equals(pointAndFigureFeedDescriptor.getTimeSession()) && pointAndFigureFeedDescriptor.getCalculationMethod() == null) {
            throw new NullPointerException("CalculationMethod is null");
        }
        if (pointAndFigureFeedDescriptor.getPeriod() == null) {
            throw new NullPointerException("Base period is null");
        }
        // The cast holds because getHistory returns the testerHistory field, which is declared as
        // TesterHistory.
        TesterHistory tHistory = (TesterHistory) getHistory();
        tHistory.getOrCreateInProgressPointAndFigureCreator(pointAndFigureFeedDescriptor);
        try {
			AccessController.doPrivileged(new PrivilegedExceptionAction<Object>() {
				@Override
				public Object run() throws Exception {
					StrategyRateDataNotificationFactory.getInstance().getPointAndFigureNotificationManager().subscribeToBarsFeedForHistoricalTester(strategy, strategyRunner, pointAndFigureFeedDescriptor, pointAndFigureFeedListener, null, null, null, notificationUtils);
					pointAndFigureFeedListenerListeners.add(pointAndFigureFeedListener);
					return null;
				}
			});
		} catch (PrivilegedActionException e) {
			throw new RuntimeException(e);
		}
    }

    @Override
    public void subscribeToPointAndFigureFeed(final Instrument instrument, final OfferSide offerSide, final PriceRange priceRange, final ReversalAmount reversalAmount, final IPointAndFigureFeedListener pointAndFigureFeedListener) {
        if (instrument == null) {
            throw new NullPointerException("Instrument is null");
        }
        if (offerSide == null) {
            throw new NullPointerException("OfferSide is null");
        }
        if (priceRange == null) {
            throw new NullPointerException("PriceRange is null");
        }
        if (reversalAmount == null) {
            throw new NullPointerException("ReversalAmount is null");
        }
        if (pointAndFigureFeedListener == null) {
            throw new NullPointerException("IPointAndFigureFeedListener is null");
        }
        IFeedPointAndFigureListener feedListener = new IFeedPointAndFigureListener() {
            @Override
            public void onPointAndFigureBar(ITailoredFeedDescriptor<IPointAndFigure> tailoredFeedDescriptor, IPointAndFigure pointAndFigure) throws JFException {
                pointAndFigureFeedListener.onBar(tailoredFeedDescriptor.getInstrument(),
                                                 tailoredFeedDescriptor.getOfferSide(),
                                                 tailoredFeedDescriptor.getPriceRange(),
                                                 tailoredFeedDescriptor.getReversalAmount(),
                                                 pointAndFigure);
            }
        };
        // One caller may collect several adapters. For example, subscribing the same listener for
        // two instruments leaves a list of two, and one unsubscribe call removes both.
        List<IFeedPointAndFigureListener> list = pnfBarListenerMapperMap.get(pointAndFigureFeedListener);
        if (list == null) {
            list = new ArrayList <IFeedPointAndFigureListener> ();
            pnfBarListenerMapperMap.put(pointAndFigureFeedListener, list);
        }
        list.add(feedListener);
        PointAndFigureFeedDescriptor pntFlinedescr = new PointAndFigureFeedDescriptor(instrument, priceRange, reversalAmount, offerSide);
        subscribeToPointAndFigureFeed(pntFlinedescr, feedListener);
    }

    /**
     * Range-bar counterpart of the point-and-figure path. It also requires a data interpolation
     * descriptor and registers a range-bar creator with the history before subscribing.
     */
    private void subscribeToRangeBarFeed(final RangeBarFeedDescriptor rangeBarFeedDescriptor, final IFeedRangeBarListener listener) {
        if (rangeBarFeedDescriptor == null) {
            throw new NullPointerException("RangeBarFeedDescriptor is null");
        }
        if (listener == null) {
            throw new NullPointerException("IRangeBarFeedListener is null");
        }
        if (rangeBarFeedDescriptor.getInstrument() == null) {
            throw new NullPointerException("Instrument is null");
        }
        if (rangeBarFeedDescriptor.getOfferSide() == null) {
            throw new NullPointerException("OfferSide is null");
        }
        if (rangeBarFeedDescriptor.getPriceRange() == null) {
            throw new NullPointerException("PriceRange is null");
        }
        if (rangeBarFeedDescriptor.getPeriod() == null) {
            throw new NullPointerException("Base period is null");
        }
        if (rangeBarFeedDescriptor.getDataInterpolationDescriptor() == null) {
            throw new NullPointerException("DataInterpolationDescriptor is null");
        }
        TesterHistory tHistory = (TesterHistory) getHistory();
        tHistory.getOrCreateInProgressRangeBarCreator(rangeBarFeedDescriptor);
        try {
			AccessController.doPrivileged(new PrivilegedExceptionAction<Object>() {
				@Override
				public Object run() throws Exception {
		            StrategyRateDataNotificationFactory.getInstance().getPriceRangeNotificationManager().subscribeToBarsFeedForHistoricalTester(strategy, strategyRunner, rangeBarFeedDescriptor, listener, null, null, null, notificationUtils);
					rangeBarFeedListenerListeners.add(listener);
					return null;
				}
			});
		} catch (PrivilegedActionException e) {
			throw new RuntimeException(e);
		}
    }

    @Override
    public void subscribeToRangeBarFeed(final Instrument instrument, final OfferSide offerSide, final PriceRange priceRange, final IRangeBarFeedListener rangeBarFeedListener) {
        if (instrument == null) {
            throw new NullPointerException("Instrument is null");
        }
        if (offerSide == null) {
            throw new NullPointerException("OfferSide is null");
        }
        if (priceRange == null) {
            throw new NullPointerException("PriceRange is null");
        }
        if (rangeBarFeedListener == null) {
            throw new NullPointerException("IRangeBarFeedListener is null");
        }
        IFeedRangeBarListener feedListener = new IFeedRangeBarListener() {
            @Override
            public void onRangeBar(ITailoredFeedDescriptor<IRangeBar> tailoredFeedDescriptor, IRangeBar rangeBar) throws JFException {
                rangeBarFeedListener.onBar(tailoredFeedDescriptor.getInstrument(), tailoredFeedDescriptor.getOfferSide(), tailoredFeedDescriptor.getPriceRange(),  rangeBar);
            }
        };
        // The adapter is stored in the mapper before the private overload runs, so
        // unsubscribeFromRangeBarFeed can later find it by the caller's listener.
        List<IFeedRangeBarListener> list = rangeBarListenerMapperMap.get(rangeBarFeedListener);
        if (list == null) {
            list = new ArrayList <IFeedRangeBarListener> ();
            rangeBarListenerMapperMap.put(rangeBarFeedListener, list);
        }
        list.add(feedListener);
        RangeBarFeedDescriptor descriptor = new RangeBarFeedDescriptor(instrument, priceRange, offerSide, null, null);
        subscribeToRangeBarFeed(descriptor, feedListener);
    }

    /**
     * Renko counterpart of the common path. CreationPoint is required only when the time session
     * is not Period.TICK, and a Renko creator is registered with the history first.
     */
    private void subscribeToRenkoBarFeed(final RenkoFeedDescriptor renkoFeedDescriptor, final IFeedRenkoListener listener) {
        if (renkoFeedDescriptor == null) {
            throw new NullPointerException("RenkoFeedDescriptor is null");
        }
        if (listener == null) {
            throw new NullPointerException("IFeedRenkoBarListener is null");
        }
        if (renkoFeedDescriptor.getInstrument() == null) {
            throw new NullPointerException("Instrument is null");
        }
        if (renkoFeedDescriptor.getOfferSide() == null) {
            throw new NullPointerException("OfferSide is null");
        }
        if (renkoFeedDescriptor.getPriceRange() == null) {
            throw new NullPointerException("PriceRange is null");
        }
        if (renkoFeedDescriptor.getTimeSession() == null) {
            throw new NullPointerException("Time session is null");
        }
        if (!Period.TICK.equals(renkoFeedDescriptor.getTimeSession()) && renkoFeedDescriptor.getCreationPoint() == null) {
            throw new NullPointerException("CreationPoint is null");
        }
        if (renkoFeedDescriptor.getPeriod() == null) {
            throw new NullPointerException("Base period is null");
        }

        ((TesterHistory) getHistory()).getOrCreateInProgressRenkoCreator(renkoFeedDescriptor);

        // Runs after the history has its Renko creator for this descriptor, so the creator exists
        // before the manager can deliver bricks.
        try {
			AccessController.doPrivileged(new PrivilegedExceptionAction<Object>() {
				@Override
				public Object run() throws Exception {
					StrategyRateDataNotificationFactory.getInstance().getRenkoNotificationManager().subscribeToBarsFeedForHistoricalTester(strategy, strategyRunner, renkoFeedDescriptor, listener, null, null, null, notificationUtils);
					renkoBarFeedListenerListeners.add(listener);
					return null;
				}
			});
		} catch (PrivilegedActionException e) {
			throw new RuntimeException(e);
		}
    }

    /**
     * Line-break path. It checks a LineBreakLookback where the other types check a price range,
     * and creates a line-break creator in the history before subscribing.
     */
    private void subscribeToNLineBreakFeed(final LineBreakFeedDescriptor lineBreakFeedDescriptor, final IFeedLineBreakListener listener) {
        if (lineBreakFeedDescriptor == null) {
            throw new NullPointerException("LineBreakFeedDescriptor is null");
        }
        if (listener == null) {
            throw new NullPointerException("IFeedLineBreakListener is null");
        }
        if (lineBreakFeedDescriptor.getInstrument() == null) {
            throw new NullPointerException("Instrument is null");
        }
        if (lineBreakFeedDescriptor.getOfferSide() == null) {
            throw new NullPointerException("OfferSide is null");
        }
        if (lineBreakFeedDescriptor.getLineBreakLookback() == null) {
            throw new NullPointerException("LineBreakLookback is null");
        }
        if (lineBreakFeedDescriptor.getTimeSession() == null) {
            throw new NullPointerException("Time session is null");
        }
        if (!Period.TICK.equals(lineBreakFeedDescriptor.getTimeSession()) && lineBreakFeedDescriptor.getCreationPoint() == null) {
            throw new NullPointerException("CreationPoint is null");
        }
        if (lineBreakFeedDescriptor.getPeriod() == null) {
            throw new NullPointerException("Base period is null");
        }

        ((TesterHistory) getHistory()).getOrCreateInProgressNLineBreakCreator(lineBreakFeedDescriptor);
        // The adapter is recorded in nLineBreakFeedListenerListeners only after a successful
        // manager call.
        try {
			AccessController.doPrivileged(new PrivilegedExceptionAction<Object>() {
				@Override
				public Object run() throws Exception {
					StrategyRateDataNotificationFactory.getInstance().getNLineBreakNotificationManager().subscribeToBarsFeedForHistoricalTester(strategy, strategyRunner, lineBreakFeedDescriptor, listener, null, null, null, notificationUtils);
					nLineBreakFeedListenerListeners.add(listener);
					return null;
				}
			});
		} catch (PrivilegedActionException e) {
			throw new RuntimeException(e);
		}
    }

    /**
     * Kagi path. It needs a price range, a time session, a base period and, outside TICK sessions,
     * a creation point, and it registers a Kagi creator with the history first.
     */
    private void subscribeToKagiFeed(final KagiFeedDescriptor kagiFeedDescriptor, final IFeedKagiListener listener) {
        if (kagiFeedDescriptor == null) {
            throw new NullPointerException("KagiFeedDescriptor is null");
        }
        if (listener == null) {
            throw new NullPointerException("IFeedKagiListener is null");
        }
        if (kagiFeedDescriptor.getInstrument() == null) {
            throw new NullPointerException("Instrument is null");
        }
        if (kagiFeedDescriptor.getOfferSide() == null) {
            throw new NullPointerException("OfferSide is null");
        }
        if (kagiFeedDescriptor.getPriceRange() == null) {
            throw new NullPointerException("PriceRange is null");
        }
        if (kagiFeedDescriptor.getTimeSession() == null) {
            throw new NullPointerException("Time session is null");
        }
        if (!Period.TICK.equals(kagiFeedDescriptor.getTimeSession()) && kagiFeedDescriptor.getCreationPoint() == null) {
            throw new NullPointerException("CreationPoint is null");
        }
        if (kagiFeedDescriptor.getPeriod() == null) {
            throw new NullPointerException("Base period is null");
        }

        ((TesterHistory) getHistory()).getOrCreateInProgressKagiCreator(kagiFeedDescriptor);
        try {
			AccessController.doPrivileged(new PrivilegedExceptionAction<Object>() {
				@Override
				public Object run() throws Exception {
					StrategyRateDataNotificationFactory.getInstance().getKagiNotificationManager().subscribeToBarsFeedForHistoricalTester(strategy, strategyRunner, kagiFeedDescriptor, listener, null, null, null, notificationUtils);
					kagiFeedListenerListeners.add(listener);
					return null;
				}
			});
		} catch (PrivilegedActionException e) {
			throw new RuntimeException(e);
		}
    }

    @Override
    public void subscribeToRenkoBarFeed(Instrument instrument, final OfferSide offerSide, final PriceRange brickSize, final IRenkoBarFeedListener listener) {
        if (instrument == null) {
            throw new NullPointerException("Instrument is null");
        }
        if (offerSide == null) {
            throw new NullPointerException("OfferSide is null");
        }
        if (brickSize == null) {
            throw new NullPointerException("PriceRange is null");
        }
        if (listener == null) {
            throw new NullPointerException("IRenkoBarFeedListener is null");
        }
        // Each call makes a new adapter, even for a listener that is already subscribed, so the
        // same listener can hold several live Renko subscriptions.
        IFeedRenkoListener feedListener = new IFeedRenkoListener() {
            @Override
            public void onRenkoBar(ITailoredFeedDescriptor<IRenkoBar> tailoredFeedDescriptor, IRenkoBar renkoBar) throws JFException {
                listener.onBar(tailoredFeedDescriptor.getInstrument(), tailoredFeedDescriptor.getOfferSide(), tailoredFeedDescriptor.getPriceRange(), renkoBar);
            }
        };
        List<IFeedRenkoListener> list = renkoBarListenerMapperMap.get(listener);
        if (list == null) {
            list = new ArrayList <IFeedRenkoListener> ();
            renkoBarListenerMapperMap.put(listener, list);
        }
        list.add(feedListener);
        RenkoFeedDescriptor renkoDescriptor = new RenkoFeedDescriptor(instrument, brickSize, offerSide);
        subscribeToRenkoBarFeed(renkoDescriptor, feedListener);
    }

    /**
     * Tick-bar path. Unlike the other types it has no time-session check, and it checks the
     * listener last, after the descriptor fields.
     */
    private void subscribeToTickBarFeed(final TickBarFeedDescriptor tickBarFeedDescriptor, final IFeedTickBarListener listener) {
        if (tickBarFeedDescriptor == null) {
            throw new NullPointerException("TickBarFeedDescriptor is null");
        }
        if (tickBarFeedDescriptor.getInstrument() == null) {
            throw new NullPointerException("Instrument is null");
        }
        if (tickBarFeedDescriptor.getOfferSide() == null) {
            throw new NullPointerException("OfferSide is null");
        }
        if (tickBarFeedDescriptor.getTickBarSize() == null) {
            throw new NullPointerException("TickBarSize is null");
        }
        if (tickBarFeedDescriptor.getPeriod() == null) {
            throw new NullPointerException("Base period is null");
        }
        if (listener == null) {
            throw new NullPointerException("IFeedTickBarListener is null");
        }
        ((TesterHistory) getHistory()).getOrCreateInProgressTickBarCreator(tickBarFeedDescriptor);
        try {
			AccessController.doPrivileged(new PrivilegedExceptionAction<Object>() {
				@Override
				public Object run() throws Exception {
					StrategyRateDataNotificationFactory.getInstance().getTickBarNotificationManager().subscribeToBarsFeedForHistoricalTester(strategy, strategyRunner, tickBarFeedDescriptor, listener, null, null, null, notificationUtils);
					tickBarFeedListenerListeners.add(listener);
					return null;
				}
			});
		} catch (PrivilegedActionException e) {
			throw new RuntimeException(e);
		}
    }

    @Override
    public void subscribeToTickBarFeed(Instrument instrument, final OfferSide offerSide, final TickBarSize tickBarSize, final ITickBarFeedListener listener) {
        if (instrument == null) {
            throw new NullPointerException("Instrument is null");
        }
        if (offerSide == null) {
            throw new NullPointerException("OfferSide is null");
        }
        if (tickBarSize == null) {
            throw new NullPointerException("TickBarSize is null");
        }
        if (listener == null) {
            throw new NullPointerException("ITickBarFeedListener is null");
        }
        IFeedTickBarListener feedListener = new IFeedTickBarListener() {
            @Override
            public void onTickBar(ITailoredFeedDescriptor<ITickBar> tailoredFeedDescriptor, ITickBar tickBar) throws JFException {
                listener.onBar(tailoredFeedDescriptor.getInstrument(), tailoredFeedDescriptor.getOfferSide(), tailoredFeedDescriptor.getTickBarSize(), tickBar);
            }
        };
        List<IFeedTickBarListener> list = tickBarListenerMapperMap.get(listener);
        if (list == null) {
            list = new ArrayList <IFeedTickBarListener> ();
            tickBarListenerMapperMap.put(listener, list);
        }
        list.add(feedListener);
        TickBarFeedDescriptor descriptor = new TickBarFeedDescriptor(instrument, tickBarSize,  offerSide, null);
        subscribeToTickBarFeed(descriptor, feedListener);
    }

    /**
     * Private overload: it goes straight to the manager for one adapter and leaves the record
     * lists and maps unchanged.
     */
    private void unsubscribeFromPointAndFigureFeed(final IFeedPointAndFigureListener listener) {
        StrategyRateDataNotificationFactory.getInstance().getPointAndFigureNotificationManager().unsubscribeFromBarsFeedForHistoricalTester(strategy, strategyRunner, listener);
    }

    @Override
    public void unsubscribeFromPointAndFigureFeed(IPointAndFigureFeedListener listener) {
        List<IFeedPointAndFigureListener> list = pnfBarListenerMapperMap.remove(listener);
        for (IFeedPointAndFigureListener ll : list) {
            unsubscribeFromPointAndFigureFeed(ll);
        }
    }

    @Override
    public void unsubscribeFromRangeBarFeed(IRangeBarFeedListener listener) {
        List<IFeedRangeBarListener> list = rangeBarListenerMapperMap.remove(listener);
        for (IFeedRangeBarListener ll : list) {
            unsubscribeFromRangeBarFeed(ll);
        }
    }

    private void unsubscribeFromRangeBarFeed(final IFeedRangeBarListener listener) {
        StrategyRateDataNotificationFactory.getInstance().getPriceRangeNotificationManager().unsubscribeFromBarsFeedForHistoricalTester(strategy, strategyRunner, listener);
    }

    @Override
    public void unsubscribeFromTickBarFeed(ITickBarFeedListener listener) {
        List<IFeedTickBarListener> listeners = tickBarListenerMapperMap.remove(listener);
        for (IFeedTickBarListener lis : listeners) {
            unsubscribeFromTickBarFeed(lis);
        }
    }

    private void unsubscribeFromTickBarFeed(final IFeedTickBarListener listener) {
        StrategyRateDataNotificationFactory.getInstance().getTickBarNotificationManager().unsubscribeFromBarsFeedForHistoricalTester(strategy, strategyRunner, listener);
    }

    @Override
    public void unsubscribeFromRenkoBarFeed(IRenkoBarFeedListener listener) {
        List<IFeedRenkoListener> listeners = renkoBarListenerMapperMap.remove(listener);
        for (IFeedRenkoListener lis : listeners) {
            unsubscribeFromRenkoBarFeed(lis);
        }
    }

    private void unsubscribeFromRenkoBarFeed(final IFeedRenkoListener listener) {
        StrategyRateDataNotificationFactory.getInstance().getRenkoNotificationManager().unsubscribeFromBarsFeedForHistoricalTester(strategy, strategyRunner, listener);
    }

    private void unsubscribeFromNLineBreakFeed(final IFeedLineBreakListener listener) {
        StrategyRateDataNotificationFactory.getInstance().getNLineBreakNotificationManager().unsubscribeFromBarsFeedForHistoricalTester(strategy, strategyRunner, listener);
    }

    private void unsubscribeFromKagiFeed(final IFeedKagiListener listener) {
        StrategyRateDataNotificationFactory.getInstance().getKagiNotificationManager().unsubscribeFromBarsFeedForHistoricalTester(strategy, strategyRunner, listener);
    }

    private IChart getOrCreate(IChart chart) {
    	// Builds wrappers on demand, keyed by the raw chart. The wrapper gets the strategy's class
    	// name and the runner's mouse-events manager.
    	DelegatableChartWrapper wrapper = delegatableChartWrappers.get(chart);
    	if (wrapper == null) {
    		wrapper = new DelegatableChartWrapper(chart, strategy.getClass().getName(), strategyRunner.getMouseEventsSupportManager());
    		delegatableChartWrappers.put(chart, wrapper);
    	}
		return wrapper;
	}

	@Override
	public void addConfigurationChangeListener(String parameter, PropertyChangeListener listener) {
	}

	@Override
	public void removeConfigurationChangeListener(String parameter, PropertyChangeListener listener) {
	}

    @Override
    public JFUtils getUtils() {
        return jfUtils;
    }

    @Override
    public IDataService getDataService() {
        return dataService;
    }

    @Override
    public IReportService getReportService() {
        return reportService;
    }

    @Override
    public IFinancialInstrumentProvider getFinancialInstrumentProvider() {
        return financialInstrumentProvider;
    }

    @Override
    public IFeedInfoProvider getFeedInfoProvider() {
        return feedInfoProvider;
    }

    @Override
    public IChart openChart(final IFeedDescriptor feedDescriptor) {
        if (feedDescriptor == null) {
            throw new IllegalArgumentException("The FeedDescriptor is null");
        }
        if (chartPanels == null) {
            throw new NullPointerException("chartPanels is null");
        }
        // A quiet null return, for example after freeResources or for objects made with the
        // shorter constructor.
        if (testerInternalChartController == null) {
            return null;
        }
        if (ddsChartsController == null) {
            return null;
        }
        if (testerFeedDataProvider == null) {
            return null;
        }
        try {
			return AccessController.doPrivileged(new PrivilegedExceptionAction<IChart>() {
				@Override
				public IChart run() throws Exception {
		            JForexPeriod forexPeriod = null;
		            try {
		                forexPeriod = JForexPeriod.createJForexPeriod(feedDescriptor);
		            } catch (IllegalArgumentException e) {
		                // The new exception keeps only the message text, not the original as its
		                // cause. Being unchecked, it leaves doPrivileged unwrapped.
		                throw new IllegalArgumentException("The chart cannot be opened, " + e.getMessage());
		            }

		            Instrument instrument = feedDescriptor.getInstrument();
		            if (instrument == null) {
		                throw new IllegalArgumentException("The chart cannot be opened, the Instrument is null.");
		            }

		            DataType dataType = feedDescriptor.getDataType();
		            OfferSide offerSide = feedDescriptor.getOfferSide();
		            // The offer side may be null only for TICKS: a TICKS descriptor without an
		            // offer side passes, while a time-period descriptor without one is rejected.
		            if (offerSide == null && dataType != DataType.TICKS) {
		                throw new IllegalArgumentException("The chart cannot be opened, the OfferSide is null.");
		            }

		            Set<Instrument> instruments = chartPanels.keySet();
		            // Only instruments selected before the test can be charted; the message tells
		            // the user to add the instrument to the test setup.
		            if (!instruments.contains(instrument)) {
		                throw new IllegalArgumentException("The chart cannot be opened for " + instrument.toString() + ", select " + instrument.toString() + " before testing");
		            }

		            // A one-entry map with a fresh TesterChartData carries the request to the
		            // controller; the panel map held in chartPanels is not changed.
		            Map<Instrument, TesterChartData> instrumentsAndProviders = new HashMap<Instrument, TesterChartData>();
		            TesterChartData testerChartData = new TesterChartData();
		            testerChartData.instrument = instrument;
		            testerChartData.offerSide = offerSide;
		            testerChartData.jForexPeriod = forexPeriod;
		            testerChartData.feedDataProvider = testerFeedDataProvider;
		            instrumentsAndProviders.put(instrument, testerChartData);

		            testerInternalChartController.openChartsForInstruments(instrumentsAndProviders, "");

		            // The id is read back from the same TesterChartData after the controller call,
		            // so it is whatever openChartsForInstruments stored there.
		            Integer chartPanelId = testerChartData.chartPanelId;
		            IChart chart = ddsChartsController.getIChartBy(chartPanelId);
		            return chart;
				}
			});
		} catch (PrivilegedActionException e) {
			throw new RuntimeException(e);
		}
    }

    @Override
    public void closeChart(final IChart chart) {
        try {
			AccessController.doPrivileged(new PrivilegedExceptionAction<Void>() {
				@Override
				public Void run() throws Exception {
		            IClientChartTabsAndFramesController clientChartTabsAndFramesController = ddsChartsController.getTabsAndFramesController();
		            int chartId = getChartId(chart);
		            if (chartId != -1) {
		                ChartBean chartBean = ddsChartsController.synchronizeAndGetChartBean(chartId);
		                boolean historicalTesterChart = chartBean.isHistoricalTesterChart();
		                if(!historicalTesterChart) {
		                    throw new IllegalArgumentException("Only historical tester chart can be closed");
		                }

		                clientChartTabsAndFramesController.closeChart(chartId);
		            }
					return null;
				}
			});
		} catch (PrivilegedActionException e) {
			throw new RuntimeException(e);
		}
    }

    /**
     * Strategies hold wrappers, but the controller holds raw charts, so a wrapper is unwrapped
     * before comparing. It searches the controller's ids in order with equals and returns -1 for a
     * null chart or no match.
     */
    private int getChartId(IChart chart) {
        if (chart != null) {
        	IChart testee = chart;
        	if (chart instanceof DelegatableChartWrapper) {
        		testee = DelegatableChartWrapper.class.cast(chart).getDelegate();
        	}
            Set<Integer> ids = ddsChartsController.getChartControllerIdies();
            for (Integer id: ids) {
                IChart iChart = ddsChartsController.getIChartBy(id);
                if (iChart.equals(testee)) {
                    return id.intValue();
                }
            }
        }

        return -1;
    }

    /**
     * Uses only the instrument, period and offer side. Any filter on the descriptor is applied by
     * the listener built in subscribeToFeed, not here.
     */
    private void subscribeToBarsFeed(IFeedDescriptor feedDescriptor, IBarFeedListener iFeedListener) {
        subscribeToBarsFeed(feedDescriptor.getInstrument(), feedDescriptor.getPeriod(), feedDescriptor.getOfferSide(), iFeedListener);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public void subscribeToFeed(IFeedInfo feedInfo, IFinancialFeedListener financialfeedListener) {
        // Copies every field of the feed info, including the filter, into a FeedDescriptor, then
        // takes the generic path with the listener wrapped for financial instruments.
        Instrument instrument = AvailableInstrumentProvider.INSTANCE.getInstrument(feedInfo.getFinancialInstrument());
        IFeedDescriptor feedDescriptor = new FeedDescriptor(feedInfo.getDataType(), instrument, feedInfo.getPeriod(), feedInfo.getOfferSide(), 
                feedInfo.getPriceRange(), feedInfo.getReversalAmount(), feedInfo.getTickBarSize(), feedInfo.getFilter());
        subscribeToFeed(feedDescriptor, new FinancialFeedListenerWrapper(financialfeedListener));
    }

    @Override
    public void subscribeToFeed(IFeedDescriptor feedDescriptor, IFeedListener feedListener) {

        // Each case builds an adapter that forwards to feedListener.onFeedData, subscribes it,
        // then records it under the caller and descriptor. Any other data type throws
        // IllegalArgumentException before anything is subscribed or recorded.
        switch (feedDescriptor.getDataType()) {
        case POINT_AND_FIGURE:
            IFeedPointAndFigureListener pointAndFigureListener = new IFeedPointAndFigureListener() {
                @Override
                public void onPointAndFigureBar(ITailoredFeedDescriptor<IPointAndFigure> feedDescriptor, IPointAndFigure pointAndFigure) throws JFException {
                    feedListener.onFeedData(feedDescriptor, pointAndFigure);
                }
            };
            // The specific descriptor comes from the same factory that unsubscribeFromFeed uses,
            // so the map key built here can be found again there.
            PointAndFigureFeedDescriptor pnfFeedDescriptor = createPointAndFigureFeedDescriptor(feedDescriptor);
            subscribeToPointAndFigureFeed(pnfFeedDescriptor, pointAndFigureListener);
            // Recorded only after the subscription call returns; if subscribing throws, nothing is
            // recorded for this listener.
            addBusinessListener(feedListener, pointAndFigureListener, pnfFeedDescriptor);
            break;
        case PRICE_RANGE_AGGREGATION:
            IFeedRangeBarListener rangeBarListener  = new IFeedRangeBarListener() {
                @Override
                public void onRangeBar(ITailoredFeedDescriptor<IRangeBar> tailoredfeedDescriptor, IRangeBar rangeBar) throws JFException {
                    feedListener.onFeedData(tailoredfeedDescriptor, rangeBar);
                }
            };
            RangeBarFeedDescriptor rangeFeedDescriptor = createRangeBarFeedDescriptor(feedDescriptor);
            subscribeToRangeBarFeed(rangeFeedDescriptor, rangeBarListener);
            addBusinessListener(feedListener, rangeBarListener, rangeFeedDescriptor);
            break;
        case RENKO:
            IFeedRenkoListener renkoListener  = new IFeedRenkoListener() {
                @Override
                public void onRenkoBar(ITailoredFeedDescriptor<IRenkoBar> tailoredfeedDescriptor, IRenkoBar renkoBar) throws JFException {
                    feedListener.onFeedData(tailoredfeedDescriptor, renkoBar);
                }
            };
            RenkoFeedDescriptor renkoFeedDescriptor = createRenkoFeedDescriptor(feedDescriptor);
            subscribeToRenkoBarFeed(renkoFeedDescriptor, renkoListener);
            addBusinessListener(feedListener, renkoListener, renkoFeedDescriptor);
            break;
        case LINE_BREAK:
            IFeedLineBreakListener lineBreakListener  = new IFeedLineBreakListener() {
                @Override
                public void onNLineBreak(ITailoredFeedDescriptor<ILineBreak> tailoredfeedDescriptor, ILineBreak lineBreak) throws JFException {
                    feedListener.onFeedData(tailoredfeedDescriptor, lineBreak);
                }
            };
            LineBreakFeedDescriptor lineBreakFeedDescriptor = createNLineBreakFeedDescriptor(feedDescriptor);
            subscribeToNLineBreakFeed(lineBreakFeedDescriptor, lineBreakListener);
            addBusinessListener(feedListener, lineBreakListener, lineBreakFeedDescriptor);
            break;
        case KAGI:
            IFeedKagiListener kagiListener = new IFeedKagiListener() {
                @Override
                public void onKagi(ITailoredFeedDescriptor<IKagi> tailoredfeedDescriptor, IKagi kagi)
                        throws JFException {
                    feedListener.onFeedData(tailoredfeedDescriptor, kagi);
                }
            };
            KagiFeedDescriptor kagiFeedDescriptor = createKagiFeedDescriptor(feedDescriptor);
            subscribeToKagiFeed(kagiFeedDescriptor, kagiListener);
            addBusinessListener(feedListener, kagiListener, kagiFeedDescriptor);
            break;
        case TICK_BAR:
            IFeedTickBarListener tickBarListener = new IFeedTickBarListener() {
                @Override
                public void onTickBar(ITailoredFeedDescriptor<ITickBar> tailoredfeedDescriptor, ITickBar tickBar) throws JFException {
                    feedListener.onFeedData(tailoredfeedDescriptor, tickBar);
                }
            };
            TickBarFeedDescriptor tbFeedDescriptor = createTickBarFeedDescriptor(feedDescriptor);
            subscribeToTickBarFeed(tbFeedDescriptor, tickBarListener);
            addBusinessListener(feedListener, tickBarListener, tbFeedDescriptor);
            break;
        case TIME_PERIOD_AGGREGATION:
            // With no filter, or Filter.NO_FILTER, every bar is forwarded. Otherwise the default
            // FeedDataProvider's filter manager judges each bar from its period, time and OHLC and
            // volume, and only matching bars are forwarded, tagged with a descriptor that carries
            // the filter.
            final Filter filter = feedDescriptor.getFilter();
            IBarFeedListener barListener;
            if (filter == null || Filter.NO_FILTER.equals(filter)) {
            	barListener = new IBarFeedListener() {
	            	@Override
	                public void onBar(Instrument instrument, Period period, OfferSide offerSide, IBar bar) {
	                    // A new descriptor is built for every bar from the values the candle
	                    // manager passes in.
	                    feedListener.onFeedData(new TimePeriodAggregationFeedDescriptor(instrument, period, offerSide), bar);
	                } 
            	};
            } else {
            	final IFilterManager filterManager = FeedDataProvider.getDefaultInstance().getFilterManager();
	            barListener = new IBarFeedListener() {
	                @Override
	                public void onBar(Instrument instrument, Period period, OfferSide offerSide, IBar bar) {
	                	boolean matchedFilter = filterManager.matchedFilter(period, filter, bar.getTime(), bar.getOpen(), bar.getClose(), bar.getLow(), bar.getHigh(), bar.getVolume());
	                	if (matchedFilter) {
	                		feedListener.onFeedData(new TimePeriodAggregationFeedDescriptor(instrument, period, offerSide, filter), bar);
	                	}
	                }
	            };
            }
            // The subscription goes through subscribeToBarsFeed, which also registers the period
            // with the history. The record is keyed by the caller's own descriptor object, so a
            // later unsubscribe must pass an equal descriptor.
            subscribeToBarsFeed(feedDescriptor, barListener);
            addBusinessListener(feedListener, barListener, feedDescriptor);
            break;
        case TICKS:
            // Ticks are forwarded with a descriptor holding only the instrument. The subscription
            // itself uses only the instrument taken from the caller's descriptor.
            ITickFeedListener tickListener = new ITickFeedListener() {
                @Override
                public void onTick(Instrument instrument, ITick tick) {
                    feedListener.onFeedData(new TicksFeedDescriptor(instrument), tick);
                }
            };
            subscribeToTicksFeed(feedDescriptor, tickListener);
            addBusinessListener(feedListener, tickListener, feedDescriptor);
            break;
        default:
            throw new IllegalArgumentException("Unsupported data type " + feedDescriptor.getDataType());
        }
    }

    @SuppressWarnings("unchecked")
    private <T> void addBusinessListener(IFeedListener feedListener, T businessListener, IFeedDescriptor feedDescriptor) {
        
        switch (feedDescriptor.getDataType()) {
        case POINT_AND_FIGURE:
            Map<IFeedDescriptor, List<IFeedPointAndFigureListener>> map = pointAndFigureFeedListenerDescriptiveMap.get(feedListener);
            // A new inner map gets an empty list for this descriptor at once, so the lookup just
            // below finds it on the first subscription.
            if (map == null) {
            	map = new HashMap <IFeedDescriptor, List<IFeedPointAndFigureListener>>();
            	map.put(feedDescriptor, new ArrayList<IFeedPointAndFigureListener>());
            	pointAndFigureFeedListenerDescriptiveMap.put(feedListener, map);
            }
            List<IFeedPointAndFigureListener> businessListeners = map.get(feedDescriptor);
            if (businessListeners == null) {
                businessListeners = new ArrayList<IFeedPointAndFigureListener>();
                map.put(feedDescriptor, businessListeners);
            }
            if (businessListener instanceof IFeedPointAndFigureListener) {
                businessListeners.add((IFeedPointAndFigureListener)businessListener);
            }
            break;
        case PRICE_RANGE_AGGREGATION:
            Map<IFeedDescriptor, List<IFeedRangeBarListener>>  rangeBarMap = rangeBarFeedListenerDescriptiveMap.get(feedListener);
            if (rangeBarMap == null) {
            	rangeBarMap = new HashMap <IFeedDescriptor, List<IFeedRangeBarListener>>();
            	rangeBarMap.put(feedDescriptor, new ArrayList<IFeedRangeBarListener>());
            	rangeBarFeedListenerDescriptiveMap.put(feedListener, rangeBarMap);
            }
            List<IFeedRangeBarListener> rangeBarBusinessListeners = rangeBarMap.get(feedDescriptor);
            if (rangeBarBusinessListeners == null) {
                rangeBarBusinessListeners = new ArrayList<IFeedRangeBarListener>();
                rangeBarMap.put(feedDescriptor, rangeBarBusinessListeners);
            }
            if (businessListener instanceof IFeedRangeBarListener) {
                rangeBarBusinessListeners.add((IFeedRangeBarListener)businessListener);
            }
            break;
        case RENKO:
            Map<IFeedDescriptor, List<IFeedRenkoListener>> renkoMap = renkoFeedListenerDescriptiveMap.get(feedListener);
            if (renkoMap == null) {
            	renkoMap = new HashMap <IFeedDescriptor, List<IFeedRenkoListener>>();
            	renkoMap.put(feedDescriptor, new ArrayList<IFeedRenkoListener>());
            	renkoFeedListenerDescriptiveMap.put(feedListener, renkoMap);
            }
            List<IFeedRenkoListener> renkoBusinessListeners = renkoMap.get(feedDescriptor);
            if (renkoBusinessListeners == null) {
                renkoBusinessListeners = new ArrayList<IFeedRenkoListener>();
                renkoMap.put(feedDescriptor, renkoBusinessListeners);
            }
            if (businessListener instanceof IFeedRenkoListener) {
                renkoBusinessListeners.add((IFeedRenkoListener)businessListener);
            }
            break;
        case TICK_BAR:
            Map<IFeedDescriptor, List<IFeedTickBarListener>> tickBarMap = tickBarFeedListenerDescriptiveMap.get(feedListener);
            if (tickBarMap == null) {
            	tickBarMap = new HashMap <IFeedDescriptor, List<IFeedTickBarListener>>();
            	tickBarMap.put(feedDescriptor, new ArrayList<IFeedTickBarListener>());
            	tickBarFeedListenerDescriptiveMap.put(feedListener, tickBarMap);
            }
            List<IFeedTickBarListener> tickBarBusinessListeners = tickBarMap.get(feedDescriptor);
            if (tickBarBusinessListeners == null) {
                tickBarBusinessListeners = new ArrayList<IFeedTickBarListener>();
                tickBarMap.put(feedDescriptor, tickBarBusinessListeners);
            }
            if (businessListener instanceof IFeedTickBarListener) {
                tickBarBusinessListeners.add((IFeedTickBarListener)businessListener);
            }
            break;
        case TIME_PERIOD_AGGREGATION:
            Map<IFeedDescriptor, List<IBarFeedListener>> barMap = barFeedListenerDescriptiveMap.get(feedListener);
            if (barMap == null) {
            	barMap = new HashMap <IFeedDescriptor, List<IBarFeedListener>>();
            	barMap.put(feedDescriptor, new ArrayList<IBarFeedListener>());
            	barFeedListenerDescriptiveMap.put(feedListener, barMap);
            }
            List<IBarFeedListener> barBusinessListeners = barMap.get(feedDescriptor);
            if (barBusinessListeners == null) {
                barBusinessListeners = new ArrayList<IBarFeedListener>();
                barMap.put(feedDescriptor, barBusinessListeners);
            }
            if (businessListener instanceof IBarFeedListener) {
                barBusinessListeners.add((IBarFeedListener)businessListener);
            }
            break;
        case TICKS:
            Map<IFeedDescriptor, List<ITickFeedListener>> tickMap = tickFeedListenerDescriptiveMap.get(feedListener);
            if (tickMap == null) {
            	tickMap = new HashMap <IFeedDescriptor, List<ITickFeedListener>>();
            	tickMap.put(feedDescriptor, new ArrayList<ITickFeedListener>());
            	tickFeedListenerDescriptiveMap.put(feedListener, tickMap);
            }
            List<ITickFeedListener> tickBusinessListeners = tickMap.get(feedDescriptor);
            if (tickBusinessListeners == null) {
                tickBusinessListeners = new ArrayList<ITickFeedListener>();
                tickMap.put(feedDescriptor, tickBusinessListeners);
            }
            if (businessListener instanceof ITickFeedListener) {
                tickBusinessListeners.add((ITickFeedListener)businessListener);
            }
            break;
        case LINE_BREAK:
            // Line-break and Kagi records have no descriptor level, so all of a listener's
            // adapters for those types share one list.
            List<IFeedLineBreakListener> lineBreakBusinessListeners = lineBreakFeedListenerDescriptiveMap.get(feedListener);
            if (lineBreakBusinessListeners == null) {
                lineBreakBusinessListeners = new ArrayList<IFeedLineBreakListener>();
                lineBreakFeedListenerDescriptiveMap.put(feedListener, lineBreakBusinessListeners);
            }
            if (businessListener instanceof IFeedLineBreakListener) {
                lineBreakBusinessListeners.add((IFeedLineBreakListener)businessListener);
            }
            break;
        case KAGI:
            List<IFeedKagiListener> kagiBusinessListeners = kagiFeedListenerDescriptiveMap.get(feedListener);
            if (kagiBusinessListeners == null) {
                kagiBusinessListeners = new ArrayList<IFeedKagiListener>();
                kagiFeedListenerDescriptiveMap.put(feedListener, kagiBusinessListeners);
            }
            if (businessListener instanceof IFeedKagiListener) {
                kagiBusinessListeners.add((IFeedKagiListener)businessListener);
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void unsubscribeFromFeed(IFeedListener feedListener, IFeedDescriptor feedDescriptor) {
        if (feedListener == null)
            return;
        if (feedDescriptor == null) {
            unsubscribeFromFeed(feedListener);
            return;
        }
        
        switch (feedDescriptor.getDataType()) {
        case POINT_AND_FIGURE:
            Map<IFeedDescriptor, List<IFeedPointAndFigureListener>> pointAndFigureFkmap = pointAndFigureFeedListenerDescriptiveMap.get(feedListener);
            if (pointAndFigureFkmap != null) {
                // The descriptor is rebuilt with the factory used at subscription so that the
                // removal key matches the stored one.
                PointAndFigureFeedDescriptor pnfFeedDescriptor = createPointAndFigureFeedDescriptor(feedDescriptor);
                // The inner map stays under the listener even when this leaves it empty; only the
                // descriptor's entry goes.
                List<IFeedPointAndFigureListener> businessListeners = pointAndFigureFkmap.remove(pnfFeedDescriptor);
                if (businessListeners != null && !businessListeners.isEmpty()) {
                    for (IFeedPointAndFigureListener listener : businessListeners) {
                        unsubscribeFromPointAndFigureFeed(listener);
                    }
                }
            }
            break;
        case PRICE_RANGE_AGGREGATION:
            Map<IFeedDescriptor, List<IFeedRangeBarListener>> rangeBarTkmap = rangeBarFeedListenerDescriptiveMap.get(feedListener);
            if (rangeBarTkmap != null) {
                RangeBarFeedDescriptor rangeFeedDescriptor = createRangeBarFeedDescriptor(feedDescriptor);
                List<IFeedRangeBarListener> businessListeners = rangeBarTkmap.remove(rangeFeedDescriptor);
                if (businessListeners != null && !businessListeners.isEmpty()) {
                    for (IFeedRangeBarListener listener : businessListeners) {
                        unsubscribeFromRangeBarFeed(listener);
                    }
                }
            }
            break;
        case RENKO:
            Map<IFeedDescriptor, List<IFeedRenkoListener>> renkoMap = renkoFeedListenerDescriptiveMap.get(feedListener);
            if (renkoMap != null) {
                RenkoFeedDescriptor renkoFeedDescriptor = createRenkoFeedDescriptor(feedDescriptor);
                List<IFeedRenkoListener> businessListeners = renkoMap.remove(renkoFeedDescriptor);
                if (businessListeners != null && !businessListeners.isEmpty()) {
                    for (IFeedRenkoListener listener : businessListeners) {
                        unsubscribeFromRenkoBarFeed(listener);
                    }
                }
            }
            break;
        case TICK_BAR:
            Map<IFeedDescriptor, List<IFeedTickBarListener>> tickBarMap = tickBarFeedListenerDescriptiveMap.get(feedListener);
            if (tickBarMap != null) {
                TickBarFeedDescriptor tbFeedDescriptor = createTickBarFeedDescriptor(feedDescriptor);
                List<IFeedTickBarListener> businessListeners = tickBarMap.remove(tbFeedDescriptor);
                if (businessListeners != null && !businessListeners.isEmpty()) {
                    for (IFeedTickBarListener listener : businessListeners) {
                        unsubscribeFromTickBarFeed(listener);
                    }
                }
            }
            break;
        case TIME_PERIOD_AGGREGATION:
            Map<IFeedDescriptor, List<IBarFeedListener>> barMap = barFeedListenerDescriptiveMap.get(feedListener);
            if (barMap != null) {
                // Bars and ticks were stored under the caller's descriptor as given, so the
                // caller's descriptor is used directly as the key here.
                List<IBarFeedListener> businessListeners = barMap.remove(feedDescriptor);
                if (businessListeners != null && !businessListeners.isEmpty()) {
                    for (IBarFeedListener listener : businessListeners) {
                        unsubscribeFromBarsFeed(listener);
                    }
                }
            }
            break;
        case TICKS:
            Map<IFeedDescriptor, List<ITickFeedListener>> tickMap = tickFeedListenerDescriptiveMap.get(feedListener);
            if (tickMap != null) {
                List<ITickFeedListener> businessListeners = tickMap.remove(feedDescriptor);
                if (businessListeners != null && !businessListeners.isEmpty()) {
                    for (ITickFeedListener listener : businessListeners) {
                        unsubscribeFromTicksFeed(listener);
                    }
                }
            }
            break;
        default:
            unsubscribeFromFeed(feedListener);
            break;
        }
    }

    @Override
    public void subscribeToTicksFeed(IFinancialInstrument financialInstrument, IFinancialTickFeedListener financialTickFeedListener) {
    	
    }

    /**
     * This factory and the five below copy the matching fields of a generic descriptor into the
     * specific type. subscribeToFeed and unsubscribeFromFeed both use them, so both build their
     * map keys the same way.
     */
    private RangeBarFeedDescriptor createRangeBarFeedDescriptor(IFeedDescriptor feedDescriptor) {
        return new RangeBarFeedDescriptor(feedDescriptor.getInstrument(), feedDescriptor.getPriceRange(), feedDescriptor.getOfferSide(), feedDescriptor.getPeriod(), feedDescriptor.getDataInterpolationDescriptor());
    }

    private PointAndFigureFeedDescriptor createPointAndFigureFeedDescriptor(IFeedDescriptor feedDescriptor) {
        // The time session, calculation method and base period come from the generic descriptor,
        // and subscribeToPointAndFigureFeed then requires them to be non-null.
        return new PointAndFigureFeedDescriptor(feedDescriptor.getInstrument(), feedDescriptor.getPriceRange(), feedDescriptor.getReversalAmount(), feedDescriptor.getOfferSide(),
                                                feedDescriptor.getTimeSession(), feedDescriptor.getCalculationMethod(), feedDescriptor.getPeriod());
    }

    private RenkoFeedDescriptor createRenkoFeedDescriptor(IFeedDescriptor feedDescriptor) {
        // Besides the common fields, it carries the creation point and Renko type from the
        // caller's descriptor.
        return new RenkoFeedDescriptor(feedDescriptor.getInstrument(), feedDescriptor.getPriceRange(), feedDescriptor.getOfferSide(), feedDescriptor.getTimeSession(), feedDescriptor.getCreationPoint(),
                                       feedDescriptor.getPeriod(), feedDescriptor.getRenkoType());
    }

    private LineBreakFeedDescriptor createNLineBreakFeedDescriptor(IFeedDescriptor feedDescriptor) {
        // Takes a lookback instead of a price range, matching the line-break checks.
        return new LineBreakFeedDescriptor(feedDescriptor.getInstrument(), feedDescriptor.getOfferSide(), feedDescriptor.getTimeSession(), feedDescriptor.getCreationPoint(),
                                           feedDescriptor.getLineBreakLookback(), feedDescriptor.getPeriod());
    }

    private KagiFeedDescriptor createKagiFeedDescriptor(IFeedDescriptor feedDescriptor) {
        return new KagiFeedDescriptor(feedDescriptor.getInstrument(), feedDescriptor.getOfferSide(), feedDescriptor.getPriceRange(), feedDescriptor.getTimeSession(),
                                      feedDescriptor.getCreationPoint(), feedDescriptor.getPeriod());
    }

    private TickBarFeedDescriptor createTickBarFeedDescriptor(IFeedDescriptor feedDescriptor) {
        // Copies the period, so, unlike the public tick-bar method, the caller's descriptor
        // decides the base period.
        return new TickBarFeedDescriptor(feedDescriptor.getInstrument(), feedDescriptor.getTickBarSize(), feedDescriptor.getOfferSide(), feedDescriptor.getPeriod());
    }

    @Override
    public void unsubscribeFromFeed(IFeedListener feedListener) {
        Map<IFeedDescriptor, List<IFeedPointAndFigureListener>> pointAndFigureMap = pointAndFigureFeedListenerDescriptiveMap.remove(feedListener);
        if (pointAndFigureMap != null) {
            for (Map.Entry<IFeedDescriptor, List<IFeedPointAndFigureListener>> entry : pointAndFigureMap.entrySet()) {
                List<IFeedPointAndFigureListener>  pointAndFigureFeedListeners = entry.getValue();
                for (IFeedPointAndFigureListener listener : pointAndFigureFeedListeners) {
                    unsubscribeFromPointAndFigureFeed(listener);
                }
            }
        }
        Map<IFeedDescriptor, List<IFeedRangeBarListener>> rangeBarMap = rangeBarFeedListenerDescriptiveMap.remove(feedListener);
        if (rangeBarMap != null) {
            for (Map.Entry<IFeedDescriptor, List<IFeedRangeBarListener>> entry : rangeBarMap.entrySet()) {
                List<IFeedRangeBarListener>  priceRangeFeedListeners = entry.getValue();
                for (IFeedRangeBarListener listener : priceRangeFeedListeners) {
                    unsubscribeFromRangeBarFeed(listener);
                }
            }
        }
        Map<IFeedDescriptor, List<IFeedTickBarListener>> tickBarMap = tickBarFeedListenerDescriptiveMap.remove(feedListener);
        if (tickBarMap != null) {
            for (Map.Entry<IFeedDescriptor, List<IFeedTickBarListener>> entry : tickBarMap.entrySet()) {
                List<IFeedTickBarListener>  tickBarFeedListeners = entry.getValue();
                for (IFeedTickBarListener listener : tickBarFeedListeners) {
                    unsubscribeFromTickBarFeed(listener);
                }
            }
        }
        Map<IFeedDescriptor, List<IFeedRenkoListener>> renkoMap = renkoFeedListenerDescriptiveMap.remove(feedListener);
        if (renkoMap != null) {
            for (Map.Entry<IFeedDescriptor, List<IFeedRenkoListener>> entry : renkoMap.entrySet()) {
                List<IFeedRenkoListener>  renkoFeedListeners = entry.getValue();
                for (IFeedRenkoListener listener : renkoFeedListeners) {
                    unsubscribeFromRenkoBarFeed(listener);
                }
            }
        }
        Map<IFeedDescriptor, List<IBarFeedListener>> barMap = barFeedListenerDescriptiveMap.remove(feedListener);
        if (barMap != null) {
            for (Map.Entry<IFeedDescriptor, List<IBarFeedListener>> entry : barMap.entrySet()) {
                List<IBarFeedListener>  barFeedListeners = entry.getValue();
                for (IBarFeedListener listener : barFeedListeners) {
                    unsubscribeFromBarsFeed(listener);
                }
            }
        }
        List<IFeedLineBreakListener> lineBreakListeners = lineBreakFeedListenerDescriptiveMap.remove(feedListener);
        if (lineBreakListeners != null) {
            for (IFeedLineBreakListener listener : lineBreakListeners) {
                unsubscribeFromNLineBreakFeed(listener);
            }
        }
        List<IFeedKagiListener> kagiListeners = kagiFeedListenerDescriptiveMap.remove(feedListener);
        if (kagiListeners != null) {
            for (IFeedKagiListener listener : kagiListeners) {
                unsubscribeFromKagiFeed(listener);
            }
        }
        Map<IFeedDescriptor, List<ITickFeedListener>> tickMap = tickFeedListenerDescriptiveMap.remove(feedListener);
        if (tickMap != null) {
            for (Map.Entry<IFeedDescriptor, List<ITickFeedListener>> entry : tickMap.entrySet()) {
                List<ITickFeedListener>  barFeedListeners = entry.getValue();
                for (ITickFeedListener listener : barFeedListeners) {
                    unsubscribeFromTicksFeed(listener);
                }
            }
        }
    }

    @Override
    public void unsubscribeFromTicksFeed(ITickFeedListener iFeedListener) {
        StrategyRateDataNotificationFactory.getInstance().getTickNotificationManager().unsubscribeFromBarsFeedForHistoricalTester(strategy, strategyRunner, iFeedListener);
    }

    @Override
    public void subscribeToTicksFeed(final Instrument instrument, final ITickFeedListener iFeedListener) {
    	if (instrument == null) {
            throw new NullPointerException("Instrument is null");
        } 
    	if (iFeedListener == null) {
            throw new NullPointerException("ITickFeedListener is null");
        }
    	new JForexPeriod(DataType.TICKS, Period.TICK);
        final IFeedDescriptor feedDescriptor = new FeedDescriptor(DataType.TICKS, instrument, Period.TICK, OfferSide.BID);
        try {
			AccessController.doPrivileged(new PrivilegedExceptionAction<Object>() {
				@Override
				public Object run() throws Exception {
		            StrategyRateDataNotificationFactory.getInstance().getTickNotificationManager().subscribeToBarsFeedForHistoricalTester(strategy, strategyRunner, feedDescriptor, iFeedListener, null, null, null, notificationUtils);
					tickFeedListenerListeners.add(iFeedListener);
					return null;
				}
			});
		} catch (PrivilegedActionException e) {
			throw new RuntimeException(e);
		}
    }

    @Override
    public void unsubscribeFromTicksFeed(IFinancialTickFeedListener financialTickFeedListener) {

    }

    /**
     * Only the instrument is taken from the descriptor; any offer side or filter it holds is
     * ignored.
     */
    public void subscribeToTicksFeed(IFeedDescriptor feedDescriptor, ITickFeedListener iFeedListener) {
        subscribeToTicksFeed(feedDescriptor.getInstrument(), iFeedListener);
    }


    @Override
    public void setConfigurableChangeListener(ConfigurableChangeListener configurableChangeListener) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ITimedData> void subscribeToFeed(final ITailoredFeedDescriptor<T> feedDescriptor, final ITailoredFeedListener<T> feedListener) {
        
        final IFeedListener feedListenerRequired = new IFeedListener() {
            @Override
            public void onFeedData(IFeedDescriptor feedDescriptorInner, ITimedData feedData) {
                // The caller's own descriptor is passed back rather than the inner one. The cast
                // to T is unchecked under erasure, so it cannot fail at this point.
                feedListener.onFeedData(feedDescriptor, (T) feedData);
            }
        };
        Map<ITailoredFeedDescriptor<?>, List<IFeedListener>> map = tailoredFeedListenerDescriptiveMap.get(feedListener);
        if (map == null) {
        	map = new HashMap <ITailoredFeedDescriptor<?>, List<IFeedListener>>();
        	tailoredFeedListenerDescriptiveMap.put(feedListener, map);
        }
        List<IFeedListener> listenersList = map.get(feedDescriptor);
        if (listenersList == null) {
            listenersList = new ArrayList<IFeedListener>();
            map.put(feedDescriptor, listenersList);
        }
        listenersList.add(feedListenerRequired);

        subscribeToFeed(feedDescriptor, feedListenerRequired);
    
    }

    @Override
    public <T extends ITimedData> void unsubscribeFromFeed(final ITailoredFeedListener<T> feedListener) {
    
        Map<ITailoredFeedDescriptor<?>, List<IFeedListener>> map = tailoredFeedListenerDescriptiveMap.remove(feedListener);
        if (map != null) {
            for (Map.Entry<ITailoredFeedDescriptor<?>, List<IFeedListener>> entry : map.entrySet()) {
                List<IFeedListener> list = entry.getValue();
                if (list != null && !list.isEmpty()) {
                    for (IFeedListener bfl : list) {
                        unsubscribeFromFeed(bfl);
                    }
                }
            }
        }
    
    }

    @Override
    public <T extends ITimedData> void unsubscribeFromFeed(final ITailoredFeedListener<T> feedListener, ITailoredFeedDescriptor<T> feedDescriptor) {
    
        Map<ITailoredFeedDescriptor<?>, List<IFeedListener>> map = tailoredFeedListenerDescriptiveMap.get(feedListener);
        if (map != null) {
            List<IFeedListener> list = map.remove(feedDescriptor);
            if (list != null && !list.isEmpty()) {
                for (IFeedListener bfl : list) {
                    unsubscribeFromFeed(bfl);
                }
            }
        }
    
    }
}
