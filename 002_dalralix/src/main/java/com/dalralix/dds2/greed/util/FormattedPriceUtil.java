/*
 * Formats prices with a fixed number of decimals and splits a formatted instrument price into
 * three display segments. Seven DecimalFormat instances live in public static fields that the
 * nested PriceUtilDecimalFormats fills during class initialization. getPriceFormat picks one by
 * decimal count, and getFormattedPrice picks it from a BigDecimal's scale. getFormatedPriceParts
 * formats at pip scale plus one and cuts the string at offsets chosen by getMajorMinorEnd.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.api.Instrument;
import com.dalralix.ui.l10n.format.INumberFormatLocalizable;
import com.dalralix.ui.l10n.format.JLocalizableNumberFormatManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper class to format prices.
 */
public class FormattedPriceUtil
{

    private static final Logger LOGGER = LoggerFactory.getLogger(FormattedPriceUtil.class);

    /*Price format.*/
    
    public static DecimalFormat PROFIT_FORMAT;
    /**
     * PRICE_FORMAT_n shows exactly n decimals; all seven fields are reassigned, not mutated,
     * whenever localizeFormat runs.
     */
    public static DecimalFormat PRICE_FORMAT_0;
    public static DecimalFormat PRICE_FORMAT_1;
    public static DecimalFormat PRICE_FORMAT_2;
    public static DecimalFormat PRICE_FORMAT_3;
    public static DecimalFormat PRICE_FORMAT_4;
    public static DecimalFormat PRICE_FORMAT_5;
    
    /**
     * Created during static initialization; its constructor is what fills the public format
     * fields.
     */
    private static final PriceUtilDecimalFormats DECIMAL_FORMATS = new PriceUtilDecimalFormats();
    
    /**
     * Scales 0 to 5 select the format with that many decimals; negative scales and scales above 5
     * both get five decimals, so a value formatted for scale 7 is rounded to five places.
     */
    public static DecimalFormat getPriceFormat(int tickScale){
		switch (tickScale){
			case 0: return PRICE_FORMAT_0;
			case 1: return PRICE_FORMAT_1;
			case 2: return PRICE_FORMAT_2;
			case 3: return PRICE_FORMAT_3;
			case 4: return PRICE_FORMAT_4;
			case 5: return PRICE_FORMAT_5;
			default: return PRICE_FORMAT_5;
		}
	}
	
	/**
	 * The BigDecimal's own scale sets the decimal count, so 1.50 prints two decimals and 1.5 one;
	 * a negative scale such as 1.2E+3 is clamped to 0 and prints 1200. A null price returns null.
	 */
	public static String getFormattedPrice(BigDecimal price){
		String formattedPrice = null;
		
		if(price != null){
			int scale = Math.max(0, price.scale());
			formattedPrice = getPriceFormat(scale).format(price);
		}
		
		return formattedPrice;
	}

    /**
     * Take a double price and format it to string,
     * then split it into three parts.
     *
     * @param instrument instrument entity
     * @param price price to split
     * @return array of three string parts
     */
    public static String[] getFormatedPriceParts(Instrument instrument, double price) {
        // Example: with pip scale 4 the five-decimal format turns 1.23456 into "1.23456" when the
        // locale's separator is a point.
        String formatedPrice = FormattedPriceUtil.getPriceFormat(instrument.getPipScale() + 1).format(price);
        // Finds the decimal separator whether the localized format uses a point or a comma,
        // checking the point first; -1 means the string has no separator.
        int commaIndex = formatedPrice.indexOf('.') < 0 ? formatedPrice.indexOf(',') : formatedPrice.indexOf('.');

        // Continuing the example, scale argument 5 and separator index 1 give ends 4 and 6, so the
        // parts are "1.23", "45" and "6".
        int[] majorMinor = getMajorMinorEnd(price, formatedPrice, commaIndex, instrument.getPipScale() + 1);
        int endOfMajor = majorMinor[0];
        int endOfMinor = majorMinor[1];

        String[] result = new String[3];
        // If an end offset exceeds the string length, the exception is logged and the part that
        // failed and every later part stay null.
        try {
            result[0] = formatedPrice.substring(0, endOfMajor);
            result[1] = formatedPrice.substring(endOfMajor, endOfMinor);
            result[2] = formatedPrice.substring(endOfMinor);
        } catch (StringIndexOutOfBoundsException e) {
            LOGGER.warn(e.getMessage());
        }

        return result;
    }

