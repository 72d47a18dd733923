/*
 * Builds and drives one chart view in Swing. The constructor creates the mappers and managers and
 * a layered pane whose content holds two cards: a grid of rows (the main chart with its y axes,
 * then one row per indicator sub window) above a shared x axis, or a data table. bindToDataType
 * activates the provider for the chart's current data type and deactivates the rest. It then
 * rebuilds the time mapper, the three operation strategies and the drawing strategy factory, and
 * reinstalls every panel's drawing strategies from that factory. User actions update ChartState
 * and the providers, notify the DDSChartsActionAdapter listeners and ask GuiRefresher to refresh
 * or repaint, while provider data changes are coalesced onto the event thread. Many methods choose
 * providers by the data type held in ChartState, so the order of state changes and provider calls
 * matters.
 */
package com.dalralix.charts.chartbuilder;

import com.dalralix.api.DataType;
import com.dalralix.api.IChartObject;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.api.drawings.IOhlcChartObject;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.chartbuilder.multinstr.MIDataOperationManagerStrategy;
import com.dalralix.charts.chartbuilder.multinstr.MIGeometryOperationManagerStrategy;
import com.dalralix.charts.chartbuilder.multinstr.MIOperationManagerStrategy;
import com.dalralix.charts.data.AllDataSequenceProviders;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.dataprovider.CombinedKagiSequenceProvider;
import com.dalralix.charts.dataprovider.CombinedLineBreakSequenceProvider;
import com.dalralix.charts.dataprovider.CombinedPointAndFigureSequenceProvider;
import com.dalralix.charts.dataprovider.CombinedRangeBarSequenceProvider;
import com.dalralix.charts.dataprovider.CombinedRenkoSequenceProvider;
import com.dalralix.charts.dataprovider.CombinedTickBarSequenceProvider;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedCandlesSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedTicksSequence;
import com.dalralix.charts.dataprovider.multinstr.MIAbstractCombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.multinstr.MICombinedCandlesSequenceProvider;
import com.dalralix.charts.dataprovider.multinstr.MICombinedTicksSequenceProvider;
import com.dalralix.charts.drawings.DrawingsLabelHelperContainer;
import com.dalralix.charts.drawings.DrawingsManager;
import com.dalralix.charts.drawings.OhlcChartObject;
import com.dalralix.charts.listeners.datachange.MainDataChangeListener;
import com.dalralix.charts.listeners.datachange.SubDataChangeListener;
import com.dalralix.charts.main.DDSChartsActionAdapter;
import com.dalralix.charts.main.interfaces.ChartLayer;
import com.dalralix.charts.main.interfaces.IChartController;
import com.dalralix.charts.main.interfaces.ProgressListener;
import com.dalralix.charts.mappers.ChartMapper;
import com.dalralix.charts.mappers.time.CandleTimeToXMapper;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.time.PriceAggregationTimeToXMapper;
import com.dalralix.charts.mappers.time.TickTimeToXMapper;
import com.dalralix.charts.mappers.value.SubValueToYMapper;
import com.dalralix.charts.mappers.value.ValueFrame;
import com.dalralix.charts.mappers.value.ValueToYMapper;
import com.dalralix.charts.math.dataprovider.TargetProcessEnum;
import com.dalralix.charts.orders.OrdersDrawingManager;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.charts.tablebuilder.DataTablePresentationBuilder;
import com.dalralix.charts.tablebuilder.component.table.DataTablePresentationAbstractJTable;
import com.dalralix.charts.utils.PathHelper;
import com.dalralix.charts.utils.formatter.FormattersManager;
import com.dalralix.charts.view.displayabledatapart.IDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.AbstractDrawingStrategyFactory;
import com.dalralix.charts.view.drawingstrategies.candle.CandleDrawingStrategyFactory;
import com.dalralix.charts.view.drawingstrategies.kagi.KagiDrawingStrategyFactory;
import com.dalralix.charts.view.drawingstrategies.nlinebreak.LineBreakDrawingStrategyFactory;
import com.dalralix.charts.view.drawingstrategies.nticksbar.TickBarDrawingStrategyFactory;
import com.dalralix.charts.view.drawingstrategies.pnf.PointAndFigureDrawingStrategyFactory;
import com.dalralix.charts.view.drawingstrategies.rangebar.RangeBarDrawingStrategyFactory;
import com.dalralix.charts.view.drawingstrategies.renko.RenkoDrawingStrategyFactory;
import com.dalralix.charts.view.swing.AbstractChartPanelView;
import com.dalralix.charts.view.swing.AbstractChartWidgetPanel;
import com.dalralix.charts.view.swing.AbstractPanel;
import com.dalralix.charts.view.swing.MainChartPanelView;
import com.dalralix.charts.view.swing.SubChartPanelView;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One open chart: its state, its data providers, and the panels that show it (the main chart with its
 * y axes, the indicator sub windows and the x axis). It carries out the operations on the chart
 * (moving, zooming, instruments, presentation, layers, indicators) and keeps the panels' drawing
 * strategies bound to the provider of the chart's data type.
 */
public class ChartController implements IChartController, IMainOperationManager, IDataManager, IDataManagerAndIndicatorsContainer {

    private static final Logger LOGGER = LoggerFactory.getLogger(ChartController.class);

    /**
     * Height in pixels given as both preferred and minimum size to each sub window row that
     * createSubWindow adds; the main row has weight 1, so it takes whatever height is left.
     */
    public static final int DEFAULT_SUB_PANEL_HEIGHT = 100;

    private final ChartBean chartBean;
    /**
     * Set while an applyDataChange run is queued on the event thread; dataChanged checks it so
     * that a burst of provider notifications schedules one update rather than one per
     * notification.
     */
    private final AtomicBoolean dataChangePending = new AtomicBoolean();
    /**
     * Set only by dispose and read by isDisposed; volatile so another thread sees the change
     * without locking.
     */
    private volatile boolean disposed;
    private final ChartState chartState;
    private final AllDataSequenceProviders providers;
    private final IFeedDataProvider feedDataProvider;

    private final GeometryCalculator geometryCalculator;
    /**
     * Value range of the main chart, shared with valueToYMapper and passed to all three operation
     * strategies, so scaling it or removing an instrument's slot from it changes what they all
     * see.
     */
    private final ValueFrame valueFrame = new ValueFrame();
    private final ValueToYMapper valueToYMapper;
    private final SubValueToYMapper subValueToYMapper;
    private final MouseControllerMetaDrawingsState mouseControllerMetaDrawingsState = new MouseControllerMetaDrawingsState();
    private final PathHelper pathHelper = new PathHelper();
    private final FormattersManager formattersManager;
    private final OrdersDrawingManager ordersDrawingManager;
    private final DrawingsLabelHelperContainer drawingsLabelHelperContainer;
    /**
     * Combines time and value mapping for the main chart; it is built with a null time mapper and
     * receives one each time bindToDataType runs, the first time at the end of the constructor.
     */
    private final ChartMapper mainMapper;
    private final DrawingsManager drawingsManager;
    private final ChartWrapper chartWrapper;

    private final JLayeredPane chartsLayeredPane;
    private final JPanel rowsPanel = new JPanel(new GridBagLayout());
    private final GuiRefresher guiRefresher;
    /**
     * Panel that draws the main chart's data; installDrawingStrategies rebuilds its strategies,
     * and resizing it triggers sizeChanged.
     */
    private final AbstractPanel mainPanel = new AbstractPanel() {
        private static final long serialVersionUID = 1L;
    };
    private final AbstractPanel axisYPanel = new AbstractPanel() {
        private static final long serialVersionUID = 1L;
    };
    private final AbstractPanel secondAxisYPanel = new AbstractPanel() {
        private static final long serialVersionUID = 1L;
    };
    private final AbstractPanel axisXPanel = new AbstractPanel() {
        private static final long serialVersionUID = 1L;
    };
    private final MainChartPanelView mainChartPanelView;
    /**
     * Card names for contentLayout: the chart rows with the x axis, or the scrolling data table;
     * updatePresentation switches between them.
     */
    private static final String CHART_CARD = "chart";
    private static final String TABLE_CARD = "table";
    private final CardLayout contentLayout = new CardLayout();
    private final JPanel content = new JPanel(contentLayout);
    private final JScrollPane tableScrollPane = new JScrollPane();
    /**
     * The table currently shown, or null while the chart card is shown; refreshTable reads it
     * once, so a concurrent switch cannot make it null halfway through a fill.
     */
    private volatile DataTablePresentationAbstractJTable<?, ?> table;

