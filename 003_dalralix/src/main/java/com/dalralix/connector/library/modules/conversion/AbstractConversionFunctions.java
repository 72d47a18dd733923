/*
 * Implements the script API's conversion functions on top of the connector module. It covers
 * characters and code arrays to and from strings, numbers to and from text, times to and from
 * text, and printf-style formatting. Numbers are rounded with NormalizeDouble and printed with the
 * shared CommonHelpers.dfPrint formatter. When text can't be parsed as a number, the result is 0.
 * Time conversions go through ConversionUtils in UTC, and StringToTime also reads the controller's
 * current time. StringFormat first scans the format with find to learn which argument positions
 * need an int or a double, then coerces each argument with castObject before calling
 * String.format.
 */
package com.dalralix.connector.library.modules.conversion;

import com.dalralix.api.JFException;
import com.dalralix.connector.engine.controller.ConnectorController;
import com.dalralix.connector.library.modules.MqlModule;
import com.dalralix.connector.library.modules.math.MathUtils;
import com.dalralix.connector.log.Logger;
import com.dalralix.connector.log.LoggerFactory;
import com.dalralix.converter.lib.TimeWrapperMql;
import com.dalralix.converter.lib.helpers.CommonHelpers;
import com.dalralix.converter.lib.interfaces.IConversionFunctions;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Various Data Conversion Functions
 */
public abstract class AbstractConversionFunctions  extends MqlModule implements IConversionFunctions {

    /**
     * Used only by the debug output of DoubleToString.
     */
    private final static Logger LOGGER = LoggerFactory.getLogger(AbstractConversionFunctions.class);

    public AbstractConversionFunctions(ConnectorController controller) {
        super(controller);
    }

    @Override
    public String CharToString(final int char_code) {
        // The code is written as a character, so 65 gives "A".
        return String.valueOf((char) char_code);
    }

    @Override
    public String CharArrayToString(final int[] array) {
        // Converts the whole array. Each shorter overload fills in start and count, and all of
        // them end in the four-argument form with codepage 0.
        return CharArrayToString(array, 0, array.length);
    }

    @Override
    public String CharArrayToString(final int[] array, final int start) {
        // The count is whatever remains after start, so start 2 on a length-5 array converts
        // elements 2 to 4.
        return CharArrayToString(array, start, array.length - start);
    }

    @Override
    public String CharArrayToString(final int[] array, final int start, final int count) {
        return CharArrayToString(array, start, count, 0);
    }

    @Override
    public String CharArrayToString(final int[] array, final int start, final int count, final int codepage) {
        final StringBuilder sb = new StringBuilder();
        // end is exclusive and only the upper bound is checked here, so a negative start reaches
        // the array access and fails there with the JVM's index exception.
        final int end = start + count;
        if (end > array.length) {
            throw new RuntimeException("Array out of range");
        }
        for (int i = start; i < end; i++) {
            // Elements are joined as characters with no separator, so {72, 105} gives "Hi".
            sb.append((char) array[i]);
        }
        return sb.toString();
    }

    @Override
    public int ColorToARGB(final int clr) {
        return ColorToARGB(clr, 0);
    }

    @Override
    public int ColorToARGB(final int clr, final int alpha) {
        //TODO: convert java color to integer argb
        onConnectorWarning("ColorToARGB is not supported");
        return 0;
    }

    @Override
    public String ColorToString(final int color_value) {
        return ColorToString(color_value, false);
    }

    @Override
    public String ColorToString(final int color_value, final boolean color_name) {
        //TODO: convert to color string
        onConnectorWarning("ColorToString is not supported");
        return "";
    }

    @Override
    public String DoubleToString(final double value) {
        // Eight digits by default, so 1.23456789012 is rounded to 1.23456789 before formatting.
        return DoubleToString(value, 8);
    }

