/*
 * Holds the test's instrument set, time range, period, offer side and loading or interpolation
 * settings, and turns them into a data interval description and a background download. The
 * constructor defaults to the three GMT days ending at today's midnight, with all ticks on BID.
 * The two setDataInterval overloads switch between a tick-loading mode, where the interpolation
 * method is null, and a candle-interpolation mode, where the loading method is null;
 * getDataInterval picks its result type by that null. The subscription methods reconcile the local
 * instrument set with a feed provider and seed new instruments with the latest tick found in the
 * range.
 */
package com.dalralix.dds2.greed.agent.strategy.tester.start;

import com.dalralix.api.Instrument;
import com.dalralix.api.LoadingProgressListener;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.impl.connect.TesterClientImpl;
import com.dalralix.api.system.ITesterClient;
import com.dalralix.api.system.tester.ITesterDataInterval;
import com.dalralix.api.util.DateUtils;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.LoadingProgressAdapter;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.customperiod.tick.LastTickLiveFeedListener;
import com.dalralix.dds2.greed.agent.strategy.tester.TesterAccount;
import com.dalralix.dds2.greed.agent.strategy.tester.TesterDataLoader;
import com.dalralix.dds2.greed.agent.strategy.tester.TesterFeedDataProvider;
import com.dalralix.dds2.greed.util.AbstractCurrencyConverter;

import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Contains all data selected by user or parameters passed to the start of the test
 * 
 */
public class TesterData {
	/**
	 * Working instrument set; setSubscribedInstruments replaces it with the caller's own set
	 * object, and getInstruments hands out this live set, so changes on either side show through.
	 */
	private Set<Instrument> instruments = new HashSet<Instrument>();
	private Period period = Period.TICK;
	private OfferSide offerSide = OfferSide.BID;
	/**
	 * Null marks tick-loading mode; getDataInterval chooses its result type on this field alone.
	 */
	private ITesterClient.InterpolationMethod interpolationMethod;
	private ITesterClient.DataLoadingMethod dataLoadingMethod;
	private long from;
	private long to;
	private TesterAccount testerAccount;
	private TesterClientImpl testerClient;
	
