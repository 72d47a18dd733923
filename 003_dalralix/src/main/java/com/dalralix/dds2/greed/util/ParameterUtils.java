/*
 * Uses reflection to decide which public @Configurable fields of a strategy the platform can treat
 * as parameters, to give those parameters default values and lists of allowed choices, and to wrap
 * them as IStrategyParameter lists. checkForUnsupportedParameters reads each annotated field's
 * declared type, first generic type argument and current value, and passes them to
 * isSupportedParameter. That check combines a fixed set of simple types, enums, pseudo-enums,
 * collections of enums or pseudo-enums, and feed descriptors. A pseudo-enum is one of four named
 * platform types or a class exposing public static final fields of its own type. getDefaultValue,
 * getAllValues and setDefaultFeedDescriptorValues supply initial values and choice lists, with
 * feed descriptors defaulting to EURUSD, BID and one-minute or one-pip settings. The only shared
 * state is the static set of directly supported types.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.api.Configurable;
import com.dalralix.api.DataType;
import com.dalralix.api.Filter;
import com.dalralix.api.IStrategy;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.ReversalAmount;
import com.dalralix.api.TickBarSize;
import com.dalralix.api.feed.FeedDescriptor;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.util.PointAndFigureFeedDescriptor;
import com.dalralix.api.feed.util.RangeBarFeedDescriptor;
import com.dalralix.api.feed.util.RenkoFeedDescriptor;
import com.dalralix.api.feed.util.TickBarFeedDescriptor;
import com.dalralix.api.feed.util.TicksFeedDescriptor;
import com.dalralix.api.feed.util.TimePeriodAggregationFeedDescriptor;
import com.dalralix.api.impl.connect.strategy.StrategyParameterWrapper;
import com.dalralix.api.strategy.IStrategyParameter;
import com.dalralix.dds3.transport.msg.jss.StrategyParameter;
import com.dalralix.dds3.transport.msg.jss.StrategyProcessDescriptor;

import java.awt.Color;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.SynchronousQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Contains helper methods for managing strategy parameters.
 *
 */
