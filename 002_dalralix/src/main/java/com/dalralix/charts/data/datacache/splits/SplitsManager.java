package com.dalralix.charts.data.datacache.splits;

import com.dalralix.api.Instrument;
import com.dalralix.api.instrument.AvailableInstrumentProvider;
import com.dalralix.api.instrument.IFinancialInstrument;
import com.dalralix.charts.data.datacache.Data;
import com.dalralix.dds3.transport.msg.api.ApiSplitGroupMessage;
import com.dalralix.dds3.transport.msg.api.ApiSplitMessage;
import com.dalralix.dds3.transport.msg.feeder.QuoteSubscriptionResponseMessage;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Every method that reads or writes the two maps directly is synchronized on this object.
 */
public class SplitsManager implements ISplitsManager {
	private final Logger LOGGER = LoggerFactory.getLogger(SplitsManager.class);
    
    /**
     * Values are always TreeSets created in appendSplitUnit, and a key appears only once a split
     * has been added, so a stored set is never empty.
     */
    private Map<IFinancialInstrument, Set<SplitUnit>> instrumentSplitMap = new HashMap<>();
    /**
     * Per instrument, the latest split date seen so far. It is only ever raised, never lowered or
     * removed.
     */
    private Map<IFinancialInstrument, Long> instrumentLastSplitTimesMap = new HashMap<>();
    
    @Override
    public void addSplits(QuoteSubscriptionResponseMessage subscribeMessage) throws SplitsMessageException {
        LOGGER.debug(QuoteSubscriptionResponseMessage.class.getSimpleName() +  " message received " + (subscribeMessage == null ? null: subscribeMessage.toString()));
        if (subscribeMessage == null) {
            throw new SplitsMessageException("Null QuoteSubscriptionResponseMessage received! [" + subscribeMessage + "]");
        }
        // A subscription response without splits is normal and is ignored, unlike an empty group
        // message, which is rejected below.
        if (subscribeMessage.getSplits() == null || subscribeMessage.getSplits().isEmpty()) {
            return;
        }
        List<ApiSplitMessage> apiMessages = subscribeMessage.getSplits();
        addSplits(apiMessages);
    }

    @Override
    public void addSplits(ApiSplitGroupMessage apiSplitGroupMessage) throws SplitsMessageException {
        LOGGER.debug(ApiSplitGroupMessage.class.getSimpleName() +  " message received " + (apiSplitGroupMessage == null ? null: apiSplitGroupMessage.toString()));
    	if (apiSplitGroupMessage == null) {
    		throw new SplitsMessageException("Null ApiSplitGroupMessage received! [" + apiSplitGroupMessage + "]");
    	}
		List<ApiSplitMessage> splits = apiSplitGroupMessage.getSplits();
		if (splits == null || splits.isEmpty()) {
			throw new SplitsMessageException("Empty ApiSplitGroupMessage, splits = " + (splits == null ? null : Integer.valueOf(splits.size())));
		}
		addSplits(splits);
    }

	/**
	 * Each split is added on its own: a bad message is logged and the rest of the list is still
	 * processed, so callers never see these failures.
	 */
	private void addSplits(List<ApiSplitMessage> splits) {
		for (ApiSplitMessage message : splits) {
			try {
				addSplit(message);
			} catch (SplitsMessageException e) {
				LOGGER.error(e.getMessage(), e);
			}
		}
	}

    @Override
    public void addSplit(ApiSplitMessage apiSplitMessage) throws SplitsMessageException {
        LOGGER.debug(ApiSplitMessage.class.getSimpleName() +  " message received " + (apiSplitMessage == null ? null: apiSplitMessage.toString()));
        if (apiSplitMessage == null) {
            throw new SplitsMessageException("Null ApiSplitMessage received! [" + apiSplitMessage + "]");
        }
        Long splitDateGMT = apiSplitMessage.getEventDate();
        BigDecimal splitRatio = apiSplitMessage.getSplitRatio();
        if (apiSplitMessage.getInstrument() == null || apiSplitMessage.getInstrument().isEmpty()) {
            throw new SplitsMessageException("ApiSplitMessage doesn't contain instrument name! Instrument name [" + apiSplitMessage.getInstrument() + "]");
        }
        // An instrument name the provider does not know is logged and skipped rather than treated
        // as an error.
        IFinancialInstrument financialInstrument = AvailableInstrumentProvider.INSTANCE.getFinancialInstrument(apiSplitMessage.getInstrument());
        if (financialInstrument == null) {
            LOGGER.info("Cannot add split for instrument[" + apiSplitMessage.getInstrument() + "]. Instrument not available. [" 
                    + "instrument_name=" + apiSplitMessage.getInstrument() + ", split_date=" + splitDateGMT + ", splitRatio=" + splitRatio + "]");
            return;
        }
        // null here means a missing or non-positive date or ratio.
        SplitUnit split = createSplitUnit(financialInstrument, splitDateGMT, splitRatio);
        if (split == null) {
            throw new SplitsMessageException("Inappropriate ApiSplitMessage [financial_instrument=" + financialInstrument 
                    + " | " + apiSplitMessage.getInstrument() + ", split_date=" + splitDateGMT + ", split_ratio=" + splitRatio);
        }
        appendSplitUnit(financialInstrument, split);
    }
    
