/*
 * Serves price-history queries for one symbol and period by reading bar data from the controller's
 * data manager and handing it back through a ReferenceArray, returning the number of elements
 * delivered. Each Copy family has three overloads that select bars by start position and count, by
 * start time and count, or by a start and stop time, and each passes that selector unchanged to
 * the matching data-manager getter. CopyRates fetches opens, highs, lows, closes and times
 * separately and zips them into MqlRates records in calculateCopyRates, which also fills tick
 * volume for bars at or after the current bar from the history's tick list. Tick volume is not
 * served on its own, and real volume is served as zeros.
 */
package com.dalralix.connector.library.modules.timeseries;

import com.dalralix.api.IHistory;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;
import com.dalralix.api.Period;
import com.dalralix.connector.engine.controller.ConnectorController;
import com.dalralix.connector.engine.data.AbstractDataManager;
import com.dalralix.connector.library.modules.MqlModule;
import com.dalralix.connector.log.Logger;
import com.dalralix.connector.log.LoggerFactory;
import com.dalralix.converter.helpers.ref.ReferenceArray;
import com.dalralix.converter.lib.TimeWrapperMql;
import com.dalralix.converter.lib.helpers.CommonHelpers;
import com.dalralix.converter.lib.interfaces.ITimeseries;
import com.dalralix.converter.lib.objects.MqlRates;

/**
 * A base implementation for timeseries module.
 */
public abstract class AbstractTimeseries extends MqlModule implements ITimeseries {
	private static final Logger LOGGER = LoggerFactory.getLogger(AbstractTimeseries.class);

	/**
	 * Taken from the controller once at construction and used only by calculateCopyRates, to find
	 * the current bar start and count its ticks.
	 */
	private final IHistory history;
	/**
	 * The source of every bar array served here; each overload passes its selector to it
	 * unchanged.
	 */
	private final AbstractDataManager dataManager;
	/**
	 * Kept for its last tick time, which marks the current bar in calculateCopyRates.
	 */
	private final ConnectorController controller;

	public AbstractTimeseries(ConnectorController controller) {
		super(controller);
		this.controller = controller;
		this.history = controller.getHistory();
		this.dataManager = controller.getDataManager();
	}

	@Override
	public int CopyRates(Instrument symbol, Period period, int start_pos, int count, ReferenceArray rates_array)
			throws JFException {
		// The five arrays come from separate calls with the same selector. calculateCopyRates
		// indexes all of them by the positions of opens, so each must hold at least as many
		// entries as opens. Times take only the period, no symbol.
		double[] opens = dataManager.getOpensStraight(symbol, period, start_pos, count);
		double[] highs = dataManager.getHighsStraight(symbol, period, start_pos, count);
		double[] lows = dataManager.getLowsStraight(symbol, period, start_pos, count);
		double[] closes = dataManager.getClosesStraight(symbol, period, start_pos, count);
		int[] times = dataManager.getTimesStraight(period, start_pos, count);
		MqlRates[] result = calculateCopyRates(symbol, period, opens, highs, lows, closes, times);
		// The caller's ReferenceArray is replaced with the record array, and the returned count is
		// its length, which is the length of opens.
		rates_array.set(result);
		return result.length;
	}

	@Override
	public int CopyRates(Instrument symbol, Period period, TimeWrapperMql start_time, int count,
			ReferenceArray rates_array) throws JFException {

		// The same assembly as the position-based overload, with the start time and count passed
		// through instead of a position.
		double[] opens = dataManager.getOpensStraight(symbol, period, start_time, count);
		double[] highs = dataManager.getHighsStraight(symbol, period, start_time, count);
		double[] lows = dataManager.getLowsStraight(symbol, period, start_time, count);
		double[] closes = dataManager.getClosesStraight(symbol, period, start_time, count);
		int[] times = dataManager.getTimesStraight(period, start_time, count);
		MqlRates[] result = calculateCopyRates(symbol, period, opens, highs, lows, closes, times);
		rates_array.set(result);
		return result.length;
	}

	@Override
	public int CopyRates(Instrument symbol, Period period, TimeWrapperMql start_time, TimeWrapperMql stop_time,
			ReferenceArray rates_array) throws JFException {

		// Here the range is bounded by two times, so the number of records depends on how many
		// bars the data manager returns between them rather than on a count.
		double[] opens = dataManager.getOpensStraight(symbol, period, start_time, stop_time);
		double[] highs = dataManager.getHighsStraight(symbol, period, start_time, stop_time);
		double[] lows = dataManager.getLowsStraight(symbol, period, start_time, stop_time);
		double[] closes = dataManager.getClosesStraight(symbol, period, start_time, stop_time);
		int[] times = dataManager.getTimesStraight(period, start_time, stop_time);
		MqlRates[] result = calculateCopyRates(symbol, period, opens, highs, lows, closes, times);

		rates_array.set(result);
		return result.length;
	}

