/*
 * Builds the painting layers of one chart. Each create method returns an IDrawingStrategy wired to
 * the chart state, formatters, geometry calculator, time and value mappers and data provider, all
 * stored once by the constructor, so every layer maps times and values to the same pixels. Layers
 * that differ by data type are left abstract. Sub panel layers take the SubIndicatorGroup they
 * paint. The single PathHelper goes to both the main grid and the sub indicators strategies, so
 * they share the time grid x coordinates.
 */
package com.dalralix.charts.view.drawingstrategies;

import com.dalralix.api.impl.TimedData;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.chartbuilder.IAlertsDrawingManager;
import com.dalralix.charts.chartbuilder.MouseControllerMetaDrawingsState;
import com.dalralix.charts.chartbuilder.SubIndicatorGroup;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.drawings.DrawingsLabelHelper;
import com.dalralix.charts.drawings.DrawingsLabelHelperContainer;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.mappers.value.SubValueToYMapper;
import com.dalralix.charts.orders.OrdersDrawingManager;
import com.dalralix.charts.utils.PathHelper;
import com.dalralix.charts.utils.formatter.FormattersManager;
import com.dalralix.charts.view.displayabledatapart.IDrawingStrategy;
import com.dalralix.charts.view.displayabledatapart.IOrdersDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.common.CommonAxisXPanelMovableLabelDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.common.EmptyDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.main.MainAxisYPanelGridDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.main.MainChartPanelGridDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.sub.SubAxisYIndicatorValueLabelDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.sub.SubAxisYPanelGridDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.sub.SubAxisYPanelMovableLabelDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.sub.SubChartPeriodSeparatorsDrawingStrategy;

/**
 * Creates every drawing strategy of a chart of one data type, all bound to the same chart state,
 * mappers and data provider. Subclasses supply what differs per data type.
 */
public abstract class AbstractDrawingStrategyFactory<T extends TimedData, TDS extends IBufferedTimedDataSequence<T>> {

    /**
     * Every strategy created here gets this same reference, so all of them see the current chart
     * state.
     */
    protected final ChartState chartState;
    /**
     * No method of this class reads the mouse state, orders manager or alerts manager. They are
     * protected so subclass create methods can pass them to the strategies they build.
     */
    protected final MouseControllerMetaDrawingsState mouseControllerMetaDrawingsState;
    protected final FormattersManager formattersManager;
    protected final GeometryCalculator geometryCalculator;
    protected final ITimeToXMapper timeToXMapper;
    protected final IValueToYMapper valueToYMapper;
    /**
     * One SubValueToYMapper instance serves every sub indicator group; each sub panel strategy
     * receives its group as a separate argument.
     */
    protected final SubValueToYMapper subValueToYMapper;
    protected final OrdersDrawingManager ordersDrawingManager;
    protected final ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider;
    /**
     * Passed to the main grid strategy and to the sub indicators strategy, so both read the same
     * list of time grid x coordinates.
     */
    protected final PathHelper pathHelper;
    protected final DrawingsLabelHelperContainer drawingsLabelHelperContainer;
    protected final IAlertsDrawingManager alertsDrawingManager;

    /**
     * Stores the references as given, with no null checks. The factory keeps no other state, so
     * create calls can come in any order and yield the same wiring.
     */
    public AbstractDrawingStrategyFactory(ChartState chartState, MouseControllerMetaDrawingsState mouseControllerMetaDrawingsState,
            FormattersManager formattersManager, GeometryCalculator geometryCalculator, ITimeToXMapper timeToXMapper,
            IValueToYMapper valueToYMapper, SubValueToYMapper subValueToYMapper, OrdersDrawingManager ordersDrawingManager,
            ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider, PathHelper pathHelper,
            DrawingsLabelHelperContainer drawingsLabelHelperContainer, IAlertsDrawingManager alertsDrawingManager) {
        this.chartState = chartState;
        this.mouseControllerMetaDrawingsState = mouseControllerMetaDrawingsState;
        this.formattersManager = formattersManager;
        this.geometryCalculator = geometryCalculator;
        this.timeToXMapper = timeToXMapper;
        this.valueToYMapper = valueToYMapper;
        this.subValueToYMapper = subValueToYMapper;
        this.ordersDrawingManager = ordersDrawingManager;
        this.dataSequenceProvider = dataSequenceProvider;
        this.pathHelper = pathHelper;
        this.drawingsLabelHelperContainer = drawingsLabelHelperContainer;
        this.alertsDrawingManager = alertsDrawingManager;
    }

    protected DrawingsLabelHelper getLabelHelperForMain() {
        return drawingsLabelHelperContainer.getLabelHelperForMain();
    }

    /**
     * Looks up the label helper by the group's sub window id; subIndicatorGroup must not be null,
     * since its id is read at once.
     */
    protected DrawingsLabelHelper getLabelHelper(SubIndicatorGroup subIndicatorGroup) {
        return drawingsLabelHelperContainer.getLabelHelper(subIndicatorGroup.getSubWindowId());
    }

