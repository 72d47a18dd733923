/*
 * Contract for a sorted set of timed data that also maps chart bars onto formula bars and reads
 * indicator output values at those bars. Most lookups come in pairs, one taking a time and one
 * taking a bar. Most list queries have a stream twin with the same arguments, and value reads pick
 * the output by its index.
 */
package com.dalralix.api.indicators;

import com.dalralix.api.ITimedData;

import java.util.List;
import java.util.NavigableSet;
import java.util.stream.Stream;

/**
 * The bars of the period an indicator is calculated in (its formula bars), set against the bars
 * of the chart, with the values of the indicator at each.
 */
public interface IFormulaTimeData extends NavigableSet<ITimedData> {

    ITimedData getFormulaBar(long time);

    ITimedData getFormulaBar(ITimedData bar);

    ITimedData getNextFormulaBar(long time);

    ITimedData getNextFormulaBar(ITimedData bar);

    ITimedData getPrevFormulaBar(long time);

    ITimedData getPrevFormulaBar(ITimedData bar);

    boolean isFormulaBarStart(ITimedData curBar, ITimedData prevBar);

    boolean isFormulaBarDisplayTime(ITimedData[] chartBars, int index, DisplayMode displayMode);

    /**
     * Range bounds follow the NavigableSet convention of a bound plus an inclusive flag. The From
     * and To variants take only one bound.
     */
    List<ITimedData> getFormulaBars(ITimedData fromBar, boolean fromInclusive, ITimedData toBar, boolean toInclusive);

    List<ITimedData> getFormulaBarsFrom(ITimedData fromBar, boolean fromInclusive);

    List<ITimedData> getFormulaBarsTo(ITimedData toBar, boolean toInclusive);

    List<ITimedData> getFormulaBars(ITimedData curBar, ITimedData prevBar, ITimedData nextBar);

    List<ITimedData[]> getFormulaBars(ITimedData[] chartBars, int startIndex, int endIndex);

    Stream<ITimedData> getFormulaBarsStream(ITimedData fromBar, boolean fromInclusive, ITimedData toBar, boolean toInclusive);

    Stream<ITimedData> getFormulaBarsStreamFrom(ITimedData fromBar, boolean fromInclusive);

    Stream<ITimedData> getFormulaBarsStreamTo(ITimedData toBar, boolean toInclusive);

    /**
     * Values come back as Object, so callers cast them according to the type of the chosen output.
     */
    Object getFormulaValue(long time, int outputIndex);

    Object getFormulaValue(ITimedData bar, int outputIndex);

    List<Object> getFormulaValues(int outputIndex);

    List<Object> getFormulaValues(ITimedData fromBar, boolean fromInclusive, ITimedData toBar, boolean toInclusive, int outputIndex);

    List<Object> getFormulaValuesFrom(ITimedData fromBar, boolean fromInclusive, int outputIndex);

    List<Object> getFormulaValuesTo(ITimedData toBar, boolean toInclusive, int outputIndex);

    List<Object> getFormulaValues(ITimedData curBar, ITimedData prevBar, ITimedData nextBar, int outputIndex);

    Stream<Object> getFormulaValuesStream(int outputIndex);

    Stream<Object> getFormulaValuesStream(ITimedData fromBar, boolean fromInclusive, ITimedData toBar, boolean toInclusive, int outputIndex);

    Stream<Object> getFormulaValuesStreamFrom(ITimedData fromBar, boolean fromInclusive, int outputIndex);

    Stream<Object> getFormulaValuesStreamTo(ITimedData toBar, boolean toInclusive, int outputIndex);
}
