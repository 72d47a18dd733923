/*
 * Holds the chart-side state of one indicator: typed output buffers, the resolved parameters of
 * each input, and a time-sorted set of formula bars. The constructor first resolves the inputs
 * through initInputData, which also applies the optional parameters and reads lookback and
 * lookforward, and then allocates the outputs through initOutput. Output arrays are indexed by
 * output number, then by buffer slot; resetOutput fills them with empty markers, and shiftOutput
 * slides the filled range, bounded by lastIndex. addTimeData trims and merges time points,
 * getTimeData returns a window of them that may be thinned, and setFormulaValues attaches values
 * to one point. The output and time-data methods synchronize on the instance; the plain getters
 * and setters do not.
 */
package com.dalralix.charts.dataprovider.indicator;

import com.dalralix.api.Filter;
import com.dalralix.api.IBar;
import com.dalralix.api.ITimedData;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFTimeZone;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.indicators.IFormulaTimeData;
import com.dalralix.api.indicators.IIndicator;
import com.dalralix.api.indicators.IndicatorInfo;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.api.indicators.InputParameterInfo;
import com.dalralix.api.indicators.OutputParameterInfo;
import com.dalralix.charts.dataprovider.timed.IBufferedTimedDataProvider;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.NavigableSet;
import java.util.Objects;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class IndicatorData {
    
    private final IndicatorWrapper indicatorWrapper;
    private final int id;

    /**
     * Both flags are read once from the IndicatorInfo when the object is constructed.
     */
    private final boolean recAllIndicator;
    private final boolean sparseIndicator;
    
    private boolean disabledIndicator;
    
    /**
     * The length given to every output array allocated by the last initOutput call.
     */
    private int outputSize = 0;
    
    /**
     * For each output index only the array matching that output's declared type is allocated; the
     * other three stay null at that index.
     */
    private double[][] outputDataDouble;
    private int[][] outputDataInt;
    private Object[][] outputDataObject;
    private IBar[][] outputDataBar;
    /**
     * Ordered and deduplicated by time alone through timeComparator, so two points with equal time
     * count as one element; null until the first addTimeData call and set back to null when an
     * input period changes.
     */
    private NavigableSet<ITimedData> timeData;
    /**
     * First and last elements of the most recent array passed to addTimeData, kept as the bounds
     * of getLastAddedTimeData.
     */
    private ITimedData lastAddedFrom;
    private ITimedData lastAddedTo;
    
    /**
     * Last filled output slot; -1 means nothing is filled, and shiftOutput uses it as the end of
     * the range it moves.
     */
    private int lastIndex = -1;
    private long lastTime = -1;
    private Object[] lastValues;

    private int lookback;
    private int lookforward;
    
    private final int numInputs;
    private OfferSide[] inputOfferSides;
    private Period[] inputPeriods;
    private Instrument[] inputInstruments;
    private Filter[] inputFilters;
    /**
     * True when at least one input resolved an offer side, period, instrument or filter.
     */
    private boolean hasComplexInputs;
    
    /**
     * Allocated only in the constructor, and only when hasComplexInputs is true at that time.
     */
    private IBufferedTimedDataProvider<?, ?>[] inputDataProviders;
    
    /**
     * Orders by getTime only; explicit comparisons are used because subtracting two long times
     * could overflow the int result.
     */
    private static final Comparator<ITimedData> timeComparator = new Comparator<ITimedData>() {
        @Override
        public int compare(ITimedData o1, ITimedData o2) {
            return o1.getTime() > o2.getTime() ? 1 : o1.getTime() < o2.getTime() ? -1 : 0;
        }
    };
    
    /**
     * numInputs must be assigned before initInputData runs, since its loop uses it; initInputData
     * then sets hasComplexInputs, which the next step reads.
     */
    public IndicatorData(IndicatorWrapper indicatorWrapper, JFTimeZone timeZone, int bufferSize) {
        
        this.indicatorWrapper = indicatorWrapper;
        id = indicatorWrapper.getId();
        
        numInputs = indicatorWrapper.getIndicator().getIndicatorInfo().getNumberOfInputs();
        
        initInputData(indicatorWrapper, timeZone);
        if (hasComplexInputs) {
            inputDataProviders = new IBufferedTimedDataProvider[numInputs];
        }

        recAllIndicator = indicatorWrapper.getIndicator().getIndicatorInfo().isRecalculateAll();
        sparseIndicator = indicatorWrapper.getIndicator().getIndicatorInfo().isSparseIndicator();
        
        initOutput(bufferSize);
    }

    //////////////////////////////////////////////////////////////////////
    // method for Output
    //////////////////////////////////////////////////////////////////////
    
    public void bufferSizeChanged(int size) {
        // Reallocates every output array, so all computed values are lost along with lastIndex.
        initOutput(size);
    }
    
    /**
     * Example: size 500 with output 0 DOUBLE and output 1 INT gives outputDataDouble[0] of 500
     * NaN, outputDataInt[1] of 500 zeros, and null at outputDataDouble[1] and outputDataInt[0].
     */
    public synchronized void initOutput(int size) {
        IIndicator indicator = indicatorWrapper.getIndicator();
        IndicatorInfo indicatorInfo = indicator.getIndicatorInfo();
        int numOutputs = indicatorInfo.getNumberOfOutputs();
        outputSize = size;
        outputDataDouble = new double[numOutputs][];
        outputDataInt = new int[numOutputs][];
        outputDataObject = new Object[numOutputs][];
        outputDataBar = new IBar[numOutputs][];
        for (int i = 0; i < indicatorInfo.getNumberOfOutputs(); i++) {
            OutputParameterInfo outputParameterInfo = indicator.getOutputParameterInfo(i);
            switch (outputParameterInfo.getType()) {
            case INT:
                outputDataInt[i] = new int[size];
                break;
            case DOUBLE:
                outputDataDouble[i] = new double[size];
                break;
            case OBJECT:
                outputDataObject[i] = new Object[size];
                break;
            case CANDLE:
                outputDataBar[i] = new IBar[size];
                break;
            }
        }
        // New double arrays start at 0, but the empty marker for doubles is NaN, so the fill is
        // needed before any reader sees the buffers.
        resetOutput();
    }
    
    /**
     * Writes the empty marker for each output type (0 for INT, NaN for DOUBLE, null otherwise); it
     * relies on initOutput having allocated arrays for the same output types.
     */
    public synchronized void resetOutput() {
        IIndicator indicator = indicatorWrapper.getIndicator();
        IndicatorInfo indicatorInfo = indicator.getIndicatorInfo();
        for (int i = 0; i < indicatorInfo.getNumberOfOutputs(); i++) {
            OutputParameterInfo outputParameterInfo = indicator.getOutputParameterInfo(i);
            switch (outputParameterInfo.getType()) {
            case INT:
                Arrays.fill(outputDataInt[i], 0);
                break;
            case DOUBLE:
                Arrays.fill(outputDataDouble[i], Double.NaN);
                break;
            case OBJECT:
                Arrays.fill(outputDataObject[i], null);
                break;
            case CANDLE:
                Arrays.fill(outputDataBar[i], null);
                break;
            }
        }
        lastIndex = -1;
        lastTime = -1;
        lastValues = null;
    }
    
    /**
     * Moves slots shift..lastIndex so that they start at slot 0 and clears every slot outside the
     * moved range. A positive shift drops the oldest slots, a negative one moves the data toward
     * higher indices. lastIndex is not changed here.
     */
    public synchronized void shiftOutput(int shift) {
        IIndicator indicator = indicatorWrapper.getIndicator();
        IndicatorInfo indicatorInfo = indicator.getIndicatorInfo();
        int srcFromIndex = shift;
        int srcToIndex = lastIndex;
        int destFromIndex = 0;
        // Example: shift -3 with lastIndex 5 gives source 0..5 and destination 3..8; slots 0..2
        // and 9 onward are cleared. Shift 2 with lastIndex 9 moves 2..9 to 0..7 and clears from 8
        // on.
        if (srcFromIndex < 0) {
            destFromIndex = -srcFromIndex;
            srcFromIndex = 0;
        }
        int destToIndex = destFromIndex + srcToIndex - srcFromIndex;
        
        for (int i = 0; i < indicatorInfo.getNumberOfOutputs(); i++) {
            OutputParameterInfo outputParameterInfo = indicator.getOutputParameterInfo(i);
            switch (outputParameterInfo.getType()) {
            case INT:
                // Nothing is copied when the source range is empty, as with lastIndex -1 or a
                // shift past lastIndex; the copy length is clipped so the destination never runs
                // past the array end, and System.arraycopy handles the overlapping ranges within
                // one array.
                if (srcFromIndex <= srcToIndex && destFromIndex < outputDataInt[i].length) {
                    System.arraycopy(outputDataInt[i], srcFromIndex, outputDataInt[i], 
                            destFromIndex, Math.min(destToIndex, outputDataInt[i].length - 1) - destFromIndex + 1);
                }
                if (destFromIndex > 0) {
                    Arrays.fill(outputDataInt[i], 0, Math.min(destFromIndex, outputDataInt[i].length), 0);
                }
                // destToIndex can be negative, for example -1 when lastIndex is -1 and shift is 0;
                // Math.max then clears the whole array from slot 0.
                if (destToIndex < outputDataInt[i].length - 1) {
                    Arrays.fill(outputDataInt[i], Math.max(destToIndex + 1, 0), outputDataInt[i].length, 0);
                }
                break;
            // Same steps as INT, with NaN as the empty marker to match resetOutput.
            case DOUBLE:
                if (srcFromIndex <= srcToIndex && destFromIndex < outputDataDouble[i].length) {
                    System.arraycopy(outputDataDouble[i], srcFromIndex, outputDataDouble[i], 
                            destFromIndex, Math.min(destToIndex, outputDataDouble[i].length - 1) - destFromIndex + 1);
                }
                if (destFromIndex > 0) {
                    Arrays.fill(outputDataDouble[i], 0, Math.min(destFromIndex, outputDataDouble[i].length), Double.NaN);
                }
                if (destToIndex < outputDataDouble[i].length - 1) {
                    Arrays.fill(outputDataDouble[i], Math.max(destToIndex + 1, 0), outputDataDouble[i].length, Double.NaN);
                }
                break;
            // Same steps as INT, with null as the empty marker.
            case OBJECT:
                if (srcFromIndex <= srcToIndex && destFromIndex < outputDataObject[i].length) {
                    System.arraycopy(outputDataObject[i], srcFromIndex, outputDataObject[i], 
                            destFromIndex, Math.min(destToIndex, outputDataObject[i].length - 1) - destFromIndex + 1);
                }
                if (destFromIndex > 0) {
                    Arrays.fill(outputDataObject[i], 0, Math.min(destFromIndex, outputDataObject[i].length), null);
                }
                if (destToIndex < outputDataObject[i].length - 1) {
                    Arrays.fill(outputDataObject[i], Math.max(destToIndex + 1, 0), outputDataObject[i].length, null);
                }
                break;
            case CANDLE:
                if (srcFromIndex <= srcToIndex && destFromIndex < outputDataBar[i].length) {
                    System.arraycopy(outputDataBar[i], srcFromIndex, outputDataBar[i], 
                            destFromIndex, Math.min(destToIndex, outputDataBar[i].length - 1) - destFromIndex + 1);
                }
                if (destFromIndex > 0) {
                    Arrays.fill(outputDataBar[i], 0, Math.min(destFromIndex, outputDataBar[i].length), null);
                }
                if (destToIndex < outputDataBar[i].length - 1) {
                    Arrays.fill(outputDataBar[i], Math.max(destToIndex + 1, 0), outputDataBar[i].length, null);
                }
                break;
            }
        }
    }
    
    //////////////////////////////////////////////////////////////////////
    // methods for Input
    //////////////////////////////////////////////////////////////////////
    
    public void disposeOfInputProvider(int index) {
        // Stops the provider and frees its slot; does nothing when there is no array or the slot
        // is already empty, but index must lie within the array.
        if (inputDataProviders != null && inputDataProviders[index] != null) {
            inputDataProviders[index].stop();
            inputDataProviders[index] = null;
        }
    }
    
    public void disposeOfInputProviders() {
        if (inputDataProviders == null) {
            return;
        }
        for (int i = 0; i < inputDataProviders.length; i++) {
            disposeOfInputProvider(i);
        }
        // With the array gone, later disposal calls return at once; nothing here allocates it
        // again.
        inputDataProviders = null;
    }
    
    /**
     * The optional parameter values are pushed into the indicator in order before lookback and
     * lookforward are read, because both may depend on them. optParams must hold at least
     * getNumberOfOptionalInputs entries.
     */
    public void setWhatsOptional(IndicatorWrapper indicatorWrapper) {
        IIndicator indicator = indicatorWrapper.getIndicator();
        Object[] optParams = indicatorWrapper.getOptParams();
        int j = indicator.getIndicatorInfo().getNumberOfOptionalInputs();
        for (int i = 0; i < j; i++) {
            indicator.setOptInputParameter(i, optParams[i]);
        }
        setLookback(indicator.getLookback());
        // An indicator class that does not implement getLookforward raises AbstractMethodError
        // when it is called; lookforward then defaults to 0.
        try {
            setLookforward(indicator.getLookforward());
        } catch (AbstractMethodError e) {
            setLookforward(0);
        }
    }
    
    /**
     * For each input, offer side, period and instrument come from the input's own info when set,
     * otherwise from the wrapper. Each array is created on the first non-null value, sized
     * numInputs, and a slot is set back to null when its input has no value. Filters come only
     * from the input info.
     */
    public void initInputData(IndicatorWrapper indicatorWrapper, JFTimeZone timeZone) {
        IIndicator indicator = indicatorWrapper.getIndicator();
        setWhatsOptional(indicatorWrapper);
        boolean hasComplexInputs = false;
        for (int i = 0; i < numInputs; i++) {
            InputParameterInfo inputParameterInfo = indicator.getInputParameterInfo(i);
            OfferSide inputOfferSide = inputParameterInfo.getOfferSide() != null
                    ? inputParameterInfo.getOfferSide() : indicatorWrapper.getOfferSide();
            Period inputPeriod = inputParameterInfo.getPeriod() != null
                    ? inputParameterInfo.getPeriod() : indicatorWrapper.getPeriod();
            Instrument inputInstrument = inputParameterInfo.getInstrument() != null
                    ? inputParameterInfo.getInstrument() : indicatorWrapper.getInstrument();
            if (inputOfferSide != null) {
                hasComplexInputs = true;
                if (getInputOfferSides() == null) {
                    setInputOfferSides(new OfferSide[numInputs]);
                }
                getInputOfferSides()[i] = inputOfferSide;
            } else if (getInputOfferSides() != null) {
                getInputOfferSides()[i] = null;
            }
            if (inputPeriod != null) {
                hasComplexInputs = true;
                if (getInputPeriods() == null) {
                    setInputPeriods(new Period[numInputs]);
                }
                // When the input asks for time zone adjustment and the period is valid in the
                // given zone, a custom period in that zone is used instead.
                if (inputParameterInfo.isAutoAdjustTimeZone() && Period.isTimeZoneValid(inputPeriod.getUnit(), inputPeriod.getNumOfUnits(), timeZone)) {
                    inputPeriod = Period.createCustomPeriod(inputPeriod.getUnit(), inputPeriod.getNumOfUnits(), timeZone);
                }
                // A changed period makes the stored time points stale, so timeData is dropped and
                // the next addTimeData builds a fresh set; Objects.equals also covers an empty
                // slot.
                if (!Objects.equals(getInputPeriods()[i], inputPeriod)) {
                    getInputPeriods()[i] = inputPeriod;
                    timeData = null;
                }
            } else if (getInputPeriods() != null) {
                getInputPeriods()[i] = null;
                timeData = null;
            }
            if (inputInstrument != null) {
                hasComplexInputs = true;
                if (getInputInstruments() == null) {
                    setInputInstruments(new Instrument[numInputs]);
                }
                getInputInstruments()[i] = inputInstrument;
            } else if (getInputInstruments() != null) {
                getInputInstruments()[i] = null;
            }
            if (inputParameterInfo.getFilter() != null) {
                hasComplexInputs = true;
                if (getInputFilters() == null) {
                    setInputFilters(new Filter[numInputs]);
                }
                getInputFilters()[i] = inputParameterInfo.getFilter();
            } else if (getInputFilters() != null) {
                getInputFilters()[i] = null;
            }
        }
        // The local flag is assigned only at the end, so the field reflects this call alone and
        // not earlier ones.
        this.hasComplexInputs = hasComplexInputs;
    }
    
    public int getId() {
        return id;
    }

    public boolean isSparseIndicator() {
        return sparseIndicator;
    }

    public boolean isRecAllIndicator() {
        return recAllIndicator;
    }

    public boolean isHasComplexInputs() {
        return hasComplexInputs;
    }

    public IndicatorWrapper getIndicatorWrapper() {
        return indicatorWrapper;
    }
    
    public int getOutputSize() {
        return outputSize;
    }
    
    public double[][] getOutputDataDouble() {
        return outputDataDouble;
    }
    
    public void setOutputDataDouble(double[][] outputDataDouble) {
        this.outputDataDouble = outputDataDouble;
    }
    
    public int[][] getOutputDataInt() {
        return outputDataInt;
    }
    
    public void setOutputDataInt(int[][] outputDataInt) {
        this.outputDataInt = outputDataInt;
    }
    
    public Object[][] getOutputDataObject() {
        return outputDataObject;
    }
    
    public void setOutputDataObject(Object[][] outputDataObject) {
        this.outputDataObject = outputDataObject;
    }
    
    public IBar[][] getOutputDataBar() {
        return outputDataBar;
    }
    
    public void setOutputDataBar(IBar[][] outputDataBar) {
        this.outputDataBar = outputDataBar;
    }
    
    /**
     * Drops points outside bufferFrom..bufferTo, then adds a time-only FormulaBar for each element
     * of data whose time is not already present. Existing points are kept, so values stored by
     * setFormulaValues survive. data must be non-empty, and its first element must not be later
     * than its last, or subSet throws.
     */
    public synchronized void addTimeData(ITimedData[] data, long bufferFrom, long bufferTo, int limit) {
        if (timeData == null) {
            timeData = new TreeSet<>(timeComparator);
        }
        Iterator<ITimedData> iterator = timeData.iterator();
        // next() consumes each point before the test, and remove() deletes only points that failed
        // the bound; the scan stops at the first point in range because iteration follows time
        // order.
        while (iterator.hasNext() && iterator.next().getTime() < bufferFrom) {
            iterator.remove();
        }
        iterator = timeData.descendingIterator();
        while (iterator.hasNext() && iterator.next().getTime() > bufferTo) {
            iterator.remove();
        }
        lastAddedFrom = data[0];
        lastAddedTo = data[data.length - 1];
        // existing is a live view matched by time only; the stream is collected before addAll, so
        // the view does not change while it is being filtered.
        NavigableSet<ITimedData> existing = timeData.subSet(lastAddedFrom, true, lastAddedTo, true);
        List<ITimedData> newBars = Arrays.stream(data)
                .filter(t -> !existing.contains(t))
                .map(t -> new FormulaBar(t.getTime()))
                .collect(Collectors.toList());
        timeData.addAll(newBars);
        // Example: limit 100 and 130 points gives rest 30; up to 30 points older than
        // lastAddedFrom are removed, and if only 10 exist, 20 points newer than lastAddedTo go
        // next. The just-added range is never trimmed, so the size can still exceed limit.
        if (timeData.size() > limit) {
            int rest = timeData.size() - limit;
            iterator = timeData.iterator();
            while (rest > 0 && iterator.hasNext() && iterator.next().getTime() < lastAddedFrom.getTime()) {
                iterator.remove();
                --rest;
            }
            if (rest > 0) {
                iterator = timeData.descendingIterator();
                while (rest > 0 && iterator.hasNext() && iterator.next().getTime() > lastAddedTo.getTime()) {
                    iterator.remove();
                    --rest;
                }
            }
        }
    }

    public synchronized IFormulaTimeData getTimeData(ITimedData fromBar, ITimedData toBar) {
        return getTimeData(fromBar, toBar, 0, 0, 0, 0);
    }

    /**
     * Returns the points from fromBar to toBar inclusive, plus up to before earlier and after
     * later points. It returns null when there is no time data and an empty result when fromBar is
     * later than toBar. Thinning applies only when limit and interval are positive and the range
     * holds more points than limit.
     */
    public synchronized IFormulaTimeData getTimeData(ITimedData fromBar, ITimedData toBar, int before, int after, int limit, long interval) {
        if (timeData == null) {
            return null;
        }
        NavigableSet<ITimedData> data = null;
        if (timeComparator.compare(fromBar, toBar) <= 0) {
            NavigableSet<ITimedData> subData = timeData.subSet(fromBar, true, toBar, true);
            Stream<ITimedData> timeStream = subData.stream();
            int step = 1;
            if (limit > 0 && limit < subData.size() && interval > 0) {
                // Example: 1000 points, limit 100, 30 buckets of one interval each: step 10,
                // timesInBar 34; (33/10+1)*30 = 120 > 100, and step 11 still gives 120, while step
                // 12 gives 3*30 = 90, so step ends at 12.
                step = (int) Math.ceil((double) subData.size() / (double) limit);
                int barsCount = (int) ((toBar.getTime() - fromBar.getTime()) / interval) + 1;
                int timesInBar = (int) Math.ceil((double) subData.size() / (double) barsCount);
                while (timesInBar > step && ((timesInBar - 1) / step + 1) * barsCount > limit) {
                    ++step;
                }
                int[] index = {0};
                long[] time = {fromBar.getTime() + interval};
                int s = step;
                // Stateful filter: index counts points within the current interval-long bucket
                // measured from fromBar, and is reset when a point reaches the bucket end; the
                // loop skips empty buckets. Positions 0, s, 2s and so on are kept. One-element
                // arrays are used because the lambda can only capture effectively final locals.
                timeStream = timeStream.filter(t -> {
                    while (t.getTime() >= time[0]) {
                        time[0] += interval;
                        index[0] = 0;
                    }
                    int i = index[0]++;
                    return i % s == 0;
                });
            }
            // Collected into a new TreeSet, so the caller gets its own set, though the point
            // objects themselves are shared with timeData.
            data = timeStream.collect(Collectors.toCollection(() -> new TreeSet<>(timeComparator)));
            if (before > 0) {
                // Walks newest-first from just before fromBar; when thinning, only points whose
                // remaining count is a multiple of step are kept. Example: before 5 with step 2
                // keeps the second and fourth nearest points. Skipped points still use up the
                // count.
                Iterator<ITimedData> iterator = timeData.headSet(fromBar, false).descendingIterator();
                for (int rest = before; iterator.hasNext() && rest > 0; --rest) {
                    ITimedData t = iterator.next();
                    if (step == 1 || rest % step == 0) {
                        data.add(t);
                    }
                }
            }
            if (after > 0) {
                // Mirrors the before case, walking oldest-first from just after toBar.
                Iterator<ITimedData> iterator = timeData.tailSet(toBar, false).iterator();
                for (int rest = after; iterator.hasNext() && rest > 0; --rest) {
                    ITimedData t = iterator.next();
                    if (step == 1 || rest % step == 0) {
                        data.add(t);
                    }
                }
            }
        }
        if (data == null) {
            data = new TreeSet<>(timeComparator);
        }
        return new FormulaTimeData(data);
    }

    /**
     * Returns the window of the latest addTimeData call, or null when there is no time data.
     */
    public synchronized IFormulaTimeData getLastAddedTimeData() {
        return getTimeData(lastAddedFrom, lastAddedTo);
    }

    public synchronized void resetTimeData() {
        timeData = null;
    }
    
    public synchronized boolean hasTimeData() {
        return timeData != null;
    }
    
    /**
     * floor finds the latest point at or before formulaBar, and only an exact time match is
     * replaced. The old point must be removed first because TreeSet.add ignores an element equal
     * by time. The cast holds because addTimeData inserts only FormulaBar instances.
     */
    public synchronized void setFormulaValues(ITimedData formulaBar, Object[] values) {
        if (timeData == null) {
            return;
        }
        FormulaBar existingBar = (FormulaBar) timeData.floor(formulaBar);
        if (existingBar != null && existingBar.getTime() == formulaBar.getTime()) {
            timeData.remove(existingBar);
            timeData.add(new FormulaBar(existingBar.getTime(), values));
        }
    }
    
    public int getLookback() {
        return lookback;
    }

    public void setLookback(int lookback) {
        this.lookback = lookback;
    }

    public int getLookforward() {
        return lookforward;
    }

    public void setLookforward(int lookforward) {
        this.lookforward = lookforward;
    }
    
    public boolean isDisabledIndicator() {
        return disabledIndicator;
    }

    public void setDisabledIndicator(boolean disabledIndicator) {
        this.disabledIndicator = disabledIndicator;
    }

    public int getLastIndex() {
        return lastIndex;
    }

    /**
     * Marks the end of the filled output range that shiftOutput moves; resetOutput sets it back to
     * -1.
     */
    public void setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public Object[] getLastValues() {
        return lastValues;
    }

    public void setLastValues(Object[] lastValues) {
        this.lastValues = lastValues;
    }

    public OfferSide[] getInputOfferSides() {
        return inputOfferSides;
    }

    public void setInputOfferSides(OfferSide[] inputSides) {
        this.inputOfferSides = inputSides;
    }

    public Period[] getInputPeriods() {
        return inputPeriods;
    }

    public void setInputPeriods(Period[] inputPeriods) {
        this.inputPeriods = inputPeriods;
    }

    public Instrument[] getInputInstruments() {
        return inputInstruments;
    }

    public void setInputInstruments(Instrument[] inputInstruments) {
        this.inputInstruments = inputInstruments;
    }

    public Filter[] getInputFilters() {
        return inputFilters;
    }

    public void setInputFilters(Filter[] inputFilters) {
        this.inputFilters = inputFilters;
    }

    public IBufferedTimedDataProvider<?, ?>[] getInputDataProviders() {
        return inputDataProviders;
    }

    public void setInputDataProviders(IBufferedTimedDataProvider<?, ?>[] inputDataProviders) {
        this.inputDataProviders = inputDataProviders;
    }

    public int getNumInputs() {
        return numInputs;
    }
    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName()).append("[").append("id: ").append(id).append(", ");
        if (indicatorWrapper != null) {
            builder.append("indicator name: ").append(indicatorWrapper.getName());
        }
        builder.append("]");

        return builder.toString();
    }
    
}
