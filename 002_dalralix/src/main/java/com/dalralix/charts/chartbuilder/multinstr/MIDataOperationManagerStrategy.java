/*
 * Adapts the single-instrument data operation strategy to a chart that shows several instruments
 * under one shared ChartState. The base class is given only the provider at index 0. Shifting and
 * vertical range calculation go through the combined provider so that every instrument takes part.
 * Each instrument's min and max go into its own slot of the shared ValueFrame, and the main mapper
 * is recomputed once at the end.
 */
package com.dalralix.charts.chartbuilder.multinstr;

import com.dalralix.api.impl.TimedData;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.chartbuilder.DataOperationManagerStrategy;
import com.dalralix.charts.chartbuilder.IGeometryOperationManagerStrategy;
import com.dalralix.charts.dataprovider.datasequence.ICombinedDataSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.dataprovider.multinstr.MIAbstractCombinedDataSequenceProvider;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.mappers.value.SubValueToYMapper;
import com.dalralix.charts.mappers.value.ValueFrame;

public class MIDataOperationManagerStrategy<T extends TimedData, TDS extends IBufferedTimedDataSequence<T>> 
		extends DataOperationManagerStrategy<T, TDS> {
	
	/**
	 * Combined provider that holds one data sequence provider for each instrument index.
	 */
	private final MIAbstractCombinedDataSequenceProvider<T, TDS, 
			? extends ICombinedDataSequence<T, TDS>> miDataSequenceProvider;

	public MIDataOperationManagerStrategy(final ChartState chartState, 
			final MIAbstractCombinedDataSequenceProvider<T, TDS, ? extends ICombinedDataSequence<T, TDS>> miDataSequenceProvider, 
			final GeometryCalculator geometryCalculator, final ValueFrame valueFrame,
			final IValueToYMapper valueToYMapper, final SubValueToYMapper subValueToYMapper, 
			final IGeometryOperationManagerStrategy geometryOperationManagerStrategy) {
		// The base class receives the provider at index 0, so inherited logic that is not
		// overridden here acts on the first instrument only, and the combined provider must
		// contain at least that one.
		super(chartState, miDataSequenceProvider.getDataSequenceProvider(0), geometryCalculator, valueFrame, 
				valueToYMapper, subValueToYMapper, geometryOperationManagerStrategy);
		this.miDataSequenceProvider = miDataSequenceProvider;
	}

	@Override
	protected void shiftToLastTick(final int count) {
		// Shifts through the combined provider so all instruments move together, not only the one
		// at index 0.
		miDataSequenceProvider.shiftToLastTick(count);
	}

	@Override
	protected void calculateYMainDataGeometry() {
		double min;
		double max;
		// Bounded by the instrument count in ChartState, so the combined provider needs a provider
		// for each index below that count.
		for (int i = 0; i < chartState.getInstrumentsCount(); i++) {
			ICombinedDataSequence<T, TDS> dataSequence = miDataSequenceProvider.getDataSequenceProvider(i)
					.getDataSequence();
			// When vertical movement is enabled, the user's range is kept and the frame is left
			// unchanged, but the mapper is still recomputed below.
			if (chartState.isVerticalChartMovementEnabled() == false) {
				min = dataSequence.getTimedDataSequence().getMin();
				max = dataSequence.getTimedDataSequence().getMax();
				valueFrame.changeMinMax(i, min, max);
			}
		}
		// Runs once, after every instrument's range is in the frame, so the Y mapping covers all
		// of them.
		valueToYMapper.computeGeometry();
	}

}
