/*
 * Builds and adjusts the platform's Instrument objects from server data, writing their private
 * fields through reflection. parseAuthInfo walks a JSON map of instrument entries and fills the
 * caller's instrument, group, exotic and market collections, creating groups and markets on first
 * sight so later entries share them. It also sets per-kind minimum and maximum trade amounts.
 * parseApiInfo can then refine contract size, increment and minimum amount from an InstrumentInfo
 * message. The public setters and registerUnknownInstrument reuse the same reflective field
 * writer.
 */
package com.dalralix.api.instrument;

import com.dalralix.api.ICurrency;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFCurrency;
import com.dalralix.dds2.greed.CommonContext;
import com.dalralix.dds2.greed.util.InstrumentUtils;
import com.dalralix.dds3.transport.msg.api.InstrumentInfo;
import com.dalralix.dds3.transport.msg.settings.InstrumentType;
import com.dalralix.dds4.common.ExceptionsStatisticService;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Instrumentarium {

    private final static Logger LOGGER = LoggerFactory.getLogger(Instrumentarium.class);

    public static final int RESERVE = 10;
    /**
     * Fallback for entries without a pip value; through the log10 step below it gives a pip scale
     * of 4.
     */
    public static final double DEFAULT_PIP_VALUE = 0.0001;

    /**
     * The minimum and maximum limits below are picked per instrument kind by parseAuthInfo: the
     * contest minimum applies only to non-crypto forex, and the contest maximum replaces every
     * kind's maximum.
     */
    public static final BigDecimal DEFAULT_MIN_TRADE_AMOUNT = BigDecimal.valueOf(1000);
    public static final BigDecimal MIN_CRYPTO_TRADE_AMOUNT = BigDecimal.valueOf(0.1);
    public static final BigDecimal MIN_CONTEST_TRADE_AMOUNT = BigDecimal.valueOf(100_000L);
    public static final BigDecimal MIN_SILVER_TRADE_AMOUNT = BigDecimal.valueOf(50);
    public static final BigDecimal MIN_GOLD_TRADE_AMOUNT = BigDecimal.valueOf(1);
    public static final BigDecimal MIN_CFD_TRADE_AMOUNT = BigDecimal.ONE;

    public static final BigDecimal MAX_FOREX_TRADE_AMOUNT = BigDecimal.valueOf(500_000_000L);
    public static final BigDecimal MAX_CRYPTO_TRADE_AMOUNT = BigDecimal.valueOf(100);
    public static final BigDecimal MAX_CONTEST_TRADE_AMOUNT = BigDecimal.valueOf(5_000_000L);
    public static final BigDecimal MAX_METAL_TRADE_AMOUNT = BigDecimal.valueOf(10_000_000L);
    public static final BigDecimal MAX_CFD_TRADE_AMOUNT = BigDecimal.valueOf(10_000_000L);

    /**
     * Each entry is handled on its own: a bad entry is logged and skipped, and the rest still
     * load. Entries are accepted only with a name, a known type, a platform group and a parsable
     * pip value. The four collections passed in are filled in place, and groups and markets
     * already in them are reused.
     */
    public static void parseAuthInfo(final JSONObject jsonInstruments,
            final Map<String, Instrument> instruments, final Map<String, IInstrumentGroup> groups,
            final Set<Instrument> exoticInstruments, final Map<String, MarketInfo> markets) {
        // Declared outside the loop so the catch-all at the end can still log a name.
        String name = null;
        for (String key : jsonInstruments.keySet()) {
            try {
                Object value = jsonInstruments.get(key);
                JSONObject jsonObject;
                // An entry may arrive as a nested object or as a string holding JSON; a string
                // that does not parse is logged, counted in the error statistics and skipped.
                if (value instanceof JSONObject) {
                    jsonObject = (JSONObject) value;
                } else {
                    try {
                        jsonObject = new JSONObject(value.toString());
                    } catch (JSONException e) {
                        LOGGER.error(e.getMessage(), e);
                        ExceptionsStatisticService.registerError(e);
                        continue;
                    }
                }
                name = jsonObject.optString("name", null);
                if (name == null) {
                    continue;
                }

                InstrumentType dbInstrType = null;
                try {
                    // A missing type and a type name with no matching enum constant both end up as
                    // IllegalArgumentException, because valueOf throws that for unknown names, so
                    // both are logged, counted and skipped.
                    String typeString = jsonObject.optString("type", null);
                    if (typeString == null) {
                        throw new IllegalArgumentException("Arrived instrument without type attribute");
                    }
                    dbInstrType = InstrumentType.valueOf(typeString);
                } catch (IllegalArgumentException e) {
                    LOGGER.error(e.getMessage(), e);
                    ExceptionsStatisticService.registerError(e);
                    continue;
                }

                IFinancialInstrument.Type type;

                // Only three server types map to platform types; any other type is logged and the
                // entry is dropped.
                switch (dbInstrType) {
                case FX_CCY:
                    type = IFinancialInstrument.Type.FOREX;
                    break;
                case METAL:
                    type = IFinancialInstrument.Type.METAL;
                    break;
                case CFD:
                    type = IFinancialInstrument.Type.CFD;
                    break;
                default:
                    LOGGER.error("Unsupported instrument type: " + dbInstrType);
                    continue;
                }

                String pipValueStr = jsonObject.optString("pipValue", null);
                double pipValue;
                if (pipValueStr != null) {
                    pipValue = Double.valueOf(pipValueStr);
                } else {
                    pipValue = DEFAULT_PIP_VALUE;
                    LOGGER.error("Unknown pip value for received instrument: {}, using default - {}", name, DEFAULT_PIP_VALUE);
                }

                // Pip scale is the number of decimal places in the pip value, truncated by the int
                // cast: 0.0001 gives -log10 = 4, and 0.01 gives 2.
                int pipScale = (int) -Math.log10(pipValue);

                // A name the platform does not already know gets a new instrument; a known one
                // keeps its object but has its settings overwritten by the server's.
                Instrument instrument = Instrument.fromString(name);

                if (instrument == null) {
                    // The name is split at its first '/', so "AAA/BBB" gives the currencies "AAA"
                    // and "BBB"; a name without '/' makes substring throw, which the catch-all at
                    // the end logs.
                    ICurrency primaryCurrency = JFCurrency.getInstance(name.substring(0, name.indexOf('/')));
                    ICurrency secondaryCurrency = JFCurrency.getInstance(name.substring(name.indexOf('/') + 1, name.length()));

                    try {
                        // The factory is not public, so it is looked up and opened reflectively;
                        // any failure to call it skips the entry.
                        Method createMethod = Instrument.class.getDeclaredMethod("createPredefinedInstrument",
                                new Class<?>[] { IFinancialInstrument.Type.class, String.class, String.class, double.class, int.class });
                        createMethod.setAccessible(true); // (unlocks it)
                        instrument = (Instrument) createMethod.invoke(null, new Object[] { type, primaryCurrency.toString(), secondaryCurrency.toString(), pipValue, pipScale });
                    } catch (NoSuchMethodException | SecurityException | InvocationTargetException | IllegalAccessException e) {
                        LOGGER.error("Cannot create instrument: " + name);
                        continue;
                    }
                } else {

                    if (instrument.getType() != type) {
                        LOGGER.error("Arrived instrument type {} do not match with platform instrument type {}", type, instrument.getType());
                        setFieldValue(instrument, "type", type);
                    }

                    if (instrument.getPipValue() != pipValue) {
                        LOGGER.error("Received pip value is different than predefined for instrument [{}]", name);
                        setFieldValue(instrument, "pipValue", pipValue);
                        setFieldValue(instrument, "pipScale", pipScale);
                        // Tick scale is kept one decimal finer than the pip scale, e.g. pip scale
                        // 4 gives tick scale 5.
                        setFieldValue(instrument, "tickScale", pipScale + 1);
                    }
                }

                String groupName = jsonObject.optString("platformGroup", null);
                // Groups are keyed by the "platformGroup" value, and a new group takes the type of
                // the first entry that names it. The map must hold InstrumentGroup objects, or the
                // cast throws into the catch-all.
                InstrumentGroup group = (InstrumentGroup) groups.get(groupName);
                if (group == null) {
                    group = new InstrumentGroup(groupName, type);
                    groups.put(groupName, group);
                }
                group.addInstrument(instrument);
                // Keeps the instrument's back-link consistent with the group it was just added to.
                if (instrument.getGroup() != group) {
                    setFieldValue(instrument, "group", group);
                }

                String description = jsonObject.optString("description", null);
                setFieldValue(instrument, "description", description);

                String country = jsonObject.optString("country", null);
                setFieldValue(instrument, "country", country);

                // optBoolean treats a missing flag as false, so only entries marked exotic land in
                // the exotic set.
                boolean exotic = jsonObject.optBoolean("isExotic");
                setFieldValue(instrument, "exotic", exotic);
                if (exotic) {
                    exoticInstruments.add(instrument);
                }

                String marginUseStr = jsonObject.optString("marginUse", null);
                if (marginUseStr != null) {
                    setLeverage(instrument, Double.valueOf(marginUseStr));
                }

                String marketShortName = jsonObject.optString("marketShortName", null);
                if (marketShortName != null) {
                    // Market objects are shared by short name, so instruments on the same market
                    // get the same MarketInfo, whose hours are filled in later through addInfo.
                    final MarketInfo marketInfo;
                    if (markets.containsKey(marketShortName)) {
                        marketInfo = markets.get(marketShortName);
                    } else {
                        marketInfo = new MarketInfo(marketShortName);
                        markets.put(marketShortName, marketInfo);
                    }
                    setMarketInfo(instrument, marketInfo);
                }

                // Contest mode caps every kind at 5,000,000. Otherwise metal, crypto and CFD
                // groups get their own caps, and plain forex keeps 500,000,000.
                double maxTradeAmount = MAX_FOREX_TRADE_AMOUNT.doubleValue();

                if (CommonContext.isAnalyticContest()) {
                    maxTradeAmount = MAX_CONTEST_TRADE_AMOUNT.doubleValue();
                } else {
                    if (group.isMetal()) {
                        maxTradeAmount = MAX_METAL_TRADE_AMOUNT.doubleValue();
                    } else if (group.isCrypto()) {
                        maxTradeAmount = MAX_CRYPTO_TRADE_AMOUNT.doubleValue();
                    } else if (group.isCfd()) {
                        maxTradeAmount = MAX_CFD_TRADE_AMOUNT.doubleValue();
                    }
                }

                setFieldValue(instrument, "maxTradeAmount", maxTradeAmount);

                // Minimum starts at 1000. Crypto forex gets 0.1, other forex in contest mode gets
                // 100,000, gold gets 1, silver 50, and every CFD gets 1. Other metals keep 1000.
                double minTradeAmount = DEFAULT_MIN_TRADE_AMOUNT.doubleValue();

                if (type == IFinancialInstrument.Type.FOREX) {
                    if (group.isCrypto()) {
                        minTradeAmount = MIN_CRYPTO_TRADE_AMOUNT.doubleValue();
                    } else {
                        if (CommonContext.isAnalyticContest()) {
                            minTradeAmount = MIN_CONTEST_TRADE_AMOUNT.doubleValue();
                        }
                    }
                } else if (type == IFinancialInstrument.Type.METAL) {
                    // Identity comparison with the predefined gold and silver constants works only
                    // because a known name reuses the existing Instrument object.
                    if (instrument == Instrument.XAUUSD) {
                        minTradeAmount = MIN_GOLD_TRADE_AMOUNT.doubleValue();
                    } else if (instrument == Instrument.XAGUSD) {
                        minTradeAmount = MIN_SILVER_TRADE_AMOUNT.doubleValue();
                    }
                } else if (type == IFinancialInstrument.Type.CFD) {
                    minTradeAmount = MIN_CFD_TRADE_AMOUNT.doubleValue();
                }

                setFieldValue(instrument, "minTradeAmount", minTradeAmount);

                // Keyed by the instrument's own name, so a later entry with the same name replaces
                // the earlier one in the map.
                instruments.put(instrument.getName(), instrument);
            } catch (Throwable e) {
                LOGGER.error(name + " cannot be created.");
                LOGGER.error(e.getMessage(), e);
            }
        }
    }

    /**
     * Updates only the fields whose new value differs. Nulls in the message leave the current
     * value alone. The minimum is taken from the message, or is the contest minimum for forex in
     * contest mode.
     */
    public static void parseApiInfo(final Instrument instrument, final InstrumentInfo instrInfo) {
        BigDecimal commoditiesPerContract = instrInfo.getCommoditiesPerContract();
        if (commoditiesPerContract != null) {
            // BigDecimal compareTo ignores scale, so 100 and 100.00 count as equal and cause no
            // write.
            if (BigDecimal.valueOf(instrument.getAmountPerContract()).compareTo(commoditiesPerContract) != 0) {
                setFieldValue(instrument, "amountPerContract", commoditiesPerContract.doubleValue());
            }
        }

        BigDecimal tradeAmountIncrement = instrInfo.getTradeAmountIncrement();
        if (tradeAmountIncrement != null) {
            if (BigDecimal.valueOf(instrument.getTradeAmountIncrement()).compareTo(tradeAmountIncrement) != 0) {
                setFieldValue(instrument, "tradeAmountIncrement", tradeAmountIncrement.doubleValue());
            }
        }

        BigDecimal minTradeAmount = CommonContext.isAnalyticContest() && InstrumentUtils.isForex(instrument) ? MIN_CONTEST_TRADE_AMOUNT : instrInfo.getMinTradeAmount();

        if (minTradeAmount != null) {

            if (commoditiesPerContract != null) {
                // The minimum is turned into contracts by dividing by the contract size with
                // 16-digit precision: 1000 with 100 per contract gives 10.
                minTradeAmount = minTradeAmount.divide(commoditiesPerContract, MathContext.DECIMAL64);
            }

            if (BigDecimal.valueOf(instrument.getMinTradeAmount()).compareTo(minTradeAmount) != 0) {
                setFieldValue(instrument, "minTradeAmount", minTradeAmount.doubleValue());
            }
        }
    }

    /**
     * Writes the tradable flag directly through the reflective setter; there is no validation.
     */
    public static void setInstrumentTradability(final Instrument instrument, final boolean state) {
        setFieldValue(instrument, "tradable", state);
    }

    public static void setLeverage(final Instrument instrument, final Double value) {
        setFieldValue(instrument, "marginUse", value);
    }

    public static void setMarketInfo(final Instrument instrument, final IMarketInfo marketInfo) {
        setFieldValue(instrument, "marketInfo", marketInfo);
    }

    /**
     * Writes a declared field of Instrument by name, bypassing access checks. A wrong name or a
     * value of the wrong type is only logged, so the instrument keeps its previous value.
     */
    private static void setFieldValue(Object instance, String fieldName, Object newValue) {
        try {
            // getDeclaredField looks only at Instrument itself, so fields inherited from a
            // superclass cannot be set this way.
            Field field = Instrument.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(instance, newValue);
        } catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    /**
     * Creates a placeholder instrument for a name the platform does not know; a name that already
     * exists is logged and left untouched. The result goes into none of the collections that
     * parseAuthInfo fills.
     */
    public static void registerUnknownInstrument(final String name) {
        if (Instrument.fromString(name) != null) {
            LOGGER.error("Failed to create unknown instrument. Instrument with same name [{}] already exists.", name);
            return;
        }

        ICurrency primaryCurrency = JFCurrency.getInstance(name.substring(0, name.indexOf('/')));
        ICurrency secondaryCurrency = JFCurrency.getInstance(name.substring(name.indexOf('/') + 1, name.length()));

        Instrument instrument = null;
        try {
            Method createMethod = Instrument.class.getDeclaredMethod("createPredefinedInstrument",
                    new Class<?>[] { IFinancialInstrument.Type.class, String.class, String.class, double.class, int.class });
            createMethod.setAccessible(true);
            // Unknown instruments default to CFD with pip value 0.01 and pip scale 2, since no
            // server data is available for them.
            instrument = (Instrument) createMethod.invoke(null, new Object[] { IFinancialInstrument.Type.CFD, primaryCurrency.toString(), secondaryCurrency.toString(), 0.01, 2 });
        } catch (NoSuchMethodException | SecurityException | InvocationTargetException | IllegalAccessException e) {
            LOGGER.error("Cannot create unknown instrument: " + name);
        }

        LOGGER.warn("Instrument [{}] registered as unknown with default type CFD.", name);

        setFieldValue(instrument, "description", "Unknown instrument " + name);
    }

}
