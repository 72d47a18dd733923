package com.dalralix.dds2.greed.gui.util.lotamount;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.IAmountUnits;
import com.dalralix.dds2.greed.gui.InstrumentsType;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Amounts in the unit (lot) that the settings choose per instrument type: the defaults and limits
 * of the amount fields, and conversion between lots. The registered fields are told when a unit
 * changes.
 */
public class LotAmountChanger {

    /**
     * The lots amounts are shown in, by their size in units.
     */
    public enum AmountLot {
        MILLIONS(1000000), LOTS(100000), THOUSANDS(1000), UNITS(1);

        private final BigDecimal value;

        AmountLot(long value) {
            this.value = BigDecimal.valueOf(value);
        }

        public BigDecimal value() {
            return value;
        }

        /**
         * @return the lot of that size, UNITS for any other size
         */
        public static AmountLot fromValue(BigDecimal lot) {
            for (AmountLot amountLot : values()) {
                if (amountLot.value.compareTo(lot) == 0) {
                    return amountLot;
                }
            }
            return UNITS;
        }
    }

    private static final List<WeakReference<LotAmountChangable>> CHANGABLES = new ArrayList<>();
    private static boolean listening;

    private static ClientSettingsStorage getStorage() {
        return (ClientSettingsStorage) GreedContext.get("settingsStorage");
    }

    public static IAmountUnits getAmountUnits(InstrumentsType type) {
        return getStorage().restoreAmountUnit(type);
    }

    public static IAmountUnits getAmountUnits(Instrument instrument) {
        return getAmountUnits(InstrumentsType.getType(instrument));
    }

    /**
     * The amount from one lot in another: 0.5 of a lot of 1,000,000 are 500 of a lot of 1,000.
     */
    public static BigDecimal calculateAmountForDifferentLot(BigDecimal amount, BigDecimal lotFrom, BigDecimal lotTo) {
        if (amount == null) {
            return null;
        }
        return amount.multiply(lotFrom).divide(lotTo, MathContext.DECIMAL64).stripTrailingZeros();
    }

    /**
     * The default amount of the type's order forms, in the given units, not below the instrument's
     * minimum.
     */
    public static BigDecimal getAmountValue(Instrument instrument, InstrumentsType type, IAmountUnits amountUnits) {
        IAmountUnits storedUnits = getAmountUnits(type);
        BigDecimal amount = calculateAmountForDifferentLot(getStorage().restoreAmount(type), storedUnits.getLot(), amountUnits.getLot());
        BigDecimal minimum = getMinTradableAmount(instrument, amountUnits);
        return amount.compareTo(minimum) < 0 ? minimum : amount;
    }

    /**
     * The smallest amount of the instrument in the units: its minimum trade amount, and at least
     * the units' own minimum.
     */
    public static BigDecimal getMinTradableAmount(Instrument instrument, IAmountUnits amountUnits) {
        BigDecimal minimum = amountUnits.getMinAmountLimit();
        if (instrument != null) {
            BigDecimal instrumentMinimum = calculateAmountForDifferentLot(BigDecimal.valueOf(instrument.getMinTradeAmount()),
                BigDecimal.ONE, amountUnits.getLot());
            if (instrumentMinimum.compareTo(minimum) > 0) {
                minimum = instrumentMinimum;
            }
        }
        return minimum;
    }

    public static BigDecimal getMaxTradableAmount(IAmountUnits amountUnits) {
        return amountUnits.getMaxAmountLimit();
    }

    public static BigDecimal getAmountStepSize(IAmountUnits amountUnits) {
        return amountUnits.getAmountStepSize();
    }

    /**
     * The fraction digits that an amount of the instrument needs in the units: enough for its trade
     * amount increment, at least the units' own precision.
     */
    public static BigDecimal getAmountPrecision(Instrument instrument, IAmountUnits amountUnits) {
        int precision = amountUnits.getAmountPrecision().intValue();
        if (instrument != null) {
            BigDecimal increment = calculateAmountForDifferentLot(BigDecimal.valueOf(instrument.getTradeAmountIncrement()),
                BigDecimal.ONE, amountUnits.getLot());
            precision = Math.max(precision, increment.scale());
        }
        return BigDecimal.valueOf(precision);
    }

    /**
     * Metals are commodities (contest accounts may not trade them).
     */
    public static boolean isCommodity(Instrument instrument) {
        return instrument != null && InstrumentsType.getType(instrument).isMetal();
    }

    /**
     * The field is told each change of a unit from now on, as long as it is referenced.
     */
    public static synchronized void addChangable(LotAmountChangable changable) {
        CHANGABLES.add(new WeakReference<>(changable));
        if (!listening) {
            listening = true;
            GreedContext.getLotAmountUnitsController().addListener(LotAmountChanger::fireChangeLot);
        }
    }

    private static void fireChangeLot() {
        List<LotAmountChangable> changables = new ArrayList<>();
        synchronized (LotAmountChanger.class) {
            for (Iterator<WeakReference<LotAmountChangable>> it = CHANGABLES.iterator(); it.hasNext();) {
                LotAmountChangable changable = it.next().get();
                if (changable == null) {
                    it.remove();
                } else {
                    changables.add(changable);
                }
            }
        }
        for (LotAmountChangable changable : changables) {
            changable.changeLot();
        }
    }
}
