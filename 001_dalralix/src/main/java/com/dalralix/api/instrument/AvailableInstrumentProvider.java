/*
 * Keeps the instruments, instrument groups, exotic instruments and market records this client may
 * use, and converts between feed-info and feed-descriptor objects. init reads the JSON held under
 * "allowedInstruments" and passes it, with the provider's own collections, to
 * Instrumentarium.parseAuthInfo. authorized then asks the transport for details on every market
 * whose short name is already a key in markets, and updateMarketInfo merges the reply into those
 * existing records. So init should run before authorized, and authorized before replies arrive.
 * The static stringToFeedInfo rebuilds a FeedInfo from its "key=value" text form and reaches the
 * instrument map through INSTANCE.
 */
package com.dalralix.api.instrument;

import com.dalralix.api.DataType;
import com.dalralix.api.Filter;
import com.dalralix.api.ITimedData;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.ReversalAmount;
import com.dalralix.api.TickBarSize;
import com.dalralix.api.feed.CreationPoint;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.api.feed.FeedDescriptor;
import com.dalralix.api.feed.FeedInfo;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.IFeedInfo;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.api.feed.ITailoredFeedInfo;
import com.dalralix.api.feed.util.KagiFeedDescriptor;
import com.dalralix.api.feed.util.KagiFeedInfo;
import com.dalralix.api.feed.util.LineBreakFeedDescriptor;
import com.dalralix.api.feed.util.LineBreakFeedInfo;
import com.dalralix.api.feed.util.PointAndFigureFeedDescriptor;
import com.dalralix.api.feed.util.PointAndFigureFeedInfo;
import com.dalralix.api.feed.util.RangeBarFeedDescriptor;
import com.dalralix.api.feed.util.RangeBarFeedInfo;
import com.dalralix.api.feed.util.RenkoFeedDescriptor;
import com.dalralix.api.feed.util.RenkoFeedInfo;
import com.dalralix.api.feed.util.TickBarFeedDescriptor;
import com.dalralix.api.feed.util.TickBarFeedInfo;
import com.dalralix.api.feed.util.TimePeriodAggregationFeedDescriptor;
import com.dalralix.api.feed.util.TimePeriodAggregationFeedInfo;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.dds3.transport.msg.api.MarketRequestMessage;
import com.dalralix.dds3.transport.msg.api.MarketResponseMessage;
import com.dalralix.dds4.transport.client.ITransportClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class which is responsible to keep and provide actual instrument information
 */
public class AvailableInstrumentProvider implements IFinancialInstrumentProvider {
	/** The static logger */
	private static final Logger LOGGER = LoggerFactory.getLogger(AvailableInstrumentProvider.class);

	private static final long RESPONSE_TIMEOUT_SEC = 20;

	/**
	 * Shared instance; authorized and stringToFeedInfo read their data through it, not through any
	 * other object.
	 */
	public final static AvailableInstrumentProvider INSTANCE = new AvailableInstrumentProvider();

	/**
	 * Property key that init reads the JSON text from.
	 */
	private static final String INSTRUMENTS = "allowedInstruments";

	/**
	 * Keyed by the instrument's string form, which is the key addAvailableInstrument stores under;
	 * getInstrument, getInstruments and addAvailableInstrument hold this map's lock while using
	 * it.
	 */
	private final Map<String, Instrument> availableInstruments = new HashMap<>();
	private final Map<String, IInstrumentGroup> availableGroups = new HashMap<>();
	/**
	 * Returned as is by getExoticInstruments, so callers see this live set, not a copy.
	 */
	private final Set<Instrument> exoticInstruments = new HashSet<>();

	/**
	 * Keyed by market short name; its key set is the request list in authorized and the lookup
	 * table in updateMarketInfo.
	 */
	private Map<String, MarketInfo> markets = new ConcurrentHashMap<>();

	/**
	 * Holds the result of sendMessageNaive, so a send that returns false leaves this false and the
	 * next authorized call sends again.
	 */
	private boolean initialized = false;