	@Override
	public int CopyTime(Instrument symbol, Period period, int start_pos, int count, ReferenceArray times)
			throws JFException {
		// Times are looked up by period only and the symbol argument is not used, so any
		// instrument gets the same times for a given period and position.
		TimeWrapperMql[] result = dataManager.getTimesStraightWrapped(period, start_pos, count);
		times.set(result);
		return result.length;
	}

	@Override
	public int CopyTime(Instrument symbol, Period period, TimeWrapperMql start_time, int count,
			ReferenceArray times) throws JFException {
		TimeWrapperMql[] result = dataManager.getTimesStraightWrapped(period, start_time, count);
		times.set(result);
		return result.length;
	}

	@Override
	public int CopyTime(Instrument symbol, Period period, TimeWrapperMql start_time, TimeWrapperMql stop_time,
			ReferenceArray times) throws JFException {
		TimeWrapperMql[] result = dataManager.getTimesStraightWrapped(period, start_time, stop_time);
		times.set(result);
		return result.length;
	}

	@Override
	public int CopyOpen(Instrument symbol, Period period, int start_pos, int count, ReferenceArray open_array)
			throws JFException {

		// Each single-field copy calls one data-manager getter and returns the length of the array
		// it actually received, not the requested count.
		double[] result = dataManager.getOpensStraight(symbol, period, start_pos, count);
		open_array.set(result);

		return result.length;
	}

	@Override
	public int CopyOpen(Instrument symbol, Period period, TimeWrapperMql start_time, int count,
			ReferenceArray open_array) throws JFException {

		double[] result = dataManager.getOpensStraight(symbol, period, start_time, count);
		open_array.set(result);

		return result.length;
	}

	@Override
	public int CopyOpen(Instrument symbol, Period period, TimeWrapperMql start_time, TimeWrapperMql stop_time,
			ReferenceArray open_array) throws JFException {

		double[] result = dataManager.getOpensStraight(symbol, period, start_time, stop_time);
		open_array.set(result);

		return result.length;
	}

	@Override
	public int CopyHigh(Instrument symbol, Period period, int start_pos, int count, ReferenceArray high_array)
			throws JFException {

		double[] result = dataManager.getHighsStraight(symbol, period, start_pos, count);
		high_array.set(result);

		return result.length;
	}

	@Override
	public int CopyHigh(Instrument symbol, Period period, TimeWrapperMql start_time, int count,
			ReferenceArray high_array) throws JFException {

		double[] result = dataManager.getHighsStraight(symbol, period, start_time, count);
		high_array.set(result);

		return result.length;
	}

	@Override
	public int CopyHigh(Instrument symbol, Period period, TimeWrapperMql start_time, TimeWrapperMql stop_time,
			ReferenceArray high_array) throws JFException {

		double[] result = dataManager.getHighsStraight(symbol, period, start_time, stop_time);
		high_array.set(result);

		return result.length;
	}

	@Override
	public int CopyLow(Instrument symbol, Period period, int start_pos, int count, ReferenceArray low_array)
			throws JFException {

		double[] result = dataManager.getLowsStraight(symbol, period, start_pos, count);
		low_array.set(result);

		return result.length;
	}

	@Override
	public int CopyLow(Instrument symbol, Period period, TimeWrapperMql start_time, int count,
			ReferenceArray low_array) throws JFException {

		double[] result = dataManager.getLowsStraight(symbol, period, start_time, count);
		low_array.set(result);

		return result.length;
	}

	@Override
	public int CopyLow(Instrument symbol, Period period, TimeWrapperMql start_time, TimeWrapperMql stop_time,
			ReferenceArray low_array) throws JFException {

		double[] result = dataManager.getLowsStraight(symbol, period, start_time, stop_time);
		low_array.set(result);

		return result.length;
	}

	@Override
	public int CopyClose(Instrument symbol, Period period, int start_pos, int count, ReferenceArray close_array)
			throws JFException {

		double[] result = dataManager.getClosesStraight(symbol, period, start_pos, count);
		close_array.set(result);

		return result.length;
	}

	@Override
	public int CopyClose(Instrument symbol, Period period, TimeWrapperMql start_time, int count,
			ReferenceArray close_array) throws JFException {

		double[] result = dataManager.getClosesStraight(symbol, period, start_time, count);
		close_array.set(result);

		return result.length;
	}

	@Override
	public int CopyClose(Instrument symbol, Period period, TimeWrapperMql start_time, TimeWrapperMql stop_time,
			ReferenceArray close_array) throws JFException {

		double[] result = dataManager.getClosesStraight(symbol, period, start_time, stop_time);
		close_array.set(result);

		return result.length;
	}

