/*
 * Builds each drawing strategy a Kagi chart asks for. Most are shared generic strategies typed
 * with KagiData and BufferedKagiSequence. The meta drawings and orders use candle implementations.
 * Raw data and the main Y-axis movable label use Kagi-specific classes. The constructor hands
 * every dependency to the superclass, and each create method reads it back as an inherited field,
 * so all strategies from one factory share the same chart state, mappers, formatters and data
 * provider. Each call returns a new instance. Methods taking a SubIndicatorGroup map values with
 * subValueToYMapper, and the main-panel ones use valueToYMapper.
 */
package com.dalralix.charts.view.drawingstrategies.kagi;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.chartbuilder.IAlertsDrawingManager;
import com.dalralix.charts.chartbuilder.MouseControllerMetaDrawingsState;
import com.dalralix.charts.chartbuilder.SubIndicatorGroup;
import com.dalralix.charts.data.datacache.kagi.KagiData;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedKagiSequence;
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
import com.dalralix.charts.view.drawingstrategies.AbstractDrawingStrategyFactory;
import com.dalralix.charts.view.drawingstrategies.DefaultPriceAggregationIndicatorDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.DefaultPriceAggregationSubIndicatorsDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.candle.MainChartPanelMetaDrawingsDrawingStrategyCandle;
import com.dalralix.charts.view.drawingstrategies.candle.OrdersCandleDrawingLogic;
import com.dalralix.charts.view.drawingstrategies.candle.SubChartPanelMetaDrawingsDrawingStrategyCandle;
import com.dalralix.charts.view.drawingstrategies.common.CommonAxisXPanelGridDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.main.MainAxisYIndicatorValueLabelDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.main.MainChartPeriodSeparatorsDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.sub.SubAxisYIndicatorValueLabelDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.sub.SubAxisYPanelGridDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.sub.SubAxisYPanelMovableLabelDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.sub.SubChartPeriodSeparatorsDrawingStrategy;

public class KagiDrawingStrategyFactory extends AbstractDrawingStrategyFactory<KagiData, BufferedKagiSequence> {

    /**
     * Stores nothing itself: every argument goes to the superclass constructor in the same order,
     * and the create methods below reach them as inherited fields.
     */
    public KagiDrawingStrategyFactory(
            ChartState chartState,
            MouseControllerMetaDrawingsState mouseControllerMetaDrawingsState,
            FormattersManager formattersManager,
            GeometryCalculator geometryCalculator,
            ITimeToXMapper timeToXMapper,
            IValueToYMapper valueToYMapper,
            SubValueToYMapper subValueToYMapper,
            OrdersDrawingManager ordersDrawingManager,
            ICombinedDataSequenceProvider<KagiData, BufferedKagiSequence, ?> dataSequenceProvider,
            PathHelper pathHelper,
            DrawingsLabelHelperContainer drawingsLabelHelperContainer,
            IAlertsDrawingManager alertsDrawingManager){

        super(chartState, mouseControllerMetaDrawingsState, formattersManager,
                geometryCalculator, timeToXMapper, valueToYMapper, subValueToYMapper,
                ordersDrawingManager, dataSequenceProvider, pathHelper, drawingsLabelHelperContainer, alertsDrawingManager);
    }


    @Override
    public IDrawingStrategy createCommonAxisXPanelGridDrawingStrategy() {
        // Only the date formatter is taken from the formatters manager here, not the value
        // formatter.
        return new CommonAxisXPanelGridDrawingStrategy<KagiData, BufferedKagiSequence>(chartState, timeToXMapper, dataSequenceProvider, formattersManager.getDateFormatter());
    }

    @Override
    public IDrawingStrategy createIndicatorsDrawingStrategy() {
        // Main-panel indicators get the label helper from getLabelHelperForMain(), while sub-panel
        // indicators below get getLabelHelper(group).
        return new DefaultPriceAggregationIndicatorDrawingStrategy<KagiData, BufferedKagiSequence>(dataSequenceProvider, geometryCalculator, valueToYMapper, timeToXMapper, pathHelper, getLabelHelperForMain(), formattersManager, chartState);
    }

    @Override
    public IDrawingStrategy createMainAxisYIndicatorValueLabelDrawingStrategy() {
        return new MainAxisYIndicatorValueLabelDrawingStrategy<KagiData, BufferedKagiSequence>(dataSequenceProvider, valueToYMapper, timeToXMapper, chartState, formattersManager.getValueFormatter());
    }

