/*
 * Builds every drawing strategy a tick-bar chart needs, each create method returning a new object
 * wired with the chart state, mappers, formatters, path helper and data sequence provider that the
 * constructor passes up to the shared base factory. Most pieces are generic price-aggregation,
 * axis, grid and separator strategies typed to the tick-bar sequence and data. The raw-data
 * strategy pairs a bar renderer with a candle renderer, and meta drawings and orders reuse the
 * candle implementations.
 */
package com.dalralix.charts.view.drawingstrategies.nticksbar;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.chartbuilder.MouseControllerMetaDrawingsState;
import com.dalralix.charts.chartbuilder.SubIndicatorGroup;
import com.dalralix.charts.data.AbstractDataSequenceProvider;
import com.dalralix.charts.data.datacache.tickbar.TickBarData;
import com.dalralix.charts.drawings.DrawingsLabelHelperContainer;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.mappers.value.SubValueToYMapper;
import com.dalralix.charts.math.dataprovider.priceaggregation.tickbar.TickBarDataSequence;
import com.dalralix.charts.orders.OrdersDrawingManager;
import com.dalralix.charts.utils.PathHelper;
import com.dalralix.charts.utils.formatter.FormattersManager;
import com.dalralix.charts.view.displayabledatapart.IDrawingStrategy;
import com.dalralix.charts.view.displayabledatapart.IOrdersDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.AbstractDrawingStrategyFactory;
import com.dalralix.charts.view.drawingstrategies.DefaultPriceAggregationIndicatorDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.DefaultPriceAggregationSubIndicatorsDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.candle.MainChartPanelMetaDrawingsDrawingsStrategyCandle;
import com.dalralix.charts.view.drawingstrategies.candle.OrdersCandleDrawingLogic;
import com.dalralix.charts.view.drawingstrategies.common.CommonAxisXPanelGridDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.main.MainAxisYIndicatorValueLabelDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.main.MainChartPeriodSeparatorsDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.sub.SubAxisYIndicatorValueLabelDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.sub.SubAxisYPanelGridDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.sub.SubAxisYPanelMovableLabelDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.sub.SubChartPeriodSeparatorsDrawingStrategy;

public class TickBarDrawingStrategyFactory extends AbstractDrawingStrategyFactory<TickBarDataSequence, TickBarData> {

	/**
	 * All eleven collaborators go straight to the base class, whose fields the create methods
	 * read; this class keeps no state of its own, so each call builds a new strategy from the same
	 * shared objects.
	 */
	public TickBarDrawingStrategyFactory(ChartState chartState,
			MouseControllerMetaDrawingsState mouseControllerMetaDrawingsState,
			FormattersManager formattersManager, GeometryCalculator geometryCalculator, ITimeToXMapper timeToXMapper,
			IValueToYMapper valueToYMapper, SubValueToYMapper subValueToYMapper,
			OrdersDrawingManager ordersDrawingManager,
			AbstractDataSequenceProvider<TickBarDataSequence, TickBarData> dataSequenceProvider,
			PathHelper pathHelper, DrawingsLabelHelperContainer drawingsLabelHelperContainer) {
		super(chartState, mouseControllerMetaDrawingsState, formattersManager, geometryCalculator, timeToXMapper, valueToYMapper,
				subValueToYMapper, ordersDrawingManager, dataSequenceProvider, pathHelper, drawingsLabelHelperContainer);
	}

	@Override
	public IDrawingStrategy createCommonAxisXPanelGridDrawingStrategy() {
		return new CommonAxisXPanelGridDrawingStrategy<>(chartState, timeToXMapper, dataSequenceProvider, formattersManager.getDateFormatter());
	}

	@Override
	public IDrawingStrategy createIndicatorsDrawingStrategy() {
		return new DefaultPriceAggregationIndicatorDrawingStrategy<>(dataSequenceProvider,
				geometryCalculator, valueToYMapper,
				timeToXMapper, pathHelper, getLabelHelperForMain(), formattersManager, chartState);
	}

	@Override
	public IDrawingStrategy createMainAxisYPanelMovableLabelDrawingStrategy() {
		return new MainAxisYPanelMovableLabelDrawingStrategyTickBar(chartState, formattersManager.getValueFormatter(), valueToYMapper,
				dataSequenceProvider);
	}

	@Override
	public IDrawingStrategy createMainAxisYIndicatorValueLabelDrawingStrategy() {
		return new MainAxisYIndicatorValueLabelDrawingStrategy<>(dataSequenceProvider, valueToYMapper,
				timeToXMapper, chartState, formattersManager.getValueFormatter());
	}

	@Override
	public IDrawingStrategy createSubAxisYIndicatorValueLabelDrawingStrategy(SubIndicatorGroup subIndicatorGroup) {
		return new SubAxisYIndicatorValueLabelDrawingStrategy<>(subIndicatorGroup, chartState, dataSequenceProvider,
				subValueToYMapper, timeToXMapper);
	}

	@Override
	public IDrawingStrategy createMainChartPanelMetaDrawingsDrawingStrategy() {
		return new MainChartPanelMetaDrawingsDrawingsStrategyCandle(formattersManager.getValueFormatter(), chartState,
				mouseControllerMetaDrawingsState, geometryCalculator, valueToYMapper);
	}

	@Override
	public IDrawingStrategy createMainChartPeriodSeparatorsDrawingStrategy() {
		return new MainChartPeriodSeparatorsDrawingStrategy<>(chartState, dataSequenceProvider, timeToXMapper);
	}

	@Override
	public IOrdersDrawingStrategy createOrdersDrawingStrategy() {
		return new OrdersCandleDrawingLogic<>(ordersDrawingManager, dataSequenceProvider, timeToXMapper,
				valueToYMapper, geometryCalculator, chartState);
	}

	@Override
	public IDrawingStrategy createRawDrawingStrategy() {
		return new TickBarRawDataStrategy(chartState, 
				new TickBarAsBarVisualisationDrawingStrategy(formattersManager.getDateFormatter(),
						chartState, dataSequenceProvider, geometryCalculator, timeToXMapper, valueToYMapper, pathHelper),
				new TickBarAsCandleVisualisationDrawingStrategy(formattersManager.getDateFormatter(),
						chartState, dataSequenceProvider, geometryCalculator, timeToXMapper, valueToYMapper, pathHelper));
	}

	@Override
	public IDrawingStrategy createSubAxisYPanelGridDrawingStrategy(SubIndicatorGroup subIndicatorGroup) {
		return new SubAxisYPanelGridDrawingStrategy(subIndicatorGroup, subValueToYMapper, chartState);
	}

	@Override
	public IDrawingStrategy createSubAxisYPanelMovableLabelDrawingStrategy(SubIndicatorGroup subIndicatorGroup) {
		return new SubAxisYPanelMovableLabelDrawingStrategy<>(subIndicatorGroup, chartState, dataSequenceProvider, subValueToYMapper);
	}

	@Override
	public IDrawingStrategy createSubChartPeriodSeparatorsDrawingStrategy() {
		return new SubChartPeriodSeparatorsDrawingStrategy<>(chartState, dataSequenceProvider, timeToXMapper);
	}

	@Override
	public IDrawingStrategy createSubIndicatorsDrawingStrategy(SubIndicatorGroup subIndicatorGroup) {
		return new DefaultPriceAggregationSubIndicatorsDrawingStrategy<>(subIndicatorGroup,
				geometryCalculator, dataSequenceProvider,
				subValueToYMapper, timeToXMapper, pathHelper, getLabelHelper(subIndicatorGroup), formattersManager, chartState);
	}
}
