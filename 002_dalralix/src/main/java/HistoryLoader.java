/*
 * Loads historical bars and raw ticks from the platform history reached through the IContext given
 * at construction, and reports the results to callback listeners. The public requestHistory
 * overloads issue one request per needed offer side and join the sides in a shared BarsCollector,
 * which is reported once to the IBarsCollectorListener. Each side becomes a
 * BarsCountHistoryRequest or a DateRangeHistoryRequest, and loadHistorySafe dispatches it by the
 * time frame's periodicity to a time-bar, tick-bar or range-bar loader. While a request has
 * retries left, loadHistorySafe retries on platform exceptions and the loaders rerun incomplete
 * reads. On a complete read, the loaders append the bar at shift 0 when it is newer than the last
 * bar read. With a null context, every request answers at once with an empty list.
 */
import com.dalralix.api.Filter;
import com.dalralix.api.IBar;
import com.dalralix.api.IContext;
import com.dalralix.api.IHistory;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.TickBarSize;
import com.dalralix.api.feed.IRangeBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.api.feed.ITickBar;
import com.dalralix.api.feed.util.RangeBarFeedDescriptor;
import com.dalralix.api.feed.util.TickBarFeedDescriptor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class HistoryLoader 
{ 
    /**
     * Messages go to the logger named after the Connector class, so this class logs under that
     * category.
     */
    private static final Logger _log = LoggerFactory.getLogger(Connector.class);
    
	/**
	 * May be null; the private request builders and requestTicks test for this and then return an
	 * empty list instead of reading history.
	 */
	private final IContext _context;

	public HistoryLoader(IContext context) 
	{
		_context = context;
	}

	/**
	 * Loads barsCount bars ending at date for each needed side and hands the listener the shared
	 * collector. Both side requests are started one after the other on the calling thread. If a
	 * side answers synchronously, as with a null context, its onBars runs before the other side
	 * has even been requested.
	 */
	public void requestHistory(Instrument instrument, TimeFrame timeFrame, GetQuotesMethod quotesMethod, int barsCount, long date, IBarsCollectorListener listener)
	{
		// Example: BID gives needAsks false and needBids true, and ASK the reverse. Any other
		// method makes both flags true, so both sides are loaded.
		boolean needAsks = quotesMethod != GetQuotesMethod.BID;
		boolean needBids = quotesMethod != GetQuotesMethod.ASK;

		// The collector is told which sides to wait for. onCompleted fires from whichever side's
		// callback first finds it completed; onError fires for the first side that fails only.
		final BarsCollector barsCollector = new BarsCollector(needAsks, needBids);

		if (needAsks)
		{
			// Each side has its own listener that stores its list under that side only. Whichever
			// side finishes last is the one that sees the collector complete.
			requestHistory(instrument, timeFrame, OfferSide.ASK, barsCount, date, new IBarsListener()
			{
				@Override
				public void onBars(List<Bar> bars)
				{
					barsCollector.setAskBars(bars);
					if (barsCollector.isCompleted()) listener.onCompleted(barsCollector);
				}
                
                @Override 
                public void onError(Exception exception) { if (barsCollector.setFailed()) listener.onError(exception); }
			});
		}

		if (needBids)
		{
			requestHistory(instrument, timeFrame, OfferSide.BID, barsCount, date, new IBarsListener()
			{
				@Override
				public void onBars(List<Bar> bars)
				{
					barsCollector.setBidBars(bars);
					if (barsCollector.isCompleted()) listener.onCompleted(barsCollector);
				}
                
                @Override 
                public void onError(Exception exception) { if (barsCollector.setFailed()) listener.onError(exception); }
			});
		}
	}
	
	/**
	 * Same fan-out as the count-based overload, but each side loads the span from from to to. The
	 * bounds pass through unchanged here; they are adjusted per side by the private builder and
	 * again by the loader.
	 */
	public void requestHistory(Instrument instrument, TimeFrame timeFrame, GetQuotesMethod quotesMethod, long from, long to, IBarsCollectorListener listener)
	{
		boolean needAsks = quotesMethod != GetQuotesMethod.BID;
		boolean needBids = quotesMethod != GetQuotesMethod.ASK;

		final BarsCollector barsCollector = new BarsCollector(needAsks, needBids);

		if (needAsks)
		{
			requestHistory(instrument, timeFrame, OfferSide.ASK, from, to, new IBarsListener()
			{
				@Override
				public void onBars(List<Bar> bars)
				{
					barsCollector.setAskBars(bars);
					if (barsCollector.isCompleted()) listener.onCompleted(barsCollector);
				}
                
                @Override 
                public void onError(Exception exception) { if (barsCollector.setFailed()) listener.onError(exception); }
			});
		}

		if (needBids)
		{
			requestHistory(instrument, timeFrame, OfferSide.BID, from, to, new IBarsListener()
			{
				@Override
				public void onBars(List<Bar> bars)
				{
					barsCollector.setBidBars(bars);
					if (barsCollector.isCompleted()) listener.onCompleted(barsCollector);
				}
                
                @Override 
                public void onError(Exception exception) { if (barsCollector.setFailed()) listener.onError(exception); }
			});
		}
	}
	
    /**
     * Builds a DateRangeHistoryRequest for one side and starts it through loadHistorySafe. Any
     * exception thrown while building the request goes to the listener's onError, not to the
     * caller; this includes an exception from getHistory or getBarStart.
     */
    private void requestHistory(Instrument instrument, TimeFrame timeFrame, OfferSide side, long from, long to, IBarsListener listener)
    {
        try 
        {
            // With a null context, this empty list is returned at once, so the side still
            // completes in the collector.
            final ArrayList<Bar> bars = new ArrayList<>();
            if (_context == null) 
            {
                listener.onBars(bars);
                return;
            }

            final IHistory history = _context.getHistory();
            DateRangeHistoryRequest request = new DateRangeHistoryRequest();
            request.setHistory(history);
            request.setInstrument(instrument);
            request.setTimeFrame(timeFrame);
            request.setSide(side);
            // For frames where isNtb is true, the bounds are kept as given. Otherwise each bound
            // is replaced by history.getBarStart for the frame's period, so the time-bar loader
            // receives bar-aligned times.
            request.setStartDate(timeFrame.isNtb() ? from : history.getBarStart(timeFrame.toPeriod(), from));
            request.setEndDate(timeFrame.isNtb() ? to : history.getBarStart(timeFrame.toPeriod(), to));
            request.setListener(listener);

            loadHistorySafe(request);
        }
		catch (Exception exception)
        {
            listener.onError(exception);
        }
    }
    
    /**
     * Count-based counterpart of the builder above. The request carries barsCount and date
     * unchanged, and the loader adjusts them. Exceptions while building go to the listener's
     * onError.
     */
    private void requestHistory(Instrument instrument, TimeFrame timeFrame, OfferSide side, int barsCount, long date, IBarsListener listener)
    {
        try 
        {
            if (_context == null) 
            {
                listener.onBars(new ArrayList<Bar>());
                return;
            }

            BarsCountHistoryRequest request = new BarsCountHistoryRequest();
            request.setHistory(_context.getHistory());
            request.setInstrument(instrument);
            request.setTimeFrame(timeFrame);
            request.setSide(side);
            request.setBarsCount(barsCount);
            request.setDate(date);
            request.setListener(listener);
            
            loadHistorySafe(request);
        } 
		catch (Exception exception)
        {
            listener.onError(exception);
        }
    }
    
    /**
     * Only starts the load; its outcome arrives through the loader's progress callbacks, not
     * through a return value. A JFException thrown while starting repeats the loop as long as
     * nextRetry allows. When the retries run out, or for any other exception, the listener gets
     * onError and the loop stops. A start that throws nothing ends the loop on the first pass.
     */
    private void loadHistorySafe(HistoryRequest request)
    {   
        boolean isCompleted = false;
        while (!isCompleted)
        {
            try 
            {  
                // TICK and RANGE use feed-descriptor loaders keyed by the interval. Every other
                // periodicity uses the time-bar loaders, which work with the request's Period.
                switch (request.getTimeFrame().getPeriodicity())
                {
                    case TICK: 
                        // A request that is not a BarsCountHistoryRequest is cast to
                        // DateRangeHistoryRequest. Any other HistoryRequest class would throw
                        // there and land in the generic catch below.
                        if (BarsCountHistoryRequest.class.isInstance(request)) loadTickBarsAsync((BarsCountHistoryRequest) request);
                        else loadTickBarsAsync((DateRangeHistoryRequest) request);
                        break;
                    case RANGE: 
                        if (BarsCountHistoryRequest.class.isInstance(request)) loadRangeBarsAsync((BarsCountHistoryRequest) request);
                        else loadRangeBarsAsync((DateRangeHistoryRequest) request);
                        break;
                    default:
                        if (BarsCountHistoryRequest.class.isInstance(request)) loadTimeBarsAsync((BarsCountHistoryRequest) request);
                        else loadTimeBarsAsync((DateRangeHistoryRequest) request);
                }

                isCompleted = true;
            }
            catch (com.dalralix.api.JFException e) 
            {
                // nextRetry both checks the budget and uses one retry. Retries taken by
                // retryIncompleteLoad come from the same count, so the two retry paths together
                // are bounded by it.
                if (request.nextRetry())
                {
                    _log.debug(String.format("History request failed, retrying %d: %s ", request.getRetriesCount(), e.getMessage()));
                }
                else
                {
                    _log.debug("History request failed: " + e.getMessage());
                    request.getListener().onError(e);
                    isCompleted = true;
                }
            }
            catch (Exception e)
            {
                request.getListener().onError(e);
                isCompleted = true;
            }
        }
    }
    
    /**
     * An incomplete load re-runs the whole request from the start, and the partial list is dropped.
     * Each re-run uses up one of the request's retries; once they run out the listener gets an error.
     */
    private void retryIncompleteLoad(HistoryRequest request)
    {
        // The rerun goes back through loadHistorySafe. That means a JFException during the rerun
        // can take further retries from the same budget.
        if (request.nextRetry()) loadHistorySafe(request);
        else request.getListener().onError(new Exception("History load incomplete"));
    }
    
    /**
     * Reads barsCount bars of the request's period, ending at the request date. The end is capped
     * at the start of the bar at shift 0, so it never lies past that bar.
     */
    private void loadTimeBarsAsync(final BarsCountHistoryRequest request) throws Exception
    {
        _log.debug(String.format("Preparing to load bars... %s", request));
        
        final IHistory history = request.getHistory();
        final Period period = request.getPeriod();

        // Example: if the date normalizes to 12:00 and the bar at shift 0 starts at 11:00, the end
        // becomes 11:00. A normalized date of 10:00 would be kept. If getBar returns null, no cap
        // applies.
        long normalizedDate = history.getBarStart(period, request.getDate());
        final IBar lastFormedBar = history.getBar(request.getInstrument(), request.getPeriod(), request.getSide(), 0);  
        if (lastFormedBar != null)
        {
            long currentBarTime = history.getBarStart(period, lastFormedBar.getTime());
            if (normalizedDate > currentBarTime) normalizedDate = currentBarTime;
        }
        
        final ArrayList<Bar> bars = new ArrayList<>();
        // Only an initial size; the list grows past 100 as bars arrive.
        bars.ensureCapacity(100);
        _log.debug(String.format("Loading bars... %s (end date: %d)", request, normalizedDate));
        
        // The list is filled only by newBar, in the order the platform delivers the bars; ticks
        // are ignored. The listener receives the same list object that was filled here.
        history.readBars(
                request.getInstrument(), request.getPeriod(), request.getSide(), Filter.NO_FILTER, 
                request.getBarsCount(), normalizedDate, 10,
                new com.dalralix.api.LoadingDataListener()
                {
                    @Override
                    public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) { }
                    @Override
                    public void newBar(Instrument instrument, Period period, OfferSide side, long time, double open, double close, double low, double high, double vol)
                    {
                        // The callback supplies prices as open, close, low, high, while Bar takes
                        // open, high, low, close, so the arguments are reordered here.
                        bars.add(new Bar(time, open, high, low, close, vol));
                    }
                }, 
                new com.dalralix.api.LoadingProgressListener()
                {
                    @Override
                    public void dataLoaded(long start, long end, long currentPosition, String information) { }
                    @Override 
                    public void loadingFinished(boolean allDataLoaded, long start, long end, long currentPosition)
                    {
                        // Only a complete read delivers bars. Example: if the last bar read is at
                        // 10:00 and the shift-0 bar is at 11:00, that bar is appended. Equal times
                        // add nothing, and an empty list never gets it. A failure while fetching
                        // the shift-0 bar is only logged, and the list is still delivered.
                        if (allDataLoaded)
                        {
                            _log.debug(String.format("Load bars completed... %s", request));
                            try 
                            {
                                final IBar currentBar = history.getBar(request.getInstrument(), request.getPeriod(), request.getSide(), 0);
                                if (currentBar != null && bars != null && bars.size() > 0)
                                {
                                    Bar lastBar = bars.get(bars.size() - 1);
                                    if (lastBar.getTime() < currentBar.getTime()) 
                                    {
                                        bars.add(new Bar(currentBar));
                                    }
                                }
                            }
                            catch (Exception ex)
                            {
                                _log.debug(ex.toString());
                            }             
                                
                            request.getListener().onBars(bars);
                        }
                        else
                        {
                            // An incomplete read throws away this partial list, and the rerun
                            // builds a fresh one.
                            _log.debug("Load failed. Retrying...");
                            retryIncompleteLoad(request);
                        }
                    }
                    @Override 
                    public boolean stopJob() { return false; }
                });  
    }
    
    /**
     * Reads the bars between the request's start and end. The end is capped at the start of the
     * bar at shift 1, not shift 0. The shift-0 bar can then be appended after the read if it is
     * newer.
     */
    private void loadTimeBarsAsync(DateRangeHistoryRequest request) throws Exception
    {
        _log.debug(String.format("Preparing to load bars... %s", request));
        
        final IHistory history = request.getHistory();
        final Period period = request.getPeriod();
        
        long endDate = request.getEndDate();
        // Example: with an end of 12:30 and a shift-1 bar starting at 11:00, endDate becomes
        // 11:00; an end of 10:00 stays as it is.
        final IBar lastFormedBar = history.getBar(request.getInstrument(), request.getPeriod(), request.getSide(), 1);  
        if (lastFormedBar != null)
        {
            long lastBarTime = history.getBarStart(period, lastFormedBar.getTime());
            if (endDate > lastBarTime) endDate = lastBarTime;
        }

        long startDate = request.getStartDate();
        // When capping moved the end before the start, the start is moved to the previous bar
        // start before the end, so the span passed to readBars is not inverted.
        if (startDate > endDate)
        {
            startDate = history.getPreviousBarStart(period, endDate);
        }
        
        final ArrayList<Bar> bars = new ArrayList<>();
        bars.ensureCapacity(100);
        _log.debug(String.format("Loading bars... %s (start date: %d, end date: %d)", request, startDate, endDate));
        
        history.readBars(
                request.getInstrument(), request.getPeriod(), request.getSide(), startDate, endDate,
                new com.dalralix.api.LoadingDataListener()
                {
                    @Override
                    public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) { }
                    @Override
                    public void newBar(Instrument instrument, Period period, OfferSide side, long time, double open, double close, double low, double high, double vol)
                    {
                        // Same price reordering as the count-based loader: the callback gives
                        // open, close, low, high, and Bar takes open, high, low, close.
                        bars.add(new Bar(time, open, high, low, close, vol));
                    }
                }, 
                new com.dalralix.api.LoadingProgressListener()
                {
                    @Override
                    public void dataLoaded(long start, long end, long currentPosition, String information) { }
                    @Override 
                    public void loadingFinished(boolean allDataLoaded, long start, long end, long currentPosition)
                    {
                        // The append and delivery rules match the count-based loader. The shift-0
                        // bar is still taken from getBar, even though the range end was capped at
                        // shift 1.
                        if (allDataLoaded)
                        {
                            _log.debug(String.format("Load bars completed... %s", request));
                            try 
                            {
                                final IBar currentBar = history.getBar(request.getInstrument(), request.getPeriod(), request.getSide(), 0);

                                if (currentBar != null && bars.size() > 0)
                                {
                                    Bar lastBar = bars.get(bars.size() - 1);
                                    if (lastBar.getTime() < currentBar.getTime()) 
                                    {
                                        bars.add(new Bar(currentBar));
                                    }
                                }
                            }
                            catch (Exception ex)
                            {
                                _log.debug(ex.toString());
                            }             
                                
                            request.getListener().onBars(bars);
                        }
                        else
                        {
                            _log.debug("Load failed. Retrying...");
                            retryIncompleteLoad(request);
                        }
                    }
                    @Override 
                    public boolean stopJob() { return false; }
                });    
    }

    /**
     * Reads barsCount tick bars whose size comes from the time frame's interval through
     * TickBarSize.valueOf. The end time comes from the instrument's last tick, not from the
     * request date.
     */
    private void loadTickBarsAsync(final BarsCountHistoryRequest request) throws Exception
    {
        final IHistory history = request.getHistory();
        TickBarSize size = TickBarSize.valueOf(request.getTimeFrame().getInterval());
        final ITailoredFeedDescriptor<ITickBar> feedDescriptor = new TickBarFeedDescriptor(request.getInstrument(), size, request.getSide());
        
        // Example: a last tick at 5000 and a shift-1 feed bar at 4000 give an end of 4000. With no
        // shift-1 bar, the last tick time is used as it is.
        long normalizedDate = history.getTimeOfLastTick(request.getInstrument());
        final IBar lastBar = history.getFeedData(feedDescriptor, 1);
        if (lastBar != null && normalizedDate > lastBar.getTime()) normalizedDate = lastBar.getTime();
      
        final ArrayList<Bar> bars = new ArrayList<>();
        bars.ensureCapacity(100);
        _log.debug(String.format("Loading bars... %s (end date: %d)", request, normalizedDate));
        
        // The same descriptor is used for the read and for the shift-0 lookup at the end, so both
        // refer to the same side and bar size.
        history.readFeedData(
                feedDescriptor, request.getBarsCount(), normalizedDate, 10,
                new com.dalralix.api.feed.ITailoredFeedListener<ITickBar>()
                {
                    @Override public void onFeedData(final ITailoredFeedDescriptor<ITickBar> descriptor, final ITickBar bar)
                    {
                        bars.add(new Bar(bar.getTime(), bar.getOpen(), bar.getHigh(), bar.getLow(), bar.getClose(), bar.getVolume()));                   
                    }
                }, 
                new com.dalralix.api.LoadingProgressListener()
                {
                    @Override
                    public void dataLoaded(long start, long end, long currentPosition, String information) { }
                    @Override 
                    public void loadingFinished(boolean allDataLoaded, long start, long end, long currentPosition)
                    {
                        // Same completion rule as the time-bar loaders: on a complete read, the
                        // shift-0 feed bar is appended if it is newer than the last bar read, and
                        // the list is delivered. Otherwise the whole request is rerun.
                        if (allDataLoaded)
                        {
                            try 
                            {
                                final IBar currentBar = history.getFeedData(feedDescriptor, 0);
                                if (currentBar != null && bars != null && bars.size() > 0)
                                {
                                    Bar lastBar = bars.get(bars.size() - 1);
                                    if (lastBar.getTime() < currentBar.getTime()) 
                                    {
                                        bars.add(new Bar(currentBar));
                                    }
                                }
                            }
                            catch (Exception ex)
                            {
                                _log.debug(ex.toString());
                            }             
                                
                            request.getListener().onBars(bars);
                        }
                        else
                        {
                            _log.debug("Load failed. Retrying...");
                            retryIncompleteLoad(request);
                        }
                    }
                    @Override 
                    public boolean stopJob() { return false; }
                });    
    }
    
     /**
      * Reads tick bars between the request's start and end. An end of zero or less means up to the
      * latest, as described for the range-bar variant below.
      */
     private void loadTickBarsAsync(DateRangeHistoryRequest request) throws Exception
    {
        final IHistory history = request.getHistory();
        TickBarSize size = TickBarSize.valueOf(request.getTimeFrame().getInterval());
        final ITailoredFeedDescriptor<ITickBar> feedDescriptor = new TickBarFeedDescriptor(request.getInstrument(), size, request.getSide());
                    
        long endDate = request.getEndDate();
        final IBar lastBar = history.getFeedData(feedDescriptor, 1);
        // Examples with a shift-1 bar at 4000: an end of 0 or 9000 becomes 4000, and an end of
        // 3000 stays. Without that bar, an end of 0 becomes the current system time, and a
        // positive end is kept.
        if (lastBar != null && (endDate <= 0L || endDate > lastBar.getTime())) endDate = lastBar.getTime();
        else if (endDate <= 0L) endDate = new Date().getTime();
        
        long startDate = request.getStartDate();
        // If the start is after the adjusted end, it moves to the time of the feed bar at shift 2.
        // When that bar is missing, it moves to one Period.DAILY interval before the end.
        if (startDate > endDate)
        {
            final IBar prevBar = history.getFeedData(feedDescriptor, 2);
            if (prevBar != null) startDate = prevBar.getTime();
            else  startDate = endDate - Period.DAILY.getInterval();
        }
          
        final ArrayList<Bar> bars = new ArrayList<>();
        bars.ensureCapacity(100);
        // Only the end date is logged; the start chosen above is not shown.
        _log.debug(String.format("Loading bars... %s (end date: %d)", request, endDate));
        
        history.readFeedData(
                feedDescriptor, startDate, endDate,
                new com.dalralix.api.feed.ITailoredFeedListener<ITickBar>()
                {
                    @Override public void onFeedData(final ITailoredFeedDescriptor<ITickBar> descriptor, final ITickBar bar)
                    {
                        bars.add(new Bar(bar.getTime(), bar.getOpen(), bar.getHigh(), bar.getLow(), bar.getClose(), bar.getVolume()));                   
                    }
                }, 
                new com.dalralix.api.LoadingProgressListener()
                {
                    @Override
                    public void dataLoaded(long start, long end, long currentPosition, String information) { }
                    @Override 
                    public void loadingFinished(boolean allDataLoaded, long start, long end, long currentPosition)
                    {
                        // Completion handling is identical to the other feed loaders: append the
                        // newer shift-0 bar, deliver the list, or rerun on an incomplete read.
                        if (allDataLoaded)
                        {
                            try 
                            {
                                final IBar currentBar = history.getFeedData(feedDescriptor, 0);
                                if (currentBar != null && bars != null && bars.size() > 0)
                                {
                                    Bar lastBar = bars.get(bars.size() - 1);
                                    if (lastBar.getTime() < currentBar.getTime()) 
                                    {
                                        bars.add(new Bar(currentBar));
                                    }
                                }
                            }
                            catch (Exception ex)
                            {
                                _log.debug(ex.toString());
                            }             
                                
                            request.getListener().onBars(bars);
                        }
                        else
                        {
                            _log.debug("Load failed. Retrying...");
                            retryIncompleteLoad(request);
                        }
                    }
                    @Override 
                    public boolean stopJob() { return false; }
                });    
    }
     
    /**
     * Range-bar counterpart of the count-based tick-bar loader. The price range comes from the
     * time frame's interval through PriceRange.valueOf. The end is the earlier of the last tick
     * time and the shift-1 feed bar's time.
     */
    private void loadRangeBarsAsync(BarsCountHistoryRequest request) throws Exception
    {
        final IHistory history = request.getHistory();
        PriceRange range = PriceRange.valueOf(request.getTimeFrame().getInterval());
        final ITailoredFeedDescriptor<IRangeBar> feedDescriptor = new RangeBarFeedDescriptor(request.getInstrument(), range, request.getSide());

        long normalizedDate = history.getTimeOfLastTick(request.getInstrument());
        final IBar lastBar = history.getFeedData(feedDescriptor, 1);
        // Example: a last tick at 5000 and a shift-1 bar at 4000 give an end of 4000. A shift-1
        // bar at 6000 leaves the end at 5000.
        if (lastBar != null && normalizedDate > lastBar.getTime()) normalizedDate = lastBar.getTime();
      
        final ArrayList<Bar> bars = new ArrayList<>();
        bars.ensureCapacity(100);
        _log.debug(String.format("Loading bars... %s (end date: %d)", request, normalizedDate));
        
        history.readFeedData(
                feedDescriptor, request.getBarsCount(), normalizedDate, 10,
                new com.dalralix.api.feed.ITailoredFeedListener<IRangeBar>()
                {
                    @Override public void onFeedData(final ITailoredFeedDescriptor<IRangeBar> descriptor, final IRangeBar bar)
                    {
                        bars.add(new Bar(bar.getTime(), bar.getOpen(), bar.getHigh(), bar.getLow(), bar.getClose(), bar.getVolume()));
                    }
                }, 
                new com.dalralix.api.LoadingProgressListener()
                {
                    @Override
                    public void dataLoaded(long start, long end, long currentPosition, String information) { }
                    @Override 
                    public void loadingFinished(boolean allDataLoaded, long start, long end, long currentPosition)
                    {
                        // A complete read delivers the list, with the shift-0 range bar appended
                        // when it is newer than the last bar read. An incomplete read reruns the
                        // request through retryIncompleteLoad.
                        if (allDataLoaded)
                        {
                            try 
                            {
                                final IBar currentBar = history.getFeedData(feedDescriptor, 0);
                                if (currentBar != null && bars != null && bars.size() > 0)
                                {
                                    Bar lastBar = bars.get(bars.size() - 1);
                                    if (lastBar.getTime() < currentBar.getTime()) 
                                    {
                                        bars.add(new Bar(currentBar));
                                    }
                                }
                            }
                            catch (Exception ex)
                            {
                                _log.debug(ex.toString());
                            }             
                                
                            request.getListener().onBars(bars);
                        }
                        else
                        {
                            _log.debug("Load failed. Retrying...");
                            retryIncompleteLoad(request);
                        }
                    }
                    @Override 
                    public boolean stopJob() { return false; }
                });    
    }
    
    /**
     * Range-bar counterpart of the date-range tick-bar loader, using the same rules for choosing
     * the start and end.
     */
    private void loadRangeBarsAsync(DateRangeHistoryRequest request) throws Exception
    {
        final IHistory history = request.getHistory();
        PriceRange range = PriceRange.valueOf(request.getTimeFrame().getInterval());
        final ITailoredFeedDescriptor<IRangeBar> feedDescriptor = new RangeBarFeedDescriptor(request.getInstrument(), range, request.getSide());
          
        long endDate = request.getEndDate();
        final IBar lastBar = history.getFeedData(feedDescriptor, 1);
        // As in the tick-bar variant, an end of zero or less means "up to the latest".
        if (lastBar != null && (endDate <= 0L || endDate > lastBar.getTime())) endDate = lastBar.getTime();
        else if (endDate <= 0L) endDate = new Date().getTime();
        
        // As in the tick-bar variant, a start that is later than the end falls back to the shift-2
        // bar time, or to one daily interval before the end.
        long startDate = request.getStartDate();
        if (startDate > endDate)
        {
            final IBar prevBar = history.getFeedData(feedDescriptor, 2);
            if (prevBar != null) startDate = prevBar.getTime();
            else  startDate = endDate - Period.DAILY.getInterval();
        }
          
        final ArrayList<Bar> bars = new ArrayList<>();
        bars.ensureCapacity(100);
        _log.debug(String.format("Loading bars... %s (end date: %d)", request, endDate));
        
        history.readFeedData(
                feedDescriptor, startDate, endDate,
                new com.dalralix.api.feed.ITailoredFeedListener<IRangeBar>()
                {
                    @Override public void onFeedData(final ITailoredFeedDescriptor<IRangeBar> descriptor, final IRangeBar bar)
                    {
                        bars.add(new Bar(bar.getTime(), bar.getOpen(), bar.getHigh(), bar.getLow(), bar.getClose(), bar.getVolume()));
                    }
                }, 
                new com.dalralix.api.LoadingProgressListener()
                {
                    @Override
                    public void dataLoaded(long start, long end, long currentPosition, String information) { }
                    @Override 
                    public void loadingFinished(boolean allDataLoaded, long start, long end, long currentPosition)
                    {
                        // Same completion handling as the other feed loaders; the shift-0 lookup
                        // uses the same range descriptor as the read.
                        if (allDataLoaded)
                        {
                            try 
                            {
                                final IBar currentBar = history.getFeedData(feedDescriptor, 0);
                                if (currentBar != null && bars != null && bars.size() > 0)
                                {
                                    Bar lastBar = bars.get(bars.size() - 1);
                                    if (lastBar.getTime() < currentBar.getTime()) 
                                    {
                                        bars.add(new Bar(currentBar));
                                    }
                                }
                            }
                            catch (Exception ex)
                            {
                                _log.debug(ex.toString());
                            }             
                                
                            request.getListener().onBars(bars);
                        }
                        else
                        {
                            _log.debug("Load failed. Retrying...");
                            retryIncompleteLoad(request);
                        }
                    }
                    @Override 
                    public boolean stopJob() { return false; }
                });    
    }
    
    /**
     * Reads raw ticks between from and to, and delivers them all in a single onTicks call. This
     * path has no retry. Exceptions thrown while starting the read go to the listener's onError.
     */
    public void requestTicks(Instrument instrument, long from, long to, ITicksListener listener)
    {
        try 
        {
            final ArrayList<Tick> ticks = new ArrayList<>();
            if (_context == null) 
            {
                listener.onTicks(ticks);
                return;
            }

            final IHistory history = _context.getHistory();
            long lastTickTime = history.getTimeOfLastTick(instrument);
            // Examples with a last tick at 5000: a to of 0, -1 or 9000 becomes 5000, and 3000
            // stays. Without a positive last tick time, a to of exactly 0 becomes the current
            // system time; any other value is kept.
            if (lastTickTime > 0L && (to <= 0L || to > lastTickTime)) to = lastTickTime;
            else if (to == 0L) to = new Date().getTime();
			
            _log.debug(String.format("Loading ticks... %s (start date: %d, end date: %d)", instrument, from, to));
            ticks.ensureCapacity(10000);
            _context.getHistory().readTicks(instrument, from, to, new com.dalralix.api.LoadingDataListener()
            {
                @Override
                public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol)
                {
                    // The callback gives ask, bid, askVol, bidVol, while Tick takes ask, askVol,
                    // bid, bidVol, so the arguments are reordered here.
                    ticks.add(new Tick(time, ask, askVol, bid, bidVol));
                }
                @Override
                public void newBar(Instrument instrument, Period period, OfferSide side, long time, double open, double close, double low, double high, double vol) { }
            }, new com.dalralix.api.LoadingProgressListener() 
            {
                @Override
                public boolean stopJob() { return false; }
                @Override
                public void dataLoaded(long start, long end, long currentPosition, String information) { }
                @Override 
                public void loadingFinished(boolean allDataLoaded, long start, long end, long currentPosition)
                {
                    // Called whether or not allDataLoaded is true, so an incomplete read still
                    // delivers whatever ticks arrived, with no error raised.
                    listener.onTicks(ticks);
                }
            });  
        }
        catch (Exception ex)
        {
            listener.onError(ex);
        }  	
    }
}
