/*
 * Keeps a registry of named chart drawing objects for a connector module, giving the
 * object-function calls create, delete, count, find, property get/set and move operations over it.
 * Each object lives in an insertion-ordered map keyed by name, and in strategy mode it is also
 * added to or removed from the live chart. In indicator mode no chart is touched and objects are
 * built by reflection instead of the chart's factory. Lookups of unknown names fall back to one
 * shared placeholder object, so getters and setters keep working on it rather than failing.
 * Running minimum and maximum prices are collected as objects are created.
 */
package com.dalralix.connector.library.modules.object;

import com.dalralix.api.IChart;
import com.dalralix.api.IChartObject;
import com.dalralix.api.drawings.IChartObjectFactory;
import com.dalralix.connector.engine.controller.ConnectorController;
import com.dalralix.connector.library.drawings.ChartUtils;
import com.dalralix.connector.library.drawings.MqlChartObject;
import com.dalralix.connector.library.drawings.MqlChartObjectStrat;
import com.dalralix.connector.library.modules.MqlModule;
import com.dalralix.connector.log.Logger;
import com.dalralix.connector.log.LoggerFactory;
import com.dalralix.converter.helpers.ref.ReferenceArray;
import com.dalralix.converter.helpers.ref.ReferenceDouble;
import com.dalralix.converter.helpers.ref.ReferenceInteger;
import com.dalralix.converter.helpers.ref.ReferenceLong;
import com.dalralix.converter.helpers.ref.ReferenceString;
import com.dalralix.converter.lib.TimeWrapperMql;
import com.dalralix.converter.lib.helpers.CommonHelpers;
import com.dalralix.converter.lib.interfaces.IObjectFunctions;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class AbstractObjectFunctions extends MqlModule implements IObjectFunctions {
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractObjectFunctions.class);
    /**
     * Insertion order matters: objectName resolves an index by walking the keys in this order, and
     * re-putting an existing name keeps its original position.
     */
    protected Map<String, MqlChartObject> chartObjectMap = new LinkedHashMap<String, MqlChartObject>();
    /**
     * Running extremes over every price passed to ObjectCreate, including the 0.0 defaults filled
     * in by the shorter overloads; deletes and removeAllChartObjects do not reset them.
     */
    private double minPrice = Double.MAX_VALUE;
    private double maxPrice = Double.MIN_VALUE;
    /**
     * Static, so one placeholder is shared by every instance and created lazily on the first
     * lookup miss.
     */
    private static MqlChartObject nullObject;

    public AbstractObjectFunctions(ConnectorController controller) {
        super(controller);
    }

    @Override
    public boolean ObjectCreate(long chart_id, String object_name, int object_type, int sub_window, TimeWrapperMql time1, double price1) {
        // The shorter overloads chain down to the full ten-argument form, padding missing times
        // with TimeWrapperMql(0) and missing prices with 0.0, which the full form treats as not
        // supplied.
        return ObjectCreate(chart_id, object_name, object_type, sub_window, time1, price1, new TimeWrapperMql(0));
    }

    @Override
    public boolean ObjectCreate(long chart_id, String object_name, int object_type, int sub_window, TimeWrapperMql time1, double price1,
            TimeWrapperMql time2) {
        return ObjectCreate(chart_id, object_name, object_type, sub_window, time1, price1, time2, 0.0);
    }

    @Override
    public boolean ObjectCreate(long chart_id, String object_name, int object_type, int sub_window, TimeWrapperMql time1, double price1,
            TimeWrapperMql time2, double price2) {
        return ObjectCreate(chart_id, object_name, object_type, sub_window, time1, price1, time2, price2, new TimeWrapperMql(0));
    }

    @Override
    public boolean ObjectCreate(long chart_id, String object_name, int object_type, int sub_window, TimeWrapperMql time1, double price1,
            TimeWrapperMql time2, double price2, TimeWrapperMql time3) {
        return ObjectCreate(chart_id, object_name, object_type, sub_window, time1, price1, time2, price2, time3, 0.0);
    }

    @Override
    public boolean ObjectCreate(long chart_id, String object_name, int object_type, int sub_window, TimeWrapperMql time1, double price1,
            TimeWrapperMql time2, double price2, TimeWrapperMql time3, double price3) {
        // Indicator mode needs no chart; strategy mode needs an open chart, otherwise only a
        // warning is raised and false returned.
        if (isIndicatorController() || getChart() != null) {
            MqlChartObject chartObject = createChartObject(object_type);
            if (chartObject != null) {
                // Example: creating with price1 = 1.1 through a shorter overload passes price2 =
                // price3 = 0.0, so minPrice becomes 0.0 while maxPrice rises to at least 1.1.
                minPrice = Math.min(price1, minPrice);
                minPrice = Math.min(price2, minPrice);
                minPrice = Math.min(price3, minPrice);

                maxPrice = Math.max(price1, maxPrice);
                maxPrice = Math.max(price2, maxPrice);
                maxPrice = Math.max(price3, maxPrice);

                // A zero time or zero price leaves that anchor point unset, so padded arguments
                // from the shorter overloads do not overwrite defaults of the object.
                if (time1.getTime() != 0) {
                    chartObject.setTime(0, CommonHelpers.getTimeJForex(time1.getTime()));
                }
                if (time2.getTime() != 0) {
                    chartObject.setTime(1, CommonHelpers.getTimeJForex(time2.getTime()));
                }
                if (time3.getTime() != 0) {
                    chartObject.setTime(2, CommonHelpers.getTimeJForex(time3.getTime()));
                }
                if (price1 != 0) {
                    chartObject.setPrice(0, price1);
                }
                if (price2 != 0) {
                    chartObject.setPrice(1, price2);
                }
                if (price3 != 0) {
                    chartObject.setPrice(2, price3);
                }
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug("ObjectCreate: name=%s  type=%s class=%s time1=%s price1=%.5f time2=%s price2=%.5f time3=%s price3=%.5f",
                        object_name, object_type, ChartUtils.getChartObjectClassName(object_type),
                        CommonHelpers.sdf.format(CommonHelpers.getTimeJForex(time1.getTime())), price1,
                        CommonHelpers.sdf.format(CommonHelpers.getTimeJForex(time2.getTime())),
                        price2, CommonHelpers.sdf.format(CommonHelpers.getTimeJForex(time3.getTime())), price3);
                }

                // Passing the existing entry for this name lets addToChart take the old drawing
                // off the chart before the new one is added, so re-creating a name replaces rather
                // than duplicates it.
                addToChart(chartObject, chartObjectMap.get(object_name));
                chartObjectMap.put(object_name, chartObject);
                return true;
            } else {
                onConnectorError("Object type not supported: " + object_type);
                return false;
            }
        } else {
            onConnectorWarning("No chart opened. Can't draw the chart object");
        }
        return false;
    }

    @Override
    public boolean ObjectDelete(long chart_id, String object_name) {
        MqlChartObject obj = getChartObject(object_name);
        // Computed before removal; contains compares against the map's live values, so a name that
        // resolved to the shared placeholder reports false.
        boolean wasOnChart = this.getAllChartObjects().contains(obj);
        if (obj != null) {
            removeFromChart(obj);
            chartObjectMap.remove(object_name);
        }
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("ObjectDelete: name=" + object_name + " wasOnChart=" + wasOnChart);
        }
        return wasOnChart;
    }

    @Override
    public int ObjectsDeleteAll(long chart_id) {
        return ObjectsDeleteAll(chart_id, -1); // -1 means object in all sub windows
    }

    @Override
    public int ObjectsDeleteAll(long chart_id, int sub_window) {
        // -1 means all object types, sub_window is ignored in that case
        return ObjectsDeleteAll(chart_id, sub_window, -1);
    }

    @Override
    public int ObjectsDeleteAll(long chart_id, int sub_window, int object_type) {
        // -1 means all object types, sub_window is ignored in that case
        if (object_type == -1) {
            // Size is captured before clearing because the count of removed objects is the return
            // value.
            int size = chartObjectMap.size();
            for (MqlChartObject obj : chartObjectMap.values()) {
                removeFromChart(obj);
            }
            chartObjectMap.clear();
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("ObjectsDeleteAll: type=" + object_type + " size=" + size);
            }
            return size;
        } else {
            // return number of removed objects...
            int removedCount = 0;
            // Keys are gathered and removed after the loop because removing from the map while
            // iterating its entry set would break the iteration.
            Set<String> keys = new HashSet<String>();
            for (Map.Entry<String, MqlChartObject> entry : chartObjectMap.entrySet()) {
                // Only the object type filters here; sub_window is never read.
                if (entry.getValue().getMqlType() == object_type) {
                    removeFromChart(entry.getValue());
                    keys.add(entry.getKey());
                    removedCount++;
                }
            }
            for (String key : keys) {
                chartObjectMap.remove(key);
            }
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("ObjectsDeleteAll: type=" + object_type + " size=" + removedCount);
            }
            return removedCount;
        }
    }

    @Override
    public int ObjectFind(long chart_id, String object_name) {
        // return:
        // * 0 - if the object was found
        // * -1 - if the object was not found
        for (Map.Entry<String, MqlChartObject> entry : chartObjectMap.entrySet()) {
            // Linear scan by exact, case-sensitive name; a null name matches nothing and yields
            // -1.
            if (entry.getKey().equals(object_name)) {
                return 0;
            }
        }
        return -1;
    }

    @Override
    public int ObjectsTotal(long chart_id) {
        return ObjectsTotal(chart_id, -1); // -1 means object in all sub windows
    }

    @Override
    public int ObjectsTotal(long chart_id, int sub_window) {
        // -1 means all object types, sub_window is ignored in that case
        return ObjectsTotal(chart_id, sub_window, -1);
    }

    @Override
    public int ObjectsTotal(long chart_id, int sub_window, int type) {
        // -1 means all object types, sub_window is ignored in that case
        if (type == -1) {
            // sub_window is not read in either branch, so counts always span every sub window.
            return chartObjectMap.values().size();
        }
        // count objects of required type
        int count = 0;
        for (MqlChartObject obj : chartObjectMap.values()) {
            if (obj.getMqlType() == type) {
                count++;
            }
        }
        return count;
    }

    @Override
    public double ObjectGetDouble(long chart_id, String object_name, int prop_id) {
        return ObjectGetDouble(chart_id, object_name, prop_id, 0);
    }

    @Override
    public double ObjectGetDouble(long chart_id, String object_name, int prop_id, int prop_modifier) {
        MqlChartObject chartObject = getChartObject(object_name);
        // Unknown names resolve to the shared placeholder, so the result is the placeholder's
        // property value; 0.0 appears only when no placeholder could be built.
        double result = chartObject != null ? chartObject.getDoubleMQL5(prop_id, prop_modifier) : 0.0;
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("ObjectGetDouble: name=" + object_name + " prop_id=" + prop_id + " result=" + result);
        }
        return result;
    }

    @Override
    public boolean ObjectGetDouble(long chart_id, String object_name, int prop_id, int prop_modifier, ReferenceDouble double_var) {
        double value = ObjectGetDouble(chart_id, object_name, prop_id, prop_modifier);
        // Always reports success, even when the name was not found and the placeholder's value was
        // used.
        double_var.set(value);
        return true;
    }

    @Override
    public int ObjectGetInteger(long chart_id, String object_name, int prop_id) {
        return ObjectGetInteger(chart_id, object_name, prop_id, 0);
    }

    @Override
    public int ObjectGetInteger(long chart_id, String object_name, int prop_id, int prop_modifier) {
        MqlChartObject chartObject = getChartObject(object_name);
        int result = chartObject != null ? chartObject.getIntMQL5(prop_id, prop_modifier) : 0;
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("ObjectGetInteger: name=" + object_name + " prop_id=" + prop_id + " result=" + result);
        }
        return result;
    }

    @Override
    public boolean ObjectGetInteger(long chart_id, String object_name, int prop_id, int prop_modifier, ReferenceLong long_var) {
        long value = ObjectGetInteger(chart_id, object_name, prop_id, prop_modifier);
        // The int result is widened to long for the reference holder.
        long_var.set(value);
        return true;
    }

    @Override
    public String ObjectGetString(long chart_id, String object_name, int prop_id) {
        return ObjectGetString(chart_id, object_name, prop_id, 0);
    }

    @Override
    public String ObjectGetString(long chart_id, String object_name, int prop_id, int prop_modifier) {
        MqlChartObject chartObject = getChartObject(object_name);
        // The empty string is returned only when neither a named object nor the placeholder
        // exists.
        String result = chartObject != null ? chartObject.getStringMQL5(prop_id, prop_modifier) : "";
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("ObjectGetString: name=" + object_name + " prop_id=" + prop_id + " result=" + result);
        }
        return result;
    }

    @Override
    public boolean ObjectGetString(long chart_id, String object_name, int prop_id, int prop_modifier, ReferenceString string_var) {
        String value = ObjectGetString(chart_id, object_name, prop_id, prop_modifier);
        string_var.set(value);
        return true;
    }

    @Override
    public boolean ObjectSetDouble(long chart_id, String object_name, int prop_id, double prop_value) {
        return ObjectSetDouble(chart_id, object_name, prop_id, 0, prop_value);
    }

    @Override
    public boolean ObjectSetDouble(long chart_id, String object_name, int prop_id, int prop_modifier, double prop_value) {
        MqlChartObject chartObject = getChartObject(object_name);
        // False only when no placeholder could be created either; a missing name otherwise writes
        // into the shared placeholder and returns true.
        if (chartObject == null)
            return false;
        chartObject.setDoubleMQL5(prop_id, prop_modifier, prop_value);
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("ObjectSetDouble: name=%s, prop_id=%s, type=%s, prop_modifier=%s value=%s", object_name, prop_id, prop_modifier,
                    CommonHelpers.getConstName(prop_id, "OBJPROP"));
        }
        return true;
    }

    @Override
    public boolean ObjectSetInteger(long chart_id, String object_name, int prop_id, long prop_value) {
        return ObjectSetInteger(chart_id, object_name, prop_id, 0, prop_value);
    }

    @Override
    public boolean ObjectSetInteger(long chart_id, String object_name, int prop_id, int prop_modifier, long prop_value) {
        MqlChartObject chartObject = getChartObject(object_name);
        // Same rule as ObjectSetDouble: an unknown name writes into the shared placeholder and
        // still returns true.
        if (chartObject == null)
            return false;
        chartObject.setIntMQL5(prop_id, prop_modifier, prop_value);
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("ObjectSetInteger: name=%s, prop_id=%s, type=%s, prop_modifier=%s value=%s", object_name, prop_id, prop_modifier,
                    CommonHelpers.getConstName(prop_id, "OBJPROP"));
        }
        return true;
    }

    @Override
    public boolean ObjectSetString(long chart_id, String object_name, int prop_id, String prop_value) {
        return ObjectSetString(chart_id, object_name, prop_id, 0, prop_value);
    }

    @Override
    public boolean ObjectSetString(long chart_id, String object_name, int prop_id, int prop_modifier, String prop_value) {
        MqlChartObject chartObject = getChartObject(object_name);
        // Same rule as the other setters: only a failed placeholder creation yields false.
        if (chartObject == null)
            return false;
        chartObject.setStringMQL5(prop_id, prop_modifier, prop_value);
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("ObjectSetString: name=%s, prop_id=%s, type=%s, prop_modifier=%s value=%s", object_name, prop_id, prop_modifier,
                    CommonHelpers.getConstName(prop_id, "OBJPROP"));
        }
        return true;
    }

    @Override
    public boolean TextSetFont(String name, int size) {
        // The TextSetFont overloads chain to the four-argument form, which always warns and
        // returns false.
        return TextSetFont(name, size, 0);
    }

    @Override
    public boolean TextSetFont(String name, int size, int flags) {
        return TextSetFont(name, size, flags, 0);
    }

    @Override
    public boolean TextSetFont(String name, int size, int flags, int orientation) {
        onConnectorWarning("TextSetFont is not supported");
        return false;
    }

    @Override
    public boolean TextOut(String text, int x, int y, int anchor, ReferenceArray data, int width, int height, int color, int color_format) {
        // Always warns and returns false without touching data, width or height.
        onConnectorWarning("TextOut is not supported");
        return false;
    }

    @Override
    public boolean TextGetSize(String text, ReferenceInteger width, ReferenceInteger height) {
        // Always warns and returns false; width and height are left as they were.
        onConnectorWarning("TextGetSize is not supported");
        return false;
    }

    /**
     * Returns the map's live values view, so later creates and deletes show through it.
     */
    public Collection<MqlChartObject> getAllChartObjects() {
        return chartObjectMap.values();
    }

    public void removeAllChartObjects() {
        // Clears only the registry; drawings already added to a strategy chart stay there.
        chartObjectMap.clear();
    }

    public double getMinPrice() {
        return minPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    /**
     * Maps an index to a name by insertion order; for example with objects created as A, B, C,
     * index 1 gives B, and index 3 warns and returns an empty string.
     */
    protected String objectName(int object_index) {
        if (object_index >= chartObjectMap.size()) {
            onConnectorWarning("index " + object_index + " is greater than or equal to object count: " + chartObjectMap.size() + "!");
            return "";
        }
        // Copies the whole key set into an array on each call, so cost grows with the number of
        // objects.
        return chartObjectMap.keySet().toArray()[object_index].toString();
    }

    protected boolean objectMove(String object_name, int point_index, TimeWrapperMql time, double price) {
        MqlChartObject obj = getChartObject(object_name);
        boolean objectFound = obj != null;
        if (objectFound) {
            // Unlike ObjectCreate, a zero time or price is written as given rather than skipped.
            obj.setPrice(point_index, price);
            obj.setTime(point_index, CommonHelpers.getTimeJForex(time.getTime()));
        }
        if (LOGGER.isDebugEnabled()) {
            // The returned value reflects whether the name resolved to a non-null object, which is
            // true for the placeholder as well.
            LOGGER.debug("ObjectMove: name=" + object_name + " point=" + point_index + " objectFound=" + objectFound + " time="
                    + CommonHelpers.sdf.format(CommonHelpers.getTimeJForex(time.getTime())) + " price=" + CommonHelpers.df.format(price));
        }
        return objectFound;
    }

    protected MqlChartObject getChartObject(String name) {
        // Returns the registered object, or else the shared placeholder, which may itself be null
        // if it could not be created.
        MqlChartObject obj = chartObjectMap.get(name);
        if (obj == null) {
            if (nullObject == null) {
                // shared placeholder returned for names that are not on the chart
                nullObject = createChartObject(1);
            }
            obj = nullObject;
            // Warns on every miss, not only the first, so repeated lookups of a missing name
            // repeat the warning.
            onConnectorWarning(name + " chart object does not exist, will use NULL chart object");
        }
        return obj;
    }

    protected void addToChart(MqlChartObject objectToAdd, MqlChartObject objectDuplicate) {
        // In indicator mode nothing is drawn here; the object exists only in the registry.
        if (!isIndicatorController()) {
            if (objectDuplicate != null) {
                removeFromChart(objectDuplicate);
            }
            // The cast relies on strategy-mode objects always coming from createChartObject, which
            // wraps them as MqlChartObjectStrat.
            getChart().add(((MqlChartObjectStrat) objectToAdd).getChartObject());
        }
    }

    protected MqlChartObject createChartObject(int type) {
        // Indicator mode builds objects through reflection, strategy mode through the chart's
        // object factory; both return null when the object cannot be made.
        if (isIndicatorController()) {
            return doCreate(type);
        } else {
            IChart chart = getChart();
            if (chart == null) {
                return null;
            }
            IChartObjectFactory factory = chart.getChartObjectFactory();
            if (factory == null) {
                return null;
            }
            // ChartUtils maps the numeric type to the chart object class to request from the
            // factory, and the result is wrapped together with the original type so getMqlType can
            // filter on it later.
            IChartObject jforexChartObject = factory.create(ChartUtils.getChartObjectClassStrat(type));
            return new MqlChartObjectStrat(type, jforexChartObject);
        }
    }

    protected void removeFromChart(MqlChartObject object) {
        if (!isIndicatorController()) {
            // Same cast and same mode rule as addToChart; in indicator mode removal only affects
            // the registry done by callers.
            getChart().remove(((MqlChartObjectStrat) object).getChartObject());
        }
    }

    private <T extends MqlChartObject> T doCreate(int type) {
        // A null class means the type has no indicator-mode mapping; this is logged and null
        // returned, which ObjectCreate turns into an unsupported-type error.
        Class<?> found = ChartUtils.getChartObjectClassInd(type);
        if (found == null) {
            LOGGER.error("Unable to create object of type=" + type);
            return null;
        } else {
            T newInstance;
            try {
                // Calls the first public constructor with the int type as its only argument; the
                // unchecked cast to T is not verified here, and any reflective or constructor
                // exception is reported via onConnectorError with null returned.
                newInstance = (T) found.getConstructors()[0].newInstance(type);
                return newInstance;
            } catch (Exception e) {
                onConnectorError(e.getMessage());
                return null;
            }
        }
    }
}
