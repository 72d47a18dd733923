/*
 * Implements the MQL4 array functions on top of the shared helpers inherited from
 * AbstractArrayFunctions, and feeds market data from the connector's data manager into
 * caller-supplied arrays. The short overloads of the search and sort functions add zero defaults
 * one parameter at a time until they reach the full form, which calls the common implementation.
 * Resizing goes through a ReferenceArray holder, because a resized array is a new object that must
 * replace the caller's array. The two copy functions size their output either from the chart's
 * on-screen bar count or from the length of the destination array.
 */
package com.dalralix.connector.library.modules.array;

import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;
import com.dalralix.api.Period;
import com.dalralix.connector.engine.controller.ConnectorController;
import com.dalralix.connector.engine.data.AbstractDataManager;
import com.dalralix.converter.helpers.ref.ReferenceArray;
import com.dalralix.converter.lib.TimeWrapperMql;
import com.dalralix.converter.lib.helpers.CommonHelpers;
import com.dalralix.converter.lib.interfaces.mql4.IMql4ArrayFunctions;
import com.dalralix.converter.lib.objects.MqlRates;

public class Mql4ArrayFunctions extends AbstractArrayFunctions implements IMql4ArrayFunctions {

    public Mql4ArrayFunctions(ConnectorController controller) {
        super(controller);
    }

    /**
     * Each shorter overload passes 0 for the next missing argument, so the one-argument call ends
     * up as ArrayBsearchCommon(array, value, 0, 0, 0); the same chain is used for ArraySort below.
     */
    @Override
    public int ArrayBsearch(Object array, double value) {
        return ArrayBsearch(array, value, 0);
    }

    @Override
    public int ArrayBsearch(Object array, double value, int count) {
        return ArrayBsearch(array, value, count, 0);
    }

    @Override
    public int ArrayBsearch(Object array, double value, int count, int start) {
        return ArrayBsearch(array, value, count, start, 0);
    }

    @Override
    public int ArrayBsearch(Object array, double value, int count, int start, int direction) {
        return ArrayBsearchCommon(array, value, count, start, direction);
    }

    @Override
    public int ArrayInitialize(Object array, Object value) {
        return ArrayInitializeCommon(array, value);
    }

    @Override
    public int ArrayResize(ReferenceArray array, int new_size) {
        return ArrayResize(array, new_size, 0);
    }

    @Override
    public int ArrayResize(ReferenceArray array, int new_size, int reserve_size) {
        Object current = array.get();
        Object filled = ArrayResize(current, new_size);
        if (filled == null) {
            return -1;
        } 
        array.set(filled);
        return ArraySize(filled);
    }

    @Override
    public int ArraySort(Object array) {
        return ArraySort(array, 0);
    }

    @Override
    public int ArraySort(Object array, int count) {
        return ArraySort(array, count, 0);
    }

    @Override
    public int ArraySort(Object array, int count, int start) {
        return ArraySort(array, count, start, 0);
    }

    @Override
    public int ArraySort(Object array, int count, int start, int sort_dir) {
        return ArraySortCommon(array, count, start, sort_dir);
    }