	/**
	 * A null or empty Properties only logs a warning and passes nothing to parseAuthInfo. A
	 * missing, empty or unparsable "allowedInstruments" value still reaches parseAuthInfo, as a
	 * null JSONObject, so that call decides what no data means.
	 */
	public void init(Properties settings) {
		if (settings != null && !settings.isEmpty()) {
			JSONObject instrumentsJson = null;
			String instrumentsAsString = settings.getProperty(INSTRUMENTS);
			if (!ObjectUtils.isNullOrEmpty(instrumentsAsString)) {
				try {
					instrumentsJson = new JSONObject(instrumentsAsString);
				} catch (Exception e) {
					// A malformed JSON string is logged and not rethrown, so init carries on with
					// a null object.
					LOGGER.error(e.getMessage(), e);
				}
			}

			Instrumentarium.parseAuthInfo(instrumentsJson, availableInstruments, availableGroups,
					exoticInstruments, markets);
		} else {
			LOGGER.warn("AUTH settings are empty. Initialization AvailableInstrumentProvider failed.");
		}
	}

	/**
	 * Sends one market request naming every short name currently in markets; once a send reports
	 * success, later calls do nothing.
	 */
	public void authorized(ITransportClient transportClient) {
		if (!initialized) {
			MarketRequestMessage marketRequest = new MarketRequestMessage();
			marketRequest.setMarketShortNames(INSTANCE.getMarkets().keySet());
			initialized = transportClient.sendMessageNaive(marketRequest);
		}
	}

	/**
	 * Each market in the response must already be a key in markets: a short name with no entry
	 * gives a null marketInfo and addInfo then throws NullPointerException.
	 */
	public void updateMarketInfo(MarketResponseMessage msg) {
		for (com.dalralix.dds3.transport.msg.api.MarketInfo mi : msg.getMarkets().values()) {
			MarketInfo marketInfo = markets.get(mi.getShortName());
			marketInfo.addInfo(mi);
		}
	}

	/**
	 * Reads the map without taking its lock and logs a miss only at trace level; an unknown name
	 * returns null.
	 */
	@Override
	@Deprecated
	public IFinancialInstrument getFinancialInstrument(String instrument) {
		IFinancialInstrument financialInstrument = availableInstruments.get(instrument);
		if (financialInstrument == null) {
			LOGGER.trace(String.format("IFinancialInstrument with name \"%s\" is not registered by AvailableInstrumentProvider.", instrument));
		}
		return financialInstrument;
	}

	/**
	 * Instrument is itself an IFinancialInstrument, so the argument is returned unchanged.
	 */
	@Override
	public IFinancialInstrument getFinancialInstrument(Instrument instrument) {
		return instrument;
	}

	/**
	 * Looks up under the map lock and logs a warning on a miss; returns null for a name never
	 * added.
	 */
	@Override
	public Instrument getInstrument(String instrumentAsString) {
		Instrument instrument = null;
		synchronized(availableInstruments) {			
			instrument = availableInstruments.get(instrumentAsString);
		}
		if (instrument == null) {
			LOGGER.warn(String.format("Instrument with name \"%s\" is not registered by AvailableInstrumentProvider.", instrumentAsString));
		}
		return instrument;
	}

	/**
	 * Plain cast; any IFinancialInstrument that is not an Instrument throws ClassCastException.
	 */
	@Override
	public Instrument getInstrument(IFinancialInstrument financialInstrument) {
		return (Instrument)financialInstrument;
	}

	@Override
    public Set<IFinancialInstrument> getFinancialInstruments() {
		return new HashSet<>(availableInstruments.values());
	}

	/**
	 * Copies under the lock, so instruments added later do not show up in, or disturb, the
	 * caller's set.
	 */
	public Set<Instrument> getInstruments() {
		Set<Instrument> copyOfInstruments = new HashSet<Instrument>();
		synchronized(availableInstruments) {
			copyOfInstruments.addAll(availableInstruments.values());
		}
		return copyOfInstruments;
	}

    /**
     * Copies one element at a time into a new array whose runtime type is IFinancialInstrument[].
     * Storing other IFinancialInstrument types into it later therefore does not throw
     * ArrayStoreException; an empty input gives an empty array.
     */
    public IFinancialInstrument[] convertToFinancialInstrumentArray(Instrument[] instruments) {
		IFinancialInstrument[] financialInstruments = new IFinancialInstrument[instruments.length];
		for (int i = 0; i < instruments.length; i++) {
			financialInstruments[i] = instruments[i];
		}

		return financialInstruments;
	}

