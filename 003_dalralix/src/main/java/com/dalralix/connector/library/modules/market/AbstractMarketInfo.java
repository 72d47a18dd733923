/*
 * Answers MQL-style symbol queries (counts, names, selection, numeric, integer and string
 * properties, last tick, session hours) by reading the history's last tick and daily bars, the
 * account, and the strategy context's subscription set. A list copied from the context at
 * construction backs the positional lookups in SymbolName, and subscribeInstrument appends to that
 * list while also widening the context's set. Indicator controllers have no strategy context, so
 * paths that depend on subscription warn on the console and return empty values. The
 * reference-argument overloads delegate to the value-returning ones, and both session queries
 * share one helper that derives a Friday close hour and a Sunday open hour from offline time
 * domains.
 */
package com.dalralix.connector.library.modules.market;

import com.dalralix.api.IBar;
import com.dalralix.api.IDataService;
import com.dalralix.api.ITick;
import com.dalralix.api.ITimeDomain;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.connector.engine.controller.ConnectorController;
import com.dalralix.connector.library.modules.MqlModule;
import com.dalralix.connector.library.modules.trade.TradeUtils;
import com.dalralix.connector.log.Logger;
import com.dalralix.connector.log.LoggerFactory;
import com.dalralix.converter.helpers.ref.ReferenceDatetimeObject;
import com.dalralix.converter.helpers.ref.ReferenceDouble;
import com.dalralix.converter.helpers.ref.ReferenceLong;
import com.dalralix.converter.helpers.ref.ReferenceString;
import com.dalralix.converter.lib.helpers.CommonHelpers;
import com.dalralix.converter.lib.interfaces.IMarketInfo;
import com.dalralix.converter.lib.objects.MqlTick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