	@Override
	public int CopyTickVolume(Instrument symbol, Period period, int start_pos, int count,
			ReferenceArray tick_volume_array) throws JFException {
		// Logs a warning and returns 0 without calling set, so tick_volume_array keeps whatever it
		// held before.
		onConnectorWarning("CopyTickVolume is not supported");
		return 0;
	}

	@Override
	public int CopyTickVolume(Instrument symbol, Period period, TimeWrapperMql start_time, int count,
			ReferenceArray tick_volume_array) throws JFException {
		onConnectorWarning("CopyTickVolume is not supported");
		return 0;
	}

	@Override
	public int CopyTickVolume(Instrument symbol, Period period, TimeWrapperMql start_time, TimeWrapperMql stop_time,
			ReferenceArray tick_volume_array) throws JFException {
		onConnectorWarning("CopyTickVolume is not supported");
		return 0;
	}

	@Override
	public int CopyRealVolume(Instrument symbol, Period period, int start_pos, int count,
			ReferenceArray real_volume_array) throws JFException {
		// Real volume is not available, so zeros are returned
		long result[] = new long[count];
		// The array is zero-filled by Java's default initialisation and sized by count. A negative
		// count throws NegativeArraySizeException before anything is set.
		real_volume_array.set(result);
		return result.length;
	}

	@Override
	public int CopyRealVolume(Instrument symbol, Period period, TimeWrapperMql start_time, int count,
			ReferenceArray real_volume_array) throws JFException {
		// The same zero array as the position-based overload, sized by count whatever start_time
		// is.
		long result[] = new long[count];
		real_volume_array.set(result);
		return result.length;
	}

	@Override
	public int CopyRealVolume(Instrument symbol, Period period, TimeWrapperMql start_time, TimeWrapperMql stop_time,
			ReferenceArray real_volume_array) throws JFException {
		// With no count given, the size is taken from how many bar times the data manager returns
		// for the range between start_time and stop_time.
		long[] result = new long[dataManager.getTimesStraight(period, start_time, stop_time).length];
		real_volume_array.set(result);
		return result.length;
	}

	@Override
	public int CopySpread(Instrument symbol, Period period, int start_pos, int count, ReferenceArray spread_array)
			throws JFException {
		LOGGER.warn("CopySpread not implemented yet.");
		// Spreads arrive as one int per bar and are passed to the caller unchanged.
		int[] result = dataManager.getSpreadsStraight(symbol, period, start_pos, count);
		spread_array.set(result);
		return result.length;
	}

	@Override
	public int CopySpread(Instrument symbol, Period period, TimeWrapperMql start_time, int count,
			ReferenceArray spread_array) throws JFException {
		LOGGER.warn("CopySpread not implemented yet.");

		int[] result = dataManager.getSpreadsStraight(symbol, period, start_time, count);
		spread_array.set(result);
		return result.length;
	}

	@Override
	public int CopySpread(Instrument symbol, Period period, TimeWrapperMql start_time, TimeWrapperMql stop_time,
			ReferenceArray spread_array) throws JFException {
		LOGGER.warn("CopySpread not implemented yet.");
		int[] result = dataManager.getSpreadsStraight(symbol, period, start_time, stop_time);
		spread_array.set(result);
		return result.length;
	}

	private MqlRates[] calculateCopyRates(Instrument symbol, Period period, double[] opens, double[] highs,
			double[] lows, double[] closes, int[] times) throws JFException {
		// Records are sized by opens, and the other arrays are read at the same index.
		MqlRates[] result = new MqlRates[opens.length];
		// The current bar is the one that contains the controller's last tick time.
		long currentTime = controller.getLastTickTime();
		long currentBarStart = history.getBarStart(period, currentTime);
		// Converted to the same scale as the int times array, so the check below compares like
		// with like.
		long currentBarStartMql = CommonHelpers.getTimeMql(currentBarStart);
		for (int i = 0; i < result.length; i++) {
			MqlRates rates = new MqlRates();
			rates.time = times[i];
			rates.open = opens[i];
			rates.low = lows[i];
			rates.high = highs[i];
			rates.close = closes[i];
			// Real volume is fixed at 0 here, matching CopyRealVolume.
			rates.real_volume = 0L;
			// Only bars that start at or after the current bar get a tick volume, and older bars
			// keep MqlRates' default. For example, with hourly bars and a last tick at 10:37, the
			// bar start is 10:00, and the 10:00 record gets the number of ticks from 10:00 to
			// 10:37.
			if (rates.time >= currentBarStartMql) {
				// The tick query runs again for each qualifying record and always covers the
				// current bar, whatever that record's own time is.
				rates.tick_volume = history.getTicks(symbol, currentBarStart, currentTime).size();
			}
			result[i] = rates;
		}
		return result;
	}
}