    /**
     * Returns [endOfMajor, endOfMinor] offsets chosen from pipScale and the separator position,
     * which reflects the count of integer digits. Any pair not listed leaves both at 0, so the
     * caller's first two parts are empty and the third holds the whole string.
     */
    private static int[] getMajorMinorEnd(double price, String formatedPrice, int commaIndex, int pipScale) {
        int[] result = new int[2];


        int pipDecimalScale = pipScale;
        // For pipScale 0 only the magnitude matters. Below 1000 the major part is empty and the
        // rest goes to the middle part. From 1000 the first two or three characters form the major
        // part. Negative prices and prices from 100000 up get [0, 0].
        if (pipScale == 0) {
            if (price >= 0 && price < 1000) {
                result[0] = 0;
                result[1] = formatedPrice.length();
            } else if (price >= 1000 && price < 10000) {
                result[0] = 2;
                result[1] = formatedPrice.length();
            } else if (price >= 10000 && price < 100000) {
                result[0] = 3;
                result[1] = formatedPrice.length();
            }

            return result;

        }

        switch (pipDecimalScale) {
            case 0: {
                switch (commaIndex) {
                    case -1: {
                        result[0] = 2;
                        result[1] = 2 + 2;
                        break;
                    }
                    case 4: {
                        result[0] = 2;
                        result[1] = 2 + 3;
                        break;

                    }
                    case 5: {
                        result[0] = 3;
                        result[1] = 3 + 3;
                        break;

                    }
                }
                break;

            }

            case 1: {
                switch (commaIndex) {
                    case 4: {
                        result[0] = 2;
                        result[1] = 2 + 3;
                        break;

                    }
                    case 5: {
                        result[0] = 3;
                        result[1] = 3 + 3;
                        break;

                    }
                }
                break;

            }

            case 2: {
                switch (commaIndex) {
                    case 2: {
                        result[0] = 3;
                        result[1] = 3 + 2;
                        break;
                    }
                    case 3: {
                        result[0] = 4;
                        result[1] = 4 + 2;
                        break;
                    }
                    case 4: {
                        result[0] = 2;
                        result[1] = 2 + 3;
                        break;

                    }
                    case 5: {
                        result[0] = 3;
                        result[1] = 3 + 3;
                        break;

                    }
                }
                break;

            }

            // Example: "123.456" has its separator at 3, giving ends 4 and 6 and the parts "123.",
            // "45" and "6".
            case 3: {
                switch (commaIndex) {
                    case 1: {
                        result[0] = 2;
                        result[1] = 2 + 2;
                        break;

                    }
                    case 2: {
                        result[0] = 3;
                        result[1] = 3 + 2;
                        break;
                    }
                    case 3: {
                        result[0] = 4;
                        result[1] = 4 + 2;
                        break;
                    }
                    case 4: {
                        result[0] = 5;
                        result[1] = 5 + 2;
                        break;
                    }
                    case 5: {
                        result[0] = 6;
                        result[1] = 6 + 2;
                        break;
                    }
                }
                break;

            }

            case 4: {
                switch (commaIndex) {
                    case 1: {
                        result[0] = 3;
                        result[1] = 3 + 2;
                        break;
                    }
                    case 2: {
                        result[0] = 4;
                        result[1] = 4 + 2;
                        break;

                    }
                }
                break;
            }

            case 5: {
                switch (commaIndex) {
                    case 1: {
                        result[0] = 4;
                        result[1] = 4 + 2;
                        break;
                    }
                    case 2: {
                        result[0] = 5;
                        result[1] = 5 + 2;
                        break;
                    }
                }
                break;
            }
        }


        return result;
    }
    
    private static class PriceUtilDecimalFormats implements INumberFormatLocalizable{
    	
    	private static final String PROFIT_FORMAT_PROFIT		= ",##0.00";
    	private static final String PRICE_FORMAT_PATTERN_0 		= "0";
    	private static final String PRICE_FORMAT_PATTERN_1 		= "0.0";
    	private static final String PRICE_FORMAT_PATTERN_2 		= "0.00";
    	private static final String PRICE_FORMAT_PATTERN_3 		= "0.000";
    	private static final String PRICE_FORMAT_PATTERN_4 		= "0.0000";
    	private static final String PRICE_FORMAT_PATTERN_5 		= "0.00000";
    	
    	public PriceUtilDecimalFormats() {
        	localizeFormat();

        	// Registered only after the first localizeFormat call, so the fields are already
        	// filled when the manager receives this object.
        	JLocalizableNumberFormatManager.add(this);
        }

		/**
		 * Reassigns all seven public fields from the manager's current number format, using the
		 * same pattern for each field every time.
		 */
		public void localizeFormat() {
			PROFIT_FORMAT = initFormat(PROFIT_FORMAT_PROFIT);
	    	
	    	PRICE_FORMAT_0 = initFormat(PRICE_FORMAT_PATTERN_0);
	    	PRICE_FORMAT_1 = initFormat(PRICE_FORMAT_PATTERN_1);
	    	PRICE_FORMAT_2 = initFormat(PRICE_FORMAT_PATTERN_2);
	    	PRICE_FORMAT_3 = initFormat(PRICE_FORMAT_PATTERN_3);
	    	PRICE_FORMAT_4 = initFormat(PRICE_FORMAT_PATTERN_4);
	    	PRICE_FORMAT_5 = initFormat(PRICE_FORMAT_PATTERN_5);
        }

        private DecimalFormat initFormat(String pattern) {
			DecimalFormat decimalFormat = JLocalizableNumberFormatManager.getNumberFormat().getDecimalFormatInstance();
	        // applyPattern takes digits and grouping from the pattern but keeps the instance's
	        // DecimalFormatSymbols, so the separators stay localized; in ",##0.00" the leading
	        // comma groups every three digits.
	        decimalFormat.applyPattern(pattern);
	        return decimalFormat;
        }
    }
}
