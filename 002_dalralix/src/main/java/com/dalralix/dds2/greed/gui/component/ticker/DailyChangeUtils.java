/*
 * Turns each instrument holder's latest bid and the previous day's bid close into a net change in
 * pips and a fractional percent change, and formats them for the ticker table, its tooltip and a
 * currency-pair combo box. Daily high/low data arrives through one listener per holder. Each
 * listener is registered with the feed data provider's high-low manager for a shared one-day
 * period built from the chart day-start time zone, and it copies candle values into its holder.
 * The static LISTENERS set and period field are shared by all callers. addDailyListener creates
 * the period on first use, and resetDailyListeners rebuilds every listener when the time zone
 * setting no longer matches that period.
 */
package com.dalralix.dds2.greed.gui.component.ticker;

import com.dalralix.api.Instrument;
import com.dalralix.api.JFTimeZone;
import com.dalralix.api.Period;
import com.dalralix.api.Unit;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.hl.HighLowInfo;
import com.dalralix.charts.data.datacache.hl.ICommonHighLowListener;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.docking.left.LeftContainerController;
import com.dalralix.dds2.greed.gui.settings.ChartSettings;
import com.dalralix.dds2.greed.util.FormattedPriceUtil;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.format.INumberFormatLocalizable;
import com.dalralix.ui.l10n.format.JLocalizableNumberFormatManager;
import com.dalralix.util.Pair;