	/**
	 * Returns null and logs a warning when the group name is not registered.
	 */
	@Override
	public IInstrumentGroup getGroup(String groupName) {
		IInstrumentGroup group = availableGroups.get(groupName);
		if (group == null) {
			LOGGER.warn(String.format("IInstrumentGroup with name \"%s\" is not registered by AvailableInstrumentProvider.", groupName));
		}
		return group;
	}

	@Override
	public Set<IInstrumentGroup> getGroups() {
		return new HashSet<>(availableGroups.values());
	}

	/**
	 * A null or empty map does nothing; names that Instrument.fromString cannot resolve are
	 * skipped without a log, and each Integer leverage is passed on as a double.
	 */
	public void updateInstrumentLeverages(Map<String, Integer> instrumentLeverages) {
		if (!ObjectUtils.isNullOrEmpty(instrumentLeverages)) {
			for (Map.Entry<String, Integer> instrumentLeverage : instrumentLeverages.entrySet()) {
				Instrument instrument = Instrument.fromString(instrumentLeverage.getKey());
				if (instrument != null) {
					Instrumentarium.setLeverage(instrument, instrumentLeverage.getValue().doubleValue());
				}
			}
		}		
	}

	@Override
	public Set<Instrument> getExoticInstruments() {
		return exoticInstruments;
	}

	public Map<String, MarketInfo> getMarkets() {
		return markets;
	}
	
	/**
	 * Goes through toString so the map key matches the string form used by the other overload.
	 */
	public void addAvailableInstrument(Instrument instrument) {
		addAvailableInstrument(instrument.toString());
	}

	/**
	 * A null name is ignored and an unresolvable name only logs a warning. An existing key keeps
	 * its first instrument; the info log is written even when nothing new was stored.
	 */
	public void addAvailableInstrument(String instrumentStr) {
		if(instrumentStr != null) {
			Instrument instrument = Instrument.fromString(instrumentStr);
			if(instrument != null) {
				synchronized (availableInstruments) {
					if (!availableInstruments.containsKey(instrumentStr)) {
						availableInstruments.put(instrumentStr, instrument);
					}
				}
				LOGGER.info("New available instrument [{}] has been added to the system", instrumentStr);
			} else {
				LOGGER.warn("Cannot add unknown instrument [{}]. Please relogin.", instrumentStr);
			}
		}
	}
	
	/**
	 * Copies the eight common fields one for one; the instrument is cast to Instrument, so other
	 * IFinancialInstrument types throw ClassCastException.
	 */
	public IFeedDescriptor convertToFeedDescriptor(IFeedInfo feedInfo) {
		
		IFeedDescriptor feedDescriptor = new FeedDescriptor(feedInfo.getDataType(), (Instrument)feedInfo.getFinancialInstrument(), feedInfo.getPeriod(), feedInfo.getOfferSide(), feedInfo.getPriceRange(), feedInfo.getReversalAmount(), feedInfo.getTickBarSize(), feedInfo.getFilter()); 
		
		return feedDescriptor;
	}
	
