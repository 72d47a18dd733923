/*
 * Holds shared DecimalFormat instances for profits and for prices with 0 to 5 decimals, and splits
 * formatted prices into display segments. A private holder builds all these formats from the
 * localized number format when the class loads, and it registers itself with
 * JLocalizableNumberFormatManager as an INumberFormatLocalizable. Its localizeFormat replaces
 * every public format field. getPriceFormat picks a format by decimal count, and getFormattedPrice
 * uses it with a BigDecimal's own scale. getFormatedPriceParts formats a double with the
 * instrument's tick scale and cuts the text into major head, minor head and tail at the offsets
 * from getMajorMinorEnd.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.api.Instrument;
import com.dalralix.ui.l10n.format.INumberFormatLocalizable;
import com.dalralix.ui.l10n.format.JLocalizableNumberFormatManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FormattedPriceUtil {

    private static final Logger  LOGGER                              = LoggerFactory.getLogger(FormattedPriceUtil.class);

    /**
     * These fields are not final and each localizeFormat call puts new instances in them, so code
     * that keeps a reference of its own keeps the formatting it had when it took it.
     */
    public static DecimalFormat  PROFIT_FORMAT;
    public static DecimalFormat  PRICE_FORMAT_0;
    public static DecimalFormat PRICE_FORMAT_1;
    public static DecimalFormat PRICE_FORMAT_2;
    public static DecimalFormat PRICE_FORMAT_3;
    public static DecimalFormat PRICE_FORMAT_4;
    public static DecimalFormat PRICE_FORMAT_5;

    /**
     * The format fields are declared above without initializers, so the values this constructor
     * assigns during class initialization are not reset afterwards.
     */
    private static final PriceUtilDecimalFormats DECIMAL_FORMATS     = new PriceUtilDecimalFormats();

    private static class PriceUtilDecimalFormats implements INumberFormatLocalizable {

        private static final String PROFIT_FORMAT_PROFIT = ",##0.00";

        private static final String PRICE_FORMAT_PATTERN_0 = "0";
        private static final String PRICE_FORMAT_PATTERN_1 = "0.0";
        private static final String PRICE_FORMAT_PATTERN_2 = "0.00";
        private static final String PRICE_FORMAT_PATTERN_3 = "0.000";
        private static final String PRICE_FORMAT_PATTERN_4 = "0.0000";
        private static final String PRICE_FORMAT_PATTERN_5 = "0.00000";

        public PriceUtilDecimalFormats() {

            // The formats are built before registering, so they are already in place when class
            // initialization finishes.
            localizeFormat();
            JLocalizableNumberFormatManager.add(this);
        }

        @Override
        public void localizeFormat() {

            PROFIT_FORMAT = initFormat(PROFIT_FORMAT_PROFIT);
            PRICE_FORMAT_0 = initFormat(PRICE_FORMAT_PATTERN_0);
            PRICE_FORMAT_1 = initFormat(PRICE_FORMAT_PATTERN_1);
            PRICE_FORMAT_2 = initFormat(PRICE_FORMAT_PATTERN_2);
            PRICE_FORMAT_3 = initFormat(PRICE_FORMAT_PATTERN_3);
            PRICE_FORMAT_4 = initFormat(PRICE_FORMAT_PATTERN_4);
            PRICE_FORMAT_5 = initFormat(PRICE_FORMAT_PATTERN_5);

        }

        private DecimalFormat initFormat(final String PATTERN) {

            DecimalFormat decimalFormat = JLocalizableNumberFormatManager.getNumberFormat().getDecimalFormatInstance();
            decimalFormat.applyPattern( PATTERN);
            // Grouping is forced on with size 3 even for price patterns that have no grouping, so
            // 12345.6 at one decimal comes out as 12,345.6 when the locale groups with commas.
            decimalFormat.setGroupingUsed(true);
            decimalFormat.setGroupingSize(3);
            return decimalFormat;
        }

    }

    /**
     * Scales above 5, and negative scales, fall back to the 5-decimal format.
     */
    public static DecimalFormat getPriceFormat(int tickScale) {
        switch (tickScale) {
            case 0:
                return PRICE_FORMAT_0;
            case 1:
                return PRICE_FORMAT_1;
            case 2:
                return PRICE_FORMAT_2;
            case 3:
                return PRICE_FORMAT_3;
            case 4:
                return PRICE_FORMAT_4;
            case 5:
                return PRICE_FORMAT_5;
            default:
                return PRICE_FORMAT_5;
        }
    }

    public static String getFormattedPrice(BigDecimal price) {
        String formattedPrice = null;
        if (price != null) {
            // A negative BigDecimal scale is clamped to 0: 1E+3 has scale -3 and is formatted with
            // no decimals, as 1,000 under comma grouping; scales above 5 are cut to 5 decimals by
            // the formatter's rounding.
            int scale = Math.max(0, price.scale());
            formattedPrice = getPriceFormat(scale).format(price);
        }
        return formattedPrice;
    }

    /**
     * Return price parts depending on instrument tick scale.
     *
     *
     * @param  instrument
     * @param  price
     * @return price as a String split to 3 segments: major head, minor head, tail.
     */
    public static String[] getFormatedPriceParts(Instrument instrument, final double price) {

        String formatedPrice = getPriceFormat(instrument.getTickScale()).format(price);
        // Takes the first '.' in the text, or the first ',' when there is no '.', and uses -1 when
        // neither appears; getMajorMinorEnd picks its offsets from this index.
        int commaIndex = formatedPrice.indexOf('.') < 0 ? formatedPrice.indexOf(',') : formatedPrice.indexOf('.');

        // Example at tick scale 5: 1.23456 formats as "1.23456" with the index at 1, giving ends 4
        // and 6 and the parts "1.23", "45" and "6".
        final int[] majorMinor = getMajorMinorEnd(price, formatedPrice, commaIndex, instrument.getTickScale());
        if(Instrument.BTCUSD.equals(instrument) || Instrument.ETHUSD.equals(instrument)) {
            // For these two instruments the major head is forced empty, so everything before the
            // minor end goes into the second part.
            majorMinor[0] = 0;
        }
        final int endOfMajor = majorMinor[0];
        final int endOfMinor = majorMinor[1];

        final String[]              result = new String[3];

        try {
            result[0] = formatedPrice.substring(0, endOfMajor);
            result[1] = formatedPrice.substring(endOfMajor, endOfMinor);
            result[2] = formatedPrice.substring(endOfMinor);
        } catch (StringIndexOutOfBoundsException SIOOBEX) {
            LOGGER.warn(SIOOBEX.getMessage());
        }

        return result;
    }

    private static int[] getMajorMinorEnd(double price, String formatedPrice, int commaIndex, int pipScale) {

        final int[] result = new int[2];
        final int pipDecimalScale = pipScale;
        // With no decimals the split depends on the price's size: 987 formats as "987" and becomes
        // "", "987", "". A negative price or one of 100000 or more leaves both ends at 0, so the
        // whole text goes into the tail.
        if (pipScale == 0) {
            if (price >= 0 && price < 1_000) {
                result[0] = 0;
                result[1] = formatedPrice.length();
            } else if (price >= 1_000 && price < 10_000) {
                result[0] = 2;
                result[1] = formatedPrice.length();
            } else if (price >= 10_000 && price < 100_000) {
                result[0] = 3;
                result[1] = formatedPrice.length();
            }
        } else {
            // Each scale maps the separator index to fixed end offsets. An index not listed leaves
            // both ends at 0, which puts the whole text into the tail, and the same holds for any
            // scale above 5. At scale 3, "123.456" has the index at 3, giving ends 4 and 6 and the
            // parts "123.", "45" and "6".
            switch (pipDecimalScale) {
                case 1:
                    switch (commaIndex) {
                        case 3:
                            result[0] = 0;
                            result[1] = 4;
                            break;
                        case 4:
                            result[0] = 2;
                            result[1] = 5;
                            break;
                        case 5:
                            result[0] = 3;
                            result[1] = 6;
                            break;
                        case 6:
                            result[0] = 4;
                            result[1] = 7;
                            break;
                        default:
                            break;
                    }
                    ;
                    break;
                case 2:
                    switch (commaIndex) {
                        case 2:
                            result[0] = 3;
                            result[1] = 5;
                            break;
                        case 3:
                            result[0] = 4;
                            result[1] = 6;
                            break;
                        case 4:
                            result[0] = 2;
                            result[1] = 5;
                            break;
                        case 5:
                            result[0] = 3;
                            result[1] = 6;
                            break;
                        case 6:
                            result[0] = 4;
                            result[1] = 7;
                            break;
                        default:
                            break;
                    }
                    ;
                    break;
                case 3:
                    switch (commaIndex) {
                        case 1:
                            result[0] = 2;
                            result[1] = 4;
                            break;
                        case 2:
                            result[0] = 3;
                            result[1] = 5;
                            break;
                        case 3:
                            result[0] = 4;
                            result[1] = 6;
                            break;
                        case 4:
                            result[0] = 5;
                            result[1] = 7;
                            break;
                        case 5:
                            result[0] = 6;
                            result[1] = 8;
                            break;
                        case 6:
                            result[0] = 7;
                            result[1] = 9;
                            break;
                        default:
                            break;
                    }
                    ;
                    break;
                case 4:
                    switch (commaIndex) {
                        case 1:
                            result[0] = 3;
                            result[1] = 5;
                            break;
                        case 2:
                            result[0] = 4;
                            result[1] = 6;
                            break;
                        default:
                            break;
                    }
                    ;
                    break;
                case 5:
                    switch (commaIndex) {
                        case 1:
                            result[0] = 4;
                            result[1] = 6;
                            break;
                        case 2:
                            result[0] = 5;
                            result[1] = 7;
                            break;
                        default:
                            break;
                    }
                    ;
                    break;
                case 0:
                    switch (commaIndex) {
                        case 4:
                            result[0] = 2;
                            result[1] = 5;
                            break;
                        case 5:
                            result[0] = 3;
                            result[1] = 6;
                            break;
                        case 6:
                            result[0] = 4;
                            result[1] = 7;
                            break;
                        case -1:
                            //no comma/dot case
                            result[0] = 2;
                            result[1] = 4;
                            break;
                        default:
                            break;
                    }
                    ;
                    break;
            }
        }

        return result;
    }
}
