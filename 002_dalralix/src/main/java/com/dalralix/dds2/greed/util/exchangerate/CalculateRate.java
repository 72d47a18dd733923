/*
 * Converts between currencies by chaining instrument quotes. A breadth-first search treats
 * currencies as nodes and instruments as edges: it starts from the source currency and adds one
 * level per recursive call until an instrument reaches the destination. calculateRate then
 * multiplies the last-tick prices along that path, inverting each quote that is entered from its
 * secondary side. The search matches GBP and GBX as one currency, and the factor of 100 is applied
 * when pricing. Each instance holds the state of a single search, so a fresh one is built per
 * request.
 */
package com.dalralix.dds2.greed.util.exchangerate;

import com.dalralix.api.IContext;
import com.dalralix.api.ICurrency;
import com.dalralix.api.IHistory;
import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFCurrency;
import com.dalralix.api.JFException;
import com.dalralix.api.OfferSide;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.ICurvesProtocolHandler;
import com.dalralix.charts.data.datacache.LoadingProgressAdapter;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CalculateRate {

	/**
	 * the search depth at which the path lookup gives up
	 */
	private static final int MAX_DEPTH = 6;

	/**
	 * Instruments the search may use as edges: every Instrument when subscription is forced,
	 * otherwise the context's subscribed set.
	 */
	private Set<Instrument> nodeCandidates;
	/**
	 * Currencies already placed on some level. A currency reached again through another instrument
	 * is skipped, so it is not expanded twice.
	 */
	private Set<ICurrency> traversedCurrencies;
	private ICurrency from;
	private ICurrency destinationCurrency;
	private IHistory history;
	private IContext context;
	private ICurvesProtocolHandler curvesProtocolHandler;
	private OfferSide offerSide;
	private boolean forceInstrumentSubscription;
	
	/**
	 * Pence per pound, used to convert GBX-quoted prices to GBP and back.
	 */
	private final static double rateGBPGBX = 100d;
	private final static ICurrency GBX = JFCurrency.getInstance("GBX");
	private final static ICurrency GBP = JFCurrency.getInstance("GBP");

	private CalculateRate(
			ICurvesProtocolHandler curvesProtocolHandler, IContext context, IHistory history, OfferSide offerSide, ICurrency from, ICurrency to) {
	    this (curvesProtocolHandler, context, history, offerSide, from, to, false);
	}
	
	private CalculateRate(
	        ICurvesProtocolHandler curvesProtocolHandler, IContext context, IHistory history, OfferSide side, ICurrency from, ICurrency to, boolean forceInstrumentSubscription) {
		this.curvesProtocolHandler = curvesProtocolHandler;
        this.context = context;
		this.history = history;
		this.offerSide = side;
		this.from = from;
		this.destinationCurrency = to;
		
		this.forceInstrumentSubscription = forceInstrumentSubscription;
		
		if (forceInstrumentSubscription) {
		    List<Instrument> allInstruments = Arrays.asList(Instrument.values());
		    this.nodeCandidates = new HashSet<Instrument>(allInstruments);
		} else {
		    this.nodeCandidates = context.getSubscribedInstruments();
		}
		
		this.traversedCurrencies = new HashSet<ICurrency>();
	}
	
	/**
	 * @return the rate of the <code>from</code> currency expressed in <code>to</code> currency
	 * @throws JFException 
	 */
	public static double get(
			ICurvesProtocolHandler curvesProtocolHandler, IContext context, IHistory history, ICurrency from, ICurrency to, OfferSide side) throws JFException {
	    return get(curvesProtocolHandler, context, history, from, to, side, false);
	}
	
	/**
	 * Equal currencies return 1 using plain equals, so GBP to GBX still goes through the search.
	 * When subscription is forced, the path may use unsubscribed instruments priced directly from
	 * the server. Afterwards, the path's unsubscribed instruments are passed to the context's
	 * setSubscribedInstruments.
	 */
	public static double get(
	        ICurvesProtocolHandler curvesProtocolHandler, IContext context, IHistory history, ICurrency from, ICurrency to, OfferSide side, boolean forceInstrumentSubscription) throws JFException {
	    
		if (from.equals(to)) {
			return 1;  	
		}
		CalculateRate calculateRate = new CalculateRate(curvesProtocolHandler, context, history, side, from, to, forceInstrumentSubscription);
		List<Instrument> path = calculateRate.getPathToCurrency();

		double resultRate = calculateRate.calculateRate(path);
		if (forceInstrumentSubscription) {
		    Set<Instrument> unsubscribedInstruments = getUnsubscribedInstruments(context, path);
		    context.setSubscribedInstruments(unsubscribedInstruments);
		}
		return resultRate;
	}
	
	/**
	 * Returns only the path, without forcing subscription or pricing it.
	 */
	public static List<Instrument> getPathToCurrency(ICurvesProtocolHandler curvesProtocolHandler, IContext context, IHistory history, ICurrency from, ICurrency to, OfferSide offerSide) throws JFException {
	    CalculateRate calculateRate = new CalculateRate(curvesProtocolHandler, context, history, offerSide, from, to);

	    List<Instrument> path = calculateRate.getPathToCurrency(1, new RootLevel(from));
	    return path;
	}

	/**
	 * @return the path from root to edge having the currency
	 * @throws JFException 
	 */
	List<Instrument> getPathToCurrency() throws JFException {
		List<Instrument> path = getPathToCurrency(1, new RootLevel(from));
		return path;
	}

    /**
     * At a given depth, a path found has that many instruments. Depth 1 tests instruments touching
     * the source, and the call at MAX_DEPTH throws, so a path has at most five instruments. On a
     * match, the parent node's path to the root is returned with the matching instrument appended.
     * Otherwise the new currencies form the next level, and an empty next level throws
     * NotSubscribedException.
     */
    List<Instrument> getPathToCurrency(int depth, Level parentLevel) throws JFException {
		List<Instrument> result;
		if (depth == MAX_DEPTH) {
			return throwNotEnoughInstrumentsException();
		}

		Level level = new Level();
		for(ICurrency parentCurrency : parentLevel.getNodeKeys()) {
			for (Instrument nodeCandidate : nodeCandidates) {
				if (canBeConnected(parentCurrency, nodeCandidate)) {
					ICurrency childCurrency = getOtherSide(nodeCandidate, parentCurrency);
					if (equals(childCurrency, destinationCurrency)) {
						CurrencyNode currencyNode = parentLevel.getNode(parentCurrency);
						result = currencyNode.getPathToRoot();
						result.add(nodeCandidate);
						return result;		
					} else {
						if (traversedCurrencies.contains(childCurrency)) {
							continue;
						}
						traversedCurrencies.add(childCurrency);
						addNode(level, childCurrency, nodeCandidate, parentLevel.getNode(parentCurrency));
					}
				}
			}
		}
		
		if (level.getNodeKeys().size() == 0) {
			throwNotEnoughInstrumentsException();
		}

		return getPathToCurrency(depth + 1, level);
	}

	private List<Instrument> throwNotEnoughInstrumentsException() throws JFException {
		throw new NotSubscribedException("Not enough instruments subscribed to convert from " + from + " to " + destinationCurrency);
	}

	/**
	 * Keeps the first node recorded for a currency on a level, so the first instrument to reach it
	 * fixes its path.
	 */
	private CurrencyNode addNode(Level level, ICurrency childCurrency, Instrument instrument, CurrencyNode parentCurrencyNode) {
		CurrencyNode currencyNode = level.getNode(childCurrency);
		if (currencyNode == null) {
			currencyNode = new CurrencyNode(parentCurrencyNode, instrument);
			level.addNode(childCurrency, currencyNode);
		}
		return currencyNode;
	}

	private boolean canBeConnected(ICurrency parentCurrency, Instrument edgeCandidate) {
		return equals(parentCurrency, edgeCandidate.getPrimaryJFCurrency()) ||
		   equals(parentCurrency, edgeCandidate.getSecondaryJFCurrency()); // GBP/GBX is treated as one currency
	}
	
	private ICurrency getOtherSide(Instrument instrument, ICurrency thisSide) {
		if (equals(thisSide, instrument.getPrimaryJFCurrency())) {
			return instrument.getSecondaryJFCurrency();
		} 
		
		if (equals(thisSide, instrument.getSecondaryJFCurrency())) {
			return instrument.getPrimaryJFCurrency();
		} 
		
		throw new RuntimeException("Instrument " + instrument + " does not have currency " + thisSide);
	}
	
	/**
	 * GBX and GBP are treated as one currency
	 */
	private boolean equals(ICurrency first, ICurrency second) {
		// For example, GBX against GBP is true and GBX against USD is false.
		if (first.equals(second))
			return true;

		// one of them is GBX, other is GBP
		if (!first.equals(GBX) && !first.equals(GBP))
			return false;

		if (!second.equals(GBX) && !second.equals(GBP))
			return false;

		return true;
	}
	
	private static Set<Instrument> getUnsubscribedInstruments(IContext context, List<Instrument> path) {
	    Set<Instrument> unsubscribedInstruments = new HashSet<Instrument>();
	    for (Instrument instrument : path) {
	        if (!context.getSubscribedInstruments().contains(instrument)) {
	            unsubscribedInstruments.add(instrument);
	        }
	    }
	    return unsubscribedInstruments;
	}

	/**
	 * Starts at 1, or 0.01 when the source is GBX so that pence become pounds. EUR to JPY via
	 * [EUR/USD at 1.10, USD/JPY at 150] enters both quotes from the primary side, giving 1.10 ×
	 * 150 = 165. GBX to USD via GBP/USD at 1.25 gives 0.01 × 1.25 = 0.0125.
	 */
	private double calculateRate(List<Instrument> path) throws JFException {
		double rate;
		double resultRate;

		ICurrency currentCurrency = from;
		resultRate = 1d;
		if (from.equals(GBX)) { 
			resultRate = 1d/100;
		}

		for (Instrument instrument : path) {
			rate = getRate(instrument, this.offerSide);
			
			// getLastBid or ask return rates in cents, so we need to calculate the rate back in pounds
			if (instrument.getSecondaryJFCurrency().equals(CalculateRate.GBX)) { 
				rate = rate / rateGBPGBX;
			}

			// EUR/USD 1.4, for USD to EUR is 1/1.4
			// EUR/GBP 1.4, for GBP to EUR is 1/1.4
			if (equals(instrument.getSecondaryJFCurrency(), currentCurrency)) {
				rate = 1d / rate;
			}
			// Must come after the inversion check, which needs the currency held before this step.
			currentCurrency = getOtherSide(instrument, currentCurrency);

			resultRate = resultRate * rate;
		} 

		// The result is in pounds at this point, so it is scaled back to pence when the
		// destination is GBX.
		if (destinationCurrency.equals(GBX)) {
			resultRate = resultRate * rateGBPGBX;
		}

		return resultRate;
	}
	
	/**
	 * A null side gives the mid price: bid 1.1000 and ask 1.1002 give 1.1001. ASK gives the ask,
	 * and any other side gives the bid. Ticks come from the server only for unsubscribed
	 * instruments when subscription is forced, otherwise from history.
	 */
	private double getRate(Instrument instrument, OfferSide offerSide) throws JFException {
	    ITick lastTick;
	    if (!context.getSubscribedInstruments().contains(instrument) && forceInstrumentSubscription) {
	        lastTick = fetchTickFromServer(instrument);
	    } else {
	        lastTick = history.getLastTick(instrument);
	    }
        if (offerSide == null) {
            return (lastTick.getAsk() + lastTick.getBid()) / 2d;
        } else {
            double rate;
            if (offerSide.equals(OfferSide.ASK)) {
                rate = lastTick.getAsk();
            } else {
                rate = lastTick.getBid();
            }
            return rate;
        }
	}
	
	/**
	 * Wraps a data cache failure in JFException, so callers handle a single exception type.
	 */
	private ITick fetchTickFromServer(Instrument instrument) throws JFException {
	    try {
            ITick lastTick = curvesProtocolHandler.loadLastTick(instrument, new LoadingProgressAdapter() {});
            return lastTick;
        } catch (DataCacheException e) {
            throw new JFException("Can't load last tick for " + instrument, e); 
        }
	}
}