public class ParameterUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(ParameterUtils.class);

    /**
     * Types accepted as parameters without further checks. Primitive classes are listed beside
     * their wrappers because Field.getType() returns int.class for an int field. A type missing
     * from this set, such as float, passes only if a later check in isSupportedParameter matches
     * it.
     */
    private static Set<Class<?>> supportedTypes = new HashSet<Class<?>>(Arrays.asList(new Class<?>[] { int.class, short.class, long.class,
            double.class, boolean.class, Integer.class, Short.class, Long.class, Double.class, Boolean.class, String.class, File.class,
            Calendar.class, Date.class, Color.class}));

    /**
     * Provides default parameter value according to it's type.
     *
     * @param fieldType parameter type
     * @return default parameter value according to it's type
     */
    public static Object getDefaultValue(Class<?> fieldType) {
        // Branches match exact classes, so primitive classes such as int.class, and also String,
        // File, Date and Calendar, fall through to null. The feed-descriptor test runs before the
        // collection tests, and it throws IllegalArgumentException for descriptor classes that
        // createDefaultFeedDescriptor does not know.
        if (fieldType.equals(Integer.class)) {
            return Integer.valueOf(0);
        } else if (fieldType.equals(Short.class)) {
            return Short.valueOf((short) 0);
        } else if (fieldType.equals(Long.class)) {
            return Long.valueOf(0L);
        } else if (fieldType.equals(Double.class)) {
            return Double.valueOf(0);
        } else if (fieldType.equals(Boolean.class)) {
            return Boolean.FALSE;
        } else if (fieldType.equals(Color.class)) {
            return Color.BLACK;
        } else if (IFeedDescriptor.class.isAssignableFrom(fieldType)) {
            return createDefaultFeedDescriptor(fieldType);
        } else if (fieldType.equals(List.class) || fieldType.equals(Collection.class)) {
            return new ArrayList<Object>();
        } else if (fieldType.equals(Set.class)) {
            return new HashSet<Object>();
        } else if (fieldType.equals(Queue.class)) {
            return new LinkedList<Object>();
        } else if (fieldType.equals(Deque.class)) {
            return new ArrayDeque<Object>();
        } else if (fieldType.equals(SortedSet.class)) {
            return new TreeSet<Object>();
        } else if (Collection.class.isAssignableFrom(fieldType) && !fieldType.isInterface()) {
            return createNewInstance(fieldType);
        }
        return null;
    }

    /**
     * Provides all valid values according to given type.
     *
     * @param type checked type
     * @return Array of possible values
     */
    public static Object[] getAllValues(Class<?> type) {
        // The enum check comes first. Period, PriceRange, ReversalAmount and TickBarSize use their
        // own factories, and any other class with self-typed constants falls back to a reflection
        // scan. A type that matches none of these is logged and rejected with
        // IllegalArgumentException.
        if (type.isEnum()) {
            return type.getEnumConstants();
        } else if (type.equals(Period.class)) {
            return Period.values();
        } else if (type.equals(PriceRange.class)) {
            List<PriceRange> result = new ArrayList<PriceRange>();
            // Calls PriceRange.valueOf for i = 1 through 50 inclusive, so the result always has 50
            // entries in ascending argument order.
            for (int i = 1; i < 51; i++) {
                PriceRange pr = PriceRange.valueOf(i);
                result.add(pr);
            }
            return result.toArray();
        } else if (type.equals(ReversalAmount.class)) {
            return ReversalAmount.createJForexPriceRanges().toArray();
        } else if (type.equals(TickBarSize.class)) {
            return TickBarSize.createJForexTickBarSizes().toArray();
        } else if (hasSelfTypedFields(type)) {
            return getAllSelfTypedFields(type);
        }

        String message = "Given type is not supported.";
        LOGGER.error(message);
        throw new IllegalArgumentException(message);
    }

    /**
     * @param type checked type
     * @return <code>true</code> is given type is enum-like.
     */
    public static boolean isPseudoEnum(Class<?> type) {
        // Color and Boolean are excluded by name because they expose public static final fields of
        // their own type, for example Boolean.TRUE. Without the exclusion they would count as
        // pseudo-enums, but they are handled as plain supported types instead.
        return type.equals(Period.class)
               || type.equals(PriceRange.class)
               || type.equals(ReversalAmount.class)
               || type.equals(TickBarSize.class)
               || hasSelfTypedFields(type) && !type.equals(Color.class) && !type.equals(Boolean.class);
    }

    /**
     * @param value supplied value
     * @return <code>true</code> is given value's type is enum-like.
     */
    public static boolean isPseudoEnumInstance(Object value) {
        // Tests the runtime class of the value and returns false for null. Unlike isPseudoEnum,
        // only Color is excluded here, so a Boolean value passes through its TRUE and FALSE
        // constants.
        return value != null
               && (value instanceof Period
                   || value instanceof PriceRange
                   || value instanceof ReversalAmount
                   || value instanceof TickBarSize
                   || hasSelfTypedFields(value.getClass()) && !value.getClass().equals(Color.class));
    }

    /**
     * @param value Parameter value
     * @param type  Parameter type
     * @return {@code true} is given field is supported collection type
     */
    public static boolean isSupportedCollection(Object value, Class<?> type, Class<?> typeParameter) {
        // Elements must be enums or pseudo-enums, and a raw collection with a null typeParameter
        // is rejected. SynchronousQueue and member (nested) classes are always refused.
        if ((typeParameter == null) || (!typeParameter.isEnum() && !isPseudoEnum(typeParameter)) ||
            !Collection.class.isAssignableFrom(type) || type.equals(SynchronousQueue.class) || type.isMemberClass()) {
            return false;
        }
        // With no value, the declared type must be one of the interfaces that getDefaultValue can
        // fill or must have a public no-arg constructor. With a value, the runtime class is judged
        // instead, so a field declared as List that holds an ArrayList is accepted through
        // ArrayList's constructor.
        if (value == null) {
            if (hasDefaultConstructor(type)
                || type.equals(Collection.class)
                || type.equals(List.class)
                || type.equals(Set.class)
                || type.equals(Queue.class)
                || type.equals(Deque.class)
                || type.equals(SortedSet.class)) {
                return true;
            }
        } else {
            Class<?> valueType = value.getClass();
            if (hasDefaultConstructor(valueType)
                && Collection.class.isAssignableFrom(valueType)
                && !valueType.equals(SynchronousQueue.class)
                && !valueType.isMemberClass()) {
                return true;
            }
        }
        // Also reached when the value is null and the declared type is a collection class without
        // a public no-arg constructor.
        return false;
    }

    /**
     * @param value Parameter value
     * @param type  Parameter type
     * @return {@code true} if given parameter is supported by platform
     */
    public static boolean isSupportedParameter(Object value, Class<?> type, Class<?> typeParameter) {
        // The checks short-circuit from cheapest to most expensive. Any IFeedDescriptor
        // implementation is accepted here, although getDefaultValue can build only the descriptor
        // classes listed in createDefaultFeedDescriptor.
        return supportedTypes.contains(type) ||
               type.isEnum() ||
               isPseudoEnum(type) ||
               isSupportedCollection(value, type, typeParameter) ||
               IFeedDescriptor.class.isAssignableFrom(type);
    }

    /**
     * Checks all fields of a <code>strategy</code> object and logs as warning those one that have incompatible parameter classes
     *
     * @param strategy strategy (or plugin) object to be checked for unsupported parameters
     */
    public static void checkForUnsupportedParameters(Object strategy) {
        if (strategy == null) {
            return;
        }

        // getFields returns only public fields, inherited ones included, so a non-public
        // @Configurable field is never checked.
        Field[] fields = strategy.getClass().getFields();
        for (Field field : fields) {
            Configurable configurable = field.getAnnotation(Configurable.class);
            if (configurable != null) {
                try {
                    // there is an "optional" name defined for parameter
                    String fieldName = configurable.value() != null ? configurable.value() : field.getName();

                    Class<?> fieldType = field.getType();

                    Object fieldValue = field.get(strategy);

                    Type type = field.getGenericType();
                    Class<?> typeParameter = null;
                    if (type instanceof ParameterizedType) {
                        ParameterizedType pType = (ParameterizedType) type;
                        // Only the first type argument is used, so Map<K, V> is judged by K alone.
                        // A wildcard or nested generic argument is not a Class, and the cast
                        // throws ClassCastException, which the catch below logs; that field then
                        // gets no warning.
                        typeParameter = (Class) pType.getActualTypeArguments()[0];
                    }

                    if (!isSupportedParameter(fieldValue, fieldType, typeParameter)) {
                        String message = strategy.getClass().getSimpleName() + ". Parameter \"" + fieldName + "\""
                                         + " is not supported by platform.";
                        // The user sees a short warning, while the log line below also records the
                        // field type, value type, value and element type.
                        NotificationUtilsProvider.getNotificationUtils().postWarningMessage(message);

                        message = message
                                + " FIELD TYPE: " + fieldType
                                + "; VALUE TYPE: " + (fieldValue != null ? fieldValue.getClass() : "null")
                                + "; VALUE: " + fieldValue
                                + "; GENERIC TYPE: " + typeParameter;
                        LOGGER.warn(message);
                    }
                } catch (Exception ex) {
                    // A reflection failure on one field is logged, and the loop continues with the
                    // remaining fields.
                    LOGGER.error(ex.getMessage(), ex);
                }
            }
        }

    }

    /**
     * @param type parameter type
     * @return new instance of given type
     */
    public static Object createNewInstance(Class<?> type) {
        // Only a public no-arg constructor is used. Every failure prints a stack trace and then
        // ends in IllegalArgumentException, so the method never returns null.
        try {
            Constructor constructor = type.getConstructor();
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String message = "Can't create instance of given type.";
        LOGGER.error(message);
        throw new IllegalArgumentException(message);
    }

    /**
     * @param period period to check
     * @return <code>true</code> if given period object is one of predefined
     */
    public static boolean isPredefinedPeriod(Period period) {
        // Scans Period.values() with equals. A null argument gives false, because no predefined
        // period equals null.
        for (Period p : Period.values()) {
            if (p.equals(period)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets default values for all null fields of given FeedDescriptor.
     *
     * @param descriptor feed descriptor
     */
    public static void setDefaultFeedDescriptorValues(IFeedDescriptor descriptor) {
        // The data type is filled first because every later step dereferences getDataType(). Only
        // null fields are replaced. For an all-null descriptor the result is
        // TIME_PERIOD_AGGREGATION, EURUSD, BID, ONE_MIN and NO_FILTER, with the price range left
        // null. A null descriptor throws NullPointerException.
        if (descriptor.getDataType() == null) {
            descriptor.setDataType(DataType.TIME_PERIOD_AGGREGATION);
        }
        if (descriptor.getInstrument() == null) {
            descriptor.setInstrument(Instrument.EURUSD);
        }
        // Tick feeds are left without an offer side.
        if (!descriptor.getDataType().equals(DataType.TICKS) && descriptor.getOfferSide() == null) {
            descriptor.setOfferSide(OfferSide.BID);
        }
        if ((descriptor.getDataType().equals(DataType.PRICE_RANGE_AGGREGATION)
             || descriptor.getDataType().equals(DataType.RENKO)
             || descriptor.getDataType().equals(DataType.POINT_AND_FIGURE)) && descriptor.getPriceRange() == null) {
            descriptor.setPriceRange(PriceRange.ONE_PIP);
        }
        if (descriptor.getDataType().equals(DataType.TIME_PERIOD_AGGREGATION)) {
            if (descriptor.getPeriod() == null){
                descriptor.setPeriod(Period.ONE_MIN);
            }
            if (descriptor.getFilter() == null) {
                descriptor.setFilter(Filter.NO_FILTER);
            }
        } else if (descriptor.getDataType().equals(DataType.TICK_BAR)) {
            if (descriptor.getTickBarSize() == null) {
                descriptor.setTickBarSize(TickBarSize.TWO);
            }
        } else if (descriptor.getDataType().equals(DataType.POINT_AND_FIGURE)) {
            if (descriptor.getReversalAmount() == null) {
                descriptor.setReversalAmount(ReversalAmount.ONE);
            }
        }
    }

    /**
     * Creates FeedDescriptor of given type with default values.
     *
     * @param type FeedDescriptor type
     * @return FeedDescriptor with default values.
     */
    private static Object createDefaultFeedDescriptor(Class<?> type) {
        // The IFeedDescriptor interface and the FeedDescriptor class both map to a time-period
        // descriptor. The defaults match those used by setDefaultFeedDescriptorValues, and any
        // other implementation class is rejected after logging.
        if (!IFeedDescriptor.class.isAssignableFrom(type)) {
            String message = "Given type doesn't implement IFeedDescriptor.";
            LOGGER.error(message);
            throw new IllegalArgumentException(message);
        }

        IFeedDescriptor result = null;
        if (type.equals(IFeedDescriptor.class) || type.equals(FeedDescriptor.class) || type.equals(TimePeriodAggregationFeedDescriptor.class)) {
            result = new TimePeriodAggregationFeedDescriptor(Instrument.EURUSD, Period.ONE_MIN, OfferSide.BID, Filter.NO_FILTER);
        } else if (type.equals(PointAndFigureFeedDescriptor.class)) {
            result = new PointAndFigureFeedDescriptor(Instrument.EURUSD, PriceRange.ONE_PIP, ReversalAmount.ONE, OfferSide.BID);
        } else if (type.equals(RangeBarFeedDescriptor.class)) {
            result = new RangeBarFeedDescriptor(Instrument.EURUSD, PriceRange.ONE_PIP, OfferSide.BID);
        } else if (type.equals(RenkoFeedDescriptor.class)) {
            result = new RenkoFeedDescriptor(Instrument.EURUSD, PriceRange.ONE_PIP, OfferSide.BID);
        } else if (type.equals(TickBarFeedDescriptor.class)) {
            result = new TickBarFeedDescriptor(Instrument.EURUSD, TickBarSize.TWO, OfferSide.BID);
        } else if (type.equals(TicksFeedDescriptor.class)) {
            result = new TicksFeedDescriptor(Instrument.EURUSD);
        }

        if (result == null) {
            String message = "Given type is not supported";
            LOGGER.error(message);
            throw new IllegalArgumentException(message);
        }
        return result;
    }

    /**
     * @param type checked type
     * @return <code>true</code> if given type has empty constructor
     */
    private static boolean hasDefaultConstructor(Class<?> type) {
        // getConstructors lists only public constructors. A non-public no-arg constructor
        // therefore yields false, and interfaces always yield false.
        for (Constructor<?> c : type.getConstructors()) {
            if (c.getParameterTypes().length == 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * @param type checked type
     * @return <code>true</code> if given type contains self-typed public static final fields
     */
    private static boolean hasSelfTypedFields(Class<?> type) {
        // The field type must equal the class exactly, so a constant declared with a supertype or
        // subtype does not count.
        for (Field field : type.getFields()) {
            if (field.getType().equals(type)
                && Modifier.isStatic(field.getModifiers())
                && Modifier.isFinal(field.getModifiers())
                && Modifier.isPublic(field.getModifiers())) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param type checked type
     * @return Array with all self-typed public static final fields
     */
    private static Object[] getAllSelfTypedFields(Class<?> type) {
        // The result follows getFields order, which the JDK does not guarantee to be stable. A
        // constant whose read fails is printed and left out rather than failing the whole call.
        List<Object> result = new ArrayList<Object>();
        for (Field field : type.getFields()) {
            if (field.getType().equals(type)
                && Modifier.isStatic(field.getModifiers())
                && Modifier.isFinal(field.getModifiers())
                && Modifier.isPublic(field.getModifiers())) {
                try {
                    field.setAccessible(true);
                    result.add(field.get(null));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return result.toArray();
    }

   public static List<IStrategyParameter> getParameters(IStrategy strat) {
       if (strat == null) {
           return Collections.emptyList();
       }
       List<IStrategyParameter> params = new ArrayList<IStrategyParameter>();
       for (Field field : strat.getClass().getFields()) {
           if (field.isAnnotationPresent(Configurable.class)) {
               params.add(new StrategyParameterWrapper(field, strat));
           }
       }
       return params;
   }

   /**
    * Wraps each stored StrategyParameter of a process descriptor in order. A null descriptor gives
    * an immutable empty list.
    */
   public static List<IStrategyParameter> getParameters(StrategyProcessDescriptor descriptor) {
       if (descriptor == null) {
           return Collections.emptyList();
       }
       List<IStrategyParameter> params = new ArrayList<IStrategyParameter>();
       for (StrategyParameter p : descriptor.getParameters()) {
           params.add(new StrategyParameterWrapper(p));
       }
       return params;
  }
}