    @Override
    public int ArrayCopyRates(ReferenceArray dest_array, Instrument symbol, Period timeframe) throws JFException {
        Object rates = dest_array.get();
        // Only a two-dimensional double array or an MqlRates array can receive rates; any other
        // content gives -1 without touching the holder.
        if (!(rates instanceof double[][]) && !(rates instanceof MqlRates[])) {
            return -1;
        }
        // A screen count of 0 falls back to 100, so in that case the result has 100 rows. Every
        // series must hold at least bars elements, or the loops below throw
        // ArrayIndexOutOfBoundsException.
        int bars = getController().getBarCountOnScreen();
        bars = bars == 0 ? 100 : bars;
        AbstractDataManager dataManager = getDataManager();
        double[] opens = dataManager.getOpensReversed(symbol, timeframe, bars);
        double[] highs = dataManager.getHighsReversed(symbol, timeframe, bars);
        double[] lows = dataManager.getLowsReversed(symbol, timeframe, bars);
        double[] closes = dataManager.getClosesReversed(symbol, timeframe, bars);
        double[] volumes = dataManager.getVolumesReversed(symbol, timeframe, bars);
        int[] times = dataManager.getTimesReversed(timeframe, bars);
        long currentTime = getController().getLastTickTime();
        // The start of the bar that contains the last tick, converted to MQL time, marks which
        // rows belong to the still-forming bar.
        long currentBarTime = getController().getHistory().getBarStart(timeframe, currentTime);
        long currentBarMqlTime = CommonHelpers.getTimeMql(currentBarTime);
        Object result = null;
        // Column order per row is time, open, low, high, close, volume, so index 2 is the low and
        // index 3 is the high.
        if (rates instanceof double[][]) {
            double[][] ret = new double[bars][6];
            for (int i = 0; i < bars; i++) {
                ret[i][0] = times[i];
                ret[i][1] = opens[i];
                ret[i][2] = lows[i];
                ret[i][3] = highs[i];
                ret[i][4] = closes[i];
                ret[i][5] = volumes[i];
            }
            result = ret;
        } else {
            MqlRates[] ret = new MqlRates[bars];
            for (int i = 0; i < bars; i++) {
                MqlRates ratesObj = new MqlRates();
                ratesObj.time = times[i];
                ratesObj.open = opens[i];
                ratesObj.low = lows[i];
                ratesObj.high = highs[i];
                ratesObj.close = closes[i];
                ratesObj.real_volume = (int)volumes[i];
                // Only rows at or after the current bar start get a tick_volume, which is the
                // number of ticks between the bar start and the last tick time; older rows keep
                // the default value. The tick query runs once for each such row.
                if (ratesObj.time >= currentBarMqlTime) {
                    ratesObj.tick_volume = getHistory().getTicks(symbol, currentBarTime, currentTime).size();
                }
                ret[i] = ratesObj;
            }
            result = ret;
        }
        dest_array.set(result);
        return bars;
    }

    @Override
    public int ArrayCopySeries(Object array, int series_index, Instrument symbol, Period timeframe) throws JFException {
        int bars = -1;
        AbstractDataManager dataManager = getDataManager();
        if (array instanceof double[]) {
            bars = ((double[])array).length;
            double[] mqlArray = null;
            // 0 = open, 1 = low, 2 = high, 3 = close, 4 = volume
            switch (series_index) {
                case 1:
                    mqlArray = dataManager.getLowsReversed(symbol, timeframe, bars);
                    break;
                case 2:
                    mqlArray = dataManager.getHighsReversed(symbol, timeframe, bars);
                    break;
                case 0:
                    mqlArray = dataManager.getOpensReversed(symbol, timeframe, bars);
                    break;
                case 4:
                    mqlArray = dataManager.getVolumesReversed(symbol, timeframe, bars);
                    break;
                case 3:
                // Any index other than 0 to 4 still copies close prices and also raises a
                // connector warning. For example, index 7 on a double[10] yields 10 closes and
                // returns 10.
                default:
                    mqlArray = dataManager.getClosesReversed(symbol, timeframe, bars);
                    if (series_index != 3) {
                        getController().onConnectorWarning("ArrayCopySeries unrecognized index: " + series_index + ". Take close prices");
                    }
                    break;    
            }
            System.arraycopy(mqlArray, 0, array, 0, bars);
        } else if (array instanceof long[]) {
            bars = ((long[])array).length;
            int[] mqlArrayInt = dataManager.getTimesReversed(timeframe, bars);
            // Times come back as int and are widened one by one, because System.arraycopy cannot
            // copy an int[] into a long[].
            long[] mqlArrayLong = new long[mqlArrayInt.length];
            for (int i = 0; i < bars; i++) {
                mqlArrayLong[i] = mqlArrayInt[i];
            }
            System.arraycopy(mqlArrayLong, 0, array, 0, bars);
        } else if (array instanceof int[]) {
            bars = ((int[])array).length;
            int[] mqlArray = dataManager.getTimesReversed(timeframe, bars);
            System.arraycopy(mqlArray, 0, array, 0, bars);
        } else if (array instanceof TimeWrapperMql[]) {
            // Every element is overwritten with a new TimeWrapperMql, so any existing wrapper
            // objects in the array are replaced rather than updated.
            TimeWrapperMql[] mqlArray = (TimeWrapperMql[])array;
            bars = mqlArray.length;
            int[] times = dataManager.getTimesReversed(timeframe, bars);
            for (int i = 0; i < bars; i++) {
                TimeWrapperMql date = new TimeWrapperMql(times[i]);
                mqlArray[i] = date;
            }
        }
        return bars;
    }

    @Override
    public int ArrayDimension(Object array) {
        // Delegates to the inherited getArrayDimension with a starting depth of 0.
        return getArrayDimension(array, 0);
    }

}
