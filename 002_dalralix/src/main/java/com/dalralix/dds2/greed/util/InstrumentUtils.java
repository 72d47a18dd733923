/*
 * Answers instrument questions by looking each instrument up in the shared
 * AvailableInstrumentProvider registry: group membership, display name, contract size, minimum
 * trade amount, leverage and default slippage. A registry miss is tolerated in most methods, with
 * fallbacks such as false, a fixed table, the account's figures or a pip default. Leverage depends
 * on isWeekend, which prefers the platform weekend mode from CommonContext and otherwise reads the
 * GMT clock. The slippage methods chain from an instrument name to an Instrument to getSlippage,
 * which converts a pip count into a price amount.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.api.Instrument;
import com.dalralix.api.impl.connect.DefaultLotAmountProvider;
import com.dalralix.api.impl.connect.PlatformAccountImpl;
import com.dalralix.api.instrument.AvailableInstrumentProvider;
import com.dalralix.api.instrument.IFinancialInstrument;
import com.dalralix.api.instrument.IInstrumentGroup;
import com.dalralix.charts.data.datacache.filtering.IFilterManager;
import com.dalralix.dds2.greed.CommonContext;
import com.dalralix.dds2.greed.agent.indicator.AccountProvider;
import com.dalralix.dds3.transport.msg.acc.ManualWeekendMode;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Collection;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InstrumentUtils {

    private final static Logger LOGGER = LoggerFactory.getLogger(InstrumentUtils.class);
    public static final String PAIR_SEPARATOR = "/";

    /**
     * May return null for an instrument the registry does not know; most callers in this class
     * check for that.
     */
    public static IFinancialInstrument getFinancialInstrument(Instrument instrument) {
        return AvailableInstrumentProvider.INSTANCE.getFinancialInstrument(instrument);
    }

    /**
     * Null when the instrument is unregistered or its entry has no group.
     */
    public static IInstrumentGroup getInstrumentGroup(Instrument instrument) {
        IInstrumentGroup group = null;

        IFinancialInstrument financialInstrument = getFinancialInstrument(instrument);

        if (financialInstrument != null) {
            group = financialInstrument.getGroup();
        }

        return group;
    }

    /**
     * The four Instrument overloads report false instead of failing when no registry entry or
     * group exists.
     */
    public static boolean isForex(Instrument instrument) {
        boolean isForex = false;

        IInstrumentGroup group = getInstrumentGroup(instrument);
        if (group != null) {
            isForex = group.isForex();
        }

        return isForex;
    }

    public static boolean isMetal(Instrument instrument) {
        boolean isMetal = false;

        IInstrumentGroup group = getInstrumentGroup(instrument);
        if (group != null) {
            isMetal = group.isMetal();
        }

        return isMetal;
    }

    public static boolean isCfd(Instrument instrument) {
        boolean isCfd = false;

        IInstrumentGroup group = getInstrumentGroup(instrument);
        if (group != null) {
            isCfd = group.isCfd();
        }

        return isCfd;
    }

    public static boolean isCrypto(Instrument instrument) {
        boolean isCrypto = false;

        IInstrumentGroup group = getInstrumentGroup(instrument);
        if (group != null) {
            isCrypto = group.isCrypto();
        }

        return isCrypto;
    }

    /**
     * These overloads need a non-null instrument, but a null group still gives false.
     */
    public static boolean isForex(IFinancialInstrument instrument) {
        boolean isForex = false;

        IInstrumentGroup group = instrument.getGroup();
        if (group != null) {
            isForex = group.isForex();
        }

        return isForex;
    }

    public static boolean isMetal(IFinancialInstrument instrument) {
        boolean isMetal = false;

        IInstrumentGroup group = instrument.getGroup();
        if (group != null) {
            isMetal = group.isMetal();
        }

        return isMetal;
    }

    public static boolean isCfd(IFinancialInstrument instrument) {
        boolean isCfd = false;

        IInstrumentGroup group = instrument.getGroup();
        if (group != null) {
            isCfd = group.isCfd();
        }

        return isCfd;
    }

    public static boolean isCrypto(IFinancialInstrument instrument) {
        boolean isCrypto = false;

        IInstrumentGroup group = instrument.getGroup();
        if (group != null) {
            isCrypto = group.isCrypto();
        }

        return isCrypto;
    }

    public static Collection<IFinancialInstrument> getFinancialInstruments(Collection<Instrument> instruments) {
        // A TreeSet orders the results by the financial instruments' natural ordering and drops
        // duplicates. Unregistered instruments are skipped, so the result can be smaller than the
        // input.
        Set<IFinancialInstrument> financialInstruments = new TreeSet<IFinancialInstrument>();

        for (Instrument instrument : instruments) {
            IFinancialInstrument financialInstrument = getFinancialInstrument(instrument);
            if (financialInstrument != null) {
                financialInstruments.add(financialInstrument);
            }
        }

        return financialInstruments;
    }

    public static String getName(Instrument instrument) {
        String name = instrument.toString();

        // CFDs are named by their primary currency's code instead of the instrument string;
        // unregistered instruments count as non-CFD and keep toString.
        if (isCfd(instrument)) {
            name = instrument.getPrimaryJFCurrency().getCurrencyCode();
        }

        return name;
    }

    public static String getName(String instrumentAsString) {
        String name = null;
        // An unparsable string yields null instead of an exception.
        Instrument instrument = Instrument.fromString(instrumentAsString);
        if (instrument != null) {
            name = InstrumentUtils.getName(instrument);
        }

        return name;
    }

    public static String[] getPairs(String instrument) {
        if (instrument != null && instrument.contains(PAIR_SEPARATOR)) {
            // split takes a regular expression, but "/" has no special meaning there, so "EUR/USD"
            // gives {"EUR", "USD"} and extra slashes give more than two parts. Null, or a string
            // without the separator, is rejected.
            return instrument.split(PAIR_SEPARATOR);
        } else {
            throw new IllegalArgumentException("Illegal instrument specified: " + instrument);
        }
    }

    public static BigDecimal getCommoditiesPerContract(Instrument instrument) {
        return getCommoditiesPerContract(instrument.toString());
    }

    public static BigDecimal getCommoditiesPerContract(String instrument) {
        BigDecimal multiplier = BigDecimal.ONE;
        IFinancialInstrument financialInstrument =
            AvailableInstrumentProvider.INSTANCE.getFinancialInstrument(instrument);
        // The registry's amount per contract takes priority. The fixed values apply only to these
        // four names when they are unregistered, and every other unknown name gets 1.
        if (financialInstrument != null) {
            multiplier = BigDecimal.valueOf(financialInstrument.getAmountPerContract());
        } else {
            if ("BRENT.CMD/USD".equals(instrument) || "LIGHT.CMD/USD".equals(instrument)) {
                multiplier = BigDecimal.valueOf(100);
            } else if ("COPPER.CMD/USD".equals(instrument)) {
                multiplier = BigDecimal.valueOf(2000);
            } else if ("NGAS.CMD/USD".equals(instrument)) {
                multiplier = BigDecimal.valueOf(1000);
            }
        }

        return multiplier;
    }

    public static BigDecimal getMinTradeAmount(Instrument instrument) {
        return DefaultLotAmountProvider.getMinTradableAmount(getFinancialInstrument(instrument));
    }

    public static BigDecimal getLeverage(Instrument instrument) {
        BigDecimal leverage = null;
        PlatformAccountImpl account = AccountProvider.getAccount();
        IFinancialInstrument financialInstrument = AvailableInstrumentProvider.INSTANCE.getFinancialInstrument(instrument);
        // Zero stands for "not known" in all three, which is why each comparison below requires a
        // positive value.
        double accountLeverage = 0;
        double accountWeekendLeverage = 0;
        double instrumentLeverage = 0;

        if (account != null) {
            accountLeverage = account.getLeverage();
            accountWeekendLeverage = account.getOverWeekEndLeverage();
        }

        if (financialInstrument != null) {
            instrumentLeverage = financialInstrument.getLeverageUse();
        }

        // At the weekend, the account's weekend leverage wins only when it is positive and lower
        // than the instrument's. Weekend leverage 30 against instrument leverage 100 gives 30,
        // while 150 against 100 gives 100. On weekdays only the instrument leverage is considered.
        if (isWeekend()) {
            if (accountWeekendLeverage > 0 && accountWeekendLeverage < instrumentLeverage) {
                leverage = new BigDecimal(accountWeekendLeverage);
            } else if (instrumentLeverage > 0) {
                leverage = new BigDecimal(instrumentLeverage);
            }
        } else {
            if (instrumentLeverage > 0) {
                leverage = new BigDecimal(instrumentLeverage);
            }
        }

        // Falls back to the account leverage when neither rule above chose a value; instrument 0
        // with account 50 gives 50. If all three are zero the method returns null, so callers must
        // handle a missing leverage.
        if (leverage == null && accountLeverage > 0) {
            if (accountLeverage > 0) {
                leverage = new BigDecimal(accountLeverage);
            } else {
                leverage = BigDecimal.ONE;
            }
        }

        return leverage;
    }


    /**
     * Uses {@link CommonContext#getPlatformWeekendMode()} as first source for checking. If it returns {@code null}
     * or its event timestamp is not before the system time, checks by local GMT time:
     * <p/>
     * From 18:00 GMT on Friday to 21:00 GMT (if DST is in effect in the forex time zone) or 22:00 GMT (otherwise)
     * on Sunday
     *
     * @return {@code true} if weekends, {@code false} otherwise
     */
    public static boolean isWeekend() {
        Boolean weekend = null;
        // The server-sent mode is used only if its event timestamp is strictly earlier than the
        // system time. commons-lang's compare orders null before any value, so a null event
        // timestamp counts as earlier. An equal or later timestamp is logged and ignored.
        ManualWeekendMode weekendMode = CommonContext.getPlatformWeekendMode();
        if (weekendMode != null) {
            Long eventTimestamp = weekendMode.getEventTimestamp();
            Long systemTimestamp = SystemInfo.getTime();
            if (org.apache.commons.lang3.ObjectUtils.compare(eventTimestamp, systemTimestamp) < 0) {
                weekend = weekendMode.isOn();
            } else {
                LOGGER.warn(String.format("Inconsistency detected. System timestamp \"%d\" is less than last server's WeekendMode's event timestamp \"%d\". Skip it and check weekend manually.", systemTimestamp, eventTimestamp));
            }
        } else {
            LOGGER.debug("Server's WeekendMode info is absent. Check weekend manually.");
        }

        if (weekend == null) {
            // The clock fallback takes the day and hour from a GMT calendar, while daylight saving
            // is judged in the forex time zone at the same instant. Sunday 21:30 GMT is weekend
            // when that zone is not in daylight time (cut-off 22) but not when it is (cut-off 21);
            // Friday 17:59 GMT is not weekend.
            Calendar date = Calendar.getInstance(TimeZone.getTimeZone("GMT"));

            int leverageDecreaseTime = 18;
            int leverageIncreaseTime = IFilterManager.FOREX_TIME_ZONE.inDaylightTime(date.getTime()) ? 21 : 22;

            weekend = (date.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY && date.get(Calendar.HOUR_OF_DAY) >= leverageDecreaseTime) ||
                    date.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY ||
                    (date.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && date.get(Calendar.HOUR_OF_DAY) < leverageIncreaseTime);
        }

        return weekend;
    }

    public static BigDecimal getDefaultMarketSlippage(String instrumentName) {
        // An unparsable name gives zero slippage, whereas the Instrument overloads fall back to a
        // pip default; the stop-loss variant below behaves the same way.
        BigDecimal slippage = BigDecimal.ZERO;

        Instrument instrument = Instrument.fromString(instrumentName);
        if (instrument != null) {
            slippage = getDefaultMarketSlippage(instrument);
        }

        return slippage;
    }

    public static BigDecimal getDefaultStopLossSlippage(String instrumentName) {
        BigDecimal slippage = BigDecimal.ZERO;

        Instrument instrument = Instrument.fromString(instrumentName);
        if (instrument != null) {
            slippage = getDefaultStopLossSlippage(instrument);
        }

        return slippage;
    }

    public static BigDecimal getDefaultMarketSlippage(Instrument instrument) {
        // -1 marks "not configured". The registry value is tried first, then the DefaultSlippage
        // table, and if both leave -1, getSlippage applies its 10-pip default.
        int slippageInPips = -1;

        IFinancialInstrument financialInstrument = AvailableInstrumentProvider.INSTANCE.getFinancialInstrument(instrument);
        if (financialInstrument != null) {
            slippageInPips = financialInstrument.getDefaultMarketSlippage();
        }
        if (slippageInPips == -1) {
            DefaultSlippage defaultSlippage = DefaultSlippage.getDefaultSlippage(instrument);
            if (defaultSlippage != null) {
                slippageInPips = defaultSlippage.getDefaultMarketSlippage();
            }
        }
        BigDecimal marketSlippage = getSlippage(instrument, slippageInPips);
        return marketSlippage;
    }

    public static BigDecimal getDefaultStopLossSlippage(Instrument instrument) {
        // Same three-step lookup as the market variant, reading the stop-loss fields instead.
        int slippageInPips = -1;

        IFinancialInstrument financialInstrument = AvailableInstrumentProvider.INSTANCE.getFinancialInstrument(instrument);
        if (financialInstrument != null) {
            slippageInPips = financialInstrument.getDefaultStopLossSlippage();
        }
        if (slippageInPips == -1) {
            DefaultSlippage defaultSlippage = DefaultSlippage.getDefaultSlippage(instrument);
            if (defaultSlippage != null) {
                slippageInPips = defaultSlippage.getDefaultStopLossSlippage();
            }
        }
        BigDecimal stopLossSlippage = getSlippage(instrument, slippageInPips);
        return stopLossSlippage;
    }

    private static BigDecimal getSlippage(Instrument instrument, int slippageInPips) {
        if (slippageInPips == -1) {
            slippageInPips = 10;
        }

        // The Instrument's own pip value and scale are the fallback, and a registry entry
        // overrides both.
        double pipValue = instrument.getPipValue();
        int pipScale = instrument.getPipScale();

        IFinancialInstrument financialInstrument = AvailableInstrumentProvider.INSTANCE.getFinancialInstrument(instrument);
        if (financialInstrument != null) {
            pipValue = financialInstrument.getPipValue();
            pipScale = financialInstrument.getPipScale();
        }

        // MathContext treats pipScale as a count of significant digits, not decimal places, with
        // half-even rounding. The default 10 pips at pip value 0.0001 and scale 4 gives 0.00100
        // unchanged, since that product has only three significant digits.
        BigDecimal slippage =
            BigDecimal.valueOf(slippageInPips).multiply(BigDecimal.valueOf(pipValue), new MathContext(pipScale,
                                                                                                            RoundingMode.HALF_EVEN));
        return slippage;
    }
}