	/**
	 * Chooses the descriptor class from the runtime type of feedInfo, passing only the fields that
	 * descriptor takes. A plain FeedInfo is tested last, after every specialised type, and its
	 * result is cast raw to the tailored type. Any other type returns null.
	 */
	public <T extends ITimedData> ITailoredFeedDescriptor<T> convertToFeedDescriptor(ITailoredFeedInfo<T> feedInfo) {
		ITailoredFeedDescriptor feedDescriptor = null;
		if (feedInfo instanceof KagiFeedInfo) {
			feedDescriptor = new KagiFeedDescriptor((Instrument)feedInfo.getFinancialInstrument(), 
					feedInfo.getOfferSide(), 
					feedInfo.getPriceRange(),
					feedInfo.getTimeSession(),
					feedInfo.getCreationPoint(),
					feedInfo.getPeriod());
		} else if (feedInfo instanceof LineBreakFeedInfo) {
			feedDescriptor = new LineBreakFeedDescriptor((Instrument)feedInfo.getFinancialInstrument(), 
					feedInfo.getOfferSide(),
					feedInfo.getTimeSession(), 
					feedInfo.getCreationPoint(), 
					feedInfo.getLineBreakLookback(),
					feedInfo.getPeriod());
		} else if (feedInfo instanceof PointAndFigureFeedInfo) {
			feedDescriptor = new PointAndFigureFeedDescriptor((Instrument)feedInfo.getFinancialInstrument(), 
					feedInfo.getPriceRange(), 
					feedInfo.getReversalAmount(), 
					feedInfo.getOfferSide(), 
					feedInfo.getPeriod(),
					feedInfo.getDataInterpolationDescriptor());
		} else if (feedInfo instanceof RangeBarFeedInfo) {
			feedDescriptor = new RangeBarFeedDescriptor((Instrument)feedInfo.getFinancialInstrument(), 
					feedInfo.getPriceRange(), 
					feedInfo.getOfferSide(),
					feedInfo.getPeriod(),
					feedInfo.getDataInterpolationDescriptor());
		} else if (feedInfo instanceof RenkoFeedInfo) {
			feedDescriptor = new RenkoFeedDescriptor((Instrument)feedInfo.getFinancialInstrument(),
					feedInfo.getPriceRange(),
					feedInfo.getOfferSide(),
					feedInfo.getTimeSession(),
					feedInfo.getCreationPoint(),
					feedInfo.getPeriod());
		} else if (feedInfo instanceof TickBarFeedInfo) {
			feedDescriptor = new TickBarFeedDescriptor((Instrument)feedInfo.getFinancialInstrument(), 
					feedInfo.getTickBarSize(), 
					feedInfo.getOfferSide(),
					feedInfo.getPeriod());
		} else if (feedInfo instanceof TimePeriodAggregationFeedInfo) {
			feedDescriptor = new TimePeriodAggregationFeedDescriptor((Instrument)feedInfo.getFinancialInstrument(),
					feedInfo.getPeriod(), 
					feedInfo.getOfferSide(),
					feedInfo.getFilter());
		} else if (feedInfo instanceof FeedInfo) {
			feedDescriptor = (ITailoredFeedDescriptor)convertToFeedDescriptor((FeedInfo)feedInfo);
		}
		
		return feedDescriptor;
	}
	
	/**
	 * Mirror of the tailored convertToFeedDescriptor: the descriptor's runtime type picks the info
	 * class, FeedDescriptor is tested last, and an unmatched type returns null.
	 */
	public <T extends ITimedData> ITailoredFeedInfo<T> convertToFeedInfo(ITailoredFeedDescriptor<T> tailoredFeedDescriptor) {
		ITailoredFeedInfo tailoredFeedInfo = null;
		if (tailoredFeedDescriptor instanceof KagiFeedDescriptor) {
			tailoredFeedInfo = new KagiFeedInfo(tailoredFeedDescriptor.getInstrument(), 
					tailoredFeedDescriptor.getOfferSide(), 
					tailoredFeedDescriptor.getPriceRange(),
					tailoredFeedDescriptor.getTimeSession(),
					tailoredFeedDescriptor.getCreationPoint(),
					tailoredFeedDescriptor.getPeriod());
		} else if (tailoredFeedDescriptor instanceof LineBreakFeedDescriptor) {
			tailoredFeedInfo = new LineBreakFeedInfo(tailoredFeedDescriptor.getInstrument(), 
					tailoredFeedDescriptor.getOfferSide(),
					tailoredFeedDescriptor.getTimeSession(), 
					tailoredFeedDescriptor.getCreationPoint(), 
					tailoredFeedDescriptor.getLineBreakLookback(),
					tailoredFeedDescriptor.getPeriod());
		} else if (tailoredFeedDescriptor instanceof PointAndFigureFeedDescriptor) {
			tailoredFeedInfo = new PointAndFigureFeedInfo(tailoredFeedDescriptor.getInstrument(), 
					tailoredFeedDescriptor.getPriceRange(), 
					tailoredFeedDescriptor.getReversalAmount(), 
					tailoredFeedDescriptor.getOfferSide(), 
					tailoredFeedDescriptor.getPeriod(),
					tailoredFeedDescriptor.getDataInterpolationDescriptor());
		} else if (tailoredFeedDescriptor instanceof RangeBarFeedDescriptor) {
			tailoredFeedInfo = new RangeBarFeedInfo(tailoredFeedDescriptor.getInstrument(), 
					tailoredFeedDescriptor.getPriceRange(), 
					tailoredFeedDescriptor.getOfferSide(),
					tailoredFeedDescriptor.getPeriod(),
					tailoredFeedDescriptor.getDataInterpolationDescriptor());
		} else if (tailoredFeedDescriptor instanceof RenkoFeedDescriptor) {
			tailoredFeedInfo = new RenkoFeedInfo(tailoredFeedDescriptor.getInstrument(),
					tailoredFeedDescriptor.getPriceRange(),
					tailoredFeedDescriptor.getOfferSide(),
					tailoredFeedDescriptor.getTimeSession(),
					tailoredFeedDescriptor.getCreationPoint(),
					tailoredFeedDescriptor.getPeriod());
		} else if (tailoredFeedDescriptor instanceof TickBarFeedDescriptor) {
			tailoredFeedInfo = new TickBarFeedInfo(tailoredFeedDescriptor.getInstrument(), 
					tailoredFeedDescriptor.getTickBarSize(), 
					tailoredFeedDescriptor.getOfferSide(),
					tailoredFeedDescriptor.getPeriod());
		} else if (tailoredFeedDescriptor instanceof TimePeriodAggregationFeedDescriptor) {
			tailoredFeedInfo = new TimePeriodAggregationFeedInfo(tailoredFeedDescriptor.getInstrument(),
					tailoredFeedDescriptor.getPeriod(), 
					tailoredFeedDescriptor.getOfferSide(),
					tailoredFeedDescriptor.getFilter());
		} else if (tailoredFeedDescriptor instanceof FeedDescriptor) {
			tailoredFeedInfo = (ITailoredFeedInfo)convertToFeedInfo((FeedDescriptor)tailoredFeedDescriptor);
		}
		
		return tailoredFeedInfo;
	}
	