    @Override
    public String DoubleToString(final double value, final int digits) {
        // The value is rounded first and then printed with the shared dfPrint pattern, so the
        // decimals shown depend on that formatter as well as on digits.
        final String result = CommonHelpers.dfPrint.format(NormalizeDouble(value, digits));
        // The guard avoids building and boxing the log arguments when debug output is off.
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("DoubleToStr: value=%.5f, digits=%s, result=%s", value, digits, result);
        }
        return result;
    }

    @Override
    public String EnumToString(final int value) {
        //TODO: convert enum to string
        onConnectorWarning("EnumToString is not supported");
        return "";
    }

    @Override
    public String IntegerToString(final int value) {
        return String.valueOf(value);
    }

    @Override
    public String IntegerToString(final int value, final int str_len) {
        // Pads with spaces by default.
        return IntegerToString(value, str_len, ' ');
    }

    @Override
    public String IntegerToString(final int value, final int str_len, final int fill_symbol) {
        // Fill characters are inserted at the front until the length reaches str_len, so 42 with
        // width 5 and '0' gives "00042". A string already at or over str_len is returned unchanged
        // and is never cut.
        final StringBuilder sb = new StringBuilder(IntegerToString(value));
        while (sb.length() < str_len) {
            sb.insert(0, (char) fill_symbol);
        }
        return sb.toString();
    }

    @Override
    public String ShortToString(final int value) {
        // Same as CharToString: the value becomes a single UTF-16 unit.
        return String.valueOf((char) value);
    }

    @Override
    public String ShortArrayToString(final int[] array) {
        return ShortArrayToString(array, 0, array.length);
    }

    @Override
    public String ShortArrayToString(final int[] array, final int start) {
        return ShortArrayToString(array, start, array.length - start);
    }

    @Override
    public String ShortArrayToString(final int[] array, final int start, final int count) {
        final StringBuilder sb = new StringBuilder();
        // Same bounds rule as CharArrayToString: end is exclusive and is only checked against the
        // array length.
        final int end = start + count;
        if (end > array.length) {
            throw new RuntimeException("Array out of range");
        }
        for (int i = start; i < end; i++) {
            sb.append((char) array[i]);
        }
        return sb.toString();
    }

    @Override
    public String TimeToString(final TimeWrapperMql value) {
        // Mode 3 selects the date with hours and minutes in ConversionUtils, for example
        // "2013.05.06 12:30".
        return TimeToString(value, 3);
    }

    @Override
    public String TimeToString(final TimeWrapperMql value, final int mode) {
        // Times are always rendered in UTC rather than the JVM's local zone, so the output doesn't
        // depend on where the connector runs.
        final TimeZone timeZone = TimeZone.getTimeZone("UTC");
        final String result = ConversionUtils.timeToString(value, mode, timeZone);
        return result;
    }

    @Override
    public double NormalizeDouble(final double value, final int digits) {
        // Rounding is delegated to MathUtils.round, and DoubleToString relies on the same
        // rounding.
        return MathUtils.round(value, digits);
    }

    @Override
    public int StringToCharArray(final String text_string, final int[] array, final int start, final int count, final int codepage) {
        final char[] charArray = text_string.toCharArray();
        // count is honoured only between 0 and the text length; -1 or a larger value means the
        // whole text. It is then capped by the room after start, so "Hello" into a length-4 array
        // at start 1 copies "Hel" and returns 3.
        int n = (count >= 0 && count < charArray.length) ? count : charArray.length;
        n = Math.min(n, array.length - start);
        for (int i = 0; i < n; i++) {
            // Each char is stored as its UTF-16 code, and no terminating zero is written after the
            // copied part.
            array[start + i] = charArray[i];
        }
        return n;
    }

    @Override
    public Color StringToColor(final String color_string) {
        onConnectorWarning("StringToColor is not supported");
        return null;
    }

    @Override
    public double StringToDouble(String value) {
    	if(value == null || value.isEmpty())
    		return 0;
        double result = 0;

        // The grouping separator of dfPrint is mapped to a comma, and the next two lines strip
        // commas and spaces, so "1 234.5" parses as 1234.5. Commas are removed rather than turned
        // into points, so "1,5" reads as 15.
        final char c = CommonHelpers.dfPrint.getDecimalFormatSymbols().getGroupingSeparator();
        value = value.replace(c, ',');
        value = value.replaceAll(" ", "");
        value = value.replaceAll(",", "");

        // Text that still isn't a number yields 0, as null or empty input does.
        try {
            result = Double.parseDouble(value);
        } catch (final NumberFormatException e) {
            result = 0;
        }
        return result;
    }

    @Override
    public int StringToInteger(String value) {
    	if(value == null || value.isEmpty())
    		return 0;
        int result = 0;
        // A comma becomes a point, but Integer.parseInt accepts no decimal mark, so "12,5" and
        // "12.5" both fail and give 0. Only whole numbers with an optional sign parse.
        value = value.replaceAll(",", ".");
        try {
            result = Integer.parseInt(value);
        } catch (final NumberFormatException e) {
            result = 0;
        }
        return (result);
    }

    @Override
    public int StringToShortArray(final String text_string, final int[] array) {
        // Fills from index 0 with at most array.length characters.
        return StringToShortArray(text_string, array, 0, array.length);
    }

    @Override
    public int StringToShortArray(final String text_string, final int[] array, final int start) {
        // The count passed on is the full array length, and the next overload then caps it at the
        // room after start.
        return StringToShortArray(text_string, array, start, array.length);
    }

    @Override
    public int StringToShortArray(final String text_string, final int[] array, final int start, final int count) {
        final char[] charArray = text_string.toCharArray();
        // Same rules as StringToCharArray: a count outside 0 to the text length means the whole
        // text, then it is capped by the room after start.
        int n = (count >= 0 && count < charArray.length) ? count : charArray.length;
        n = Math.min(n, array.length - start);
        for (int i = 0; i < n; i++) {
            array[start + i] = charArray[i];
        }
        return n;
    }

    @Override
    public TimeWrapperMql StringToTime(final String value) {
        // This default TimeWrapperMql is returned whenever ConversionUtils throws, for example on
        // a null value.
        TimeWrapperMql result = new TimeWrapperMql();
        try {
            final TimeZone timeZone = TimeZone.getTimeZone("UTC");
            // The controller's current time supplies the day when the text carries no usable date,
            // such as "14:30".
            result = ConversionUtils.stringToTime(value, timeZone, getController().TimeCurrent());
        } catch (final Exception e) {}

        return result;
    }

    @Override
    public String StringFormat(final String format,
                                        final Object object1, final Object object2, final Object object3,
                                        final Object object4, final Object object5, final Object object6,
                                        final Object object7, final Object object8, final Object object9)
            throws JFException {
        // Key n of the map says how argument n is coerced, and positions with no entry pass
        // through unchanged. Every overload below repeats these steps with its own number of
        // arguments.
        final Map<Integer, String> paramTypes = find(format);
        final String result = String.format(format, castObject(paramTypes.get(1), object1), castObject(paramTypes
                .get(2), object2), castObject(paramTypes.get(3), object3), castObject(paramTypes.get(4), object4),
                castObject(paramTypes.get(5), object5), castObject(paramTypes.get(6), object6), castObject(paramTypes
                        .get(7), object7), castObject(paramTypes.get(8), object8), castObject(paramTypes.get(9),
                        object9));
        return result;
    }

    @Override
    public String StringFormat(String format, Object object1, Object object2, Object object3, Object object4, Object object5,
            Object object6, Object object7, Object object8) throws JFException {
        final Map<Integer, String> paramTypes = find(format);
        final String result = String.format(format, castObject(paramTypes.get(1), object1), castObject(paramTypes
                .get(2), object2), castObject(paramTypes.get(3), object3), castObject(paramTypes.get(4), object4),
                castObject(paramTypes.get(5), object5), castObject(paramTypes.get(6), object6), castObject(paramTypes
                        .get(7), object7), castObject(paramTypes.get(8), object8));
        return result;
    }


    @Override
    public String StringFormat(String format, Object object1, Object object2, Object object3, Object object4, Object object5,
            Object object6, Object object7) throws JFException {
        final Map<Integer, String> paramTypes = find(format);
        final String result = String.format(format, castObject(paramTypes.get(1), object1), castObject(paramTypes
                .get(2), object2), castObject(paramTypes.get(3), object3), castObject(paramTypes.get(4), object4),
                castObject(paramTypes.get(5), object5), castObject(paramTypes.get(6), object6), castObject(paramTypes
                        .get(7), object7));
        return result;
    }

    @Override
    public String StringFormat(String format, Object object1, Object object2, Object object3, Object object4, Object object5,
            Object object6) throws JFException {
        final Map<Integer, String> paramTypes = find(format);
        final String result = String.format(format, castObject(paramTypes.get(1), object1), castObject(paramTypes
                .get(2), object2), castObject(paramTypes.get(3), object3), castObject(paramTypes.get(4), object4),
                castObject(paramTypes.get(5), object5), castObject(paramTypes.get(6), object6));
        return result;
    }

    @Override
    public String StringFormat(String format, Object object1, Object object2, Object object3, Object object4, Object object5)
            throws JFException {
        final Map<Integer, String> paramTypes = find(format);
        final String result = String.format(format, castObject(paramTypes.get(1), object1), castObject(paramTypes
                .get(2), object2), castObject(paramTypes.get(3), object3), castObject(paramTypes.get(4), object4),
                castObject(paramTypes.get(5), object5));
        return result;
    }

    @Override
    public String StringFormat(String format, Object object1, Object object2, Object object3, Object object4)
            throws JFException {
        final Map<Integer, String> paramTypes = find(format);
        final String result = String.format(format, castObject(paramTypes.get(1), object1), castObject(paramTypes
                .get(2), object2), castObject(paramTypes.get(3), object3), castObject(paramTypes.get(4), object4));
        return result;
    }

    @Override
    public String StringFormat(String format, Object object1, Object object2, Object object3) throws JFException {
        final Map<Integer, String> paramTypes = find(format);
        final String result = String.format(format, castObject(paramTypes.get(1), object1), castObject(paramTypes
                .get(2), object2), castObject(paramTypes.get(3), object3));
        return result;
    }

    @Override
    public String StringFormat(String format, Object object1, Object object2) throws JFException {
        final Map<Integer, String> paramTypes = find(format);
        final String result = String.format(format, castObject(paramTypes.get(1), object1), castObject(paramTypes
                .get(2), object2));
        return result;
    }

    @Override
    public String StringFormat(String format, Object object1) throws JFException {
        final Map<Integer, String> paramTypes = find(format);
        // With one argument only position 1 is used, and a format with more conversions makes
        // String.format throw MissingFormatArgumentException.
        final String result = String.format(format, castObject(paramTypes.get(1), object1));
        return result;
    }

    /**
     * Coerces a boxed argument to the type its conversion needs, because String.format throws
     * IllegalFormatConversionException when, say, %g gets an Integer. For "double", 5 as an
     * Integer with %g prints as 5.00000.
     */
    private Object castObject(final String className, final Object object) throws JFException {
        if (className == null) {
            return object;
        }
        if (className.equals("double")) {
            // A Double already fits. A Long, Integer or Character is widened to double, which can
            // lose precision for longs above 2^53.
            if (object instanceof Double) {
                return object;
            } else if (object instanceof Long) {
                final Long longObject = (Long) object;
                final double newObject = longObject.longValue();
                return newObject;
            } else if (object instanceof Integer) {
                final Integer intObject = (Integer) object;
                final double newObject = intObject.intValue();
                return newObject;
            } else if (object instanceof Character) {
                final Character charObject = (Character) object;
                final double newObject = charObject.charValue();
                return newObject;
            }
        } else if (className.equals("int")) {
            if (object instanceof Double) {
                // Rejected rather than truncated, so a fractional value never loses its fraction
                // in a %d without notice.
                throw new JFException("Cannot pass double value to int format.");
            } else if (object instanceof Long) {
                final Long longObject = (Long) object;
                // Narrowing keeps the low 32 bits, so 4294967297L becomes 1.
                final int newObject = longObject.intValue();
                return newObject;
            } else if (object instanceof Integer) {
                return object;
            } else if (object instanceof Character) {
                // A Character is passed as its numeric code, so 'A' prints as 65.
                final int newObject = ((Character) object).charValue();
                return newObject;
            }
        }
        // Other types such as String or Float, null objects, and any other className are returned
        // as given, for String.format to accept or reject.
        return object;
    }

    /**
     * Walks the format once and maps each 1-based argument position to "int" or "double". Only the
     * character right after '%' is checked, so "%5d" records nothing but still uses up a position.
     */
    private Map<Integer, String> find(final String format) {
        final char[] chars = format.toCharArray();
        final Map<Integer, String> castTypes = new HashMap<Integer, String>();
        int next = 1;
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == '%') {
                // Steps onto the conversion character; the loop's own increment then resumes after
                // it.
                i++;
                // "%%" is a literal percent sign, "%n" is a line separator, and a '%' at the end of
                // the string has no conversion, so none of them consumes an argument number.
                if (i >= chars.length || chars[i] == '%' || chars[i] == 'n') {
                    continue;
                }
                String castStr = null;
                // d, x, o and X are treated as integral and g, a, A and G as floating. Any other
                // character, such as s, leaves its argument uncoerced.
                switch (chars[i]) {
                    case 'd':
                    case 'x':
                    case 'o':
                    case 'X':
                        castStr = "int";
                        break;
                    case 'g':
                    case 'a':
                    case 'A':
                    case 'G':
                        castStr = "double";
                        break;
                    default:
                        break;
                }
                if (castStr != null) {
                    // The number advances for every conversion. For example, "%s %d" stores key 2
                    // as "int".
                    castTypes.put(next, castStr);
                }
                next++;
            }
        }
        return castTypes;
    }

    
}