public abstract class AbstractMarketInfo extends MqlModule implements
		IMarketInfo {
	private final static Logger LOGGER = LoggerFactory.getLogger(AbstractMarketInfo.class);
	
	/**
	 * Ordered copy of the context's subscribed instruments that is only ever appended to; it stays
	 * null for indicator controllers, which is why each use sits behind an isIndicatorController
	 * check.
	 */
	private List<Instrument> subscribedInstruments;

	public AbstractMarketInfo(ConnectorController controller) {
		super(controller);
		if (!isIndicatorController()) {
			// Copied into a list so that SymbolName can index by position, which a Set cannot do.
			subscribedInstruments = new ArrayList<Instrument>(getStrategyContext().getSubscribedInstruments());
		}
	}

	@Override
	public int SymbolsTotal(boolean selected) {
		int result;
		if (selected) {
			if (!isIndicatorController()) {			
				// The count comes from the context's live set, whereas SymbolName(pos, true)
				// indexes the local list.
				result = getStrategyContext().getSubscribedInstruments().size();
			} else {
				getConsole().getWarn().println("SymbolsTotal(true) is not supported from indicators.");
				result = 0;
			}
		} else {
			// Unselected queries cover every Instrument constant, in declaration order.
			result = Instrument.values().length;
		}
		return result;
	}

	@Override
	public String SymbolName(int pos, boolean selected) {
		String result;
		if (selected) {
			if (!isIndicatorController()) {			
				// A pos outside the list throws IndexOutOfBoundsException.
				result = subscribedInstruments.get(pos).name();
			} else {
				getConsole().getWarn().println("SymbolsName(pos, true) is not supported from indicators.");
				result = "";
			}
		} else {
			result = Instrument.values()[pos].name();
		}    
		return result;
	}

	@Override
	public boolean SymbolSelect(Instrument name, boolean select) {
		boolean result;
		// A null instrument returns false before the controller kind is checked.
		if(name == null) {
			result = false;
		} else if (select) {
			if (!isIndicatorController()) {
				subscribeInstrument(name);
				result = true;
			} else {
				getConsole().getWarn().println("Adding instruments to Instruments window from indicators is not supported.");
				result = false;
			}
		} else {
			// Deselecting always returns false, for both strategies and indicators.
			getConsole().getWarn().println("Removing instruments from Instruments window is not supported.");
			result = false;
		}
		return result;
	}

	@Override
	public double SymbolInfoDouble(Instrument name, int prop_id) throws JFException {
		double result = 0;
		// The last tick is fetched for every prop_id, so a JFException for an unsubscribed
		// instrument propagates even for cases that ignore the tick; an unmatched prop_id returns
		// 0.
		ITick tick = getHistory().getLastTick(name);
		IBar today;
		double basePrice;
		switch(prop_id) {
		case 1:
			result = tick.getBid();
			break;
		case 2:
			// Today's daily bar (shift 0) on the BID side; cases 5 and 6 read the ASK side
			// instead.
			today = getHistory().getBar(name, Period.DAILY, OfferSide.BID, 0);

			result = today.getHigh();
			break;  
		case 3:
			today = getHistory().getBar(name, Period.DAILY, OfferSide.BID, 0);
			result = today.getLow();
			break;   
		case 4:
			result = tick.getAsk();
			break;
		case 5:
			today = getHistory().getBar(name, Period.DAILY, OfferSide.ASK, 0);
			result = today.getHigh();
			break;
		case 6:
			today = getHistory().getBar(name, Period.DAILY, OfferSide.ASK, 0);
			result = today.getLow();
			break;
		case 16:
			// One tenth of the pip value, e.g. a pip value of 0.0001 gives 0.00001.
			result = name.getPipValue()/10.0;
			break;
		case 26:
			// One tenth of the pip value times a fixed 1,000,000, converted from the secondary
			// currency to the account currency, e.g. 0.00001 × 1,000,000 = 10 in the secondary
			// currency before conversion.
			basePrice = 1000000 * (name.getPipValue() / 10.0); 
			result = getMoneyHelper().convertMoney(basePrice, name.getSecondaryJFCurrency(), getAccount().getAccountCurrency());
			break;
		case 27:
			result = name.getPipValue()/10.0;
			break;
		case 28:
			// Fixed size, which cases 42 and 43 reuse through a recursive call.
			result = 1000000;
			break;	
		case 34:
			result = TradeUtils.getInstrumentMinAmount(name);
			break;
		case 35:
			result = 500;
			break;
		case 36:
			result = 1.0/1000.0;
			break;
		case 42:
		{
			double lotsize = SymbolInfoDouble(name, 28);
			// With leverage 100 this gives 1,000,000 / 100 = 10,000.
			result = lotsize / getAccount().getLeverage();
		}
		break;
		case 43:
		{
			double lotsize = SymbolInfoDouble(name, 28);
			result = lotsize / getAccount().getMarginCutLevel();
		}
		break;
		case 44:
			// With leverage 50 this gives 100 / 50 = 2.0; case 45 computes the same value.
			result = 100.0/getAccount().getLeverage();
			break;
		case 45:
			result = 100.0/getAccount().getLeverage();
			break;
		case 46:
			result = 0.0;
			break;
		case 47:
			result = 0.0;
			break;
		case 48:
			result = 0.0;
			break;
		case 53:
			basePrice = 1000000 * (name.getPipValue() / 10.0); 
			result = getMoneyHelper().convertMoney(basePrice, name.getSecondaryJFCurrency(), getAccount().getAccountCurrency());
			break;
		case 55:
			result = 0.0;
			break;
		default:
			break;
		}
		return result;
	}

	@Override
	public boolean SymbolInfoDouble(Instrument name, int prop_id, ReferenceDouble double_var) throws JFException {
		// Always reports true, including for an unmatched prop_id that yields 0.
		double result = SymbolInfoDouble(name, prop_id);
		double_var.set(result);
		return true;
	}

	@Override
	public long SymbolInfoInteger(Instrument name, int prop_id) throws JFException {
		long result = 0;
		ITick tick;
		// Unlike the double variant, a failed tick fetch is caught here and returns 0 for any
		// prop_id.
		try {
			tick = getHistory().getLastTick(name);
		} catch (JFException e) {
			getConsole().getWarn().println("Can't access unsubscribed instrument.");
			LOGGER.warn(e.getMessage());
			return result;
		}
		switch (prop_id) {
		case 0:
			// 1 only when the instrument is in the context's subscription set; indicators get a
			// warning and 0.
			if (!isIndicatorController()) {	
				if (getStrategyContext().getSubscribedInstruments().contains(name)) {
					result = 1;
				}
			} else {
				getConsole().getWarn().println("Can't access subscribed instruments from indicators.");
			}
			break;
		case 15:
			result = CommonHelpers.getTimeMql(tick.getTime());
			break;
		case 17:
			// Pip scale plus one, e.g. a pip scale of 4 gives 5.
			result = name.getPipScale() + 1;
			break;
		case 18:
			// Spread in tenths of a pip: ask 1.10012, bid 1.10000 and pip scale 4 give 0.00012 ×
			// 10^5 = 12; the cast truncates toward zero, so a floating result of 11.9999 becomes
			// 11.
			result = (long)((tick.getAsk() - tick.getBid()) * Math.pow(10, name.getPipScale() + 1));
			break;
		case 29:			
			result = 0;
			break;
		case 30:
			result = 4;
			break;
		case 31:
			result = 0;
			break;
		case 32:
			result = 0;
			break;
		case 33:
			result = 2;
			break;
		case 37:
			// The value depends only on whether the controller runs MQL5 code.
			if(isMql5()) {
				result = 1;
			} else {
				result = 0;
			}
			break;
		case 40:
			result = 3;
			break;
		case 41:
			result = 1;
			break;
		case 49:
			result = 7;
			break;
		case 50:
			result = 1;	
			break;
		case 71:
			result = 63;
			break;
		default:
			break;
		}
		return result;
	}

	@Override
	public boolean SymbolInfoInteger(Instrument name, int prop_id,
			ReferenceLong long_var) throws JFException {
		long result = SymbolInfoInteger(name, prop_id);
		long_var.set(result);
		return true;
	}

	@Override
	public String SymbolInfoString(Instrument name, int prop_id) throws JFException {
		String result = "";
		// Cases 22 and 24 both return the primary currency code, case 23 the secondary; any other
		// id returns an empty string.
		switch (prop_id) {
		case 22:
			result = name.getPrimaryJFCurrency().getCurrencyCode();
			break;
		case 23:
			result = name.getSecondaryJFCurrency().getCurrencyCode();			
			break;
		case 24:
			result = name.getPrimaryJFCurrency().getCurrencyCode();			
			break;
		default:
			break;
		}	
		return result;
	}

	@Override
	public boolean SymbolInfoString(Instrument name, int prop_id,
			ReferenceString string_var) throws JFException {
		String result = SymbolInfoString(name, prop_id);
		string_var.set(result);
		return true;
	}

	@Override
	public boolean SymbolInfoTick(Instrument symbol, MqlTick tick) {
		try {
			// The exception comes from this fetch, before any field is written, so on failure the
			// tick is left untouched and false is returned.
			ITick lastTick = getHistory().getLastTick(symbol);
			tick.ask = lastTick.getAsk();
			tick.bid = lastTick.getBid();
			// last and volume are always 0.
			tick.last = 0;
			tick.time = CommonHelpers.getTimeMql(lastTick.getTime());
			tick.volume = 0;
		} catch (JFException e) {
			getConsole().getWarn().println("Can't access unsubscribed instrument.");
			LOGGER.warn(e.getMessage());
			return false;
		}
		return true;
	}

	@Override
	public boolean SymbolInfoSessionQuote(Instrument name, int day_of_week,
			int session_index, ReferenceDatetimeObject from, ReferenceDatetimeObject to) {
		// Quote and trade sessions return identical results from the same helper.
		return getSessionTime(name, day_of_week, session_index, from, to);
	}

	@Override
	public boolean SymbolInfoSessionTrade(Instrument name, int day_of_week,
			int session_index, ReferenceDatetimeObject from, ReferenceDatetimeObject to) {
		return getSessionTime(name, day_of_week, session_index, from, to);
	}

	@Override
	public boolean isSubscribed(Instrument instrument) {
		boolean result = false;

		if (!isIndicatorController()) {
			Set<Instrument> instruments = getStrategyContext().getSubscribedInstruments();
			if (instruments.contains(instrument)) {
				result = true;
			}
		}
		return result;
	}

	protected void subscribeInstrument(Instrument instrument) {
		// Skipping duplicates keeps existing positions stable, so each new instrument lands at the
		// end of the list.
		if (!subscribedInstruments.contains(instrument)) {
			subscribedInstruments.add(instrument);
		}

		// The context's set is copied, extended and handed back as a whole.
		Set<Instrument> instruments = new HashSet<Instrument>(getStrategyContext().getSubscribedInstruments());
		instruments.add(instrument);

		getStrategyContext().setSubscribedInstruments(instruments, true);
	}
	
	// day_of_week uses MQL numbering: 0 = Sunday, 5 = Friday, 6 = Saturday
	private boolean getSessionTime(Instrument name, int day_of_week,
			int session_index, ReferenceDatetimeObject from, ReferenceDatetimeObject to) {
				
		// Saturday, any session index other than 0 and a null instrument all fail with false.
		if (day_of_week == 6 || session_index != 0 || name == null) {
			return false;
		}
		
		long time;
		try {
			// The last tick's time anchors the week that is searched.
			time = getHistory().getLastTick(name).getTime();
		} catch (JFException e) {
			LOGGER.error(e);
			return false;
		}

		
		if (day_of_week == 5) {
			Calendar fridayCal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
			fridayCal.setTimeInMillis(time);
			
			int weekday = fridayCal.get(Calendar.DAY_OF_WEEK);
			if (weekday != Calendar.FRIDAY) {
				// Days forward to the next Friday, with Calendar's Sunday = 1 through Saturday =
				// 7: Wednesday (4) gives (7 - 4 + 6) % 7 = 2, and Saturday (7) gives 6.
				int days = (7 - weekday + Calendar.FRIDAY) % 7;
				fridayCal.add(Calendar.DAY_OF_YEAR, days);
			}
			
			// The start of the first offline domain on that Friday is taken as the close time.
			long closeTime = getTimeDomain(fridayCal).getStart();
			
			Calendar closeCal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
			closeCal.setTimeInMillis(closeTime);
			
			// Starting from epoch 0 and setting only the hour keeps just the hour of day, e.g. a
			// close at 21:00 becomes 1970-01-01 21:00 GMT, with minutes dropped, before conversion
			// to MQL time.
			Calendar resultCal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
			resultCal.setTimeInMillis(0);
			resultCal.set(Calendar.HOUR_OF_DAY, closeCal.get(Calendar.HOUR_OF_DAY));
			
			// Friday's session runs from 0 to the close hour.
			from.set(0);
			to.set(CommonHelpers.getTimeMql(resultCal.getTimeInMillis()));
		} else if (day_of_week == 0) {
			Calendar sundayCal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
			sundayCal.setTimeInMillis(time);
			
			final int weekday = sundayCal.get(Calendar.DAY_OF_WEEK);
			if (weekday != Calendar.SUNDAY) {
				// Days forward to Sunday (1): Tuesday (3) gives (7 - 3 + 1) % 7 = 5.
				final int days = (7 - weekday + Calendar.SUNDAY) % 7;
				sundayCal.add(Calendar.DAY_OF_YEAR, days);
			}
			
			// The end of the first offline domain on that Sunday is taken as the open time.
			final long openTime = getTimeDomain(sundayCal).getEnd();
			
			Calendar openCal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
			openCal.setTimeInMillis(openTime);
			
			Calendar resultCal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
			resultCal.setTimeInMillis(0);
			resultCal.set(Calendar.HOUR_OF_DAY, openCal.get(Calendar.HOUR_OF_DAY));
			
			// Sunday's session runs from the open hour to 0.
			from.set(CommonHelpers.getTimeMql(resultCal.getTimeInMillis()));
			to.set(0);
		} else {
			// Monday to Thursday report 0 for both bounds and still return true.
			from.set(0);
			to.set(0);
		}
		return true;
	}
	
	private ITimeDomain getTimeDomain(Calendar day) {
		// Only the hour is reset, so the minutes, seconds and milliseconds of the last tick carry
		// into the one-day window; the calendar passed in is also advanced by a day.
		day.set(Calendar.HOUR_OF_DAY, 0);
		long from = day.getTimeInMillis();
		day.add(Calendar.DAY_OF_YEAR, 1);
		long to = day.getTimeInMillis();
		
		ITimeDomain result;
		try {
			final IDataService dataService = getDataService();
			final Set<ITimeDomain> domains = dataService.getOfflineTimeDomains(from, to);
			// Takes the first domain in the set's iteration order; an empty set throws
			// ArrayIndexOutOfBoundsException, which this catch does not handle.
			result = domains.toArray(new ITimeDomain[domains.size()])[0];
		} catch (JFException e) {
			LOGGER.error(e);
			// On a data service error the caller receives null.
			result = null;
		}
		return result;
	}
}