	public TesterData(TesterClientImpl testerClient, TesterAccount testerAccount){
		this.testerClient = testerClient;
		this.testerAccount = testerAccount;
		// Truncates the current GMT time to midnight, so 'to' is the start of today and 'from' the
		// start of the day three days earlier; at 15:30 on any day, the range covers the three
		// whole preceding days.
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        to = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_YEAR, -3);
		from = calendar.getTimeInMillis();
        dataLoadingMethod = ITesterClient.DataLoadingMethod.ALL_TICKS;
        period = Period.TICK;
        offerSide = OfferSide.BID;
        interpolationMethod = null;
	}

    /**
     * Restores the mode fields to the constructor defaults but keeps from, to and the instrument
     * set.
     */
    public void disconnect() {
        period = Period.TICK;
        offerSide = OfferSide.BID;
        interpolationMethod = null;
        dataLoadingMethod = ITesterClient.DataLoadingMethod.ALL_TICKS;
    }

	/**
	 * Mutates the caller's set: after removeAll it holds only the new instruments. These are added
	 * to the provider and the local set, and for each one the last tick found in [from, to]
	 * through the default FeedDataProvider is pushed into the tester provider with tickReceived.
	 * Instruments without any tick in the range get nothing pushed.
	 */
	void subscribeInstruments(TesterFeedDataProvider testerFeedDataProvider, Set<Instrument> instrumentsToSubscribe) throws DataCacheException{
        // Only the non destructive addInstrumentsSubscribed() is used here
        instrumentsToSubscribe.removeAll(instruments);
        testerFeedDataProvider.addInstrumentsSubscribed(instrumentsToSubscribe);

        instruments.addAll(instrumentsToSubscribe);

        Map<Instrument, TickData> lastTicks = setupLastTicks(FeedDataProvider.getDefaultInstance(), instrumentsToSubscribe, from, to);

        for(Map.Entry<Instrument, TickData> entry : lastTicks.entrySet()) {
            testerFeedDataProvider.tickReceived(entry.getValue(), entry.getKey(), false);
        }
    }

    /**
     * Tries to find last tick on given period. Searches on [from, to] period. If many ticks are in one second
     * it may be not the last tick in mathematical meaning. Just the one with the highest timestamp.
     */
    protected Map<Instrument, TickData> setupLastTicks(final FeedDataProvider feedDataProvider, Set<Instrument> instruments, final long from, final long to) throws DataCacheException {
        // A reversed range throws; from == to is accepted, but the search loop then never runs and
        // the map comes back empty.
        if (feedDataProvider == null || instruments == null || from > to) {
            throw new DataCacheException("Wrong parameters: " + instruments + " / " + from + ", " + to + " / " + feedDataProvider);
        }

        final Map<Instrument, TickData> lastTicks = new HashMap<Instrument, TickData>();
        for (Instrument instrument : instruments) {
            // Searches backwards in one hour steps
            final long INTERVAL = TimeUnit.HOURS.toMillis(1);

            long currentTo = to;
            LastTickLiveFeedListener tickListener = new LastTickLiveFeedListener();

            // Walks back in one-hour chunks until a chunk yields a tick or the window reaches
            // 'from'. With from 00:00 and to 02:30, the chunks are [01:30, 02:30], [00:30, 01:30]
            // and then [00:00, 00:30], because the clamp below shortens the last one.
            while (currentTo > from && tickListener.getLastTick() == null) {
                long currentFrom = currentTo - INTERVAL;
                currentFrom = currentFrom < from ? from : currentFrom;

                // The listener is shared across chunks, so the loop condition sees any tick it
                // recorded from an earlier chunk.
                feedDataProvider.loadTicksDataSynched(instrument, currentFrom, currentTo, tickListener, new LoadingProgressAdapter() {
                });
                currentTo = currentFrom;
            }

            // Instruments with no tick anywhere in the range are left out of the map, not mapped
            // to null.
            if (tickListener.getLastTick() != null) {
                lastTicks.put(instrument, tickListener.getLastTick());
            }
        }

        return lastTicks;
    }

	/**
	 * A null period becomes TICK and is stored. Tick-based periods go to the loading overload with
	 * ALL_TICKS, which ignores offerSide and interpolationMethod and leaves the stored period and
	 * offer side as they were. Other periods default a null offer side to BID, require an
	 * interpolation method and round both ends with getCandleStartFast for that period.
	 */
	public void setDataInterval(Period period, OfferSide offerSide, ITesterClient.InterpolationMethod interpolationMethod, long from, long to){
		if (period == null) {
			period = Period.TICK;
			this.period = period;
		}
		if (period.isTickBasedPeriod()){
			setDataInterval(ITesterClient.DataLoadingMethod.ALL_TICKS, from, to);
		}else{
	        if (offerSide == null)
	            offerSide = OfferSide.BID;
			if (!period.isTickBasedPeriod()) {
				if (interpolationMethod == null)
					throw new IllegalArgumentException("InterpolationMethod is null");
			}

			this.period = period;
			this.offerSide = offerSide;
			this.interpolationMethod = interpolationMethod;
			this.from = DataCacheUtils.getCandleStartFast(period, from);
			this.to = DataCacheUtils.getCandleStartFast(period, to);
			// Clearing the loading method makes the object's mode match the interpolation view
			// returned by getDataInterval.
			this.dataLoadingMethod = null;
		}
	}

	/**
	 * Rounds both ends to one-second candle starts and clears the interpolation method, so
	 * getDataInterval returns the loading view; period and offer side keep their previous values.
	 */
	public void setDataInterval(ITesterClient.DataLoadingMethod dataLoadingMethod, long from, long to){
		this.dataLoadingMethod = dataLoadingMethod;
		this.from = DataCacheUtils.getCandleStartFast(Period.ONE_SEC, from);
		this.to = DataCacheUtils.getCandleStartFast(Period.ONE_SEC, to);
        this.interpolationMethod = null;
	}
	
	/**
	 * Builds a TesterDataLoader over the current from, to and instrument set, and runs loadData on
	 * a new thread inside a FutureTask. The adapter tolerates a null listener: progress is then
	 * dropped and stopJob answers false. The Throwable given to loadingFinished is not forwarded.
	 * The returned future completes when loadData returns, and get() rethrows any exception it
	 * threw, wrapped in ExecutionException.
	 */
	public Future<?> downloadData(final LoadingProgressListener loadingProgressListener){
		final TesterDataLoader testerDataLoader = new TesterDataLoader(from, to, instruments, 
			new ILoadingProgressListener() {
				@Override
				public void dataLoaded(long startTime, long endTime, long currentTime, String information) {
					if (loadingProgressListener != null){
						loadingProgressListener.dataLoaded(startTime, endTime, currentTime, information);							
					}
				}
				@Override
				public void loadingFinished(boolean allDataLoaded, long startTime, long endTime, long currentTime, Throwable e) {
					if (loadingProgressListener != null){
						loadingProgressListener.loadingFinished(allDataLoaded, startTime, endTime, currentTime);							
					}									
				}
				@Override
				public boolean stopJob() {
					return loadingProgressListener != null && loadingProgressListener.stopJob();
				}
			});
		
		FutureTask<?> future = new FutureTask<Object>(new Runnable() {
			@Override
			public void run() {
				testerDataLoader.loadData();                        
			}
		}, null);
		Thread thread = new Thread(future, "Data loading thread");
		thread.start();   
		return future;
	}
	
	/**
	 * The returned anonymous objects read this instance's fields at call time, not when created,
	 * so a later setDataInterval changes what an earlier returned interval reports.
	 */
	public ITesterDataInterval getDataInterval(){
		if (interpolationMethod == null){
			    return new ITesterDataInterval.ILoading(){
	                @Override
	                public long getTo() {
	                    return to;
	                }
	                @Override
	                public long getFrom() {
	                    return from;
	                }
	                @Override
	                public ITesterClient.DataLoadingMethod getDataLoadingMethod() {
	                    return dataLoadingMethod;
	                }
                    @Override
                    public String toString() {
                        return String.format("ITesterDataInterval.ILoading %s %s - %s", dataLoadingMethod, DateUtils.format(from), DateUtils.format(to));
                    }			        
			    };
		}else{
            return new ITesterDataInterval.IInterpolation(){
                @Override
                public long getTo() {
                    return to;
                }
                @Override
                public long getFrom() {
                    return from;
                }
                @Override
                public Period getPeriod() {
                    return period;
                }
                @Override
                public OfferSide getOfferSide() {
                    return offerSide;
                }
                @Override
                public ITesterClient.InterpolationMethod getInterpolationMethod() {
                    return interpolationMethod;
                }
                @Override
                public String toString() {
                    return String.format("ITesterDataInterval.IInterpolation %s %s %s %s - %s", interpolationMethod, period, offerSide, DateUtils.format(from), DateUtils.format(to));
                }
            };			
		}
	}
	
    /**
     * Adds conversion dependencies to the caller's set and then adopts that set object itself. The
     * loop walks a copy because it adds to the set it iterates, which would otherwise fail with
     * ConcurrentModificationException. Each instrument contributes the dependencies from its
     * secondary currency to EURUSD's secondary currency, and one more call adds those from that
     * currency to the account currency.
     */
    public synchronized void setSubscribedInstruments(Set<Instrument> instruments) {
        // adding EUR/USD in case need for account currency conversion
        for (Instrument instrument : new HashSet<Instrument>(instruments)) {
            instruments.addAll(AbstractCurrencyConverter.getConversionDeps(instrument.getSecondaryJFCurrency(), Instrument.EURUSD.getSecondaryJFCurrency()));
        }
        instruments.addAll(AbstractCurrencyConverter.getConversionDeps(Instrument.EURUSD.getSecondaryJFCurrency(), testerAccount.getAccountCurrency()));

        this.instruments = instruments;
    };

    /**
     * Mutates the caller's set: any instrument backing a chart feed is dropped from the request
     * first, and only the remainder is removed from the local set. The feed provider itself is not
     * touched here.
     */
    public synchronized void unsubscribeInstruments(Set<Instrument> instruments) {
        // cannot unsubscribe instrument when chart still open
        Collection<IFeedDescriptor> feedDescriptorList = testerClient.getChartFeeds();

        for (IFeedDescriptor feedDescriptor : feedDescriptorList) {
            instruments.remove(feedDescriptor.getInstrument());
        }

        this.instruments.removeAll(instruments);
    }

    /**
     * The wrapper is a view, not a copy, so later changes to the set remain visible through it.
     */
    public synchronized Set<Instrument> getSubscribedInstruments() {
        return Collections.unmodifiableSet(instruments);
    }

    public Set<Instrument> getInstruments() {
        return instruments;
    }

    public Period getPeriod() {
        return period;
    }

    public OfferSide getOfferSide() {
        return offerSide;
    }

    public long getFrom() {
        return from;
    }
    
    /**
     * Stores the value as given, with none of the candle rounding that setDataInterval applies.
     */
    public void setFrom(long from) {
        this.from = from;
    }

    public long getTo() {
        return to;
    }
    
    public void setTo(long to) {
        this.to = to;
    }

    public ITesterClient.InterpolationMethod getInterpolationMethod() {
        return interpolationMethod;
    }

    public ITesterClient.DataLoadingMethod getDataLoadingMethod() {
        return dataLoadingMethod;
    }
}