    /**
     * Sub windows by sub panel id. Insertion order is kept, so sizeChanged and rebinding visit the
     * windows in the order they were created, which is also the order of their rows. The next two
     * maps use the same keys: createSubWindow fills subPanels, getSubDrawingsManager fills
     * subDrawingsManagers, and removeSubWindow clears all three.
     */
    private final Map<Integer, SubIndicatorGroup> subIndicatorGroups = new LinkedHashMap<Integer, SubIndicatorGroup>();
    /**
     * Per sub window: index 0 is the panel that draws the indicators, index 1 is its y axis.
     */
    private final Map<Integer, AbstractPanel[]> subPanels = new LinkedHashMap<Integer, AbstractPanel[]>();
    private final Map<Integer, DrawingsManager> subDrawingsManagers = new LinkedHashMap<Integer, DrawingsManager>();
    /**
     * Copy-on-write lists, so listeners, overlays and progress listeners can be added while
     * another thread iterates them for notifications or for installing strategies;
     * getChartsActionListeners hands out this live list.
     */
    private final List<DDSChartsActionAdapter> listeners = new CopyOnWriteArrayList<DDSChartsActionAdapter>();
    private final List<IDrawingStrategy> mainPanelOverlays = new CopyOnWriteArrayList<IDrawingStrategy>();
    private final List<ProgressListener> progressListeners = new CopyOnWriteArrayList<ProgressListener>();
    private final MainDataChangeListener mainDataChangeListener;

    /**
     * Set by bindToDataType together with the three strategies and timeToXMapper below, and
     * volatile so the mouse, data and event thread code read the latest binding; they are null
     * only during construction, before the first binding.
     */
    private volatile AbstractDrawingStrategyFactory<?, ?> factory;
    private volatile OperationManagerStrategy<?, ?> operationManagerStrategy;
    private volatile DataOperationManagerStrategy<?, ?> dataOperationManagerStrategy;
    private volatile GeometryOperationManagerStrategy<?, ?> geometryOperationManagerStrategy;
    private volatile ITimeToXMapper timeToXMapper;
    /**
     * Number of empty bar slots left after the latest bar; computed in startLoadingData and passed
     * to every shiftToLastTickAndCalculate and dataChanged call.
     */
    private volatile int extraCandles;
    /**
     * Next id for a new sub window; createSubWindow keeps it above every id in use, including ids
     * that indicators bring with them.
     */
    private int nextSubPanelId = 1;
    /**
     * Current sequence size limit of the providers; ensureMaxSequenceSize only ever raises it.
     */
    private int maxSequenceSize = ChartBuilder.DEFAULT_MAX_SEQUENCE_SIZE;