    @Override
    public IDrawingStrategy createMainAxisYPanelMovableLabelDrawingStrategy() {
        // Uses the Kagi-specific label class, which keeps the typed provider so it can read the
        // last and opposite tick prices and the offer side.
        return new MainAxisYPanelMovableLabelDrawingStrategyKagi(chartState, formattersManager.getValueFormatter(), valueToYMapper, dataSequenceProvider, alertsDrawingManager, ordersDrawingManager);
    }

    @Override
    public IDrawingStrategy createMainChartPanelMetaDrawingsDrawingStrategy() {
        // Meta drawings reuse the candle implementation and are given no data sequence provider,
        // only formatters, state, geometry and both mappers.
        return new MainChartPanelMetaDrawingsDrawingStrategyCandle(formattersManager.getDateFormatter(), formattersManager.getValueFormatter(), chartState, mouseControllerMetaDrawingsState, geometryCalculator, timeToXMapper, valueToYMapper);
    }

    @Override
    public IDrawingStrategy createMainChartPeriodSeparatorsDrawingStrategy() {
        return new MainChartPeriodSeparatorsDrawingStrategy<KagiData, BufferedKagiSequence>(chartState, dataSequenceProvider, timeToXMapper);
    }

    @Override
    public IOrdersDrawingStrategy createOrdersDrawingStrategy(){
        // Order drawing reuses the candle logic, typed here for Kagi data.
        return new OrdersCandleDrawingLogic<KagiData, BufferedKagiSequence>(ordersDrawingManager, dataSequenceProvider, timeToXMapper, valueToYMapper, geometryCalculator, chartState);
    }

    @Override
    public IDrawingStrategy createRawDrawingStrategy() {
        // A new line visualisation is wrapped in KagiRawDataStrategy, which picks a strategy by
        // presentation type; LINE is the only type it registers.
        return new KagiRawDataStrategy(chartState, new KagiLineVisualisationDrawingStrategy(formattersManager.getDateFormatter(), chartState, dataSequenceProvider, geometryCalculator, timeToXMapper, valueToYMapper));
    }

    @Override
    public IDrawingStrategy createSubAxisYIndicatorValueLabelDrawingStrategy(SubIndicatorGroup group) {
        return new SubAxisYIndicatorValueLabelDrawingStrategy<KagiData, BufferedKagiSequence>(group, chartState, dataSequenceProvider, subValueToYMapper, timeToXMapper);
    }

    @Override
    public IDrawingStrategy createSubAxisYPanelGridDrawingStrategy(SubIndicatorGroup group) {
        // Unlike the other sub-panel strategies this one is not generic and needs no data provider
        // or time mapper.
        return new SubAxisYPanelGridDrawingStrategy(group, subValueToYMapper, chartState);
    }

    @Override
    public IDrawingStrategy createSubAxisYPanelMovableLabelDrawingStrategy(SubIndicatorGroup group) {
        return new SubAxisYPanelMovableLabelDrawingStrategy<KagiData, BufferedKagiSequence>(group, chartState, dataSequenceProvider, subValueToYMapper);
    }

    @Override
    public IDrawingStrategy createSubChartPeriodSeparatorsDrawingStrategy() {
        return new SubChartPeriodSeparatorsDrawingStrategy<KagiData, BufferedKagiSequence>(chartState, dataSequenceProvider, timeToXMapper);
    }

    @Override
    public IDrawingStrategy createSubIndicatorsDrawingStrategy(SubIndicatorGroup group) {
        return new DefaultPriceAggregationSubIndicatorsDrawingStrategy<KagiData, BufferedKagiSequence>(group, geometryCalculator, dataSequenceProvider, subValueToYMapper, timeToXMapper, pathHelper, getLabelHelper(group), formattersManager, chartState);
    }

    @Override
    public IDrawingStrategy createSubChartPanelMetaDrawingsDrawingStrategy(SubIndicatorGroup group) {
        // Sub-panel meta drawings also reuse the candle implementation, mapping values with
        // subValueToYMapper instead of valueToYMapper.
        return new SubChartPanelMetaDrawingsDrawingStrategyCandle(group, formattersManager.getDateFormatter(), formattersManager.getValueFormatter(), chartState, mouseControllerMetaDrawingsState, geometryCalculator, timeToXMapper, subValueToYMapper);
    }
}
