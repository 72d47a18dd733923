/*
 * Turns objects into bytes and back through Java serialization, mapping null to an empty array and
 * an empty array back to null so the two methods round-trip. validateJForexPeriod mutates a chart
 * period in place so that its data type and its period, price range, reversal amount and tick bar
 * size agree. When the data type is missing, it is inferred from the other fields. When the type
 * is known, defaults are filled in and fields the type does not use are cleared.
 */
package com.dalralix.dds2.greed.gui.settings;

import com.dalralix.api.DataType;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.ReversalAmount;
import com.dalralix.api.TickBarSize;
import com.dalralix.charts.data.datacache.JForexPeriod;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

final class StorageUtils {

    private StorageUtils() {
    }

    static byte[] object2bytes(Object object) throws IOException {
        if (object == null) {
            return new byte[0];
        }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);

        objectOutputStream.writeObject(object);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Throws ClassNotFoundException if a serialized class cannot be loaded; a null or empty input
     * gives null.
     */
    static Object bytes2Object(byte[] raw) throws IOException, ClassNotFoundException {
        if (raw == null || raw.length == 0) {
            return null;
        }

        ByteArrayInputStream bais = new ByteArrayInputStream(raw);
        ObjectInputStream ois = new ObjectInputStream(bais);
        return ois.readObject();
    }

    /**
     * The argument must be non-null. The inference branches only set the data type, while the
     * known-type branch also fixes the other fields.
     */
    static void validateJForexPeriod(final JForexPeriod jForexPeriod) {
        DataType dataType = jForexPeriod.getDataType();
        Period period = jForexPeriod.getPeriod();

        // With nothing set, the period becomes plain ticks.
        if (dataType == null && period == null) {
            jForexPeriod.setDataType(DataType.TICKS);
            jForexPeriod.setPeriod(Period.TICK);
        } else if (dataType == null) {
            if (period.getInterval() > 0) {
                jForexPeriod.setDataType(DataType.TIME_PERIOD_AGGREGATION);
            } else {
                TickBarSize tickBarSize = jForexPeriod.getTickBarSize();
                if (tickBarSize != null) {
                    jForexPeriod.setDataType(DataType.TICK_BAR);
                } else {
                    PriceRange priceRange = jForexPeriod.getPriceRange();
                    if (priceRange == null) {
                        jForexPeriod.setDataType(DataType.TICKS);
                    } else {
                        ReversalAmount reversalAmount = jForexPeriod.getReversalAmount();
                        if (reversalAmount == null) {
                            jForexPeriod.setDataType(DataType.PRICE_RANGE_AGGREGATION);
                        } else {
                            jForexPeriod.setDataType(DataType.POINT_AND_FIGURE);
                        }
                    }
                }
            }
        } else {
            switch (dataType) {
                case TICKS:
                    jForexPeriod.setPeriod(Period.TICK);
                    jForexPeriod.setPriceRange(null);
                    jForexPeriod.setReversalAmount(null);
                    jForexPeriod.setTickBarSize(null);
                    break;

                case TICK_BAR:
                    if (jForexPeriod.getTickBarSize() == null) {
                        jForexPeriod.setTickBarSize(TickBarSize.THREE);
                    }
                    jForexPeriod.setPriceRange(null);
                    jForexPeriod.setReversalAmount(null);
                    break;

                // These range-based types keep their period and stored price range, defaulting to
                // THREE_PIPS.
                case RENKO:
                case KAGI:
                case PRICE_RANGE_AGGREGATION:
                    if (jForexPeriod.getPriceRange() == null) {
                        jForexPeriod.setPriceRange(PriceRange.THREE_PIPS);
                    }
                    jForexPeriod.setReversalAmount(null);
                    jForexPeriod.setTickBarSize(null);
                    break;

                case LINE_BREAK:
                    jForexPeriod.setPriceRange(null);
                    jForexPeriod.setReversalAmount(null);
                    jForexPeriod.setTickBarSize(null);
                    break;

                case POINT_AND_FIGURE:
                    // Both values are replaced if either one is missing, so a stored price range
                    // with no reversal amount becomes ONE_PIP with THREE.
                    if (jForexPeriod.getPriceRange() == null || jForexPeriod.getReversalAmount() == null) {
                        jForexPeriod.setPriceRange(PriceRange.ONE_PIP);
                        jForexPeriod.setReversalAmount(ReversalAmount.THREE);
                    }
                    jForexPeriod.setTickBarSize(null);
                    break;

                case TIME_PERIOD_AGGREGATION:
                    // A missing or tick-based period is replaced by ONE_MIN, because time
                    // aggregation needs a time interval.
                    if (jForexPeriod.getPeriod() == null || jForexPeriod.getPeriod().isTickBasedPeriod()) {
                        jForexPeriod.setPeriod(Period.ONE_MIN);
                    }
                    jForexPeriod.setPriceRange(null);
                    jForexPeriod.setReversalAmount(null);
                    jForexPeriod.setTickBarSize(null);
                    break;

                // Any DataType not listed above, including new enum values, causes an
                // IllegalStateException.
                default:
                    throw new IllegalStateException("unknown DataType");

            }
        }
    }

}
