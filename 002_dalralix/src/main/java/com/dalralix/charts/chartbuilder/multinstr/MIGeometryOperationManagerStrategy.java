/*
 * Recomputes layout for several instruments that share one ChartState. A sequence size change
 * first raises the data manager's capacity and then resizes every instrument through the combined
 * provider. A geometry reset applies the new width first. It then writes each non-empty
 * instrument's min and max into its own ValueFrame slot and finally recomputes the main Y mapper
 * for the new height.
 */
package com.dalralix.charts.chartbuilder.multinstr;

import com.dalralix.api.impl.TimedData;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.chartbuilder.GeometryOperationManagerStrategy;
import com.dalralix.charts.chartbuilder.IDataManager;
import com.dalralix.charts.dataprovider.datasequence.ICombinedDataSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.dataprovider.multinstr.MIAbstractCombinedDataSequenceProvider;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.mappers.value.SubValueToYMapper;
import com.dalralix.charts.mappers.value.ValueFrame;

/**
 * This class is descendant of {@link GeometryOperationManagerStrategy}. It has similar engine, 
 * but using single {@link ChartState} for multiple instruments
 */
public class MIGeometryOperationManagerStrategy<T extends TimedData, TDS extends IBufferedTimedDataSequence<T>> 
	extends GeometryOperationManagerStrategy<T, TDS> {

	/**
	 * Combined provider that holds one data sequence provider for each instrument index.
	 */
	private final MIAbstractCombinedDataSequenceProvider<T, TDS, 
	? extends ICombinedDataSequence<T, TDS>> miDataSequenceProvider;

	public MIGeometryOperationManagerStrategy(final ChartState chartState, 
			final GeometryCalculator geometryCalculator,
			final MIAbstractCombinedDataSequenceProvider<T, TDS, 
			? extends ICombinedDataSequence<T, TDS>> miDataSequenceProvider, 
			final ValueFrame valueFrame, final IValueToYMapper mainCandleValueToYMapper, 
			final SubValueToYMapper subCandleValueToYMapper, final IDataManager dataManager) {
		// The base class sees only the provider at index 0, so inherited behaviour that is not
		// overridden here applies to the first instrument.
		super(chartState, geometryCalculator, miDataSequenceProvider.getDataSequenceProvider(0), 
				valueFrame, mainCandleValueToYMapper, subCandleValueToYMapper, dataManager);
		this.miDataSequenceProvider = miDataSequenceProvider;
	}

	@Override
	protected int setSequenceSize(final int sequenceSize) {
		// The data manager's maximum is raised before the providers resize. The value returned
		// comes from the combined provider and may differ from the requested size.
		dataManager.ensureMaxSequenceSize(sequenceSize);
		return miDataSequenceProvider.setSequenceSize(sequenceSize);
	}

	@Override
	protected void resetGeometry(final int widthPixels, final int heightPixels) {
		// Width is handled before the vertical ranges, and the mapper call at the end depends on
		// both.
		widthChanged(widthPixels);
		for (int i = 0; i < chartState.getInstrumentsCount(); i++) {
			ICombinedDataSequence<T, TDS> dataSequence = miDataSequenceProvider.getDataSequenceProvider(i)
					.getDataSequence();
			// Empty sequences are skipped so their min and max are never read, and that instrument
			// keeps whatever range the frame already held.
			if (chartState.isVerticalChartMovementEnabled() == false
					&& dataSequence.getTimedDataSequence().isEmpty() == false) {
				valueFrame.changeMinMax(i,
						dataSequence.getTimedDataSequence().getMin(),
						dataSequence.getTimedDataSequence().getMax());
			}
		}
		// Called once, after all instrument ranges are written, using the new height in pixels.
		mainCandleValueToYMapper.computeGeometry(heightPixels);
	}

}
