/*
 * Base class for connector indicators that provides loosely typed helpers: value conversions,
 * comparison predicates, bounds-checked array access, property lookups and a per-user temp folder
 * path. Subclasses supply the controller, the properties and the tick-driven field update.
 * Instrument, period and last-tick lookups all go through the controller. Conversions fall back to
 * a default such as 0, false, null or a space for types they do not recognise, rather than
 * throwing. All comparison predicates route through one private compare, so a pair it cannot order
 * makes every ordering predicate false and notEqual true.
 */
package com.dalralix.connector.engine;

import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;
import com.dalralix.api.Period;
import com.dalralix.connector.engine.controller.ConnectorController;
import com.dalralix.connector.log.LoggingConfigurer;
import com.dalralix.converter.helpers.ColorHelpers;
import com.dalralix.converter.helpers.IArrayRangeSafeAssignments;
import com.dalralix.converter.helpers.IComparisonExpressions;
import com.dalralix.converter.helpers.ITypeConversionExpressions;
import com.dalralix.converter.helpers.ref.Reference;
import com.dalralix.converter.helpers.ref.ReferenceBoolean;
import com.dalralix.converter.helpers.ref.ReferenceBoolean2;
import com.dalralix.converter.helpers.ref.ReferenceChar;
import com.dalralix.converter.helpers.ref.ReferenceChar2;
import com.dalralix.converter.helpers.ref.ReferenceColor;
import com.dalralix.converter.helpers.ref.ReferenceColor2;
import com.dalralix.converter.helpers.ref.ReferenceDatetime;
import com.dalralix.converter.helpers.ref.ReferenceDatetime2;
import com.dalralix.converter.helpers.ref.ReferenceDatetimeObject;
import com.dalralix.converter.helpers.ref.ReferenceDatetimeObject2;
import com.dalralix.converter.helpers.ref.ReferenceDouble;
import com.dalralix.converter.helpers.ref.ReferenceDouble2;
import com.dalralix.converter.helpers.ref.ReferenceInteger;
import com.dalralix.converter.helpers.ref.ReferenceInteger2;
import com.dalralix.converter.helpers.ref.ReferenceLong;
import com.dalralix.converter.helpers.ref.ReferenceLong2;
import com.dalralix.converter.helpers.ref.ReferenceString;
import com.dalralix.converter.helpers.ref.ReferenceString2;
import com.dalralix.converter.lib.TimeWrapperMql;

import java.awt.Color;
import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.SystemUtils;

/** This class represents a base class for indicator that every indicator wishing to be run as connector instance should extend.
 *
 */
public abstract class CommonConnector implements ITypeConversionExpressions, IComparisonExpressions, IArrayRangeSafeAssignments {
    public static final int OPT_PARAM_RANGE = 10_000;

    /**
     * Each of these four enums names which entry point to use for one lifecycle stage; the
     * matching fields below hold the chosen one, and nothing in this class reads them except the
     * getters.
     */
    public enum Init {INIT, ON_INIT}

    public enum Calculate {START, ON_CALCULATE_FULL, ON_CALCULATE_COMPACT}

    public enum ProcessFeed {START, ON_TICK}

    public enum Deinit {DEINIT, ON_DEINIT}

    private static String MAC_OS_APP_SUPPORT_REL_PATH = "Library/Application Support/";
    private static String WINDOWS_SYS_ENV_APPDATA = "APPDATA";
    private static String WINDOWS_SYS_ENV_LOCALAPPDATA = "LOCALAPPDATA";
    public static String JFOREX_FOLDER_NAME = "JForex";
    private static final int TRUE = 1;
    private static final int FALSE = 0;

    //Keeps info about whether this indicator will run in debug or not
    public boolean isDebug = false;
    public boolean configureLogging = false;

    /**
     * All four start as null until a setter runs, so a caller reading them must allow for an unset
     * stage.
     */
    private Init initMethod;
    private Calculate calculateMethod;
    private ProcessFeed processFeedMethod;
    private Deinit deinitMethod;

    public Init getInitMethod() {
        return initMethod;
    }

    public void setInitMethod(Init initMethod) {
        this.initMethod = initMethod;
    }

    public Calculate getCalculateMethod() {
        return calculateMethod;
    }

    public void setCalculateMethod(Calculate calculateMethod) {
        this.calculateMethod = calculateMethod;
    }

    public ProcessFeed getProcessFeedMethod() {
        return processFeedMethod;
    }

    public void setProcessFeedMethod(ProcessFeed processFeedMethod) {
        this.processFeedMethod = processFeedMethod;
    }

    public Deinit getDeinitMethod() {
        return deinitMethod;
    }

    public void setDeinitMethod(Deinit deinitMethod) {
        this.deinitMethod = deinitMethod;
    }