    /**
     * The order of steps matters here. The mappers and managers come first because the drawings
     * manager and the main panel view take them as arguments. The main row is added before
     * GuiRefresher wraps the layered pane. The data change listener is registered before
     * bindToDataType, which runs last because it needs the panels, GuiRefresher and the maps to
     * exist.
     */
    ChartController(ChartBean chartBean, ChartState chartState, AllDataSequenceProviders providers, IFeedDataProvider feedDataProvider) {
        this.chartBean = chartBean;
        this.chartState = chartState;
        this.providers = providers;
        this.feedDataProvider = feedDataProvider;
        // A positive bar width from the bean is used as the starting width; zero or a negative
        // value falls back to GeometryCalculator's own default.
        this.geometryCalculator = chartBean.getDataUnitWidth() > 0 ? new GeometryCalculator(chartBean.getDataUnitWidth())
                : new GeometryCalculator();
        this.valueToYMapper = new ValueToYMapper(chartState, valueFrame);
        this.subValueToYMapper = new SubValueToYMapper(chartState);
        this.formattersManager = new FormattersManager(chartState);
        this.ordersDrawingManager = new OrdersDrawingManager(chartState, valueToYMapper, formattersManager.getValueFormatter());
        this.drawingsLabelHelperContainer = new DrawingsLabelHelperContainer(chartState);
        this.mainMapper = new ChartMapper(chartState, null, valueToYMapper);
        this.mainChartPanelView = new MainChartPanelView(mainPanel, axisYPanel, secondAxisYPanel, mainMapper);
        this.drawingsManager = new DrawingsManager(chartState, mainMapper, drawingsLabelHelperContainer.getLabelHelperForMain(),
                formattersManager, listeners);
        // The drawings manager is the first overlay, so it is drawn below any overlay added later
        // through addMainPanelOverlay.
        this.mainPanelOverlays.add(drawingsManager);
        // The supplier reads factory on each call, so drawings see the bars of whichever provider
        // is bound at that moment, and get null before the first binding.
        drawingsManager.setBarsSupplier(
                () -> factory == null ? null : factory.getDataSequenceProvider().getDataSequence().getTimedDataSequence());

        // Custom layout: each component in the default layer (the content cards) fills the whole
        // pane, and each widget panel in the palette layer recomputes its own place, so widgets
        // float above the chart and follow its size.
        this.chartsLayeredPane = new JLayeredPane() {
            private static final long serialVersionUID = 1L;

            @Override
            public void doLayout() {
                for (Component component : getComponentsInLayer(DEFAULT_LAYER)) {
                    component.setBounds(0, 0, getWidth(), getHeight());
                }
                for (Component component : getComponentsInLayer(PALETTE_LAYER)) {
                    if (component instanceof AbstractChartWidgetPanel) {
                        ((AbstractChartWidgetPanel) component).updateLocation(null);
                    }
                }
            }
        };
        // Chart card: the rows in the center and the x axis along the bottom, so the main chart
        // and the sub windows share one x axis.
        JPanel chartCard = new JPanel(new BorderLayout());
        chartCard.add(rowsPanel, BorderLayout.CENTER);
        chartCard.add(axisXPanel, BorderLayout.SOUTH);
        content.add(chartCard, CHART_CARD);
        content.add(tableScrollPane, TABLE_CARD);
        chartsLayeredPane.add(content, JLayeredPane.DEFAULT_LAYER);
        if (chartBean.getTransferHandler() != null) {
            chartsLayeredPane.setTransferHandler(chartBean.getTransferHandler());
        }
        // The main row gets weight 1 and no fixed height, so it receives all height left after the
        // fixed-height sub windows.
        addRow(mainChartPanelView, 1, 0);
        this.guiRefresher = new GuiRefresher(chartsLayeredPane);
        guiRefresher.setMainChartPanelView(mainChartPanelView);
        guiRefresher.setAxisXPanel(axisXPanel);
        guiRefresher.setGeometryCalculator(new Runnable() {
            @Override
            public void run() {
                calculateGeometry();
            }
        });
        // Drawings get the layered pane for their widgets, whose palette layer doLayout positions,
        // and a callback that repaints all content.
        drawingsManager.setWidgetsPane(chartsLayeredPane, new Runnable() {
            @Override
            public void run() {
                guiRefresher.repaintAllContent();
            }
        }, this);
        this.chartWrapper = new ChartWrapper(this);
        // Fixed sizes: the x axis is 24 px high, the main y axis 60 px wide, and the second y axis
        // zero wide, so it takes no room.
        axisXPanel.setPreferredSize(new Dimension(0, 24));
        axisYPanel.setPreferredSize(new Dimension(60, 0));
        secondAxisYPanel.setPreferredSize(new Dimension(0, 0));

        // A resize of the main panel recomputes the geometry; sizeChanged ignores calls while the
        // panel has no area.
        mainPanel.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                sizeChanged();
            }
        });
        MouseAdapter mouseHandler = new MainPanelMouseHandler();
        mainPanel.addMouseListener(mouseHandler);
        mainPanel.addMouseMotionListener(mouseHandler);
        mainPanel.addMouseWheelListener(mouseHandler);

        // Data change notifications go through dataChanged, which coalesces them; progress is
        // forwarded to every progressListener.
        mainDataChangeListener = new MainDataChangeListener(new Runnable() {
            @Override
            public void run() {
                dataChanged();
            }
        }, new ProgressListener() {
            @Override
            public void setProgress(boolean isGraphicalProgressRequired, TargetProcessEnum targetProcess) {
                // The listeners change Swing components: on the event thread, as the loader may hold the data lock
                SwingUtilities.invokeLater(() -> {
                    for (ProgressListener listener : progressListeners) {
                        listener.setProgress(isGraphicalProgressRequired, targetProcess);
                    }
                });
            }

            // Unlike setProgress, percent updates reach the listeners directly on the calling
            // thread.
            @Override
            public void updatePercent(int percent) {
                for (ProgressListener listener : progressListeners) {
                    listener.updatePercent(percent);
                }
            }
        });
        // Registered before bindToDataType activates a provider, so changes caused by the first
        // activation already reach dataChanged.
        providers.addMainDataChangeListener(mainDataChangeListener);
        bindToDataType();
    }

    /**
     * Appends a row below the previous ones (gridy RELATIVE) across the full width. The weight
     * decides which rows receive spare height: the main row uses 1, sub windows use 0. A positive
     * height fixes both preferred and minimum height, while 0 leaves sizing to the component.
     * Example: a sub window added with weight 0 and height 100 stays 100 px high while the main
     * row grows or shrinks with the window.
     */
    private void addRow(JComponent row, double weight, int height) {
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = GridBagConstraints.RELATIVE;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.weightx = 1;
        constraints.weighty = weight;
        if (height > 0) {
            row.setPreferredSize(new Dimension(0, height));
            row.setMinimumSize(new Dimension(0, height));
        }
        rowsPanel.add(row, constraints);
    }

    /**
     * Binds mappers, operation strategies and drawing strategies to the provider of the chart's data
     * type; only that provider stays active.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private synchronized void bindToDataType() {
        DataType dataType = chartState.getDataType();
        // Every provider is switched off first; the branches below then activate only the one or
        // ones for the current data type.
        providers.deactivate();
        AbstractDrawingStrategyFactory<?, ?> newFactory;
        ICombinedDataSequenceProvider provider;
        // Time based charts use a multi-instrument provider: every instrument's sequence is kept
        // active, and instrument 0's provider drives the x mapping.
        if (dataType == DataType.TIME_PERIOD_AGGREGATION || dataType == DataType.TICKS) {
            MIAbstractCombinedDataSequenceProvider mi = providers.getTimeAggregatedDataSequenceProvider(dataType);
            mi.setActiveAllSequenceProviders(true);
            provider = mi.getDataSequenceProvider(0);
            if (dataType == DataType.TIME_PERIOD_AGGREGATION) {
                timeToXMapper = new CandleTimeToXMapper(chartState, (ICombinedDataSequenceProvider<CandleData, BufferedCandlesSequence, ?>) provider,
                        geometryCalculator, feedDataProvider.getFilterManager());
                mainMapper.setTimeToXMapper(timeToXMapper);
                newFactory = new CandleDrawingStrategyFactory(chartState, mouseControllerMetaDrawingsState, formattersManager,
                        geometryCalculator, timeToXMapper, valueToYMapper, subValueToYMapper, ordersDrawingManager,
                        (MICombinedCandlesSequenceProvider) mi, pathHelper, drawingsLabelHelperContainer, null);
            } else {
                timeToXMapper = new TickTimeToXMapper(chartState, (ICombinedDataSequenceProvider<TickData, BufferedTicksSequence, ?>) provider,
                        geometryCalculator);
                mainMapper.setTimeToXMapper(timeToXMapper);
                newFactory = new com.dalralix.charts.view.drawingstrategies.tick.TickDrawingStrategyFactory(chartState,
                        mouseControllerMetaDrawingsState, formattersManager, geometryCalculator, timeToXMapper, valueToYMapper,
                        subValueToYMapper, ordersDrawingManager, (MICombinedTicksSequenceProvider) mi, pathHelper,
                        drawingsLabelHelperContainer, null);
            }
            // The geometry strategy receives this controller and is created before the data
            // strategy, which takes it as an argument.
            operationManagerStrategy = new MIOperationManagerStrategy(chartState, mi, geometryCalculator, timeToXMapper, valueFrame,
                    valueToYMapper, subValueToYMapper);
            geometryOperationManagerStrategy = new MIGeometryOperationManagerStrategy(chartState, geometryCalculator, mi, valueFrame,
                    valueToYMapper, subValueToYMapper, this);
            dataOperationManagerStrategy = new MIDataOperationManagerStrategy(chartState, mi, geometryCalculator, valueFrame,
                    valueToYMapper, subValueToYMapper, geometryOperationManagerStrategy);
        } else {
            // Each price aggregated type (range bars, point and figure, tick bars, renko, line
            // break, kagi) has a single provider, which setInstrument changes only for instrument
            // 0.
            provider = providers.getPriceAggregatedDataSequenceProvider(dataType);
            provider.setActive(true);
            // timeToXMapper is assigned before createPriceAggregationFactory runs, because that
            // method passes the field to the factory it builds.
            timeToXMapper = new PriceAggregationTimeToXMapper(chartState, provider, geometryCalculator);
            mainMapper.setTimeToXMapper(timeToXMapper);
            newFactory = createPriceAggregationFactory(dataType, provider);
            operationManagerStrategy = new OperationManagerStrategy(chartState, provider, geometryCalculator, timeToXMapper, valueFrame,
                    valueToYMapper, subValueToYMapper);
            geometryOperationManagerStrategy = new GeometryOperationManagerStrategy(chartState, geometryCalculator, provider, valueFrame,
                    valueToYMapper, subValueToYMapper, this);
            dataOperationManagerStrategy = new DataOperationManagerStrategy(chartState, provider, geometryCalculator, valueFrame,
                    valueToYMapper, subValueToYMapper, geometryOperationManagerStrategy);
        }
        // Passes the map's live values view rather than a copy.
        operationManagerStrategy.setSubIndicatorGroups(subIndicatorGroups.values());
        // factory is published before the strategies are installed, because
        // installDrawingStrategies and installSubDrawingStrategies read this field.
        factory = newFactory;
        installDrawingStrategies();
        // Existing sub windows keep their panels but get new strategies from the new factory.
        for (SubIndicatorGroup group : subIndicatorGroups.values()) {
            installSubDrawingStrategies(group, subPanels.get(group.getSubWindowId()));
        }
        // Runs only when the main panel is already laid out; during construction its width is 0,
        // and the first resize event does this work instead.
        if (mainPanel.getWidth() > 0) {
            sizeChanged();
        }
        // The newly bound provider may back a table, so the presentation is evaluated last.
        updatePresentation();
    }

    /**
     * Shows the data as a table while the chart's presentation type is TABLE, else the chart.
     */
    private void updatePresentation() {
        if (chartState.getPresentationType() == DataType.DataPresentationType.TABLE) {
            // A new table is built for the current data type on every call in TABLE presentation
            // and filled at once.
            table = DataTablePresentationBuilder.createTable(chartState, chartState.getDataType());
            tableScrollPane.setViewportView(table);
            refreshTable();
            contentLayout.show(content, TABLE_CARD);
        } else {
            // Clearing table keeps refreshTable from filling a hidden table.
            table = null;
            contentLayout.show(content, CHART_CARD);
        }
    }

    /**
     * Fills the shown table with the bound provider's timed sequence on the event thread, directly
     * if already there and queued otherwise. The table and the provider are read once before
     * queuing, so the queued fill uses the pair that was current at the call.
     */
    private void refreshTable() {
        final DataTablePresentationAbstractJTable<?, ?> shownTable = table;
        if (shownTable != null) {
            final ICombinedDataSequenceProvider<?, ?, ?> provider = factory.getDataSequenceProvider();
            Runnable fill = new Runnable() {
                @Override
                public void run() {
                    DataTablePresentationBuilder.fill(shownTable, provider.getDataSequence().getTimedDataSequence());
                }
            };
            if (SwingUtilities.isEventDispatchThread()) {
                fill.run();
            } else {
                SwingUtilities.invokeLater(fill);
            }
        }
    }

    public DataTablePresentationAbstractJTable<?, ?> getTable() {
        return table;
    }

    /**
     * Builds the drawing factory for a price aggregated data type, casting the provider to the
     * matching combined provider class. It uses the timeToXMapper field, so the caller must set
     * that first. TIME_PERIOD_AGGREGATION, TICKS and any other unlisted type reach default and
     * throw IllegalArgumentException.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private AbstractDrawingStrategyFactory<?, ?> createPriceAggregationFactory(DataType dataType, ICombinedDataSequenceProvider provider) {
        switch (dataType) {
            case PRICE_RANGE_AGGREGATION:
                return new RangeBarDrawingStrategyFactory(chartState, mouseControllerMetaDrawingsState, formattersManager, geometryCalculator,
                        timeToXMapper, valueToYMapper, subValueToYMapper, ordersDrawingManager, (CombinedRangeBarSequenceProvider) provider,
                        pathHelper, drawingsLabelHelperContainer, null);
            case POINT_AND_FIGURE:
                return new PointAndFigureDrawingStrategyFactory(chartState, mouseControllerMetaDrawingsState, formattersManager,
                        geometryCalculator, timeToXMapper, valueToYMapper, subValueToYMapper, ordersDrawingManager,
                        (CombinedPointAndFigureSequenceProvider) provider, pathHelper, drawingsLabelHelperContainer, null);
            case TICK_BAR:
                return new TickBarDrawingStrategyFactory(chartState, mouseControllerMetaDrawingsState, formattersManager, geometryCalculator,
                        timeToXMapper, valueToYMapper, subValueToYMapper, ordersDrawingManager, (CombinedTickBarSequenceProvider) provider,
                        pathHelper, drawingsLabelHelperContainer, null);
            case RENKO:
                return new RenkoDrawingStrategyFactory(chartState, mouseControllerMetaDrawingsState, formattersManager, geometryCalculator,
                        timeToXMapper, valueToYMapper, subValueToYMapper, ordersDrawingManager, (CombinedRenkoSequenceProvider) provider,
                        pathHelper, drawingsLabelHelperContainer, null);
            case LINE_BREAK:
                return new LineBreakDrawingStrategyFactory(chartState, mouseControllerMetaDrawingsState, formattersManager, geometryCalculator,
                        timeToXMapper, valueToYMapper, subValueToYMapper, ordersDrawingManager, (CombinedLineBreakSequenceProvider) provider,
                        pathHelper, drawingsLabelHelperContainer, null);
            case KAGI:
                return new KagiDrawingStrategyFactory(chartState, mouseControllerMetaDrawingsState, formattersManager, geometryCalculator,
                        timeToXMapper, valueToYMapper, subValueToYMapper, ordersDrawingManager, (CombinedKagiSequenceProvider) provider,
                        pathHelper, drawingsLabelHelperContainer, null);
            default:
                throw new IllegalArgumentException("Unsupported data type " + dataType);
        }
    }

    /**
     * Layers of the main panel, bottom first: background and grid, period separators, the data,
     * indicators, orders, drawings and other overlays, cross cursor and measuring.
     */
    private void installDrawingStrategies() {
        // Reads factory once, so all four panels get strategies from the same factory.
        AbstractDrawingStrategyFactory<?, ?> f = factory;
        // Each call clears and rebuilds the panel's whole list, so it can run again after every
        // rebinding or new overlay without duplicating strategies.
        clear(mainPanel);
        mainPanel.addDrawingStrategy(f.createMainChartPanelGridDrawingStrategy());
        mainPanel.addDrawingStrategy(f.createMainChartPeriodSeparatorsDrawingStrategy());
        mainPanel.addDrawingStrategy(f.createRawDrawingStrategy());
        mainPanel.addDrawingStrategy(f.createIndicatorsDrawingStrategy());
        mainPanel.addDrawingStrategy(f.createOrdersDrawingStrategy());
        // Overlays are drawn in the order they were added, above the orders and below the meta
        // drawings.
        for (IDrawingStrategy overlay : mainPanelOverlays) {
            mainPanel.addDrawingStrategy(overlay);
        }
        mainPanel.addDrawingStrategy(f.createMainChartPanelMetaDrawingsDrawingStrategy());

        clear(axisYPanel);
        axisYPanel.addDrawingStrategy(f.createMainAxisYPanelGridDrawingStrategy());
        axisYPanel.addDrawingStrategy(f.createMainAxisYIndicatorValueLabelDrawingStrategy());
        axisYPanel.addDrawingStrategy(f.createMainAxisYPanelMovableLabelDrawingStrategy());

        clear(secondAxisYPanel);
        secondAxisYPanel.addDrawingStrategy(f.createSecondAxisYPanelGridDrawingStrategy());
        secondAxisYPanel.addDrawingStrategy(f.createSecondAxisYIndicatorValueLabelDrawingStrategy());
        secondAxisYPanel.addDrawingStrategy(f.createSecondAxisYPanelMovableLabelDrawingStrategy());

        // The x axis is shared by the main chart and all sub windows.
        clear(axisXPanel);
        axisXPanel.addDrawingStrategy(f.createCommonAxisXPanelGridDrawingStrategy());
        axisXPanel.addDrawingStrategy(f.createCommonAxisXPanelMovableLabelDrawingStrategy());
    }

    /**
     * Same rebuild for a sub window. panels[0] gets a plain background, period separators, the
     * group's indicators, the window's drawings manager if one exists, and meta drawings on top;
     * panels[1] gets the y axis grid and labels for the group.
     */
    private void installSubDrawingStrategies(SubIndicatorGroup group, AbstractPanel[] panels) {
        AbstractDrawingStrategyFactory<?, ?> f = factory;
        clear(panels[0]);
        panels[0].addDrawingStrategy(new BackgroundDrawingStrategy());
        panels[0].addDrawingStrategy(f.createSubChartPeriodSeparatorsDrawingStrategy());
        panels[0].addDrawingStrategy(f.createSubIndicatorsDrawingStrategy(group));
        // Drawings managers are created lazily by getSubDrawingsManager; an existing one has to be
        // added again here because clear removed it.
        if (subDrawingsManagers.containsKey(group.getSubWindowId())) {
            panels[0].addDrawingStrategy(subDrawingsManagers.get(group.getSubWindowId()));
        }
        panels[0].addDrawingStrategy(f.createSubChartPanelMetaDrawingsDrawingStrategy(group));
        clear(panels[1]);
        panels[1].addDrawingStrategy(f.createSubAxisYPanelGridDrawingStrategy(group));
        panels[1].addDrawingStrategy(f.createSubAxisYIndicatorValueLabelDrawingStrategy(group));
        panels[1].addDrawingStrategy(f.createSubAxisYPanelMovableLabelDrawingStrategy(group));
    }

    private static void clear(AbstractPanel panel) {
        for (IDrawingStrategy strategy : panel.getDrawingStrategies()) {
            panel.removeDrawingStrategy(strategy);
        }
    }

    /**
     * Plain theme background, for the sub windows.
     */
    private class BackgroundDrawingStrategy implements IDrawingStrategy {
        @Override
        public void draw(java.awt.Graphics g, JComponent jComponent) {
            // The theme is read on every draw, so a theme change shows at the next repaint without
            // reinstalling strategies.
            g.setColor(chartState.getTheme().getColor(IChartTheme.ColoredElement.BACKGROUND));
            g.fillRect(0, 0, jComponent.getWidth(), jComponent.getHeight());
        }
    }

    /**
     * Adds a drawing strategy over the data of the main panel (drawings, widgets' marks, alerts).
     */
    public void addMainPanelOverlay(IDrawingStrategy drawingStrategy) {
        mainPanelOverlays.add(drawingStrategy);
        // Reinstalling places the new overlay above earlier ones but still below the meta
        // drawings.
        installDrawingStrategies();
    }

    // ---------------------------------------------------------------- geometry and data

    private void sizeChanged() {
        // Before the panel is shown, or while it is collapsed, there is no area to map, so the
        // method returns instead of passing zero sizes to the geometry strategy.
        if (mainPanel.getWidth() <= 0 || mainPanel.getHeight() <= 0) {
            return;
        }
        geometryOperationManagerStrategy.componentSizeChanged(mainPanel.getWidth(), mainPanel.getHeight());
        // Each sub window's height is reported under the id of its first basic indicator, and a
        // window without basic indicators is skipped. Example: a window whose basic indicators are
        // [id 12, id 15] and whose content panel is 100 px high reports (12, 100).
        for (Map.Entry<Integer, AbstractPanel[]> entry : subPanels.entrySet()) {
            SubIndicatorGroup group = subIndicatorGroups.get(entry.getKey());
            if (!group.getBasicSubIndicators().isEmpty()) {
                geometryOperationManagerStrategy.subComponentHeightChanged(group.getBasicSubIndicators().get(0).getId(),
                        entry.getValue()[0].getHeight());
            }
        }
        calculateGeometry();
    }

    /**
     * Fits the value scales to the data shown.
     */
    public void calculateGeometry() {
        // Reads the volatile field once; it is null only before the first binding in the
        // constructor.
        OperationManagerStrategy<?, ?> strategy = operationManagerStrategy;
        if (strategy != null) {
            strategy.calculateGeometry();
        }
    }

    /**
     * Data of the chart changed (in a data provider's call): the chart is brought up to date later on
     * the event thread, once for the changes that come together.
     */
    private void dataChanged() {
        // Only the first change while none is pending queues a run. Example: three changes before
        // the event thread runs give one applyDataChange, and a change during that run finds the
        // flag already cleared and queues another.
        if (dataChangePending.compareAndSet(false, true)) {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    // The flag is cleared before applying, so changes that arrive while
                    // applyDataChange runs still schedule a new run.
                    dataChangePending.set(false);
                    applyDataChange();
                }
            });
        }
    }

    private void applyDataChange() {
        if (dataOperationManagerStrategy == null) {
            // not bound to its data type yet
            return;
        }
        // The data strategy updates the range with the same extra bar slots used for the shift;
        // then the panels refresh, and the table and informers read the updated data.
        dataOperationManagerStrategy.dataChanged(extraCandles);
        guiRefresher.refreshAllContent();
        refreshTable();
        updateOhlcInformers();
    }

    /**
     * Shows in the OHLC informers the values of the bar under the mouse, or of the latest bar.
     */
    public void updateOhlcInformers() {
        // Informers are the OhlcChartObject drawings of the main drawings manager; when there are
        // none, no data is read.
        List<OhlcChartObject> informers = new ArrayList<OhlcChartObject>();
        for (IChartObject chartObject : drawingsManager.getAllDrawings()) {
            if (chartObject instanceof OhlcChartObject) {
                informers.add((OhlcChartObject) chartObject);
            }
        }
        if (informers.isEmpty()) {
            return;
        }
        DataType dataType = chartState.getDataType();
        Instrument[] instruments = chartState.getInstruments();
        java.awt.Point mouse = chartState.getMouseCursorPoint();
        // The bar under the mouse is used only when the cursor point is known and the cursor is in
        // the main panel.
        boolean overMain = mouse != null && chartState.getMouseCursorWindowLocation() == MouseControllerMetaDrawingsState.MAIN_PANEL_ID;
        // Time based charts have one sequence per instrument and price aggregated charts have one.
        // Example: a candle chart with two instruments gives count 2 and fills informer slots 0
        // and 1.
        int count = dataType == DataType.TIME_PERIOD_AGGREGATION || dataType == DataType.TICKS ? instruments.length : 1;
        for (OhlcChartObject informer : informers) {
            informer.setInstruments(instruments);
            informer.setDataType(dataType);
        }
        for (int idx = 0; idx < count; idx++) {
            // For time based types this is the provider for instrument idx; otherwise it is the
            // single bound provider.
            ICombinedDataSequenceProvider<?, ?, ?> provider = dataType == DataType.TIME_PERIOD_AGGREGATION || dataType == DataType.TICKS
                    ? providers.getTimeAggregatedDataSequenceProvider(dataType).getDataSequenceProvider(idx)
                    : factory.getDataSequenceProvider();
            com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence<?> sequence =
                    provider.getDataSequence().getTimedDataSequence();
            // An empty sequence leaves that instrument's informer values unchanged.
            if (sequence.isEmpty()) {
                continue;
            }
            // The default is the latest bar. With the mouse over the main panel, the index that
            // indexOf finds for the value tx returns at the cursor x replaces it when it lies in
            // 0..size-1; a miss or an out-of-range index keeps the latest bar.
            Object data = sequence.getLastData();
            if (overMain) {
                int index = sequence.indexOf(timeToXMapper.tx(mouse.x, true));
                if (index >= 0 && index < sequence.size()) {
                    data = sequence.getData(index);
                }
            }
            for (OhlcChartObject informer : informers) {
                // Ticks fill ask, bid and their volumes, bars (IBar) fill open, high, low, close
                // and volume, and any other data sets nothing.
                if (data instanceof TickData) {
                    TickData tick = (TickData) data;
                    informer.setParamValue(IOhlcChartObject.TickInfoParams.ASK, idx, tick.ask);
                    informer.setParamValue(IOhlcChartObject.TickInfoParams.BID, idx, tick.bid);
                    informer.setParamValue(IOhlcChartObject.TickInfoParams.ASK_VOL, idx, tick.askVol);
                    informer.setParamValue(IOhlcChartObject.TickInfoParams.BID_VOL, idx, tick.bidVol);
                } else if (data instanceof com.dalralix.api.IBar) {
                    com.dalralix.api.IBar bar = (com.dalralix.api.IBar) data;
                    informer.setParamValue(IOhlcChartObject.CandleInfoParams.OPEN, idx, bar.getOpen());
                    informer.setParamValue(IOhlcChartObject.CandleInfoParams.HIGH, idx, bar.getHigh());
                    informer.setParamValue(IOhlcChartObject.CandleInfoParams.LOW, idx, bar.getLow());
                    informer.setParamValue(IOhlcChartObject.CandleInfoParams.CLOSE, idx, bar.getClose());
                    informer.setParamValue(IOhlcChartObject.CandleInfoParams.VOL, idx, bar.getVolume());
                }
            }
        }
        // Only informers shown in a widget panel are repainted.
        for (OhlcChartObject informer : informers) {
            if (informer.getChartWidgetPanel() != null) {
                informer.getChartWidgetPanel().repaint();
            }
        }
    }

    public DrawingsManager getDrawingsManager() {
        return drawingsManager;
    }

    public ChartWrapper getChartWrapper() {
        return chartWrapper;
    }

    /**
     * Recalculates the indicator with its changed settings.
     */
    public void refreshIndicator(IndicatorWrapper indicatorWrapper) {
        DataType dataType = chartState.getDataType();
        // Edits the indicator in the provider of the current data type (instrument 0's for time
        // based charts); a failure is logged and the chart is refreshed anyway.
        try {
            if (dataType == DataType.TIME_PERIOD_AGGREGATION || dataType == DataType.TICKS) {
                providers.getTimeAggregatedDataSequenceProvider(dataType).editIndicator(0, indicatorWrapper, true, true);
            } else {
                providers.getPriceAggregatedDataSequenceProvider(dataType).editIndicator(indicatorWrapper, true, true);
            }
        } catch (IllegalAccessException | InvocationTargetException | RuntimeException e) {
            LOGGER.error("Unable to recalculate indicator " + indicatorWrapper.getName() + ": " + e.getMessage(), e);
        }
        guiRefresher.refreshAllContent();
    }

    /**
     * Shows the chart around the time.
     */
    public void navigateTo(long time) {
        // Centers the time within the visible bars, with at least one bar. Example: 101 visible
        // bars give 50 before and 51 after the time; a count of 0 becomes 1, giving 0 before and 1
        // after.
        int bars = Math.max(1, geometryCalculator.getDataUnitsCount());
        operationManagerStrategy.setCustomRange(bars / 2, time, bars - bars / 2);
        guiRefresher.refreshAllContent();
    }

    @Override
    public void ensureMaxSequenceSize(int sequenceSize) {
        // The limit grows only when a request exceeds it, and then to twice the request. Example:
        // with a limit of 1000, a request of 1500 sets 3000, and a later request of 2500 changes
        // nothing. Only the provider of the current data type is resized.
        if (sequenceSize > maxSequenceSize) {
            maxSequenceSize = sequenceSize * 2;
            DataType dataType = chartState.getDataType();
            if (dataType == DataType.TIME_PERIOD_AGGREGATION || dataType == DataType.TICKS) {
                providers.getTimeAggregatedDataSequenceProvider(dataType).changeMaxSequenceSize(maxSequenceSize);
            } else {
                providers.getPriceAggregatedDataSequenceProvider(dataType).changeMaxSequenceSize(maxSequenceSize);
            }
        }
    }

    /**
     * Starts showing the chart's data: at the latest data with the given shift (pixels of empty space
     * after the latest bar, -1 for the default), or at the bean's end time without auto shift.
     */
    public void startLoadingData(boolean autoShiftActive, int chartShiftInPx) {
        chartState.setChartShiftActive(autoShiftActive);
        // Any negative shift means three bar widths. Example: bar width 5 gives 15 px and
        // extraCandles = 15 / 5 = 3, while a given 40 px with width 6 gives 40 / 6 = 6 slots by
        // integer division. Width 0 gives a shift of 0 and, through max(1, ...), 0 slots.
        int shiftPx = chartShiftInPx < 0 ? 3 * geometryCalculator.getDataUnitWidth() : chartShiftInPx;
        extraCandles = Math.max(0, shiftPx / Math.max(1, geometryCalculator.getDataUnitWidth()));
        // A saved end time is used only when auto shift is off; otherwise the chart jumps to the
        // latest data with extraCandles empty slots.
        if (chartBean.getEndTime() > 0 && !autoShiftActive) {
            operationManagerStrategy.setTimeAndCalculate(chartBean.getEndTime());
        } else {
            operationManagerStrategy.shiftToLastTickAndCalculate(extraCandles);
        }
        guiRefresher.refreshAllContent();
    }

    // ---------------------------------------------------------------- IMainOperationManager

    @Override
    public void moveChart(int bars) {
        // Navigation such as moving, zooming and scaling only asks for a repaint, while data,
        // instrument and indicator changes ask for a full refresh.
        operationManagerStrategy.moveChart(bars);
        guiRefresher.repaintAllContent();
    }

    @Override
    public void zoomIn() {
        // zoom takes +1 to zoom in and -1 to zoom out; the mouse wheel calls these two methods.
        operationManagerStrategy.zoom(1);
        guiRefresher.repaintAllContent();
    }

    @Override
    public void zoomOut() {
        operationManagerStrategy.zoom(-1);
        guiRefresher.repaintAllContent();
    }

    @Override
    public void scaleMainChartView(int idx, double heightFraction, int dragId) {
        // Manual scaling first turns on vertical movement, then scales the frame of instrument idx
        // by 1 + heightFraction. Example: 0.25 scales by 1.25 and -0.2 by 0.8; only the main
        // content is repainted.
        chartState.setVerticalChartMovementEnabled(true);
        valueFrame.scale(idx, 1 + heightFraction);
        guiRefresher.repaintMainContent();
    }

    @Override
    public void shiftToLastTick() {
        operationManagerStrategy.shiftToLastTickAndCalculate(extraCandles);
        guiRefresher.repaintAllContent();
    }

    // ---------------------------------------------------------------- IChartController

    @Override
    public ChartState getChartState() {
        return chartState;
    }

    @Override
    public void addChartsActionListener(DDSChartsActionAdapter listener) {
        listeners.add(listener);
    }

    @Override
    public void removeChartsActionListener(DDSChartsActionAdapter listener) {
        listeners.remove(listener);
    }

    public List<DDSChartsActionAdapter> getChartsActionListeners() {
        return listeners;
    }

    @Override
    public boolean isInstrumentHidden(int idx) {
        return chartState.isInstrumentHidden(idx);
    }

    @Override
    public void setInstrumentHidden(int idx, boolean hidden, boolean refresh) {
        chartState.setInstrumentHidden(idx, hidden);
        // Listeners are told the visibility, which is the opposite of hidden; with refresh false
        // the main content is left as it is.
        for (DDSChartsActionAdapter listener : listeners) {
            listener.instrumentVisibilityChanged(idx, !hidden);
        }
        if (refresh) {
            guiRefresher.refreshMainContent();
        }
    }

    @Override
    public void setInstrument(int idx, Instrument instrument) {
        chartState.setInstrument(idx, instrument);
        // Both time based providers change instrument idx whatever the current data type, so a
        // later switch between candles and ticks shows the same instrument.
        providers.getMITicksDataSequenceProvider().getDataSequenceProvider(idx).changeInstrument(instrument);
        providers.getMICandlesDataSequenceProvider().getDataSequenceProvider(idx).changeInstrument(instrument);
        // Price aggregated providers follow only instrument 0.
        if (idx == 0) {
            for (ICombinedDataSequenceProvider<?, ?, ?> provider : providers.priceAggregatedProviders()) {
                provider.changeInstrument(instrument);
            }
        }
        for (DDSChartsActionAdapter listener : listeners) {
            listener.instrumentChanged(idx, instrument);
        }
        guiRefresher.refreshAllContent();
    }

    /**
     * Adds an instrument shown over the chart's one (time based charts only).
     *
     * @return its index
     */
    public int addInstrument(Instrument instrument, DataType.DataPresentationType presentationType) {
        // The limit is checked before anything changes, so a full chart is left untouched.
        if (chartState.getInstrumentsCount() >= ChartState.MAX_INSTRUMENTS) {
            throw new IllegalStateException("A chart shows at most " + ChartState.MAX_INSTRUMENTS + " instruments");
        }
        int idx = chartState.addInstrument(instrument, presentationType);
        // Both time based providers get a sequence for the new instrument, and bindToDataType then
        // rebuilds the strategies so that it is drawn; listeners receive the presentation type as
        // stored in the state.
        providers.getMITicksDataSequenceProvider().addNewDataSequenceProvider(instrument);
        providers.getMICandlesDataSequenceProvider().addNewDataSequenceProvider(instrument);
        bindToDataType();
        for (DDSChartsActionAdapter listener : listeners) {
            listener.instrumentAdded(idx, instrument, chartState.getInstrumentPresentationType(idx));
        }
        operationManagerStrategy.shiftToLastTickAndCalculate(extraCandles);
        guiRefresher.refreshAllContent();
        return idx;
    }

    @Override
    public void removeInstrument(int idx) {
        // Instrument 0 cannot be removed, and out-of-range indexes are ignored. Otherwise the
        // state, the value frame slot and both time based providers drop index idx, and listeners
        // receive the new count.
        if (idx <= 0 || idx >= chartState.getInstrumentsCount()) {
            return;
        }
        chartState.removeInstrument(idx);
        valueFrame.remove(idx);
        providers.getMITicksDataSequenceProvider().removeDataSequenceProvider(idx);
        providers.getMICandlesDataSequenceProvider().removeDataSequenceProvider(idx);
        for (DDSChartsActionAdapter listener : listeners) {
            listener.instrumentRemoved(idx, chartState.getInstrumentsCount());
        }
        guiRefresher.refreshAllContent();
    }

    @Override
    public void setInstrumentPresentationType(int idx, DataType.DataPresentationType presentationType) {
        chartState.setInstrumentPresentationType(idx, presentationType);
        for (DDSChartsActionAdapter listener : listeners) {
            listener.instrumentPresentationTypeChanged(idx, presentationType);
        }
        guiRefresher.refreshMainContent();
    }

    @Override
    public JPopupMenu createPopupMenuForInstrument(int idx) {
        // A new builder and popup are created on each call, bound to this controller.
        InstrumentsPopupBuilder popupBuilder = new InstrumentsPopupBuilder(chartState, guiRefresher, null);
        popupBuilder.setChartController(this);
        return popupBuilder.createPopup(idx);
    }

    @Override
    public void switchLayerVisibility(ChartLayer layer, boolean visible) {
        chartState.setLayerVisible(layer, visible);
        for (DDSChartsActionAdapter listener : listeners) {
            listener.layerVisibilityChanged(layer, visible);
        }
        guiRefresher.repaintAllContent();
    }

    // ---------------------------------------------------------------- period, offer side, presentation, theme

    /**
     * Shows the chart in another period or data type (e.g. renko instead of candles).
     */
    public void setJForexPeriod(JForexPeriod jForexPeriod) {
        JForexPeriod old = chartState.getJForexPeriod();
        DataType dataType = jForexPeriod.getDataType();
        // the indicators go with the chart to the providers of its new data type
        List<IndicatorWrapper> indicators = new ArrayList<IndicatorWrapper>();
        // Indicators are carried along only when the data type changes; with the same type they
        // stay in the same provider.
        if (old != null && old.getDataType() != dataType) {
            indicators.addAll(getIndicators());
        }
        // Removal happens before the state changes, because removeFromProviders picks the provider
        // by the data type in chartState; adding again after bindToDataType reaches the new type's
        // provider the same way.
        for (IndicatorWrapper indicatorWrapper : indicators) {
            removeFromProviders(indicatorWrapper);
        }
        chartState.setJForexPeriod(jForexPeriod);
        // Descriptors are updated with the new period or data descriptor before bindToDataType
        // activates the provider.
        TimedDataDescriptorUpdater.update(providers, chartState, dataType, chartBean.getFilter());
        bindToDataType();
        for (IndicatorWrapper indicatorWrapper : indicators) {
            // A failing indicator is logged and skipped; the others are still moved.
            try {
                addToProviders(indicatorWrapper);
            } catch (Exception e) {
                LOGGER.error("Unable to move indicator " + indicatorWrapper.getName() + ": " + e.getMessage(), e);
            }
        }
        operationManagerStrategy.shiftToLastTickAndCalculate(extraCandles);
        for (DDSChartsActionAdapter listener : listeners) {
            listener.jForexPeriodChanged(jForexPeriod);
            // jForexPeriodChanged always fires, while dataTypeChanged and periodChanged fire only
            // when that part changed or there was no previous period.
            if (old == null || old.getDataType() != dataType) {
                listener.dataTypeChanged(dataType);
            }
            if (old == null || old.getPeriod() != jForexPeriod.getPeriod()) {
                listener.periodChanged(jForexPeriod.getPeriod());
            }
        }
        guiRefresher.refreshAllContent();
    }

    public void setOfferSide(OfferSide offerSide) {
        chartState.setOfferSide(offerSide);
        operationManagerStrategy.offerSideChanged(offerSide);
        for (DDSChartsActionAdapter listener : listeners) {
            listener.offerSideChanged(offerSide);
        }
        guiRefresher.refreshAllContent();
    }

    /**
     * Changes how the chart's own data is drawn (e.g. bars instead of candles).
     */
    public void setPresentationType(DataType.DataPresentationType presentationType) {
        // Each data type keeps its own presentation type in the state; TIME_PERIOD_AGGREGATION and
        // any unlisted type use the candle setting.
        switch (chartState.getDataType()) {
            case TICKS:
                chartState.setTickPresentationType(presentationType);
                break;
            case PRICE_RANGE_AGGREGATION:
                chartState.setPriceRangePresentationType(presentationType);
                break;
            case POINT_AND_FIGURE:
                chartState.setPointAndFigurePresentationType(presentationType);
                break;
            case TICK_BAR:
                chartState.setTickBarPresentationType(presentationType);
                break;
            case RENKO:
                chartState.setRenkoPresentationType(presentationType);
                break;
            case LINE_BREAK:
                chartState.setNLineBreakPresentationType(presentationType);
                break;
            case KAGI:
                chartState.setKagiPresentationType(presentationType);
                break;
            default:
                chartState.setCandlePresentationType(presentationType);
        }
        // Each listener gets the event that matches the same data type as the state change above.
        for (DDSChartsActionAdapter listener : listeners) {
            switch (chartState.getDataType()) {
                case TICKS:
                    listener.tickTypeChanged(presentationType);
                    break;
                case PRICE_RANGE_AGGREGATION:
                    listener.priceRangesPresentationTypeChanged(presentationType);
                    break;
                case POINT_AND_FIGURE:
                    listener.pointAndFigurePresentationTypeChanged(presentationType);
                    break;
                case TICK_BAR:
                    listener.tickBarPresentationTypeChanged(presentationType);
                    break;
                case RENKO:
                    listener.renkoPresentationTypeChanged(presentationType);
                    break;
                case LINE_BREAK:
                    listener.nLineBreakPresentationTypeChanged(presentationType);
                    break;
                case KAGI:
                    listener.kagiPresentationTypeChanged(presentationType);
                    break;
                default:
                    listener.candleTypeChanged(presentationType);
            }
        }
        // updatePresentation switches to the table card when the new type is TABLE and back to the
        // chart otherwise.
        updatePresentation();
        guiRefresher.repaintAllContent();
    }

    public void setTheme(IChartTheme theme) {
        // The old theme is kept for the listeners; the new one goes into the state, which drawing
        // reads, and into the bean.
        IChartTheme old = chartState.getTheme();
        chartState.setTheme(theme);
        chartBean.setTheme(theme);
        for (DDSChartsActionAdapter listener : listeners) {
            listener.themeChanged(theme, old);
        }
        guiRefresher.repaintAllContent();
    }

    // ---------------------------------------------------------------- indicators

    /**
     * Adds the indicator to the chart's providers; one shown in a sub window gets a new sub window (or
     * joins the one given by its sub panel id).
     */
    public void addIndicator(IndicatorWrapper indicatorWrapper)
            throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        // Sub window choice: a null or negative id opens a new window with nextSubPanelId, the id
        // of an existing window joins that window, and any other id opens a window with that id.
        // Example: with nextSubPanelId 3, an indicator asking for 7 creates window 7 and raises
        // nextSubPanelId to 8.
        if (indicatorWrapper.shouldBeShownOnSubWin()) {
            Integer subPanelId = indicatorWrapper.getSubPanelId();
            SubIndicatorGroup group = subPanelId == null ? null : subIndicatorGroups.get(subPanelId);
            if (group == null) {
                group = createSubWindow(subPanelId == null || subPanelId < 0 ? nextSubPanelId++ : subPanelId);
            }
            // The second argument is true only while the group has no basic indicators yet, which
            // is the case for the first indicator of a window.
            group.add(indicatorWrapper, group.getBasicSubIndicators().isEmpty());
            indicatorWrapper.setSubPanelId(group.getSubWindowId());
        } else {
            // Indicators drawn over the prices carry -1 as their sub panel id.
            indicatorWrapper.setSubPanelId(-1);
        }
        addToProviders(indicatorWrapper);
        for (DDSChartsActionAdapter listener : listeners) {
            listener.indicatorAdded(indicatorWrapper, indicatorWrapper.getSubPanelId());
        }
        calculateGeometry();
        guiRefresher.refreshAllContent();
    }

    /**
     * Time based charts compute indicators on instrument 0's sequence, and price aggregated charts
     * on their single provider; the provider follows chartState's current data type.
     */
    private void addToProviders(IndicatorWrapper indicatorWrapper)
            throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        DataType dataType = chartState.getDataType();
        if (dataType == DataType.TIME_PERIOD_AGGREGATION || dataType == DataType.TICKS) {
            providers.getTimeAggregatedDataSequenceProvider(dataType).addIndicator(0, indicatorWrapper);
        } else {
            providers.getPriceAggregatedDataSequenceProvider(dataType).addIndicator(indicatorWrapper);
        }
    }

    private void removeFromProviders(IndicatorWrapper indicatorWrapper) {
        DataType dataType = chartState.getDataType();
        if (dataType == DataType.TIME_PERIOD_AGGREGATION || dataType == DataType.TICKS) {
            providers.getTimeAggregatedDataSequenceProvider(dataType).removeIndicator(0, indicatorWrapper);
        } else {
            providers.getPriceAggregatedDataSequenceProvider(dataType).removeIndicator(indicatorWrapper);
        }
    }

    public void removeIndicator(IndicatorWrapper indicatorWrapper) {
        removeFromProviders(indicatorWrapper);
        // Iterates a copy because removeSubWindow removes from subIndicatorGroups; a window left
        // empty is removed together with its row.
        for (SubIndicatorGroup group : new ArrayList<SubIndicatorGroup>(subIndicatorGroups.values())) {
            if (group.remove(indicatorWrapper) && group.isEmpty()) {
                removeSubWindow(group.getSubWindowId());
            }
        }
        for (DDSChartsActionAdapter listener : listeners) {
            listener.indicatorRemoved(indicatorWrapper);
        }
        guiRefresher.refreshAllContent();
    }

    public List<IndicatorWrapper> getIndicators() {
        // Indicators as held by the current data type's provider, which is instrument 0's for time
        // based types.
        DataType dataType = chartState.getDataType();
        if (dataType == DataType.TIME_PERIOD_AGGREGATION || dataType == DataType.TICKS) {
            return providers.getTimeAggregatedDataSequenceProvider(dataType).getDataSequenceProvider(0).getIndicators();
        }
        return providers.getPriceAggregatedDataSequenceProvider(dataType).getIndicators();
    }

    private SubIndicatorGroup createSubWindow(int subPanelId) {
        // Keeps nextSubPanelId above every id in use. Example: with next at 2, id 5 raises it to
        // 6, while id 1 leaves it at 2.
        nextSubPanelId = Math.max(nextSubPanelId, subPanelId + 1);
        SubIndicatorGroup group = new SubIndicatorGroup(subPanelId);
        AbstractPanel main = new AbstractPanel() {
            private static final long serialVersionUID = 1L;
        };
        AbstractPanel axis = new AbstractPanel() {
            private static final long serialVersionUID = 1L;
        };
        // Uses the same 60 px width as the main y axis.
        axis.setPreferredSize(new Dimension(60, 0));
        AbstractPanel[] panels = new AbstractPanel[] {main, axis};
        subIndicatorGroups.put(subPanelId, group);
        subPanels.put(subPanelId, panels);
        installSubDrawingStrategies(group, panels);
        SubChartPanelView view = new SubChartPanelView(main, axis, null, mainMapper, subValueToYMapper, group);
        // The row goes below the existing ones with weight 0 and a fixed height of 100 px.
        addRow(view, 0, DEFAULT_SUB_PANEL_HEIGHT);
        guiRefresher.addSubChartPanelView(subPanelId, view);
        // Data changes of this sub window's indicators refresh all content directly, without the
        // coalescing done by dataChanged.
        providers.addSubDataChangeListener(new SubDataChangeListener(subPanelId, new Runnable() {
            @Override
            public void run() {
                guiRefresher.refreshAllContent();
            }
        }, null), subPanelId);
        // Resizing this sub panel reports the new heights through sizeChanged.
        main.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                sizeChanged();
            }
        });
        rowsPanel.revalidate();
        return group;
    }

    private void removeSubWindow(int subPanelId) {
        // Drops the window from all three maps, from GuiRefresher and from the providers' sub
        // listeners; the row is removed only if GuiRefresher still had a view for the id.
        subIndicatorGroups.remove(subPanelId);
        subDrawingsManagers.remove(subPanelId);
        subPanels.remove(subPanelId);
        AbstractChartPanelView view = guiRefresher.removeSubChartPanelView(subPanelId);
        providers.removeSubDataChangeListeners(subPanelId);
        if (view != null) {
            rowsPanel.remove(view);
            rowsPanel.revalidate();
        }
    }

    @Override
    public double getMaxPriceFor(int indicatorId) {
        // Reads slot 0 of the frame that getValueFrameFor finds for the indicator; getMinPriceFor
        // does the same for the minimum.
        return getValueFrameFor(indicatorId).getMax(0);
    }

    @Override
    public double getMinPriceFor(int indicatorId) {
        return getValueFrameFor(indicatorId).getMin(0);
    }

    /**
     * The value range of the sub window showing the indicator, else (an indicator over the prices) the main chart's.
     */
    private ValueFrame getValueFrameFor(int indicatorId) {
        // Searches all sub window indicators. The first window that holds the id and has basic
        // indicators supplies the frame of the mapper for its first basic indicator; in every
        // other case, including ids not found at all, the main chart's frame is used.
        for (SubIndicatorGroup group : subIndicatorGroups.values()) {
            for (IndicatorWrapper indicatorWrapper : group.getSubIndicators()) {
                if (indicatorWrapper.getId() == indicatorId && !group.getBasicSubIndicators().isEmpty()) {
                    return subValueToYMapper.getMapper(group.getBasicSubIndicators().get(0).getId()).getValueFrame();
                }
            }
        }
        return valueToYMapper.getValueFrame();
    }

    public SubIndicatorGroup getSubIndicatorGroup(int subPanelId) {
        return subIndicatorGroups.get(subPanelId);
    }

    /**
     * The mapping of the sub window: the chart's time mapping with the scale of its basic indicators.
     */
    public ChartMapper getSubMapper(final SubIndicatorGroup group) {
        // The returned mapper shares mainMapper for time and resolves the value mapper on each
        // call: the shared mapper for the group's basic indicators, or the main chart's mapper
        // when there is none. Every idx argument is replaced by 0, so the caller's instrument
        // index has no effect in a sub window.
        return new ChartMapper(chartState, mainMapper, new com.dalralix.charts.mappers.value.IValueToYMapper() {
            private com.dalralix.charts.mappers.value.IValueToYMapper mapper() {
                com.dalralix.charts.mappers.value.IValueToYMapper shared = subValueToYMapper.getSharedMapper(group.getBasicSubIndicators());
                return shared == null ? valueToYMapper : shared;
            }

            public int yv(int idx, double value) {
                return mapper().yv(0, value);
            }

            public double yvPrecise(int idx, double value) {
                return mapper().yvPrecise(0, value);
            }

            public float vy(int idx, int y) {
                return mapper().vy(0, y);
            }

            public int getHeight() {
                return mapper().getHeight();
            }

            public boolean isYOutOfRange(int y) {
                return mapper().isYOutOfRange(y);
            }

            public int findInstrument(Instrument instrument) {
                return mapper().findInstrument(instrument);
            }

            public double getValuesInOnePixel(int idx) {
                return mapper().getValuesInOnePixel(0);
            }

            public void computeGeometry() {
                mapper().computeGeometry();
            }

            public void computeGeometry(int height) {
                mapper().computeGeometry(height);
            }
        });
    }

    /**
     * The drawings of the sub window, drawn over its indicators.
     */
    public synchronized DrawingsManager getSubDrawingsManager(int subPanelId) {
        // The manager is created on the first request and kept; the method is synchronized so that
        // concurrent callers get the same manager, and unknown ids throw.
        DrawingsManager manager = subDrawingsManagers.get(subPanelId);
        if (manager == null) {
            SubIndicatorGroup group = subIndicatorGroups.get(subPanelId);
            if (group == null) {
                throw new IllegalArgumentException("No sub window " + subPanelId + " on chart " + chartState.getChartId());
            }
            manager = new DrawingsManager(chartState, getSubMapper(group), drawingsLabelHelperContainer.getLabelHelper(subPanelId),
                    formattersManager, listeners);
            // Sub window drawings get no widgets pane, unlike the main drawings manager.
            manager.setWidgetsPane(null, new Runnable() {
                @Override
                public void run() {
                    guiRefresher.repaintAllContent();
                }
            }, this);
            subDrawingsManagers.put(subPanelId, manager);
            // Added directly to the panel here; after later rebuilds installSubDrawingStrategies
            // adds it again from subDrawingsManagers.
            subPanels.get(subPanelId)[0].addDrawingStrategy(manager);
        }
        return manager;
    }

    public Collection<SubIndicatorGroup> getSubIndicatorGroups() {
        // Returns the map's live values view, not a copy.
        return subIndicatorGroups.values();
    }

    // ---------------------------------------------------------------- access

    public JComponent getComponent() {
        // The layered pane is the chart's root component, with the content cards in the default
        // layer and widgets in the palette layer.
        return chartsLayeredPane;
    }

    public GuiRefresher getGuiRefresher() {
        return guiRefresher;
    }

    public ChartBean getChartBean() {
        return chartBean;
    }

    public ChartMapper getMainMapper() {
        return mainMapper;
    }

    public ITimeToXMapper getTimeToXMapper() {
        return timeToXMapper;
    }

    public ValueToYMapper getValueToYMapper() {
        return valueToYMapper;
    }

    public GeometryCalculator getGeometryCalculator() {
        return geometryCalculator;
    }

    public FormattersManager getFormattersManager() {
        return formattersManager;
    }

    public OrdersDrawingManager getOrdersDrawingManager() {
        return ordersDrawingManager;
    }

    public AllDataSequenceProviders getProviders() {
        return providers;
    }

    public AbstractDrawingStrategyFactory<?, ?> getDrawingStrategyFactory() {
        return factory;
    }

    public AbstractPanel getMainPanel() {
        return mainPanel;
    }

    public void addProgressListener(ProgressListener progressListener) {
        progressListeners.add(progressListener);
    }

    public void dispose() {
        // The flag is set before the providers are disposed.
        disposed = true;
        providers.dispose();
    }

    public boolean isDisposed() {
        return disposed;
    }

    /**
     * Mouse over the main panel: the cross cursor follows it, dragging moves the chart in time, the wheel
     * zooms.
     */
    private class MainPanelMouseHandler extends MouseAdapter {

        /**
         * Integer.MIN_VALUE means no drag is in progress; it is set on press and reset on release.
         */
        private int dragStartX = Integer.MIN_VALUE;

        @Override
        public void mouseMoved(MouseEvent e) {
            // The cursor point and the main panel location are stored first, because
            // updateOhlcInformers reads them.
            chartState.setMouseCursorPoint(e.getPoint());
            chartState.changeMouseCursorWindowLocation(MouseControllerMetaDrawingsState.MAIN_PANEL_ID);
            updateOhlcInformers();
            // A repaint is requested only while the cross cursor is shown.
            if (chartState.isMouseCrossCursorVisible()) {
                guiRefresher.repaintAllContent();
            }
        }

        @Override
        public void mouseExited(MouseEvent e) {
            chartState.changeMouseCursorWindowLocation(-2);
            guiRefresher.repaintAllContent();
        }

        @Override
        public void mousePressed(MouseEvent e) {
            dragStartX = e.getX();
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            dragStartX = Integer.MIN_VALUE;
        }

        @Override
        public void mouseDragged(MouseEvent e) {
            // Consumed events, already handled by another listener, and drags without a press are
            // ignored.
            if (e.isConsumed() || dragStartX == Integer.MIN_VALUE) {
                return;
            }
            // The chart moves by whole bars only, and the remainder stays in dragStartX. Example:
            // with bar width 5, a press at 100 and a drag to 113 give 13 / 5 = 2 bars; dragStartX
            // becomes 110 and the 3 px carry over to the next event. Dragging left to 93 gives -7
            // / 5 = -1, since Java division truncates toward zero, and dragStartX becomes 95.
            int bars = (e.getX() - dragStartX) / Math.max(1, geometryCalculator.getDataUnitWidth());
            if (bars != 0) {
                dragStartX += bars * geometryCalculator.getDataUnitWidth();
                moveChart(bars);
            }
        }

        @Override
        public void mouseWheelMoved(MouseWheelEvent e) {
            // Negative rotation zooms in, positive zooms out and zero does nothing; each event
            // gives one zoom step whatever its rotation amount.
            if (e.getWheelRotation() < 0) {
                zoomIn();
            } else if (e.getWheelRotation() > 0) {
                zoomOut();
            }
        }
    }

    /**
     * Keeps every provider's descriptor on the chart's instrument, period and offer side.
     */
    private static final class TimedDataDescriptorUpdater {
        private TimedDataDescriptorUpdater() {
        }

        /**
         * For time based types, only candles get the chart's period, and only when one is set;
         * tick charts need no change here. Price aggregated types get a new data descriptor built
         * from the state, the data type and the bean's filter. A RuntimeException is logged as a
         * warning, so setJForexPeriod still rebinds afterwards.
         */
        static void update(AllDataSequenceProviders providers, ChartState chartState, DataType dataType,
                com.dalralix.api.Filter filter) {
            try {
                if (dataType == DataType.TIME_PERIOD_AGGREGATION || dataType == DataType.TICKS) {
                    MIAbstractCombinedDataSequenceProvider<?, ?, ?> mi = providers.getTimeAggregatedDataSequenceProvider(dataType);
                    if (chartState.getPeriod() != null && dataType == DataType.TIME_PERIOD_AGGREGATION) {
                        mi.setPeriod(chartState.getPeriod());
                    }
                } else {
                    providers.getPriceAggregatedDataSequenceProvider(dataType).changeDataDescriptor(
                            ChartBuilder.createDataDescriptor(chartState, dataType, filter));
                }
            } catch (RuntimeException e) {
                LOGGER.warn("Unable to change the data of chart " + chartState.getChartId() + ": " + e.getMessage(), e);
            }
        }
    }
}