	/**
	 * Copies the same eight fields as the IFeedInfo-to-descriptor conversion, in the same order.
	 */
	public IFeedInfo convertToFeedInfo(IFeedDescriptor feedDescriptor) {
		IFeedInfo feedInfo = new FeedInfo(feedDescriptor.getDataType(), feedDescriptor.getInstrument(), feedDescriptor.getPeriod(), feedDescriptor.getOfferSide(), feedDescriptor.getPriceRange(), feedDescriptor.getReversalAmount(), feedDescriptor.getTickBarSize(), feedDescriptor.getFilter()); 
		
		return feedInfo;
	}
	
	public Set<IFinancialInstrument> convertToFinancialInstrumentSet(Set<Instrument> instruments) {
		Set<IFinancialInstrument> subscribedFinancialInstrument = new HashSet<>();
		for (Instrument instrument: instruments) {
			subscribedFinancialInstrument.add(instrument);
		}
		return subscribedFinancialInstrument;
	}
	
	/**
	 * Each element is cast to Instrument, so one element of another IFinancialInstrument type
	 * throws ClassCastException partway through.
	 */
	public Set<Instrument> convertToInstrumentSet(Set<IFinancialInstrument > financialInstruments) {
		Set<Instrument> instruments = new HashSet<>();
		for (IFinancialInstrument instrument: financialInstruments) {
			instruments.add((Instrument)instrument);
		}
		return instruments;
	}
	