    /**
     * The same provider instance that is handed to every strategy created here.
     */
    public ICombinedDataSequenceProvider<T, TDS, ?> getDataSequenceProvider() {
        return dataSequenceProvider;
    }

    public abstract IDrawingStrategy createCommonAxisXPanelGridDrawingStrategy();

    public abstract IDrawingStrategy createIndicatorsDrawingStrategy();

    public abstract IDrawingStrategy createMainAxisYIndicatorValueLabelDrawingStrategy();

    public abstract IDrawingStrategy createMainAxisYPanelMovableLabelDrawingStrategy();

    public abstract IDrawingStrategy createMainChartPanelMetaDrawingsDrawingStrategy();

    public abstract IDrawingStrategy createMainChartPeriodSeparatorsDrawingStrategy();

    public abstract IOrdersDrawingStrategy createOrdersDrawingStrategy();

    public abstract IDrawingStrategy createRawDrawingStrategy();

    /**
     * This and the other concrete create methods build a new instance on every call and cache
     * nothing, so two calls yield two strategies for the same layer.
     */
    public IDrawingStrategy createSubAxisYIndicatorValueLabelDrawingStrategy(SubIndicatorGroup subIndicatorGroup) {
        return new SubAxisYIndicatorValueLabelDrawingStrategy<T, TDS>(subIndicatorGroup, chartState, dataSequenceProvider, subValueToYMapper,
                timeToXMapper);
    }

    public IDrawingStrategy createSubAxisYPanelGridDrawingStrategy(SubIndicatorGroup subIndicatorGroup) {
        return new SubAxisYPanelGridDrawingStrategy(subIndicatorGroup, subValueToYMapper, chartState);
    }

    public IDrawingStrategy createSubAxisYPanelMovableLabelDrawingStrategy(SubIndicatorGroup subIndicatorGroup) {
        return new SubAxisYPanelMovableLabelDrawingStrategy<T, TDS>(subIndicatorGroup, chartState, dataSequenceProvider, subValueToYMapper);
    }

    public IDrawingStrategy createSubChartPeriodSeparatorsDrawingStrategy() {
        return new SubChartPeriodSeparatorsDrawingStrategy<T, TDS>(chartState, dataSequenceProvider, timeToXMapper);
    }

    /**
     * Unlike the other sub panel strategies, this one also gets the geometry calculator, the
     * shared PathHelper, the label helper of the group's sub window and both formatters. It is the
     * same class for every data type unless a subclass overrides this method.
     */
    public IDrawingStrategy createSubIndicatorsDrawingStrategy(SubIndicatorGroup subIndicatorGroup) {
        return new DefaultPriceAggregationSubIndicatorsDrawingStrategy<T, TDS>(subIndicatorGroup, geometryCalculator, dataSequenceProvider,
                subValueToYMapper, timeToXMapper, pathHelper, getLabelHelper(subIndicatorGroup), formattersManager, chartState);
    }

    /**
     * Abstract, unlike the other sub panel methods, so each data type supplies the meta drawings
     * of a sub panel.
     */
    public abstract IDrawingStrategy createSubChartPanelMetaDrawingsDrawingStrategy(SubIndicatorGroup subIndicatorGroup);

    /**
     * Price scale with the grid prices on the main y axis.
     */
    public IDrawingStrategy createMainAxisYPanelGridDrawingStrategy() {
        // Only the value formatter is passed, so grid prices take the precision that
        // ValueFormatter derives from the instrument in the chart state.
        return new MainAxisYPanelGridDrawingStrategy(chartState, formattersManager.getValueFormatter(), valueToYMapper);
    }

    /**
     * Background and grid lines of the main chart panel.
     */
    public IDrawingStrategy createMainChartPanelGridDrawingStrategy() {
        // Uses the main value mapper and the shared PathHelper, so its vertical lines fall on the
        // x coordinates the x axis recorded.
        return new MainChartPanelGridDrawingStrategy<T, TDS>(chartState, dataSequenceProvider, timeToXMapper, valueToYMapper, pathHelper);
    }

    /**
     * Label of the time under the mouse cursor on the x axis.
     */
    public IDrawingStrategy createCommonAxisXPanelMovableLabelDrawingStrategy() {
        // Only the date formatter is used here. The geometry calculator is passed as well, which
        // the two grid strategies above do not receive.
        return new CommonAxisXPanelMovableLabelDrawingStrategy<T, TDS>(formattersManager.getDateFormatter(), chartState,
                dataSequenceProvider, geometryCalculator, timeToXMapper);
    }

    /**
     * Price scale of the second instrument left of the chart; only time based charts have one.
     */
    public IDrawingStrategy createSecondAxisYPanelGridDrawingStrategy() {
        // Each of the three second-axis methods returns a new EmptyDrawingStrategy; a subclass can
        // override them to supply real layers.
        return new EmptyDrawingStrategy();
    }

    public IDrawingStrategy createSecondAxisYPanelMovableLabelDrawingStrategy() {
        return new EmptyDrawingStrategy();
    }

    public IDrawingStrategy createSecondAxisYIndicatorValueLabelDrawingStrategy() {
        return new EmptyDrawingStrategy();
    }
}