    private SplitUnit createSplitUnit(IFinancialInstrument instrument, Long eventDate, BigDecimal splitRatio) {
        // Only strictly positive dates and ratios are accepted; a zero ratio would later be used
        // as a divisor on every price.
        if (instrument == null || eventDate == null || eventDate <= 0 || splitRatio == null || splitRatio.doubleValue() <= 0) {
            return null;
        }
        return new SplitUnit(eventDate, splitRatio);
    }

    private synchronized void appendSplitUnit(IFinancialInstrument instrument, SplitUnit split) {
        // The cast holds because this method is the only place values are put into the map, always
        // as TreeSet.
        TreeSet<SplitUnit> set = (TreeSet<SplitUnit>) instrumentSplitMap.get(instrument);
        if (set == null) {
            set = new TreeSet<>();
            instrumentSplitMap.put(instrument, set);
        }
        final SplitUnit s = split;
        // TreeSet.add keeps an existing element that compares equal, so the old unit is removed
        // first. Otherwise a resent split with a new ratio would be dropped.
        boolean replaced = set.removeIf(new Predicate<SplitUnit>() {
            @Override
            public boolean test(SplitUnit t) {
                return t.compareTo(s) == 0;
            }
        });
        // After the removal this add always succeeds, so the last-date map is updated whenever a
        // set exists.
        boolean splitAdded = set.add(split);
        if (splitAdded) {
            LOGGER.debug("SplitUnit added to SplitsManager. Replaced [" + replaced + "] " + split);
            // Walks to the final element in the set's order to read its date.
            Iterator<SplitUnit> spIt = set.iterator();
            SplitUnit lastUnit = null;
            while (spIt.hasNext()) {
                lastUnit = spIt.next();
            }
            Long lastDate = instrumentLastSplitTimesMap.get(instrument);
            // Keeps the larger of the stored and the new date, so replacing a split never moves
            // the last date back.
            if (lastDate == null || lastDate < lastUnit.getSplitDateUTC()) {
                instrumentLastSplitTimesMap.put(instrument, lastUnit.getSplitDateUTC());
            }
        }
    }

    /**
     * If there is at least one split for the given instrument and the last split time is greater than the given time (param),
     * it should return true.
     * @param instrument {@link IFinancialInstrument} - instrument for the splits checking
     * @param time the data time for splits comparing. If there is at least one split with splitTime > time, 
     * isSplitRequiredForTime(instrument, time) method should return true.
     * @return true - once there is at least one split for the given instrument with time > param time.
     * @throws IllegalArgumentException - the instrument param is NULL. There is no sense invoking this method with out the instrument.
     */
    @Override
    public synchronized boolean isSplitRequiredForTime(IFinancialInstrument instrument, long time) {
        if (instrument == null) {
            throw new IllegalArgumentException("Cannot calculate split requirement! IFinancialInstrument [" + instrument + "]");
        }
        SplitsResult splitsResult = createInstrumentSplitsResult(instrument);
        if (splitsResult == null) {
            return false;
        }
        Set<SplitUnit> instrumentSplits = splitsResult.getSplits();
        Long lastSplitTime = splitsResult.getLastSplitDate();
        
        // The comparison is strict, so data stamped exactly at the last split date needs no
        // correction. A non-empty set always has a last date recorded, so unboxing here does not
        // fail.
        return instrumentSplits.size() > 0 && lastSplitTime > time;
    }