    /**
     * Fetches the controller's last tick for the controller's instrument and hands it to the
     * abstract overload, so subclasses only implement the tick-based version.
     */
    public void updateFields() {
        try {
            ITick lastTick;

            // History and instrument are looked up on each call through getController(), so the
            // controller must be available before this is first called.
            lastTick = getController().getHistory().getLastTick(getController().getInstrument());
            updateFields(lastTick);
        } catch (JFException e1) {
            // A JFException from the history lookup is printed and swallowed, so the overload is
            // then not called and the fields keep their previous values.
            e1.printStackTrace();
        }
    }

    /**
     * Updates the fields of this instance from the given tick.
     * @param tick - last tick
     */
    public abstract void updateFields(ITick tick);

    /**
     * Defaults to zero buffers; being protected and non-final, subclasses that draw buffers
     * override it.
     */
    protected int getIndicatorBufferCount() {
        return 0;
    }

    /**
     * Gets the properties of this instance.
     * @return - Properties object containing the properties of this instance
     */
    public abstract Properties getProperties();

    /**
     * Gets the controller used by this instance to communicate with the host.
     *
     * @return controller for this indicator which is used to communicate with host.
     */
    public abstract ConnectorController getController();
    /**
     * Default constructor
     */
    public CommonConnector() {
        // Runs on every construction and does not consult isDebug, so each new instance calls
        // setDebug(false) on LoggingConfigurer.
        LoggingConfigurer.setDebug(false);
    }

    /**
     * Hook for subclasses to initialize their properties; does nothing by default.
     *
     */
    protected void initProperties() {
    };

    /**
     * Convert object to string. If object is null empty string is returned
     *
     * @param value Object to convert
     * @return empty string if object is null or return converted string from object passed in
     */
    @Override
    public final String toString(Object value) {
        // Null maps to an empty string instead of "null", so concatenating a missing value adds
        // nothing; toStr below behaves the same way.
        return value != null ? value.toString() : "";
    }

    /**
     * Convert object to string. If object is null empty string is returned
     *
     * @param value Object to convert
     * @return empty string if object is null or return converted string from object passed in
     */
    @Override
    public final String toStr(Object value) {
        return value != null ? value.toString() : "";
    }

    /**
     * Converts input object to int.
     * <p>
     * @param value Object to convert
     * @return Integer value or 0 if can't convert
     */
    @Override
    public final int toInt(Object value) {
        // Checks run in order and the first matching type wins; any type not listed, including
        // String and null, yields 0 rather than being parsed.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        } else if (value instanceof Boolean) {
            return (Boolean) value ? TRUE : FALSE;
        } else if (value instanceof Color) {
            // Color.getRGB packs alpha into the top byte, so an opaque color such as white gives a
            // negative int (0xFFFFFFFF is -1).
            return ((Color) value).getRGB();
        } else if (value instanceof Character) {
            // A Character converts to its code unit, for example 'A' gives 65.
            return value.toString().charAt(0);
        } else if (value instanceof TimeWrapperMql) {
            return ((TimeWrapperMql) value).getTime();
        }

