/*
 * Drives the chart's main operations (offer side, time, custom range, size and dragging) for
 * several instruments under one ChartState. Each operation goes to the combined provider or to
 * each per-instrument provider, and then the geometry is recalculated. In the geometry pass, every
 * instrument's main values are fed into the shared frame by index before a single Y-mapper
 * computation. Indicator geometry comes from the first instrument's sequence only.
 */
package com.dalralix.charts.chartbuilder.multinstr;

import com.dalralix.api.OfferSide;
import com.dalralix.api.impl.TimedData;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.chartbuilder.OperationManagerStrategy;
import com.dalralix.charts.dataprovider.datasequence.ICombinedDataSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.dataprovider.multinstr.MIAbstractCombinedDataSequenceProvider;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.mappers.value.SubValueToYMapper;
import com.dalralix.charts.mappers.value.ValueFrame;

public class MIOperationManagerStrategy<T extends TimedData, TDS extends IBufferedTimedDataSequence<T>> 
	extends OperationManagerStrategy<T, TDS>{

	/**
	 * Combined provider that holds one data sequence provider for each instrument index.
	 */
	private final MIAbstractCombinedDataSequenceProvider<T, TDS, 
	? extends ICombinedDataSequence<T, TDS>> miDataSequenceProvider;
	
	public MIOperationManagerStrategy(final ChartState chartState, 
			final MIAbstractCombinedDataSequenceProvider<T, TDS, 
			? extends ICombinedDataSequence<T, TDS>> miDataSequenceProvider, 
			final GeometryCalculator geometryCalculator, final ITimeToXMapper timeToXMapper, 
			final ValueFrame valueFrame,	final IValueToYMapper valueToYMapper, 
			final SubValueToYMapper subValueToYMapper) {
		// The base class gets the provider at index 0, so inherited code that is not overridden
		// works on the first instrument.
		super(chartState, miDataSequenceProvider.getDataSequenceProvider(0), geometryCalculator,
				timeToXMapper, valueFrame,	valueToYMapper, subValueToYMapper);
		this.miDataSequenceProvider = miDataSequenceProvider;
	}

	@Override
	public void offerSideChanged(final OfferSide newOfferSide) {
		// The new offer side goes to all instruments, then the whole geometry is rebuilt so the
		// prices shown match it.
		miDataSequenceProvider.setOfferSide(newOfferSide);
		calculateGeometry();
	}
	
	@Override
	public void calculateGeometry() {
		// Remembers the sequence at index 0, which is later used for indicator geometry.
		ICombinedDataSequence<T,TDS> firstDataSequence = null;
		for (int i = 0; i < chartState.getInstrumentsCount(); i++) {
			ICombinedDataSequence<T, TDS> dataSequence = miDataSequenceProvider.getDataSequenceProvider(i)
					.getDataSequence();
			if (firstDataSequence == null) {
				firstDataSequence = dataSequence;
			}
			// Main values are recorded under the instrument's index, so each instrument keeps its
			// own range.
			calculateMainValuesGeometry(i, dataSequence.getTimedDataSequence());
			
		}
		valueToYMapper.computeGeometry();
		// sub values (indicators) are taken from the first instrument only
		calculateSubValuesGeometry(firstDataSequence.getIndicatorDataSequence());
	}

	@Override
	protected void shiftToLastTick(final int candlesShiftingDiff) {
		miDataSequenceProvider.shiftToLastTick(candlesShiftingDiff);
	}

	@Override
	public void setCustomRange(final int dataUnitsBefore, final long time, 
			final int dataUnitsAfter) {
		// Every instrument gets the same window around the given time, which keeps them aligned on
		// the time axis.
		for (int i = 0; i < chartState.getInstrumentsCount(); i++) {
			miDataSequenceProvider.getDataSequenceProvider(i)
				.setCustomRange(dataUnitsBefore, time, dataUnitsAfter);
			
		}
		// The calculator gets the total window size; for example, 50 units before plus 30 after
		// gives 80. The data unit count, the sequence size and then the geometry are derived from
		// it in that order.
		geometryCalculator.recalculate(dataUnitsBefore + dataUnitsAfter);
		geometryCalculator.calculateDataUnitsCount();
		setNewSequenceSize();
		calculateGeometry();
	}

	@Override
	protected void setTime(final long time) {
		// Moves all instruments to the given time through the combined provider.
		miDataSequenceProvider.setTime(time);
	}

	@Override
	protected int setSequenceSize(final int sequenceSize) {
		return miDataSequenceProvider.setSequenceSize(sequenceSize);
	}

	@Override
	protected int getSequenceSize() {
		// Only the first instrument's provider is asked for the size.
		return miDataSequenceProvider.getDataSequenceProvider(0).getSequenceSize();
	}

	@Override
	protected boolean dataSequenceShift(int candlesToDrag) {
		// Drags all instruments at once, and the boolean returned is whatever the combined
		// provider reports.
		return miDataSequenceProvider.shift(candlesToDrag);
	}
	
}