    /**
     * If there is at least one split for the given instrument and the last split time is greater than the given time (param),
     * it should return true.
     * @param instrument {@link Instrument} - instrument for the splits checking
     * @param time the data time for splits comparing. If there is at least one split with splitTime > time, 
     * isSplitRequiredForTime(instrument, time) method should return true.
     * @return true - once there is at least one split for the given instrument with time > param time.
     * @throws IllegalArgumentException - the instrument param is NULL. There is no sense invoking this method with out the instrument.
     */
    @Override
    public synchronized boolean isSplitRequiredForTime(Instrument instrument, long time) {
        if (instrument == null) {
            throw new IllegalArgumentException("Cannot calculate split requirement! Instrument [" + instrument + "]");
        }
        // An instrument with no IFinancialInstrument mapping is reported as needing no split, with
        // a warning.
        IFinancialInstrument financialInstrument = AvailableInstrumentProvider.INSTANCE.getFinancialInstrument(instrument);
        if (financialInstrument == null) {
            LOGGER.warn("Cannot create SplitsResult for instrument[" + instrument + "]. Cannot find IFinancialInstrument for given instrument!");
            return false;
        }
        return isSplitRequiredForTime(financialInstrument, time);
    }

    /**
     * The Method creates the {@code SplitsResult} object which contains the link to the {@code Set<SplitUnit>} collection 
     * AND the nullable {@code Long lastSplitTime} that is the max split time to which there would be applied split corrections.
     * @param instrument {@link IFinancialInstrument} the instrument for which the SplitsResult should be returned.
     * @return {@link SplitsResult} the object that contains the instrument splits and the last split time,
     * or null if there are no splits for the given instrument
     */
    @Override
    public synchronized SplitsResult createInstrumentSplitsResult(IFinancialInstrument instrument) {
        if (instrument == null) {
            throw new IllegalArgumentException("Cannot create SplitsResult object! IFinancialInstrument [" + instrument + "]");
        }
        Set<SplitUnit> splits = instrumentSplitMap.get(instrument);
        Long lastSplitDate = instrumentLastSplitTimesMap.get(instrument);
        
        // Hands out the live set, not a copy, so splits added later appear in it.
        if (splits != null) {
            return new SplitsResult(splits, lastSplitDate);
        }
        return null;
    }

    /**
     * The Method creates the {@code SplitsResult} object which contains the link to the {@code Set<SplitUnit>} collection 
     * AND the nullable {@code Long lastSplitTime} that is the max split time to which there would be applied split corrections.
     * @param instrument {@link Instrument} the instrument for which the SplitsResult should be returned.
     * @return {@link SplitsResult} the object that contains the instrument splits and the last split time,
     * or null if there are no splits for the given instrument
     */
    @Override
    public synchronized SplitsResult createInstrumentSplitsResult(Instrument instrument) {
        if (instrument == null) {
            throw new IllegalArgumentException("Cannot create SplitsResult object! Instrument [" + instrument + "]");
        }
        IFinancialInstrument financialInstrument = AvailableInstrumentProvider.INSTANCE.getFinancialInstrument(instrument);
        if (financialInstrument == null) {
            LOGGER.warn("Cannot create SplitsResult for instrument[" + instrument + "]. Cannot find IFinancialInstrument for given instrument!");
            return null;
        }
        return createInstrumentSplitsResult(financialInstrument);
    }

    /**
     * The method returns the collection with the special object {@code SplitUnit} that contains split time and split ratio parameters.
     * @param instrument {@link IFinancialInstrument} the instrument for which splits collection would be returned.
     * @return unmodifiable {@code Set<SplitUnit>} collection with splits for the given instrument, or null if there are none. 
     * @throws IllegalArgumentException - if the {@code IFinancialInstrument} param is null.
     */
    @Override
    public synchronized Set<SplitUnit> getInstrumentSplits(IFinancialInstrument instrument) {
        if (instrument == null) {
            throw new IllegalArgumentException("Cannot retrieve instrument splits! IFinancialInstrument [" + instrument + "]");
        }
        Set<SplitUnit> result = instrumentSplitMap.get(instrument);
        // The unmodifiable wrapper is a view: callers cannot change it, but they will see later
        // additions.
        if (result != null) {
            return Collections.unmodifiableSet(instrumentSplitMap.get(instrument));
        }
        return result;
    }

    /**
     * @param instrument {@link IFinancialInstrument} the instrument for the latest split time retrieving.
     * @return the latest split time or null if there were no splits for the given instrument
     * @throws IllegalArgumentException if the param instrument is null
     */
    @Override
    public synchronized Long getLastSplitDate(IFinancialInstrument instrument) {
        if (instrument == null) {
            throw new IllegalArgumentException("Cannot retrieve last split date! IFinancialInstrument [" + instrument + "]");
        }
        return instrumentLastSplitTimesMap.get(instrument);
    }