import java.awt.Color;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.Icon;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DailyChangeUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(DailyChangeUtils.class);
    
    /**
     * These six formats are assigned only inside localizeFormat below, so they are null until it
     * has run at least once; every calculate...Change method formats through them.
     */
    private static DecimalFormat TOOLTIP_CHANGE_FORMAT;
    private static DecimalFormat TOOLTIP_PERCENT_CHANGE_FORMAT;
    private static DecimalFormat TABLE_CHANGE_FORMAT;
    private static DecimalFormat TABLE_PERCENT_CHANGE_FORMAT;
    private static DecimalFormat CURRENCY_PAIR_CHANGE_FORMAT;
    private static DecimalFormat CURRENCY_PAIR_PERCENT_CHANGE_FORMAT;

    /**
     * Filled with the currency-pair net change and then the percent change, giving text shaped as
     * "net (percent)".
     */
    private static final String COMBO_BOX_DAILY_CHANGE_INFO_FORMAT = "%s (%s)";
    /**
     * One-day period shared by every listener. It is null until the first addDailyListener call
     * and is set back to null by resetDailyListeners, so the next add builds it with the current
     * time zone. Removal looks up the high-low manager by this same period, so it must not change
     * while listeners are registered under it.
     */
    private static Period period;
    /**
     * Collections.synchronizedSet makes single adds and removes lock on the set, but iteration
     * must still hold that lock itself, as getDailyListener does.
     */
    private static final Set<TickerTableHighLowListener> LISTENERS = Collections.synchronizedSet(new HashSet<TickerTableHighLowListener>());

    static {
        // Registers a localizable callback with the number format manager and stores the same
        // instance in FORMATTER within one expression.
        JLocalizableNumberFormatManager.add(FORMATTER = new INumberFormatLocalizable() {
            // Registers the instance and returns it, so the expression yields the object itself
            // for the assignment and the outer add.
            private INumberFormatLocalizable constructor() {
                JLocalizableNumberFormatManager.add(this);
                return this;
            }

            // Rebuilds all six formats from the current locale's number format. Net change formats
            // keep exactly one decimal, with DecimalFormat's default HALF_EVEN rounding, so 12.34
            // pips prints as +12.3 in the tooltip and 12.3 in the table and combo box.
            public void localizeFormat() {
                TOOLTIP_CHANGE_FORMAT = JLocalizableNumberFormatManager.getNumberFormat().getDecimalFormatInstance();
                TOOLTIP_CHANGE_FORMAT.setMaximumFractionDigits(1);
                TOOLTIP_CHANGE_FORMAT.setMinimumFractionDigits(1);
                TOOLTIP_CHANGE_FORMAT.setPositivePrefix("+");
                TOOLTIP_CHANGE_FORMAT.setGroupingUsed(false);

                TABLE_CHANGE_FORMAT = JLocalizableNumberFormatManager.getNumberFormat().getDecimalFormatInstance();
                TABLE_CHANGE_FORMAT.setMaximumFractionDigits(1);
                TABLE_CHANGE_FORMAT.setMinimumFractionDigits(1);
                TABLE_CHANGE_FORMAT.setGroupingUsed(false);

                CURRENCY_PAIR_CHANGE_FORMAT = JLocalizableNumberFormatManager.getNumberFormat().getDecimalFormatInstance();
                CURRENCY_PAIR_CHANGE_FORMAT.setMaximumFractionDigits(1);
                CURRENCY_PAIR_CHANGE_FORMAT.setMinimumFractionDigits(1);
                CURRENCY_PAIR_CHANGE_FORMAT.setGroupingUsed(false);

                // Percent formats keep exactly two decimals; the tooltip variant shows + on
                // positive values and % on both signs.
                TOOLTIP_PERCENT_CHANGE_FORMAT = JLocalizableNumberFormatManager.getNumberFormat().getPercentDecimalFormatInstance();
                TOOLTIP_PERCENT_CHANGE_FORMAT.setMaximumFractionDigits(2);
                TOOLTIP_PERCENT_CHANGE_FORMAT.setMinimumFractionDigits(2);
                TOOLTIP_PERCENT_CHANGE_FORMAT.setGroupingUsed(false);
                TOOLTIP_PERCENT_CHANGE_FORMAT.setPositivePrefix("+");
                TOOLTIP_PERCENT_CHANGE_FORMAT.setPositiveSuffix("%");
                TOOLTIP_PERCENT_CHANGE_FORMAT.setNegativeSuffix("%");

                // The table variant puts a space before positive values where negatives carry a
                // minus sign, and sets no % suffix.
                TABLE_PERCENT_CHANGE_FORMAT = JLocalizableNumberFormatManager.getNumberFormat().getPercentDecimalFormatInstance();
                TABLE_PERCENT_CHANGE_FORMAT.setMaximumFractionDigits(2);
                TABLE_PERCENT_CHANGE_FORMAT.setMinimumFractionDigits(2);
                TABLE_PERCENT_CHANGE_FORMAT.setGroupingUsed(false);
                TABLE_PERCENT_CHANGE_FORMAT.setPositivePrefix(" ");
                TABLE_PERCENT_CHANGE_FORMAT.setPositiveSuffix("");
                TABLE_PERCENT_CHANGE_FORMAT.setNegativeSuffix("");

                // The combo-box variant keeps the % suffix on both signs but has no + prefix.
                CURRENCY_PAIR_PERCENT_CHANGE_FORMAT = JLocalizableNumberFormatManager.getNumberFormat().getPercentDecimalFormatInstance();
                CURRENCY_PAIR_PERCENT_CHANGE_FORMAT.setMaximumFractionDigits(2);
                CURRENCY_PAIR_PERCENT_CHANGE_FORMAT.setMinimumFractionDigits(2);
                CURRENCY_PAIR_PERCENT_CHANGE_FORMAT.setGroupingUsed(false);
                CURRENCY_PAIR_PERCENT_CHANGE_FORMAT.setPositiveSuffix("%");
                CURRENCY_PAIR_PERCENT_CHANGE_FORMAT.setNegativeSuffix("%");
            }
        }.constructor());
    }
    /**
     * Declared after the static block but assigned inside it; with no initializer of its own, this
     * declaration leaves that value in place.
     */
    private static INumberFormatLocalizable FORMATTER;
    
    /**
     * Builds the five label/value rows of the daily tooltip in display order: high ask, low bid,
     * net change, percent change and the Java name of the day-start time zone. Missing values come
     * out as empty strings rather than being left out, so the list always has five rows.
     */
    public static List<Pair<String, String>> generateTooltip(final InstrumentHolder holder) {
        JFTimeZone timeZone = (JFTimeZone) ChartSettings.get(ChartSettings.Option.DAYSTART_SHIFT);
        Instrument instrument = holder.instrument;
        String tzName = timeZone.getTzJavaName();
        String high = getFormattedPrice(instrument, holder.highAsk);
        String low = getFormattedPrice(instrument, holder.lowBid);
        // Prefixed with U+202A, the Unicode left-to-right embedding, so the sign stays in front of
        // the digits inside right-to-left text.
        String netChange = "\u202A" + calculateTooltipNetChange(holder);
        String dailyChange = "\u202A" + calculateTooltipPercentChange(holder);

        List<Pair<String, String>> tooltipData = new ArrayList<>(5);
        tooltipData.add(new Pair<>(LocalizationManager.getText("instrument.table.high.ask"), high));
        tooltipData.add(new Pair<>(LocalizationManager.getText("instrument.table.low.bid"), low));
        tooltipData.add(new Pair<>(LocalizationManager.getText("instrument.table.net.change"), netChange));
        tooltipData.add(new Pair<>(LocalizationManager.getText("instrument.table.daily.change"), dailyChange));
        tooltipData.add(new Pair<>(LocalizationManager.getText("instrument.table.timezone"), tzName));
        return tooltipData;
    }

    /**
     * Finds the instrument's holder in the instruments widget of the left container and delegates
     * to the holder overload. Returns null when the layout manager, controller, widget panel,
     * widget or holder is absent.
     */
    public static List<Pair<String, String>> generateTooltip(final Instrument instrument) {
        ClientFormLayoutManager layoutManager = (ClientFormLayoutManager) GreedContext.get("layoutManager");
        if (layoutManager != null) {
            LeftContainerController leftContainerController = layoutManager.getLeftContainerController();
            if (leftContainerController != null && leftContainerController.getInstrumentsWidgetPanel() != null && leftContainerController.getInstrumentsWidgetPanel().getWidget() != null) {
                final InstrumentHolder holder = leftContainerController.getInstrumentsWidgetPanel().getWidget().getMainPanel().getInstrumentHolder(instrument);
                if (holder != null) {
                    return generateTooltip(holder);
                }
            }
        }
        return null;
    }
    
    /**
     * Each call registers a new listener, with no check for one that this holder already has.
     */
    public static void addDailyListener(final InstrumentHolder instrumentHolder) {
        final TickerTableHighLowListener listener = createDaylyListener(instrumentHolder);
        addDailyListener(listener);
    }
    
    /**
     * Unregisters each holder's listener from the high-low manager of the current period and drops
     * it from LISTENERS. Holders are matched by identity, holders without a listener are skipped,
     * and a null or empty list does nothing.
     */
    public static void removeDailyListener(final List<InstrumentHolder> holders) {
        if(!ObjectUtils.isNullOrEmpty(holders)) {
            IFeedDataProvider feedDataProvider = (IFeedDataProvider) GreedContext.get("feedDataProvider");
            for (final InstrumentHolder holder : holders) {
                final TickerTableHighLowListener listener = getDailyListener(holder);
                if(listener != null){
                    // Uses the current period to reach the manager, so this must run before period
                    // is replaced.
                    feedDataProvider.getHighLowManager(period).removeHighLowListener(listener);
                    LISTENERS.remove(listener);
                    LOGGER.debug("Removed daily high low listener for instrument {}", holder.name);
                }
            }
        }
    }
    
    /**
     * Does nothing while no period exists or while the period's time zone still equals the
     * day-start setting. Otherwise it snapshots LISTENERS, removes every listener under the old
     * period, clears period and re-adds the same listener objects. That last step builds a new
     * one-day period in the new time zone.
     */
    public static void resetDailyListeners() {
        final JFTimeZone timeZone = (JFTimeZone) ChartSettings.get(ChartSettings.Option.DAYSTART_SHIFT);
        if(period != null && !ObjectUtils.isEqual(timeZone, period.getJFTimeZone())) {
            // time zone has changed, re-create high/low listeners
            final Set<TickerTableHighLowListener> listeners = new HashSet<>(LISTENERS);
            if(!ObjectUtils.isNullOrEmpty(listeners)) {
                final List<InstrumentHolder> holders = new ArrayList<>();
                for (final TickerTableHighLowListener listener : listeners) {
                    holders.add(listener.instrumentHolder);
                }
                removeDailyListener(holders);
                // Cleared only after removal, because removal needs the old period to reach the
                // manager the listeners were registered with.
                period = null; // triggers new period creation in addDailyListener()
                for (final TickerTableHighLowListener listener : listeners) {
                    addDailyListener(listener);
                }
            }
        }
    }
    
    /**
     * Gives the same result as calculateTablePercentChange: the percent change in table format, or
     * an empty string when no change can be computed.
     */
    public static String calculateTableChange(final InstrumentHolder holder) {
        String result = "";
        final BigDecimal percentChange = calculatePercentChange(holder);
        if(percentChange != null) {
            result = TABLE_PERCENT_CHANGE_FORMAT.format(percentChange);
        }
        return result;
    }
    
    /**
     * Looks up the holder the same way generateTooltip(Instrument) does. When a percent change
     * exists and is not exactly zero, it returns "net (percent)" text, with priceUp true for a
     * rise. In every other case the text is null and priceUp is false, so an unchanged price shows
     * no text at all.
     */
    public static DailyChangeInfo getDailyChangeInfo(final Instrument instrument) {
        String text = null;
        Icon icon = null;
        Color color = null;
        boolean priceUp = false;
        final ClientFormLayoutManager layoutManager = (ClientFormLayoutManager) GreedContext.get("layoutManager");
        if(layoutManager != null) {
            final LeftContainerController leftContainerController = layoutManager.getLeftContainerController();
            if(leftContainerController != null && leftContainerController.getInstrumentsWidgetPanel() != null
                    && leftContainerController.getInstrumentsWidgetPanel().getWidget() != null) {
                final InstrumentHolder holder = leftContainerController.getInstrumentsWidgetPanel().getWidget().getMainPanel().getInstrumentHolder(instrument);
                if(holder != null) {
                    final BigDecimal percentChange = calculatePercentChange(holder);
                    if(percentChange != null) {
                        if(percentChange.compareTo(BigDecimal.ZERO) != 0) {
                            priceUp = (percentChange.compareTo(BigDecimal.ZERO) > 0);
                            String netChange = calculateCurrencyPairNetChange(holder);
                            String dailyChange = calculateCurrencyPairPercentChange(holder);
                            text = String.format(COMBO_BOX_DAILY_CHANGE_INFO_FORMAT, netChange, dailyChange);
                        }
                    }
                }
            }
        }
        return new DailyChangeInfo(text, priceUp);
    }
    
    /**
     * Immutable text and direction pair for the combo box; a null text means there is no change to
     * show.
     */
    public static class DailyChangeInfo {
        private final String text;
        private final boolean priceUp;
        
        public DailyChangeInfo(final String text, final boolean priceUp) {
            this.text = text;
            this.priceUp = priceUp;
        }

        public String getText() {
            return text;
        }
        
        public boolean isPriceUp() {
            return priceUp;
        }
    }
    
    /**
     * Linear search for the listener bound to this exact holder object, or null. The lock on
     * LISTENERS is held for the whole iteration, as Collections.synchronizedSet requires.
     */
    private static TickerTableHighLowListener getDailyListener(final InstrumentHolder holder) {
        synchronized (LISTENERS) {
            Iterator<TickerTableHighLowListener> iterator = LISTENERS.iterator();
            TickerTableHighLowListener listener;
            while(iterator.hasNext()) {
                listener = iterator.next();
                if(listener.instrumentHolder == holder) {
                    return listener;
                }
            }
        }
        return null;
    }
    
    /**
     * Builds the shared period on first use from the day-start time zone. It then registers the
     * listener for its holder's instrument with that period's high-low manager and records it in
     * LISTENERS.
     */
    private static void addDailyListener(final TickerTableHighLowListener listener) {
        final Instrument instrument = listener.instrumentHolder.instrument;
        IFeedDataProvider feedDataProvider = (IFeedDataProvider) GreedContext.get("feedDataProvider");
        if(period == null) {
            final JFTimeZone timeZone = (JFTimeZone) ChartSettings.get(ChartSettings.Option.DAYSTART_SHIFT);
            period = Period.createCustomPeriod(Unit.Day, 1, timeZone);
        }
        feedDataProvider.getHighLowManager(period).addHighLowListener(instrument, listener);
        LISTENERS.add(listener);
        LOGGER.debug("Added daily high low listener for instrument {}", instrument);
    }
    
    /**
     * Formats a price with one digit beyond the pip scale, so pip scale 4 gives 5 decimals. NaN,
     * zero and negative prices, and any exception from formatting, give an empty string.
     */
    private static String getFormattedPrice(Instrument instrument, double price) {
        String result = "";
        if (!Double.isNaN(price) && price > 0) {
            int tickScale = instrument.getPipScale() + 1;
            try {
                result = FormattedPriceUtil.getPriceFormat(tickScale).format(price);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }
    
    private static String calculateTooltipNetChange(final InstrumentHolder holder) {
        String result = "";
        BigDecimal netChange = calculateNetChange(holder);
        if(netChange != null) {
            result = TOOLTIP_CHANGE_FORMAT.format(netChange);
        }
        return result;
    }
    
    public static String calculateTableNetChange(final InstrumentHolder holder) {
        String result = "";
        BigDecimal netChange = calculateNetChange(holder);
        if(netChange != null) {
            result = TABLE_CHANGE_FORMAT.format(netChange);
        }
        return result;
    }

    private static String calculateCurrencyPairNetChange(final InstrumentHolder holder) {
        String result = "";
        BigDecimal netChange = calculateNetChange(holder);
        if(netChange != null) {
            result = CURRENCY_PAIR_CHANGE_FORMAT.format(netChange);
        }
        return result;
    }
    
    /**
     * Net change in pips is (bid - previous bid close) / pip value, so a bid of 1.1050, a previous
     * close of 1.1000 and a pip value of 0.0001 give 50. Returns null when there is no bid, when
     * either value is NaN, or when either is not positive. That last case includes a previous
     * close still at its default 0.
     */
    public static BigDecimal calculateNetChange(final InstrumentHolder holder) {
        BigDecimal result = null;
        double previousBidClose = holder.previousBidClose;
        if(holder.priceBid != null) {
            double bidValue = holder.priceBid.doubleValue();
            // check if values are calculated
            if(!Double.isNaN(previousBidClose) && !Double.isNaN(bidValue) && previousBidClose > 0 && bidValue > 0) {
                double changePips = bidValue - previousBidClose;
                Instrument instrument = holder.instrument;
                double pip = instrument.getPipValue();
                double doubleResult = changePips / pip;
                // new BigDecimal(double) keeps the exact binary value of the quotient, so 50 may
                // arrive as a value just off 50; the one-decimal formats round it.
                result = new BigDecimal(doubleResult);
            }
        }
        return result;
    }

    /**
     * Tooltip form: two decimals, + on positive values and % on both signs; empty when no change
     * can be computed.
     */
    public static String calculateTooltipPercentChange(final InstrumentHolder holder) {
        String result = "";
        BigDecimal percentChange = calculatePercentChange(holder);
        if(percentChange != null) {
            result = TOOLTIP_PERCENT_CHANGE_FORMAT.format(percentChange);
        }
        return result;
    }

    /**
     * InstrumentHolder calls this to refresh its cached daily change text whenever the bid or
     * previous close changes.
     */
    public static String calculateTablePercentChange(final InstrumentHolder holder) {
        String result = "";
        BigDecimal percentChange = calculatePercentChange(holder);
        if(percentChange != null) {
            result = TABLE_PERCENT_CHANGE_FORMAT.format(percentChange);
        }
        return result;
    }

    /**
     * Combo-box form, used by getDailyChangeInfo for the part inside the parentheses.
     */
    public static String calculateCurrencyPairPercentChange(final InstrumentHolder holder) {
        String result = "";
        BigDecimal percentChange = calculatePercentChange(holder);
        if(percentChange != null) {
            result = CURRENCY_PAIR_PERCENT_CHANGE_FORMAT.format(percentChange);
        }
        return result;
    }
    
    /**
     * Percent change as a plain fraction of the previous bid close, not multiplied by 100. A bid
     * of 1.1050 against a previous close of 1.1000 gives 0.0050 / 1.1000 ≈ 0.004545. The null
     * cases match calculateNetChange, plus a null holder.
     */
    public static BigDecimal calculatePercentChange(final InstrumentHolder holder) {
        if(holder == null) {
        	return null;
        }
    	BigDecimal result = null;
        double previousBidClose = holder.previousBidClose;
        if(holder.priceBid != null) {
            double bidValue = holder.priceBid.doubleValue();
            // check if values are calculated
            if(!Double.isNaN(previousBidClose) && !Double.isNaN(bidValue) && previousBidClose > 0 && bidValue > 0) {
                double changePips = bidValue - previousBidClose;
                double doubleResult = changePips / previousBidClose;
                result = new BigDecimal(doubleResult);
            }
        }
        return result;
    }
    
    /**
     * Only wraps the holder in a new listener; registration happens in addDailyListener.
     */
    private static TickerTableHighLowListener createDaylyListener(final InstrumentHolder instrumentHolder) {
        TickerTableHighLowListener listener = new TickerTableHighLowListener(instrumentHolder);
        return listener;
    }
    
    /**
     * High-low listener tied to one holder. highLowInfoUpdated ignores info for any other
     * instrument. Otherwise it copies the current day's ask/bid highs and lows and the previous
     * day's ask/bid closes into the holder, in the argument order setData expects.
     */
    private static class TickerTableHighLowListener implements ICommonHighLowListener {
        private final InstrumentHolder instrumentHolder;

        public TickerTableHighLowListener(final InstrumentHolder instrumentHolder) {
            this.instrumentHolder = instrumentHolder;
        }
        
        @Override
        public void highLowInfoUpdated(HighLowInfo highLowInfo) {
            if(ObjectUtils.isEqual(instrumentHolder.instrument, highLowInfo.getInstrument())) {
                instrumentHolder.setData(
                        highLowInfo.getCurrentAskCandle().high,
                        highLowInfo.getCurrentBidCandle().high,
                        highLowInfo.getCurrentAskCandle().low,
                        highLowInfo.getCurrentBidCandle().low,
                        highLowInfo.getPreviousAskCandle().close,
                        highLowInfo.getPreviousBidCandle().close
                        );
            }
        }
    }
}
