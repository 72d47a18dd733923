/*
 * Turns a JSON object of instrument descriptions into a set of financial instruments and a set of
 * the groups they belong to. The constructor only stores the JSON, and the first call to either
 * synchronized getter runs parse, which fills both sets together. Because parse assigns both
 * fields before its loop, later calls to either getter return the same sets without parsing again.
 * For each entry, parse reads the name, currencies, type, group, pip value, trade amounts, breaks
 * and commissions, and fills gaps with guessed or default values. It then builds one instrument,
 * adds it both to its group and to the instrument set, and logs and skips entries that fail along
 * the way.
 */
package com.dalralix.api.instrument;

import com.dalralix.api.ICurrency;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFCurrency;
import com.dalralix.api.JFTimeZone;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.dds3.transport.msg.settings.InstrumentType;
import com.dalralix.dds4.common.ExceptionsStatisticService;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InstrumentParser {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(InstrumentParser.class);

    /**
     * Source data for the lazy parse; it is read only inside parse.
     */
    private JSONObject jsonInstruments;
    /**
     * Null until parse runs; a non-null value is what tells the getters that parsing has already
     * happened.
     */
    private Set<IFinancialInstrument> instruments;
    private Set<IInstrumentGroup> groups;
    
    public InstrumentParser(JSONObject jsonInstruments) {
        this.jsonInstruments = jsonInstruments;
    }
    
    /**
     * Synchronized together with getGroups so concurrent first calls cannot run parse twice or see
     * half-filled sets; the returned value is the field itself.
     */
    public synchronized Set<IFinancialInstrument> getInstruments() {
        if (instruments == null) {
            parse();
        }
        return instruments;
    }

    /**
     * Either getter triggers the parse that fills both fields, so after getInstruments has run,
     * groups is already built and this returns it directly.
     */
    public synchronized Set<IInstrumentGroup> getGroups() {
        if (groups == null) {
            parse();
        }
        return groups;
    }

    @SuppressWarnings("unchecked")
    private void parse() {
        // Both sets are assigned before the loop, so even if parsing stops partway the getters
        // will not start it again.
        instruments = new HashSet<IFinancialInstrument>();
        groups = new HashSet<IInstrumentGroup>();
        // Maps a group name to its single InstrumentGroup, so all instruments with the same group
        // name share one group object.
        Map<String, InstrumentGroup> groupsMap = new HashMap<String, InstrumentGroup>();
        // Declared outside the loop so the final catch can log the name of the entry being built.
        JSONObject jsonObject = null;
        String name = null;
        String currencyFromName = null;
        for(String key:jsonInstruments.keySet()) {
            try {
                // A value may be a nested JSON object or a string holding JSON; a string that does
                // not parse is logged, counted and skipped.
                Object value = jsonInstruments.get(key);
                if (value instanceof JSONObject) {
                    jsonObject = (JSONObject) value;
                } else {
                    try{
                        jsonObject = new JSONObject(value.toString());
                    } catch (JSONException e) {
                        LOGGER.error(e.getMessage(), e);
                        ExceptionsStatisticService.registerError(e);
                        continue;
                    }
                }

                name = jsonObject.optString("name", null);
                // Entries without a name are skipped without any log.
                if (name == null) {
                    continue;
                }
                // The price currency is the text before the first slash, e.g. "EUR/USD" gives
                // "EUR"; a name with no slash makes indexOf return -1, substring throws, and the
                // outer catch skips the entry.
                currencyFromName = name.substring(0, name.indexOf('/'));
                ICurrency priceCurrency = JFCurrency.getInstance(currencyFromName);
                ICurrency pnlCurrency = JFCurrency.getInstance(jsonObject.optString("currency", null));
                // A margin currency of "XXX" means the price currency; any other value, including
                // an absent one, selects the pnl currency.
                ICurrency marginCurrency = "XXX".equals(jsonObject.optString("marginCurrency", null)) ? priceCurrency : pnlCurrency;
                InstrumentType serverType = null;
                // An unrecognised type string is logged, counted and skipped; an absent type
                // leaves serverType null so it is derived from the group further down.
                try {
                    String str = jsonObject.optString("type", null);
                    if (str != null) {
                        serverType = InstrumentType.valueOf(str);
                    }
                 } catch (IllegalArgumentException e) {
                       LOGGER.error(e.getMessage(), e);
                       ExceptionsStatisticService.registerError(e);
                       continue;
                }

                String group = jsonObject.optString("group", null);
                // A missing group is guessed from the price currency. A dotted code is classed by
                // its suffix, e.g. "ABC.US" gives suffix "US" and group STK_CASH. Undotted codes
                // give FX_METAL for "XAU", CRYPTO_CURR for "BTC", and FX_MAJOR for a plain code
                // like "EUR".
                if (group == null) {
                    if (currencyFromName.contains(".")){//commodities, indices and stocks
                        String suffix = StringUtils.substringAfterLast(currencyFromName, ".");
                        if (suffix.equals("CMD")) {
                            group = "COM_SPOT";
                        } else if (suffix.equals("IDX")) {
                            group = "IDX_CASH";
                        } else {
                            group = "STK_CASH";
                            if (suffix.equals("BL") || suffix.equals("NA")) {
                                suffix = "FR";
                            }
                        }
                    } else {//forex
                        if ((currencyFromName.equals("XAU")) || (currencyFromName.equals("XAG"))) {
                            group = "FX_METAL";
                        } else if (currencyFromName.equals("BTC") || currencyFromName.equals("ETH")) {
                            group = "CRYPTO_CURR";
                        } else {
                            group = "FX_MAJOR";
                        }
                    }
                    if (LOGGER.isWarnEnabled()) {
                        LOGGER.warn(String.format("Instrument \"%s\" has not specified group name. We guess it as \"%s\"", name, group));
                    }
                } else if (group.equals("STK_CASH_PS")) {
                    group = "STK_CASH";
                }

                // With no type in the JSON, the type follows the group. COM_SPOT, IDX_CASH and
                // STK_CASH map to CFD, and FX_METAL maps to METAL. Every other group, including
                // CRYPTO_CURR, maps to FX_CCY.
                if ((serverType == null) && (group != null)) {
                    if (ObjectUtils.isEqual(group, "COM_SPOT") || ObjectUtils.isEqual(group, "IDX_CASH") || ObjectUtils.isEqual(group, "STK_CASH")) {
                        serverType = InstrumentType.CFD;
                    } else if (ObjectUtils.isEqual(group, "FX_METAL")) {
                        serverType = InstrumentType.METAL;
                    } else {
                        serverType = InstrumentType.FX_CCY;
                    }
                }
                String country = jsonObject.optString("country", null);
                // A stock with no country takes the suffix of the price currency, e.g. "XYZ.GB"
                // gives "GB".
                if (ObjectUtils.isNullOrEmpty(country) && ObjectUtils.isEqual("STK_CASH", group)) {
                    country = StringUtils.substringAfterLast(currencyFromName, ".");
                }
                String marketName = jsonObject.optString("marketName", null);
                String marketShortName = jsonObject.optString("marketShortName", null);
                BigDecimal pipValue = null;
                String pipValueString = jsonObject.optString("pipValue", null);
                // A name known to the built-in Instrument list supplies an embedded pip value,
                // used as the fallback and for comparison.
                Instrument knownInstrument = Instrument.fromString(name);
                BigDecimal embeddedPipValue = null;
                if (knownInstrument != null){
                    embeddedPipValue = new BigDecimal(knownInstrument.getPipValue(), MathContext.DECIMAL64).stripTrailingZeros();
                }
                // Without a pip value in the JSON, the embedded one is used, or 0.0001 for unknown
                // names. Rounding that double to 16 significant digits and stripping zeros yields
                // exactly 0.0001. A received value always wins, but a difference from the embedded
                // one is logged.
                if (pipValueString == null) {
                    pipValue = embeddedPipValue;
                    if (knownInstrument == null) {
                        pipValue = new BigDecimal(0.0001, MathContext.DECIMAL64).stripTrailingZeros();
                        LOGGER.error("Unknown pip value for received instrument: [" + name + "], using default - 0.0001");
                    }
                } else {
                    pipValue = new BigDecimal(pipValueString).stripTrailingZeros();
                    if ((knownInstrument != null) && (pipValue.compareTo(embeddedPipValue) != 0)) {
                        LOGGER.error("Received pip value is different than embedded for instrument [" + name + "]");
                    }
                }
                // Missing increments, minimum amounts and contract sizes fall back to fixed
                // strings; a value that is not a number throws and the outer catch skips the
                // entry.
                String tradeIncAmountString = jsonObject.optString("tradeIncAmount", null);
                if (tradeIncAmountString == null) {
                    if (LOGGER.isWarnEnabled()) {
                        LOGGER.warn("Unknown trade amount increment for the instrument [" + name + "], using default - 1");
                    }
                    tradeIncAmountString = "0.1";
                }
                BigDecimal tradeIncAmount = new BigDecimal(tradeIncAmountString);
                String minTradeAmountString = jsonObject.optString("minTradeAmount", null);
                if (minTradeAmountString == null) {
                    if (LOGGER.isWarnEnabled()) {
                        LOGGER.warn("Unknown minimal trade amount for the instrument [" + name + "], using default - 1");
                    }
                    minTradeAmountString = "1";
                }
                BigDecimal minTradeAmount = new BigDecimal(minTradeAmountString);

                String commoditiesPerContractString = jsonObject.optString("commoditiesPerContract", null);
                if (commoditiesPerContractString == null) {
                    if (LOGGER.isWarnEnabled()) {
                        LOGGER.warn("Unknown commodities per contract for the instrument [" + name + "], using default - 1");
                    }
                    commoditiesPerContractString = "1";
                }
                double commoditiesPerContract = Double.parseDouble(commoditiesPerContractString);
                // parse breaks
                IBreakTime[] breaks = null;
                // Each break's start and end arrive as strings and are parsed to longs. Without a
                // breaks key the array stays null rather than empty, and a break lacking either
                // key throws and skips the entry.
                if (jsonObject.opt("breaks") != null) {
                    JSONArray jsonBreaks = jsonObject.getJSONArray("breaks");
                    breaks = new BreakTime[jsonBreaks.length()];
                    for (int i = 0; i < jsonBreaks.length(); i++) {
                        JSONObject jsonBreak = jsonBreaks.getJSONObject(i);
                        breaks[i] = new BreakTime(
                                Long.parseLong(jsonBreak.getString("breakStartTime")),
                                Long.parseLong(jsonBreak.getString("breakEndTime"))
                        );
                    }
                }

                // parse commissions
                IInstrumentCommission[] commissions = null;
                // Commission currency "XXX" resolves to the price currency and anything else to
                // the pnl currency, the same rule as margin. A commission missing any of its three
                // keys throws and skips the entry.
                if (jsonObject.opt("commissions") != null) {
                    JSONArray jsonCommissions = jsonObject.getJSONArray("commissions");
                    commissions = new InstrumentCommission[jsonCommissions.length()];
                    for (int i = 0; i < jsonCommissions.length(); i++) {
                        JSONObject jsonCommission = jsonCommissions.getJSONObject(i);
                        ICurrency commissionCcy = (jsonCommission.getString("commissionCurrency").equals("XXX")) ? priceCurrency : pnlCurrency;
                        double commissionRateBuy = Double.parseDouble(jsonCommission.getString("commissionRate"));
                        double commissionAmount =   Double.parseDouble(jsonCommission.getString("commissionAmount"));
                        commissions[i] = new InstrumentCommission(commissionCcy, commissionRateBuy, commissionAmount);
                    }
                }

                if (serverType != null ) {
                    IFinancialInstrument.Type instrumentType = null;
                    // Only FX_CCY, METAL and CFD produce an instrument, and any other server type
                    // continues the outer loop. FX_CCY in the CRYPTO_CURR group becomes CRYPTO,
                    // otherwise FOREX.
                    switch (serverType) {
                        case FX_CCY:
                            if ("CRYPTO_CURR".equals(group)) {
                                instrumentType = IFinancialInstrument.Type.CRYPTO;
                            } else {
                                instrumentType = IFinancialInstrument.Type.FOREX;
                            }
                            break;
                        case METAL:
                            instrumentType = IFinancialInstrument.Type.METAL;
                            break;
                        case CFD:
                            instrumentType = IFinancialInstrument.Type.CFD;
                            break;
                        default:
                            continue;
                    }
                    // Both slippages stay -1 when absent; a present value that is not an integer
                    // throws and skips the entry.
                    int defaultMarketSlippage = -1;
                    String s = jsonObject.optString("defaultMarketSlippage", null);
                    if (s == null) {
                        if (LOGGER.isWarnEnabled()) {
                            LOGGER.warn("Unknown default market slippage for the instrument [" + name + "]");
                        }
                    } else {
                        defaultMarketSlippage = Integer.parseInt(s);
                    }
                    int defaultStopLossSlippage = -1;
                    s = jsonObject.optString("defaultStopLossSlippage", null);
                    if (s == null) {
                        if (LOGGER.isWarnEnabled()) {
                            LOGGER.warn("Unknown default stop loss slippage for the instrument [" + name + "]");
                        }
                    } else {
                        defaultStopLossSlippage = Integer.parseInt(s);
                    }

                    // The first instrument seen with a group name creates the group, taking its
                    // description from that instrument's groupDescription; descriptions on later
                    // entries of the same group are not read.
                    InstrumentGroup instrumentGroup = groupsMap.get(group);
                    if (instrumentGroup == null) {
                        instrumentGroup = new InstrumentGroup(group, jsonObject.optString("groupDescription", null));
                        groupsMap.put(group, instrumentGroup);
                        groups.add(instrumentGroup);
                    }
                    // optBoolean gives false when the key is absent.
                    boolean isExotic = jsonObject.optBoolean("isExotic");

                    IFinancialInstrument instrument = new FinancialInstrument(
                              instrumentType,
                              instrumentGroup,
                              name,
                              priceCurrency,
                              pnlCurrency,
                              pipValue,
                              minTradeAmount,
                              tradeIncAmount,
                              jsonObject.optString("description", null),
                              jsonObject.optString("gsUnderlyingAssets", null),
                              jsonObject.optString("marketOpenDay", null),
                              jsonObject.optString("marketOpenTime", null),
                              jsonObject.optString("marketCloseDay", null),
                              jsonObject.optString("marketCloseTime", null),
                              jsonObject.optString("expirationTime", null),
                              marginCurrency,
                              jsonObject.optString("marginUse", null),
                              jsonObject.optString("marginUseWeekend", null),
                              JFTimeZone.getByJavaName(jsonObject.optString("timeZone", null)),
                              commoditiesPerContract,
                              country,
                              marketName,
                              marketShortName,
                              defaultMarketSlippage,
                              defaultStopLossSlippage,
                              commissions,
                              breaks,
                              isExotic
                    );
                    /**
                     * Add instrument to group.
                     */
                    instrumentGroup.addInstrument(instrument);
                    instruments.add(instrument);
                }
            } catch (Throwable t) {
                // Catches everything thrown while building an entry, logs it with the entry name
                // and moves to the next key. Unlike the earlier catches, it does not register the
                // error with the statistics service.
                LOGGER.error(name + " cannot be created.");
                LOGGER.error(t.getMessage(), t);
            }
        }
    }
}
