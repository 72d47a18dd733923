/*
 * Keeps a bounded buffer of tick data for one instrument, where each element is an AlignedTickData
 * that groups the ticks of one second with that second's ask and bid candles. History is loaded
 * from the feed provider as one-second candles plus raw ticks, and constructResult merges them
 * into aligned entries that stop before the in-progress start. Live ticks come through the
 * subscribed listener; each is aligned, padded with flat entries for any empty seconds, and passed
 * to inProgressDataFinished. addInProgressDataToEnd merges entries that share the buffer's last
 * second. createDataSequence flattens entries back into ticks with parallel ask/bid candle arrays.
 */
package com.dalralix.charts.dataprovider.timed;

import com.dalralix.api.Filter;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.util.DateUtils;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.LiveFeedListener;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.IPercentLoadingProgressListener;
import com.dalralix.charts.data.datacache.priceaggregation.TimeDataUtils;
import com.dalralix.charts.data.datacache.wrapper.ITimeInterval;
import com.dalralix.charts.dataprovider.concurrent.IAccess;
import com.dalralix.charts.dataprovider.data.AlignedTickData;
import com.dalralix.charts.dataprovider.data.DataCountRequest;
import com.dalralix.charts.dataprovider.data.TickCacheRequest;
import com.dalralix.charts.dataprovider.data.TimedDataCacheRequest;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedTicksSequence;
import com.dalralix.charts.dataprovider.listener.ITimedDataCacheLoadListener;
import com.dalralix.charts.dataprovider.listener.TickCacheLoadingProgressListener;
import com.dalralix.charts.dataprovider.util.buffer.ITimedDataShiftableBuffer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class BufferedTicksProvider 
		extends AbstractBufferedTimedDataProvider<TickData, BufferedTicksSequence, TickCacheRequest, TickCacheLoadingProgressListener> {

	
	/**
	 * Returned by getEmptyDataSequence for every empty request; it is an instance field, so each
	 * provider has its own.
	 */
	private final BufferedTicksSequence EMPTY_DATA_SEQUENCE = new BufferedTicksSequence();
	
	/**
	 * Alignment, neighbour checks and next/previous start times in this class all use one-second
	 * slots, even though getPeriod reports TICK.
	 */
	private static final Period TICKS_ALIGNMENT_PERIOD = Period.ONE_SEC;
	
	private final LiveFeedListener liveTickListener = new LiveFeedListener() {
		
		@Override
		public void newCandle(Instrument instrument, Period period, OfferSide side, long time, double open, double close, double low,
				double high, double vol) {
		}
		
		@Override
		public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
			AlignedTickData lastAlignedTick = null;
			// Only the last buffered entry is read, under an access that the try-with-resources
			// releases before the new tick is built and passed on.
			try (IAccess<ITimedDataShiftableBuffer<TickData>> access = latestDataBufferAccessManager.getAccess()) {
				ITimedDataShiftableBuffer<TickData> latestDataBuffer = access.getTarget();
				lastAlignedTick = (AlignedTickData) latestDataBuffer.getLast(); 
			}
			TickData tick = new TickData(time, ask, bid, askVol, bidVol);
			
			final AlignedTickData alignedTick = new AlignedTickData(tick, BufferedTicksProvider.TICKS_ALIGNMENT_PERIOD);
			// With an empty latest buffer there is nothing to pad against, so the aligned tick is
			// passed on alone.
			if(lastAlignedTick == null) {
				inProgressDataFinished(alignedTick);
			} else {
				// Example: last entry at second :03 and a tick at :07 makes addFlatsIfNecessary
				// put flat entries for :04, :05 and :06 before the new entry.
				final TickData[] inProgressData = addFlatsIfNecessary( new TickData[] {alignedTick}, lastAlignedTick);
				inProgressDataFinished( inProgressData);
			}
		}
	};
	
	
	
	public BufferedTicksProvider(
			TimedDataDescriptor dataDescriptor,
			int maxNumberOfDatas,
			Long lastTime,
			IFeedDataProvider feedDataProvider,
			ICacheChangeTracker cacheChangeTracker) {
		super(dataDescriptor, maxNumberOfDatas, lastTime, feedDataProvider, cacheChangeTracker);
	}


	@Override
	protected void addInProgressDataToEnd(ITimedDataShiftableBuffer<TickData> buffer, TickData[] inProgressData) {
		// The last entry is cloned before ticks are added and put back with setLast, so the object
		// already in the buffer is not changed in place.
		AlignedTickData lastAlignedTick = (AlignedTickData) buffer.getLast();
		
		//try to merge last candles
		int i = 0;
		if(lastAlignedTick != null) { 
			// Leading entries whose second equals the last entry's second are merged into it; the
			// loop stops at the first entry of another second, leaving i as the number consumed.
			// An entry with null ticks in the same second is consumed without a merge.
			for(; i <= inProgressData.length - 1; i++) {
				AlignedTickData alignedTick = (AlignedTickData) inProgressData[i];
				if(lastAlignedTick.getAskOrBidCandle().getTime() != alignedTick.getAskOrBidCandle().getTime()) {
					break;
				}
				List<TickData> ticks = alignedTick.getTicks();
				if(ticks != null) {
					lastAlignedTick = lastAlignedTick.clone();
					lastAlignedTick.addTicks(ticks, BufferedTicksProvider.TICKS_ALIGNMENT_PERIOD);
					buffer.setLast(lastAlignedTick);
				}
			}
		}
		
		// Padding is applied only when nothing was consumed and a last entry exists; after a
		// merge, or with an empty buffer, the rest is appended from index i unchanged.
		if(i < inProgressData.length) {
			if(i == 0 && lastAlignedTick != null) {
				TickData[] correctedData = addFlatsIfNecessary(inProgressData, lastAlignedTick);
				buffer.addToEnd(correctedData);
			} else {
				buffer.addToEnd( inProgressData, i, inProgressData.length);
			}
		}
	}
	
	
	/**
	 * Requires a non-empty inProgressData. Each filler copies the previous entry's close into
	 * open, close, low and high with zero volume, and the next filler chains from it. When the
	 * first new entry falls in the same second or the next one, count is not positive and the
	 * input array is returned as is.
	 */
	private TickData[] addFlatsIfNecessary(TickData[] inProgressData, AlignedTickData lastAlignedTick) {
		final long previousAlignmentPeriodStartTime = DataCacheUtils.getNextCandleStartFast(TICKS_ALIGNMENT_PERIOD, lastAlignedTick.getAskOrBidCandle().getTime());
		final long currentAlignmentPeriodStartTime = DataCacheUtils.getCandleStartFast(TICKS_ALIGNMENT_PERIOD, inProgressData[0].getTime());
		int count = DataCacheUtils.getCandlesCountBetweenFast(TICKS_ALIGNMENT_PERIOD, previousAlignmentPeriodStartTime, currentAlignmentPeriodStartTime) - 1;
		
		if(count <= 0) {
			return inProgressData;
		} else {
			final TickData[] correctedData = new TickData[inProgressData.length + count];
			
			AlignedTickData previousAlignedTick = lastAlignedTick;
			long previousAlignmentPeriodStartTimeTemp = previousAlignmentPeriodStartTime;
			int i = 0;
			
			while(previousAlignmentPeriodStartTimeTemp < currentAlignmentPeriodStartTime) {
				final CandleData previousAlignmentAskCandle = previousAlignedTick.getAskCandle();
				final CandleData previousAlignmentBidCandle = previousAlignedTick.getBidCandle();
				
				final CandleData askCandle = new CandleData(previousAlignmentPeriodStartTimeTemp,
						previousAlignmentAskCandle.close, previousAlignmentAskCandle.close, previousAlignmentAskCandle.close, previousAlignmentAskCandle.close, 0);
				final CandleData bidCandle = new CandleData(previousAlignmentPeriodStartTimeTemp,
						previousAlignmentBidCandle.close, previousAlignmentBidCandle.close, previousAlignmentBidCandle.close, previousAlignmentBidCandle.close, 0);
				
				final AlignedTickData emptyAlignedTick = new AlignedTickData(askCandle, bidCandle);
				correctedData[i] = emptyAlignedTick;
				
				previousAlignedTick = emptyAlignedTick;
				previousAlignmentPeriodStartTimeTemp = DataCacheUtils.getNextCandleStartFast(TICKS_ALIGNMENT_PERIOD, previousAlignmentPeriodStartTimeTemp);
				i++;
			}
			
			// New entries go after the fillers, so the result stays in time order.
			System.arraycopy(inProgressData, 0, correctedData, i, inProgressData.length);
			return correctedData;
		}
	}



	@Override
	public TickData doGetInProgressData(boolean load) {
		final TickData tick;
		// load chooses getOrLoadLastTick over getLastTick; the tick is wrapped so the result has
		// the buffer's element type, and null is returned when there is no tick.
		if(load) {
			tick = feedDataProvider.getOrLoadLastTick(dataDescriptor.getInstrument());
		} else {
			tick = feedDataProvider.getLastTick(dataDescriptor.getInstrument());
		}
		return (tick != null ? new AlignedTickData(tick, BufferedTicksProvider.TICKS_ALIGNMENT_PERIOD) : null);
	}
	
	
	@Override
	protected void addInProgressDataListeners() {
		// The same listener object is passed on unsubscribe, so the field must not be replaced
		// while subscribed.
		feedDataProvider.subscribeToLiveFeed(getInstrument(), liveTickListener);
	}
	
	
	@Override
	protected void removeInProgressDataListeners() {
		feedDataProvider.unsubscribeFromLiveFeed(getInstrument(), liveTickListener);
	}

	
	
	@Override
	protected TickData copy(TickData data) {
		return data.clone();
	}


	@Override
	protected void performDataLoad(final int numBefore, final long time, final int numAfter,
			TickCacheLoadingProgressListener dataCacheLoadingProgressListener) throws Throwable {
		
		// Loading always uses the WEEKENDS filter, whatever filter the descriptor holds.
		Filter filter = dataDescriptor.getFilter();
		if(!Filter.WEEKENDS.equals(filter)){
			filter = Filter.WEEKENDS;
		}
		final List<TickData> ticks = new ArrayList<>();
		final List<CandleData> askCandles = new ArrayList<>();
		final List<CandleData> bidCandles = new ArrayList<>();
		IPercentLoadingProgressListener percentListener = createPercentListener(null);
		// Spreads the total percent over one ask and one bid candle per requested second; for
		// example a total of 100 with 10 before and 10 after gives 100 / 40 = 2.5 per candle.
		BigDecimal updateStep = percentListener.getTotalPercent().divide(new BigDecimal((numBefore + numAfter) * 2, mathContext), 10, RoundingMode.HALF_UP);
		dataCacheLoadingProgressListener.setPercentListener(percentListener, null);
		feedDataProvider.loadTicksDataBeforeAfter(
				getInstrument(),
				numBefore,
				numAfter,
				DataCacheUtils.getCandleStartFast(TICKS_ALIGNMENT_PERIOD, time),
				filter,
				new LiveFeedListener() {
					@Override
					public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
						TickData tick = new TickData(time, ask, bid, askVol, bidVol);
						// Ticks are collected without checking stopJob; only candle callbacks
						// check it.
						ticks.add(tick);
					}
					
					@Override
					public void newCandle(Instrument instrument, Period period, OfferSide side, long time, double open,
							double close, double low, double high, double vol) {
						if(dataCacheLoadingProgressListener.stopJob()) {
							return;
						}
						CandleData candle = new CandleData(time, open, close, low, high, vol);
						// Any side other than ASK goes to the bid list.
						if(OfferSide.ASK.equals(side)) {
							askCandles.add(candle);
						} else {
							bidCandles.add(candle);
						}
						percentListener.updatePercentLoaded(updateStep);
					}
				}, 
				new ILoadingProgressListener() {

					@Override
					public boolean stopJob() {
						return dataCacheLoadingProgressListener.stopJob();
					}

					@Override
					public void loadingFinished(boolean allDataLoaded, long start, long end, long currentPosition,
							Throwable t) {
						// The result is built only when the job was not stopped; the lists are
						// cleared in either case before completion is forwarded to the caller's
						// listener.
						if(!stopJob()) {
							final List<TickData> result = dataCacheLoadingProgressListener.getDataCacheRequest().getResult();
							constructResult(result, ticks, askCandles, bidCandles);
						}
						ticks.clear();
						askCandles.clear();
						bidCandles.clear();
						dataCacheLoadingProgressListener.loadingFinished(allDataLoaded, start, end, currentPosition, t);
					}

					@Override
					public void dataLoaded(long start, long end, long currentPosition, String information) {
						dataCacheLoadingProgressListener.dataLoaded(start, end, currentPosition, information);
					}
					
				}
		);
		
	}
	
	
	/**
	 * Pairs ask and bid candles by index and hands out ticks with one forward cursor, so both
	 * inputs must be in time order. On unequal candle counts an error is logged and the extra
	 * candles are dropped.
	 */
	private void constructResult(
			final List<TickData> result, 
			final List<TickData> ticks, 
			final List<CandleData> askCandles, 
			final List<CandleData> bidCandles) {
		
		if(askCandles.size() != bidCandles.size()) {
			LOGGER.error("Ask<" + askCandles.size() + "> and bid<" + bidCandles.size() + "> candles counts are different ");
		}
		final int candlesCount = Math.min(askCandles.size(), bidCandles.size());
		
		int tickIndex = 0;
		TickData tick = null;
		final Long inProgressDataStartTime = getInProgressDataStartTime();
		for(int i = 0; i < candlesCount; i++) {
			final CandleData askCandle = askCandles.get(i);
			final CandleData bidCandle = bidCandles.get(i);
			
			if(askCandle.time != bidCandle.time) {
				LOGGER.error("Ask/Bid candles times are different, ask<" + DateUtils.format(askCandle.time) + "> bid<" + DateUtils.format(bidCandle.time) + ">");
			}
			
			// Keeps history from overlapping in-progress data: if in-progress data starts at :05,
			// the candle at :05 ends construction and only seconds up to :04 are added.
			if(inProgressDataStartTime != null && inProgressDataStartTime <= askCandle.time) {
				return;
			}
			
			final AlignedTickData alignedTick = new AlignedTickData(askCandle, bidCandle);
			result.add(alignedTick);
			
			final long candleTime = askCandle.time;
			final long nextCandleTime = DataCacheUtils.getNextCandleStartFast(BufferedTicksProvider.TICKS_ALIGNMENT_PERIOD, candleTime);
			
			// tickIndex is not reset per candle; ticks before the candle are skipped, and a tick
			// at or past the next second breaks the loop so the next candle sees it again. Null
			// ticks are skipped.
			for(; tickIndex < ticks.size(); tickIndex++) {
				
				tick = ticks.get(tickIndex);
				if(tick == null) {
					continue;
				}
				if(inProgressDataStartTime != null && inProgressDataStartTime <= tick.time) {
					return;
				}
				if(tick.time < candleTime) {
					continue;
				}
				if(tick.time >= nextCandleTime) {
					break;
				}
				alignedTick.addTick(tick, BufferedTicksProvider.TICKS_ALIGNMENT_PERIOD);
			}
		}
	}



	@Override
	protected BufferedTicksSequence getEmptyDataSequence() {
		return EMPTY_DATA_SEQUENCE;
	}



	@Override
	protected BufferedTicksSequence createDataSequence(TimedDataDescriptor dataDescriptor, TickData[] data, long from, long to,
			int numExtraBefore, int numExtraAfter, boolean latestDataIncluded, int dataLocationFromIndex,
			int dataLocationToIndex) {
		// One ask and one bid candle per entry, in the same index order; the ticks of all entries
		// are flattened into one list.
		CandleData[] oneSecCandlesAsk = new CandleData[data.length];
		CandleData[] oneSecCandlesBid = new CandleData[data.length];
		List<TickData> ticks = new ArrayList<>(data.length);
		
		int ticksExtraBefore = 0;
		int ticksExtraAfter = 0;
		
		for(int i = 0; i < data.length; i++) {
			AlignedTickData alignedTick = (AlignedTickData)data[i];
			oneSecCandlesAsk[i] = alignedTick.getAskCandle();
			oneSecCandlesBid[i] = alignedTick.getBidCandle();
			
			List<TickData> trueTicks = alignedTick.getTicks();
			if(trueTicks != null) {
				// Ticks of the first numExtraBefore entries count as extra before, and ticks of
				// the last numExtraAfter entries as extra after; with 10 entries and numExtraAfter
				// 2, only indices 8 and 9 count.
				if(i + 1 <= numExtraBefore) {
					ticksExtraBefore += trueTicks.size();
				}
				if(i + 1 > data.length - numExtraAfter) {
					ticksExtraAfter += trueTicks.size();
				}
				for(TickData trueTick: trueTicks) {
					ticks.add(trueTick);
				}
			}
		}
		
		BufferedTicksSequence result = new BufferedTicksSequence(
				dataDescriptor, 
				from, 
				to, 
				ticks.toArray(new TickData[ticks.size()]),
				ticksExtraBefore,
				ticksExtraAfter,
				latestDataIncluded, 
				oneSecCandlesAsk,
				oneSecCandlesBid,
				numExtraBefore, 
				numExtraAfter,
				dataLocationFromIndex, 
				dataLocationToIndex);
		return result;
	}



	@Override
	protected TickData[] createArray(int size) {
		// Builds an AlignedTickData array so the casts elsewhere in this class hold; the
		// one-element createArray further down builds a plain TickData array.
		return new AlignedTickData[size];
	}



	@Override
	protected int isConsistent(List<TickData> data) {
		// Returns the index of the first entry whose time is not strictly after the one before it,
		// or -1 when times strictly rise or the list is null or empty.
		if(data == null || data.isEmpty()) {
			return -1;
		}
		long prevTime = Long.MIN_VALUE;
		for(int i = 0; i < data.size(); i++) {
			AlignedTickData tick = (AlignedTickData) data.get(i);
			if(tick.getTime() <= prevTime) {
				return i;
			}
			prevTime = tick.getTime();
		}
		return -1;
	}



	@Override
	protected boolean areNeighbours(TickData data, TickData nextData) {
		final Period period = BufferedTicksProvider.TICKS_ALIGNMENT_PERIOD;
		final Period dailyFilterPeriod = dataDescriptor.getDailyFilterPeriod();
		final Filter filter = dataDescriptor.getFilter();
		final long dataTime = data.getTime();
		final long nextDataTime = nextData.getTime();
		final long alignedDataTime = DataCacheUtils.getCandleStartFast(period, dataTime);
		final long alignedNextDataTime = DataCacheUtils.getCandleStartFast(period, nextDataTime);
		boolean result = false;
		// Entries in the same second or in consecutive seconds are neighbours.
		if(alignedDataTime == alignedNextDataTime) {
			result = true;
		} else if( DataCacheUtils.getNextCandleStartFast(period, alignedDataTime) == alignedNextDataTime){
			result = true;
		}
		
		if(!result) {
			// Otherwise, with the WEEKENDS filter and exactly one weekend between the two times,
			// they are neighbours when the second after data starts the weekend and nextData sits
			// exactly at the weekend's end.
			if(Filter.WEEKENDS.equals(filter)) {
				ITimeInterval[] weekends = feedDataProvider.getFilterManager().getWeekends(dataTime, nextDataTime);
				if(weekends != null && weekends.length == 1) {
					ITimeInterval weekend = weekends[0];
					Period usedPeriod;
					if(Period.DAILY.equals(period) && dailyFilterPeriod != null) {
						usedPeriod = dailyFilterPeriod;
					} else {
						usedPeriod = period;
					}
					final long weekendsStart = weekend.getPeriodedWeekendStart(usedPeriod); 
					final long weekendsEnd = weekend.getPeriodedWeekendEnd(usedPeriod);
					if(DataCacheUtils.getNextCandleStartFast(usedPeriod, dataTime) == weekendsStart && nextDataTime == weekendsEnd) {
						result = true;
					}
				}
			}
		}
		
		return result;
	}



	@Override
	protected long getNextDataStart(long time) {
		return DataCacheUtils.getNextCandleStartFast(BufferedTicksProvider.TICKS_ALIGNMENT_PERIOD, time);		
	}



	@Override
	protected long getPreviousDataStart(long time) {
		return DataCacheUtils.getPreviousCandleStartFast(BufferedTicksProvider.TICKS_ALIGNMENT_PERIOD, time);
	}



	@Override
	protected TickCacheRequest createDataCacheRequest(TimedDataDescriptor dataDescriptor,
			DataCountRequest dataCountRequest) {
		return new TickCacheRequest(dataDescriptor, dataCountRequest);
	}



	@Override
	protected TickCacheLoadingProgressListener createDataCacheLoadingListener(
			TickCacheRequest dataCacheLoadRequest,
			ITimedDataCacheLoadListener<TickData, TickCacheRequest> dataCacheLoadListener) {
		return new TickCacheLoadingProgressListener(dataCacheLoadRequest, dataCacheLoadListener);
	}



	@Override
	protected Period getPeriod() {
		return Period.TICK;
	}



	@Override
	protected TickData[] prepareLoadedData(List<TickData> data,
			TimedDataCacheRequest<TickData> dataCacheRequest) {
		TickData[] result;
		
		TickData[] dataArray = data.toArray(createArray(data.size()));
		long lastDataTime = getLastDataTime();
		// When a non-negative index is returned, only the entries before it are kept, dropping
		// loaded data from lastDataTime onward.
		int lastDataTimeIndex = TimeDataUtils.strictTimeIndex(dataArray, lastDataTime);
		if(lastDataTimeIndex < 0) {
			result =  dataArray;
		} else {
			result = createArray(lastDataTimeIndex);
			System.arraycopy(dataArray, 0, result, 0, result.length);
		}
		
		return result;
	}



	@Override
	protected TickData[] createArray(TickData data) {
		return new TickData[]{data};
	}



	@Override
	protected int checkAndShiftIndexTo(ITimedDataShiftableBuffer<TickData> mainBuffer, int indexTo) {
		// Moves indexTo forward past entries without ticks to the next entry that has ticks; e.g.
		// from 5, with 6 and 7 flat and 8 holding ticks, it returns 8. If none is found before the
		// last index, indexTo is returned unchanged.
		int newIndexTo = indexTo;  // inclusive
		
		while(newIndexTo < mainBuffer.getLastIndex()) {
			newIndexTo++;
			AlignedTickData alignedTick = (AlignedTickData) mainBuffer.get(newIndexTo);
			if(alignedTick.hasTicks()) {
				return newIndexTo;
			}
		}
		
		return indexTo;
	}



	@Override
	protected int checkAndShiftIndexFrom(ITimedDataShiftableBuffer<TickData> mainBuffer, int indexFrom) {
		// Mirror of checkAndShiftIndexTo: moves back to the nearest earlier entry with ticks, or
		// returns indexFrom unchanged if there is none down to index 0.
		int newIndexFrom = indexFrom; // inclusive
		
		while(newIndexFrom > 0) {
			newIndexFrom--;
			AlignedTickData alignedTick = (AlignedTickData) mainBuffer.get(newIndexFrom);
			if(alignedTick.hasTicks()) {
				return newIndexFrom;
			}
		}
		return indexFrom;
	}



	@Override
	protected long getEndTime(TickData data) {
		// An entry's own time is used as its end time.
		return data.getTime();
	}



}