        return 0;
    }

    /**
     * Converts input object to long.
     * <p>
     * @param value Object to convert
     * @return long value or 0 if can't convert
     */
    @Override
    public final long toLong(Object value) {
        // Same type ladder as toInt; the int from getRGB or getTime is widened with sign
        // extension, so an opaque color stays negative as a long.
        if (value instanceof Number) {
            return ((Number) value).longValue();
        } else if (value instanceof Boolean) {
            return (Boolean) value ? TRUE : FALSE;
        } else if (value instanceof Color) {
            return ((Color) value).getRGB();
        } else if (value instanceof Character) {
            return value.toString().charAt(0);
        } else if (value instanceof TimeWrapperMql) {
            return ((TimeWrapperMql) value).getTime();
        }

        return 0;
    }

    /**
     * Converts input object to double.
     * <p>
     * @param value Object to convert
     * @return Double value or 0 if can't convert
     */
    @Override
    public final double toDouble(Object value) {
        // Unlike toInt and toLong there is no Character branch here, so a Character converts to
        // 0.0.
        double result = 0;

        if (value instanceof Double) {
            result = (Double) value;
        } else if (value instanceof Number) {
            result = ((Number) value).doubleValue();
        } else if (value instanceof Boolean) {
            result = (Boolean) value ? TRUE : FALSE;
        } else if (value instanceof Color) {
            result = ((Color) value).getRGB();
        } else if (value instanceof TimeWrapperMql) {
            return ((TimeWrapperMql) value).getTime();
        }

        // NaN is turned into 0.0, while infinities pass through unchanged; the TimeWrapperMql
        // branch returns early and skips this check.
        return Double.isNaN(result) ? 0.0 : result;
    }

    /**
     * Converts input object to boolean.
     * <p>
     * @param value Object to convert
     * @return Boolean value or false if can't convert
     */
    @Override
    public final boolean toBool(Object value) {
        // Only Boolean and Number are recognised; a String such as "true" and null both give
        // false.
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue();
        } else if (value instanceof Number) {
            // Double.compare separates -0.0 from 0.0 and ranks NaN above everything, so both -0.0
            // and NaN convert to true; only exact positive zero gives false.
            return Double.compare(((Number) value).doubleValue(), 0.0) != 0 ?
                    true : false;
        } else {
            return false;
        }
    }

    /**
     * Converts input object to {@link Color}.
     * <p>
     * @param value Object to convert.
     * @return Color value or null if cannot convert object to {@link Color}
     */
    @Override
    public final Color toColor(Object value) {
        // Number and TimeWrapperMql values are read as packed ints and String values are parsed,
        // all via ColorHelpers; any other type, including null, gives null rather than a default
        // color.
        if (value instanceof Color) {
            return (Color) value;
        } else if (value instanceof Number) {
            return ColorHelpers.colorFromInt(((Number) value).intValue());
        } else if (value instanceof String) {
            return ColorHelpers.colorFromString(value.toString());
        } else if (value instanceof TimeWrapperMql) {
            int color = ((TimeWrapperMql) value).getTime();
            return ColorHelpers.colorFromInt(color);
        }

        return null;
    }

    /**
     * Converts input object to {@link Character}.
     * <p>
     * @param object
     *            Object to convert.
     * @return Conversion success based on object.
     */
    @Override
    public final char toChar(Object object) {
        // Null and any value whose string form is empty give a space, and this check runs before
        // the type checks.
        if (object == null || object.toString().length() == 0) {
            return ' ';
        }

        if (object instanceof Integer) {
            int number = ((Integer) object).intValue();
            // Only the low byte is kept, so 321 (256 + 65) gives 'A'; the TimeWrapperMql branch
            // masks its time the same way.
            return (char) ((number) & 0xFF);
        } else if (object instanceof TimeWrapperMql) {
            int timeLong = ((TimeWrapperMql) object).getTime();
            return (char) ((timeLong) & 0xFF);
        } else {
            // Any other type gives the first character of its string form, so Double 3.5 gives '3'
            // and "xyz" gives 'x'.
            return object.toString().charAt(0);
        }
    }

    /**
     * Converts input object to {@link Instrument}.<br>
     * <p>
     * If symbol equals null, the controller's instrument will be used
     *
     * @param symbol
     *            Object to convert.
     * @return Conversion success based on object.
     */
    @Override
    public Instrument toInstrument(Object symbol) {
        // A null symbol falls back to the controller's current instrument; any other value is
        // resolved by the controller.
        Instrument result = toInstrument(symbol, getController().getInstrument());

        return result;
    }

    /**
     * The default is used only when symbol is null; a non-null symbol is trimmed to a string and
     * resolved by the controller, so " EUR/USD " and "EUR/USD" are looked up identically.
     */
    private Instrument toInstrument(Object symbol, Instrument def) {
        if (symbol == null) {
            return def;
        } else {
            symbol = symbol.toString().trim();
            Instrument result = getController().getInstrumentFromObject(symbol);
            return result;
        }
    }

    /**
     * Converts input object to {@link Period}.<br>
     * <p>
     * If timeframe equals null, the controller's period will be used
     *
     * @param timeframe
     *            Object to convert.
     * @return Conversion success based on object.
     */
    @Override
    public Period toPeriod(Number timeframe) {
        // Null uses the controller's current period; otherwise the number is truncated with
        // intValue before the controller maps it to a period.
        return (timeframe == null) ? getController().getPeriod() : getController().getJForexPeriod(timeframe.intValue());
    }

    /**
     * Converts input object to {@link TimeWrapperMql}.
     * <p>
     * @param object Object to convert.
     * @return Conversion success based on object.
     */
    @Override
    public TimeWrapperMql toDateTimeObject(Object object) {
        // A Number is truncated to int and wrapped in a new TimeWrapperMql on each call.
        if (object instanceof Number) {
            TimeWrapperMql dt = new TimeWrapperMql();
            dt.setTime(((Number) object).intValue());
            return dt;
        } else if (object instanceof TimeWrapperMql) {
            // An existing TimeWrapperMql is returned as the same instance, so later changes
            // through the result also change the caller's object; other types and null give null.
            return (TimeWrapperMql) object;
        }
        return null;
    }

    /**
     * Converts {@link TimeWrapperMql} to its int time.<br>
     * <p>
     * @param object {@link TimeWrapperMql} to convert
     * @return time of the {@link TimeWrapperMql}, or 0 for any other object.
     */
    @Override
    public int toIntTime(Object object) {
        // Only a TimeWrapperMql carries a time here; a plain number passed in gives 0, not its own
        // value.
        if (object == null) {
            return 0;
        }

        if (object instanceof TimeWrapperMql) {
            return ((TimeWrapperMql) object).getTime();
        }

        return 0;
    }

    @Override
    public ReferenceDouble toDoubleRef(Object reference) {
        // This and the eight converters below share one rule: an argument that is already a
        // Reference is wrapped by the "2" variant, and any other value, including null, goes to
        // the plain variant's constructor.
        ReferenceDouble result;

        if (reference instanceof Reference) {
            result = new ReferenceDouble2((Reference) reference);
        } else {
            result = new ReferenceDouble(reference);
        }

        return result;
    }

    @Override
    public ReferenceLong toLongRef(Object reference) {
        ReferenceLong result;

        if (reference instanceof Reference) {
            result = new ReferenceLong2((Reference) reference);
        } else {
            result = new ReferenceLong(reference);
        }

        return result;
    }

    @Override
    public ReferenceString toStrRef(Object reference) {
        ReferenceString result;

        if (reference instanceof Reference) {
            result = new ReferenceString2((Reference) reference);
        } else {
            result = new ReferenceString(reference);
        }

        return result;
    }

    @Override
    public ReferenceInteger toIntRef(Object reference) {
        ReferenceInteger result;

        if (reference instanceof Reference) {
            result = new ReferenceInteger2((Reference) reference);
        } else {
            result = new ReferenceInteger(reference);
        }

        return result;
    }

    @Override
    public ReferenceBoolean toBoolRef(Object reference) {
        ReferenceBoolean result;

        if (reference instanceof Reference) {
            result = new ReferenceBoolean2((Reference) reference);
        } else {
            result = new ReferenceBoolean(reference);
        }

        return result;
    }

    @Override
    public ReferenceChar toCharRef(Object reference) {
        ReferenceChar result;

        if (reference instanceof Reference) {
            result = new ReferenceChar2((Reference) reference);
        } else {
            result = new ReferenceChar(reference);
        }

        return result;
    }

    @Override
    public ReferenceColor toColorRef(Object reference) {
        ReferenceColor result;

        if (reference instanceof Reference) {
            result = new ReferenceColor2((Reference) reference);
        } else {
            result = new ReferenceColor(reference);
        }

        return result;
    }

    @Override
    public ReferenceDatetime toDateTimeRef(Object reference) {
        ReferenceDatetime result;

        if (reference instanceof Reference) {
            result = new ReferenceDatetime2((Reference) reference);
        } else {
            result = new ReferenceDatetime(reference);
        }

        return result;
    }

    @Override
    public ReferenceDatetimeObject toDateTimeObjectRef(Object reference) {
        ReferenceDatetimeObject result;

        if (reference instanceof Reference) {
            result = new ReferenceDatetimeObject2((Reference) reference);
        } else {
            result = new ReferenceDatetimeObject(reference);
        }

        return result;
    }

    /**
     * Equality goes through compare, so Integer 5 and Double 5.0 are equal here although equals()
     * on them would be false.
     */
    @Override
    public final boolean equal(Object o1, Object o2) {
        return compare(o1, o2) == 0;
    }

    @Override
    public final boolean notEqual(Object o1, Object o2) {
        // A pair compare cannot order yields -2, so notEqual is true for it, for example a Color
        // and a String.
        return compare(o1, o2) != 0;
    }

    @Override
    public final boolean greaterThan(Object o1, Object o2) {
        // Requires exactly 1, so the -2 of an incomparable pair is never read as "greater".
        return compare(o1, o2) == 1;
    }

    @Override
    public final boolean lessThan(Object o1, Object o2) {
        return compare(o1, o2) == -1;
    }

    @Override
    public final boolean greaterThanOrEqualTo(Object o1, Object o2) {
        // Greater than -1 admits 0 and 1 but rejects -2, so incomparable pairs are not "greater or
        // equal".
        return compare(o1, o2) > -1;
    }

    @Override
    public final boolean lessThanOrEqualTo(Object o1, Object o2) {
        // Both bounds are needed because -2 is below 1; compare runs twice here, so side effects
        // of compareTo or of the controller lookup happen twice.
        return compare(o1, o2) < 1 && compare(o1, o2) > -2;
    }

    // Returns -1, 0 or 1, or -2 when the objects cannot be compared
    @SuppressWarnings("unchecked")
    private int compare(Object o1, Object o2) {
        // The same reference, including two nulls, is equal before any null handling.
        if (o1 == o2) {
            return 0;
        }

        // Null sorts below any non-null value and any non-null value sorts above null.
        if (o1 == null) {
            return -1;
        }

        if (o2 == null) {
            return 1;
        }

        // Only objects of exactly the same class use their own ordering; subclasses of one another
        // fall through to the cross-type rules below.
        if (o1.getClass().equals(o2.getClass())) {
            if (o1 instanceof Comparable) {
                // The signum reduces any compareTo magnitude to -1, 0 or 1, which greaterThan and
                // lessThan need.
                return Integer.signum(((Comparable<Object>) o1).compareTo(o2));
            } else if (o1 instanceof Color) {
                // Colors are not Comparable, so they are ordered by their packed ARGB ints.
                return Integer.valueOf(((Color) o1).getRGB()).compareTo(Integer.valueOf(((Color) o2).getRGB()));
            } else {
                return -2;
            }
        } else if (o1 instanceof Number && o2 instanceof Number) {
            // Numbers of different classes are compared by parsing their string forms as doubles,
            // so Integer 5 ("5") and Double 5.0 ("5.0") give 0.
            return Double.valueOf(o1.toString()).compareTo(Double.valueOf(o2.toString()));
        } else if (o1 instanceof Boolean && o2 instanceof Number) {
            // A Boolean against a Number uses 1 or 0 for the Boolean, so true compares equal to
            // Integer 1.
            return Double.valueOf((Boolean) o1 ? String.valueOf(TRUE) : String.valueOf(FALSE)).compareTo(Double.valueOf(o2.toString()));
        } else if (o1 instanceof Number && o2 instanceof Boolean) {
            // The mirror case compares the Boolean side first and negates, so Integer 2 against
            // true gives 1.
            return Double.valueOf((Boolean) o2 ? String.valueOf(TRUE) : String.valueOf(FALSE)).compareTo(Double.valueOf(o1.toString())) * -1;
        } else if (o1 instanceof Instrument) {
            // The other side is resolved through the controller; if it does not resolve, the
            // Instrument ranks above it, otherwise the negated result orders o1 against the
            // resolved instrument.
            Instrument instrument = toInstrument(o2.toString(), null);
            return instrument == null ? +1 : Integer.signum(instrument.compareTo((Instrument) o1)) * -1;
        } else if (o2 instanceof Instrument) {
            // This branch resolves with Instrument.fromString instead of the controller; an
            // unresolved o1 ranks below the Instrument.
            return Instrument.fromString(o1.toString()) == null ? -1 : Integer.signum(Instrument.fromString(o1.toString()).compareTo((Instrument) o2));
        } else {
            // Any other mix of types, such as a String against a Color, is reported as
            // incomparable.
            return -2;
        }
    }

    /**
     * Every one-dimensional getter below follows this pattern: an index outside 0 to length minus
     * one returns the type's default instead of throwing, and a null array throws
     * NullPointerException on the length check.
     */
    @Override
    final public Object getValue(Object[] array, int index) {
        if (index < array.length && index > -1) {
            return array[index];
        } else {
            return null;
        }
    }

    /**
     * Every one-dimensional setter below silently ignores an out-of-range index, so a write past
     * the end is lost without notice.
     */
    @Override
    final public void setValue(Object[] array, int index, Object value) {
        if (index < array.length && index > -1) {
            array[index] = value;
        }
    }

    @Override
    final public double getValue(double[] array, int index) {
        if (index < array.length && index > -1) {
            return array[index];
        } else {
            return 0.0;
        }
    }

    @Override
    final public void setValue(double[] array, int index, double value) {
        if (index < array.length && index > -1) {
            array[index] = value;
        }
    }

    @Override
    final public int getValue(int[] array, int index) {
        if (index < array.length && index > -1) {
            return array[index];
        } else {
            return 0;
        }
    }

    @Override
    final public void setValue(int[] array, int index, int value) {
        if (index < array.length && index > -1) {
            array[index] = value;
        }
    }

    /**
     * The one-dimensional String getter returns null when out of range, while the two- and
     * three-dimensional versions return an empty string.
     */
    @Override
    final public String getValue(String[] array, int index) {
        if (index < array.length && index > -1) {
            return array[index];
        } else {
            return null;
        }
    }

    @Override
    final public void setValue(String[] array, int index, String value) {
        if (index < array.length && index > -1) {
            array[index] = value;
        }
    }

    @Override
    final public char getValue(char[] array, int index) {
        if (index < array.length && index > -1) {
            return array[index];
        } else {
            return '\0';
        }
    }

    @Override
    final public void setValue(char[] array, int index, char value) {
        if (index < array.length && index > -1) {
            array[index] = value;
        }
    }

    @Override
    final public boolean getValue(boolean[] array, int index) {
        if (index < array.length && index > -1) {
            return array[index];
        } else {
            return false;
        }
    }

    @Override
    final public void setValue(boolean[] array, int index, boolean value) {
        if (index < array.length && index > -1) {
            array[index] = value;
        }
    }

    /**
     * Out-of-range Color reads give Color.WHITE, not null, for all three ranks.
     */
    @Override
    final public Color getValue(Color[] array, int index) {
        if (index < array.length && index > -1) {
            return array[index];
        } else {
            return Color.WHITE;
        }
    }

    @Override
    final public void setValue(Color[] array, int index, Color value) {
        if (index < array.length && index > -1) {
            array[index] = value;
        }
    }

    @Override
    final public long getValue(long[] array, int index) {
        if (index < array.length && index > -1) {
            return array[index];
        } else {
            return 0L;
        }
    }

    @Override
    final public void setValue(long[] array, int index, long value) {
        if (index < array.length && index > -1) {
            array[index] = value;
        }
    }

    /**
     * Array element referencing.
     * <p>
     * @param array Array to get element from.
     * @param index1 First dimension index.
     * @param index2 Second dimension index.
     * @return Element located at specified index by specified dimensions.
     */
    @Override
    final public Object getValue(Object[][] array, int index1, int index2) {
        // The conditions short-circuit left to right, so array[index1] is only read once index1 is
        // known to be in range; jagged rows are handled because each row's own length is checked,
        // but a null row throws.
        if (index1 > -1 && index2 > -1 && index1 < array.length && index2 < array[index1].length) {
            return array[index1][index2];
        } else {
            return null;
        }
    }

    /**
     * Sets array element located in specified index by specified dimensions.
     * <p>
     * @param array Array to set value to.
     * @param index1 First dimension index.
     * @param index2 Second dimension index.
     * @param value Value to assign.
     */
    @Override
    final public void setValue(Object[][] array, int index1, int index2, Object value) {
        if (index1 > -1 && index2 > -1 && index1 < array.length && index2 < array[index1].length) {
            array[index1][index2] = value;
        }
    }

    @Override
    final public double getValue(double[][] array, int index1, int index2) {
        if (index1 > -1 && index2 > -1 && index1 < array.length && index2 < array[index1].length) {
            return array[index1][index2];
        } else {
            return 0.0;
        }
    }

    @Override
    final public void setValue(double[][] array, int index1, int index2, double value) {
        if (index1 > -1 && index2 > -1 && index1 < array.length && index2 < array[index1].length) {
            array[index1][index2] = value;
        }
    }

    @Override
    final public int getValue(int[][] array, int index1, int index2) {
        if (index1 > -1 && index2 > -1 && index1 < array.length && index2 < array[index1].length) {
            return array[index1][index2];
        } else {
            return 0;
        }
    }

    @Override
    final public void setValue(int[][] array, int index1, int index2, int value) {
        if (index1 > -1 && index2 > -1 && index1 < array.length && index2 < array[index1].length) {
            array[index1][index2] = value;
        }
    }

    @Override
    final public String getValue(String[][] array, int index1, int index2) {
        // Out-of-range here gives "" rather than the null that the one-dimensional String getter
        // returns.
        if (index1 > -1 && index2 > -1 && index1 < array.length && index2 < array[index1].length) {
            return array[index1][index2];
        } else {
            return "";
        }
    }

    @Override
    final public void setValue(String[][] array, int index1, int index2, String value) {
        if (index1 > -1 && index2 > -1 && index1 < array.length && index2 < array[index1].length) {
            array[index1][index2] = value;
        }
    }

    @Override
    final public char getValue(char[][] array, int index1, int index2) {
        if (index1 > -1 && index2 > -1 && index1 < array.length && index2 < array[index1].length) {
            return array[index1][index2];
        } else {
            return '\0';
        }
    }

    @Override
    final public void setValue(char[][] array, int index1, int index2, char value) {
        if (index1 > -1 && index2 > -1 && index1 < array.length && index2 < array[index1].length) {
            array[index1][index2] = value;
        }
    }

    @Override
    final public boolean getValue(boolean[][] array, int index1, int index2) {
        if (index1 > -1 && index2 > -1 && index1 < array.length && index2 < array[index1].length) {
            return array[index1][index2];
        } else {
            return false;
        }
    }

    @Override
    final public void setValue(boolean[][] array, int index1, int index2, boolean value) {
        if (index1 > -1 && index2 > -1 && index1 < array.length && index2 < array[index1].length) {
            array[index1][index2] = value;
        }
    }

    @Override
    final public Color getValue(Color[][] array, int index1, int index2) {
        if (index1 > -1 && index2 > -1 && index1 < array.length && index2 < array[index1].length) {
            return array[index1][index2];
        } else {
            return Color.WHITE;
        }
    }

    @Override
    final public void setValue(Color[][] array, int index1, int index2, Color value) {
        if (index1 > -1 && index2 > -1 && index1 < array.length && index2 < array[index1].length) {
            array[index1][index2] = value;
        }
    }

    @Override
    final public long getValue(long[][] array, int index1, int index2) {
        if (index1 > -1 && index2 > -1 && index1 < array.length && index2 < array[index1].length) {
            return array[index1][index2];
        } else {
            return 0L;
        }
    }

    @Override
    final public void setValue(long[][] array, int index1, int index2, long value) {
        if (index1 > -1 && index2 > -1 && index1 < array.length && index2 < array[index1].length) {
            array[index1][index2] = value;
        }
    }

    /**
     * Array element referencing.
     * <p>
     * @param array Array to get element from.
     * @param index1 First dimension index.
     * @param index2 Second dimension index.
     * @param index3 Third dimension index.
     * @return Element located at specified index by specified dimensions.
     */
    @Override
    final public Object getValue(Object[][][] array, int index1, int index2, int index3) {
        // Same pattern at three levels: each inner length is read only after the outer indices are
        // confirmed valid, so no index can throw ArrayIndexOutOfBoundsException.
        if (index1 > -1 && index2 > -1 && index3 > -1 && index1 < array.length && index2 < array[index1].length && index3 < array[index1][index2].length) {
            return array[index1][index2][index3];
        } else {
            return null;
        }
    }

    /**
     * Sets array element located in specified index by specified dimensions.
     * <p>
     * @param array Array to set value to.
     * @param index1 First dimension index.
     * @param index2 Second dimension index.
     * @param index3 Third dimension index.
     * @param value Value to assign.
     */
    @Override
    final public void setValue(Object[][][] array, int index1, int index2, int index3, Object value) {
        if (index1 > -1 && index2 > -1 && index3 > -1 && index1 < array.length && index2 < array[index1].length && index3 < array[index1][index2].length) {
            array[index1][index2][index3] = value;
        }
    }

    @Override
    final public double getValue(double[][][] array, int index1, int index2, int index3) {
        if (index1 > -1 && index2 > -1 && index3 > -1 && index1 < array.length && index2 < array[index1].length && index3 < array[index1][index2].length) {
            return array[index1][index2][index3];
        } else {
            return 0.0;
        }
    }

    @Override
    final public void setValue(double[][][] array, int index1, int index2, int index3, double value) {
        if (index1 > -1 && index2 > -1 && index3 > -1 && index1 < array.length && index2 < array[index1].length && index3 < array[index1][index2].length) {
            array[index1][index2][index3] = value;
        }
    }

    @Override
    final public int getValue(int[][][] array, int index1, int index2, int index3) {
        if (index1 > -1 && index2 > -1 && index3 > -1 && index1 < array.length && index2 < array[index1].length && index3 < array[index1][index2].length) {
            return array[index1][index2][index3];
        } else {
            return 0;
        }
    }

    @Override
    final public void setValue(int[][][] array, int index1, int index2, int index3, int value) {
        if (index1 > -1 && index2 > -1 && index3 > -1 && index1 < array.length && index2 < array[index1].length && index3 < array[index1][index2].length) {
            array[index1][index2][index3] = value;
        }
    }

    @Override
    final public String getValue(String[][][] array, int index1, int index2, int index3) {
        if (index1 > -1 && index2 > -1 && index3 > -1 && index1 < array.length && index2 < array[index1].length && index3 < array[index1][index2].length) {
            return array[index1][index2][index3];
        } else {
            return "";
        }
    }

    @Override
    final public void setValue(String[][][] array, int index1, int index2, int index3, String value) {
        if (index1 > -1 && index2 > -1 && index3 > -1 && index1 < array.length && index2 < array[index1].length && index3 < array[index1][index2].length) {
            array[index1][index2][index3] = value;
        }
    }

    @Override
    final public char getValue(char[][][] array, int index1, int index2, int index3) {
        if (index1 > -1 && index2 > -1 && index3 > -1 && index1 < array.length && index2 < array[index1].length && index3 < array[index1][index2].length) {
            return array[index1][index2][index3];
        } else {
            return '\0';
        }
    }

    @Override
    final public void setValue(char[][][] array, int index1, int index2, int index3, char value) {
        if (index1 > -1 && index2 > -1 && index3 > -1 && index1 < array.length && index2 < array[index1].length && index3 < array[index1][index2].length) {
            array[index1][index2][index3] = value;
        }
    }

    @Override
    final public boolean getValue(boolean[][][] array, int index1, int index2, int index3) {
        if (index1 > -1 && index2 > -1 && index3 > -1 && index1 < array.length && index2 < array[index1].length && index3 < array[index1][index2].length) {
            return array[index1][index2][index3];
        } else {
            return false;
        }
    }

    @Override
    final public void setValue(boolean[][][] array, int index1, int index2, int index3, boolean value) {
        if (index1 > -1 && index2 > -1 && index3 > -1 && index1 < array.length && index2 < array[index1].length && index3 < array[index1][index2].length) {
            array[index1][index2][index3] = value;
        }
    }

    @Override
    final public Color getValue(Color[][][] array, int index1, int index2, int index3) {
        if (index1 > -1 && index2 > -1 && index3 > -1 && index1 < array.length && index2 < array[index1].length && index3 < array[index1][index2].length) {
            return array[index1][index2][index3];
        } else {
            return Color.WHITE;
        }
    }

    @Override
    final public void setValue(Color[][][] array, int index1, int index2, int index3, Color value) {
        if (index1 > -1 && index2 > -1 && index3 > -1 && index1 < array.length && index2 < array[index1].length && index3 < array[index1][index2].length) {
            array[index1][index2][index3] = value;
        }
    }

    @Override
    final public long getValue(long[][][] array, int index1, int index2, int index3) {
        if (index1 > -1 && index2 > -1 && index3 > -1 && index1 < array.length && index2 < array[index1].length && index3 < array[index1][index2].length) {
            return array[index1][index2][index3];
        } else {
            return 0L;
        }
    }

    @Override
    final public void setValue(long[][][] array, int index1, int index2, int index3, long value) {
        if (index1 > -1 && index2 > -1 && index3 > -1 && index1 < array.length && index2 < array[index1].length && index3 < array[index1][index2].length) {
            array[index1][index2][index3] = value;
        }
    }

    /**
     * These overloads fetch the properties object on every call and pass the default through, so
     * the overload used follows the static type of the default; for example an int default calls
     * the int version.
     */
    public boolean getProperty(String propertyName, boolean defaultValue) {
        return getProperties().getProperty(propertyName, defaultValue);
    }

    public int getProperty(String propertyName, int defaultValue) {
        return getProperties().getProperty(propertyName, defaultValue);
    }

    public long getProperty(String propertyName, long defaultValue) {
        return getProperties().getProperty(propertyName, defaultValue);
    }

    public double getProperty(String propertyName, double defaultValue) {
        return getProperties().getProperty(propertyName, defaultValue);
    }

    public String getProperty(String propertyName) {
        return getProperties().getProperty(propertyName);
    }

    /**
     * Starts from the user's home directory, so Linux and other systems end up with home plus a
     * separator plus "JForex", for example "/home/x/JForex".
     */
    public String getDefaultTempFolderPath() {
        String defaultTempFolderPath = SystemUtils.USER_HOME;

        if (SystemUtils.IS_OS_MAC) {
            // On macOS, home "/Users/x" becomes "/Users/x/Library/Application Support/" before the
            // folder name is added.
            defaultTempFolderPath = addPathSeparatorIfNeeded(defaultTempFolderPath);
            defaultTempFolderPath += MAC_OS_APP_SUPPORT_REL_PATH;
        } else if (SystemUtils.IS_OS_WINDOWS) {
            // Only the text before the first dot is parsed, so OS version "10.0" gives 10 and
            // "5.1" gives 5; a non-numeric major part makes parseInt throw NumberFormatException.
            String windowsVersion = SystemUtils.OS_VERSION;
            String majorVersion = windowsVersion.split("\\.")[0];

            int version = Integer.parseInt(majorVersion);
            if (version >= 6) {
                // Vista and up
                defaultTempFolderPath = System.getenv(WINDOWS_SYS_ENV_LOCALAPPDATA);
            } else {
                // XP and older
                defaultTempFolderPath = System.getenv(WINDOWS_SYS_ENV_APPDATA);
            }
        }

        // The result carries no trailing separator, so callers that append must add one
        // themselves.
        defaultTempFolderPath = addPathSeparatorIfNeeded(defaultTempFolderPath);
        defaultTempFolderPath += JFOREX_FOLDER_NAME;

        return defaultTempFolderPath;
    }

    /**
     * Appends the platform separator only when missing: "/a" becomes "/a/", "/a/" is unchanged,
     * null stays null and an empty string becomes just the separator.
     */
    public String addPathSeparatorIfNeeded(String path) {
        if (path == null) {
            return null;
        }

        if (path.isEmpty()) {
            return File.separator;
        }
        if (path.charAt(path.length() - 1) != File.separatorChar) {
            return path + File.separatorChar;
        }
        return path;
    }

    /**
     * Builds the user's custom-indicator temp folder under the default folder, with the user name
     * made path-friendly first.
     */
    public String getUserTempDir() {
        String userName = System.getProperty("user.name");
        // replace runs of non-word characters in the user name with underscores
        Pattern p = Pattern.compile("([\\w]*)([^\\w_]+)([\\w]*)");
        // Java's \w here is ASCII-only, so non-ASCII letters count as separators too; "josé"
        // becomes "jos_", and the loop ends once find reports no further non-word character.
        while (true) {
            Matcher m = p.matcher(userName);
            if (!m.find()) {
                break;
            }
            // replaceAll rewrites every match in one pass; "a b-c" matches "a b" and then "-c",
            // giving "a_b_c".
            userName = m.replaceAll("$1_$3");
        }
        // The result ends with a separator, for example
        // "/home/x/JForex/john_doe/jfxide/tmp/cust_ind/" on Linux.
        return getDefaultTempFolderPath() + File.separator + userName + File.separator + "jfxide" + File.separator + "tmp" + File.separator + "cust_ind" + File.separator;
    }
};