    /**
     * Parses text of the form "Name[key=value,key=value]". Each key is found with indexOf and
     * needs start > 0, so a key at index 0 is ignored. A value runs from just after "=" to the
     * next comma, or to the first "]" when no comma follows; with no "]" the substring throws. For
     * "X[offerSide=bid]", the key starts at 2, the value at 12, the end is 15, giving "bid", which
     * becomes "BID" before OfferSide.valueOf. Any enum name that does not match throws
     * IllegalArgumentException out of this method.
     */
    public static FeedInfo stringToFeedInfo(String paramValue) {
		FeedInfo fd = new FeedInfo();
		
		// Position of the first "]" in the whole string, used as the end of whichever value is
		// last.
		int searchEnd = paramValue.indexOf("]");
		
		int start = paramValue.indexOf("period=");
        if (start > 0) {
        	int end = paramValue.indexOf(",", start);
        	if (end < 0 ) {
        		end = searchEnd;
        	}
			// Each offset added to start is the length of its key, such as 7 for "period=".
			String value = paramValue.substring(start + 7, end);
			fd.setPeriod(Period.valueOfToString(value));
		}
        
		start = paramValue.indexOf("dataType=");
        if (start > 0) {
        	int end = paramValue.indexOf(",", start);
        	if (end < 0 ) {
        		end = searchEnd;
        	}
			String value = paramValue.substring(start + 9, end);
			fd.setDataType(DataType.valueOf(value));
		}
		
		start = paramValue.indexOf("financialInstrument=");
		if (start > 0) {
			// Here start is moved past the key before the comma search, unlike the other keys; the
			// result is the same because the key has no comma.
			start += 20;
        	int end = paramValue.indexOf(",", start);
        	if (end < 0 ) {
        		end = searchEnd;
        	}
			IFinancialInstrument financialInstrument = null;
			String value = paramValue.substring(start, end);
			// Only a value containing the pairs separator is looked up, through the
			// registered-name map. Otherwise, or when the name is unknown, the instrument is set
			// to null rather than left unset.
			if (value.contains(Instrument.getPairsSeparator())) {
				financialInstrument = AvailableInstrumentProvider.INSTANCE.getFinancialInstrument(value);	
			} 
			fd.setFinancialInstrument(financialInstrument);
		}
		
		start = paramValue.indexOf("offerSide=");
		if (start > 0) {
        	int end = paramValue.indexOf(",", start);
        	if (end < 0 ) {
        		end = searchEnd;
        	}
			String value = paramValue.substring(start + 10, end);
			fd.setOfferSide(OfferSide.valueOf(value.toUpperCase()));
		}
		
		start = paramValue.indexOf("priceRange=");
		if (start > 0) {
        	int end = paramValue.indexOf(",", start);
        	if (end < 0 ) {
        		end = searchEnd;
        	}
			String value = paramValue.substring(start + 11, end);
			fd.setPriceRange(PriceRange.valueOf(value));
		}
		
		start = paramValue.indexOf("reversalAmount=");
		if (start > 0) {
        	int end = paramValue.indexOf(",", start);
        	if (end < 0 ) {
        		end = searchEnd;
        	}
			String value = paramValue.substring(start + 15, end);
			fd.setReversalAmount(ReversalAmount.valueOf(value));
		}
		
		start = paramValue.indexOf("tickBarSize=");
		if (start > 0) {
        	int end = paramValue.indexOf(",", start);
        	if (end < 0 ) {
        		end = searchEnd;
        	}
			String value = paramValue.substring(start + 12, end);
			fd.setTickBarSize(TickBarSize.valueOf(value));
		}
		
		start = paramValue.indexOf("filter=");
		if (start > 0) {
        	int end = paramValue.indexOf(",", start);
        	if (end < 0 ) {
        		end = searchEnd;
        	}
			String value = paramValue.substring(start + 7, end);
			fd.setFilter(Filter.valueOf(value));
		}
		
		start = paramValue.indexOf("timeSession=");
		if (start > 0) {
        	int end = paramValue.indexOf(",", start);
        	if (end < 0 ) {
        		end = searchEnd;
        	}
			String value = paramValue.substring(start + 12, end);
			fd.setTimeSession(Period.valueOfToString(value));
		}
		
		// Parsed after "timeSession=", so when both keys appear this value overwrites the time
		// session.
		start = paramValue.indexOf("renkoSession=");
		if (start > 0) {
        	int end = paramValue.indexOf(",", start);
        	if (end < 0 ) {
        		end = searchEnd;
        	}
			String value = paramValue.substring(start + 13, end);
			fd.setTimeSession(Period.valueOfToString(value));
		}
		
		start = paramValue.indexOf("creationPoint=");
		if (start > 0) {
        	int end = paramValue.indexOf(",", start);
        	if (end < 0 ) {
        		end = searchEnd;
        	}
			String value = paramValue.substring(start + 14, end);
			fd.setCreationPoint(CreationPoint.valueOf(value));
		}
		
		// Parsed after "creationPoint=" and writes the same field, so when both keys appear this
		// one wins.
		start = paramValue.indexOf("renkoCreationPoint=");
		if (start > 0) {
        	int end = paramValue.indexOf(",", start);
        	if (end < 0 ) {
        		end = searchEnd;
        	}
			String value = paramValue.substring(start + 19, end);
			fd.setCreationPoint(CreationPoint.valueOf(value));
		}
		
		start = paramValue.indexOf("interpolationDescriptor=");
		if (start > 0) {
        	int end = paramValue.indexOf(",", start);
        	if (end < 0 ) {
        		end = searchEnd;
        	}
			String value = paramValue.substring(start + 24, end);
			fd.setDataInterpolationDescriptor(DataInterpolationDescriptor.valueOf(value));
		}

		return fd;
	}
}