    @Override
    public synchronized Long getLastSplitDate(Instrument instrument) {
        if (instrument == null) {
            throw new IllegalArgumentException("Cannot retrieve last split date! Instrument [" + instrument + "]");
        }
        IFinancialInstrument financialInstrument = AvailableInstrumentProvider.INSTANCE.getFinancialInstrument(instrument);
        if (financialInstrument == null) {
            LOGGER.warn("Cannot get last split date for instrument[" + instrument + "]. Cannot find IFinancialInstrument for given instrument!");
            return null;
        }
        return getLastSplitDate(financialInstrument);
    }

    /**
     * The method applies split ratio on the data array and the time of each {@link Data}
     * in the array is compared with the split times of determined instrument.
     * So, for example, we have some D1 candles! One of them has opening time Monday midnight and split date is Tuesday midnight.
     * If the split has split ratio 2, all prices of the previous candle are divided by 2 and its volume is multiplied by 2.
     * @param data - the {@code Data[]} candles or ticks array.
     * @param financialInstrument {@link IFinancialInstrument} -  the instrument for which the corrections should be applied
     */
    @Override
    public void applySplitsToData(IFinancialInstrument financialInstrument, Data[] data) {
        if (financialInstrument == null) {
            throw new IllegalArgumentException("Cannot apply splits for instrument[" + financialInstrument + "]!");
        }
        // Empty input returns before any lookup.
        if (data == null || data.length == 0) {
            return;
        }
        Set<SplitUnit> instrumentSplits;
        long lastSplitTime;
        synchronized (this) {
            SplitsResult splitsResult = createInstrumentSplitsResult(financialInstrument);
            if (splitsResult == null || splitsResult.getSplits().isEmpty()) {
                return;
            }
            instrumentSplits = new TreeSet<>(splitsResult.getSplits());
            // Unboxing is sound here: a non-empty split set always has a last date recorded.
            lastSplitTime = splitsResult.getLastSplitDate();
        }
        // Rounds one digit finer than the pip scale. For example, pip scale 2 gives 3 decimals, so
        // 101.27 / 2 becomes 50.635.
        SplitsUtils.applySplitsToData(instrumentSplits, lastSplitTime, data, financialInstrument.getPipScale() + 1);
    }

    /**
     * The method applies split ratio on the data array and the time of each {@link Data}
     * in the array is compared with the split times of determined instrument.
     * So, for example, we have some D1 candles! One of them has opening time Monday midnight and split date is Tuesday midnight.
     * If the split has split ratio 2, all prices of the previous candle are divided by 2 and its volume is multiplied by 2.
     * @param data - the {@code Data[]} candles or ticks array.
     * @param instrument {@link Instrument} -  the instrument for which the corrections should be applied 
     */
    @Override
    public void applySplitsToData(Instrument instrument, Data[] data) {
        if (instrument == null) {
            throw new IllegalArgumentException("Cannot apply splits to data! Wrong input parameters. Instrument [" + instrument + "]");
        }
        if (data == null || data.length == 0) {
            return;
        }
        IFinancialInstrument financialInstrument = AvailableInstrumentProvider.INSTANCE.getFinancialInstrument(instrument);
        if (financialInstrument == null) {
            LOGGER.warn("Cannot apply splits for instrument[" + instrument + "]. Cannot find IFinancialInstrument for given instrument!");
            return;
        }
        applySplitsToData(financialInstrument, data);
    }

    /**
     * The method returns the collection with the special object {@code SplitUnit} that contains split time and split ratio parameters.
     * @param instrument {@link Instrument} the instrument for which splits collection would be returned.
     * @return unmodifiable {@code Set<SplitUnit>} collection with splits for the given instrument, or null if there are none. 
     * @throws IllegalArgumentException - if the {@code Instrument} param is null.
     */
    @Override
    public Set<SplitUnit> getInstrumentSplits(Instrument instrument) {
        if (instrument == null) {
            throw new IllegalArgumentException("Cannot return splits for instrument! Instrument [" + instrument + "]");
        }
        IFinancialInstrument financialInstrument = AvailableInstrumentProvider.INSTANCE.getFinancialInstrument(instrument);
        if (financialInstrument == null) {
            LOGGER.warn("Cannot return splits for instrument[" + instrument + "]. Cannot find IFinancialInstrument for the given instrument!");
            return null;
        }
        return getInstrumentSplits(financialInstrument);
    }

    /**
     * Only the outer map is read-only; the sets it holds are the live TreeSets.
     */
    protected synchronized Map<IFinancialInstrument, Set<SplitUnit>> getInstrumentSplitMap() {
        return Collections.unmodifiableMap(instrumentSplitMap);
    }

}
