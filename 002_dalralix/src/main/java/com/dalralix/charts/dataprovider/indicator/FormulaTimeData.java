/*
 * Serves an indicator's computed bars, held in a sorted set, as a read-only navigable view, and
 * maps chart bars onto them. Each chart bar is matched to the formula bar at or before it (floor),
 * and the neighbouring formula bars come from higher and lower. The range queries come in
 * copying-list and lazy-stream forms, plus value forms that cast each element to FormulaBar and
 * read one output. Calls that would change the set throw UnsupportedOperationException, so the set
 * can only change through whoever built it.
 */
package com.dalralix.charts.dataprovider.indicator;

import com.dalralix.api.ITimedData;
import com.dalralix.api.indicators.DisplayMode;
import com.dalralix.api.indicators.IFormulaTimeData;
import com.dalralix.charts.data.datacache.CandleData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.NavigableSet;
import java.util.SortedSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class FormulaTimeData implements IFormulaTimeData {

    /**
     * Held by reference, not copied, so any later change by the creator shows through every query
     * and view.
     */
    private final NavigableSet<ITimedData> timeData;

    /**
     * Package-private, so only code in this package can build one around its set.
     */
    FormulaTimeData(NavigableSet<ITimedData> timeData) {
        this.timeData = timeData;
    }

    @Override
    public ITimedData getFormulaBar(long time) {
        // The CandleData carries only the requested time, with zero in every other field, and
        // serves purely as the search key; it is never stored.
        return getFormulaBar(new CandleData(time, 0, 0, 0, 0, 0));
    }

    @Override
    public ITimedData getFormulaBar(ITimedData bar) {
        // Floor returns the latest formula bar at or before the given bar, or null when every
        // formula bar is later.
        return timeData.floor(bar);
    }

    @Override
    public ITimedData getNextFormulaBar(long time) {
        return getNextFormulaBar(new CandleData(time, 0, 0, 0, 0, 0));
    }

    @Override
    public ITimedData getNextFormulaBar(ITimedData bar) {
        return timeData.higher(bar);
    }

    @Override
    public ITimedData getPrevFormulaBar(long time) {
        return getPrevFormulaBar(new CandleData(time, 0, 0, 0, 0, 0));
    }

    @Override
    public ITimedData getPrevFormulaBar(ITimedData bar) {
        return timeData.lower(bar);
    }

    @Override
    public boolean isFormulaBarStart(ITimedData curBar, ITimedData prevBar) {
        ITimedData formulaBar = getFormulaBar(curBar);
        // True when a formula bar begins exactly on curBar, or began after prevBar. For example,
        // with formula bars at 10 and 20, prevBar at 18 and curBar at 22, the floor is 20 and 20 >
        // 18, so it is true. With prevBar null, only an exact time match counts.
        return formulaBar != null && (formulaBar.getTime() == curBar.getTime()
                || (prevBar != null && formulaBar.getTime() > prevBar.getTime()));
    }

    @Override
    public boolean isFormulaBarDisplayTime(ITimedData[] chartBars, int index, DisplayMode displayMode) {
        // A chart bar that comes before the first formula bar never displays, in any mode.
        ITimedData formulaBar = getFormulaBar(chartBars[index]);
        if (formulaBar == null)
            return false;
        
        switch(displayMode) {
            case CUSTOM_PERIOD_END: {
                ITimedData nextFormulaBar = getNextFormulaBar(formulaBar);
                // Marks the last chart bar of the period: the next chart bar reaches or passes the
                // next formula bar. The newest period and the final chart bar both give false
                // here.
                return nextFormulaBar != null && index + 1 < chartBars.length
                        && chartBars[index + 1].getTime() >= nextFormulaBar.getTime();
            }
            case CUSTOM_PERIOD_START: {
                // Marks the first chart bar of the period. At index 0 this holds only on an exact
                // time match, because there is no earlier bar to compare with.
                return chartBars[index].getTime() == formulaBar.getTime()
                        || (index > 0 && chartBars[index - 1].getTime() < formulaBar.getTime());
            }
            case CUSTOM_PERIOD_MIDDLE: {
                ITimedData nextFormulaBar = getNextFormulaBar(formulaBar);
                int startIndex = index, endIndex = index;
                // widen to the range of chart bars covered by this formula bar
                while (startIndex > 0 && chartBars[startIndex - 1].getTime() >= formulaBar.getTime())
                    startIndex--;
                // The loops assume chart bars are in ascending time order. With no later formula
                // bar, the period runs to the last chart bar.
                if (nextFormulaBar != null) {
                    while (endIndex + 1 < chartBars.length
                            && chartBars[endIndex + 1].getTime() < nextFormulaBar.getTime())
                        endIndex++;
                } else {
                    endIndex = chartBars.length - 1;
                }
                // The +1 picks the upper middle of an even-sized range. For example, a range of
                // 3..6 gives 10/2 = 5, and a range of 3..5 gives 9/2 = 4.
                return index == (startIndex + endIndex + 1) / 2;
            }
            default:
                return false;
        }
    }

    @Override
    public List<ITimedData> getFormulaBars(ITimedData fromBar, boolean fromInclusive, ITimedData toBar,
            boolean toInclusive) {
        // Copies the subset into a new ArrayList, so later changes to the set do not affect the
        // returned list.
        return getFormulaBars(timeData.subSet(fromBar, fromInclusive, toBar, toInclusive));
    }

    @Override
    public List<ITimedData> getFormulaBarsFrom(ITimedData fromBar, boolean fromInclusive) {
        return getFormulaBars(timeData.tailSet(fromBar, fromInclusive));
    }

    @Override
    public List<ITimedData> getFormulaBarsTo(ITimedData toBar, boolean toInclusive) {
        return getFormulaBars(timeData.headSet(toBar, toInclusive));
    }

    @Override
    public List<ITimedData> getFormulaBars(ITimedData curBar, ITimedData prevBar, ITimedData nextBar) {
        // Returns the formula bars that belong to curBar: from its floor up to, but not including,
        // the floor of nextBar. The floor itself is left out when prevBar already shares it. For
        // example, with formula bars at 10, 12 and 14, chart bars at 11 and 15, and prevBar null,
        // the call for 11 gives [10, 12]. The call for 15, with prevBar 11, gives the tail from
        // 14, which is [14].
        List<ITimedData> formulaBars = null;
        ITimedData formulaBar = getFormulaBar(curBar);
        if (formulaBar != null) {
            ITimedData prevFormulaBar = null;
            ITimedData nextFormulaBar = null;
            if (prevBar != null)
                prevFormulaBar = getFormulaBar(prevBar);
            if (nextBar != null)
                nextFormulaBar = getFormulaBar(nextBar);
            // Keeps a formula bar from being reported for two chart bars in a row.
            boolean newStartValue = prevFormulaBar == null || prevFormulaBar.getTime() != formulaBar.getTime();
            if (nextFormulaBar == null) {
                formulaBars = getFormulaBarsFrom(formulaBar, newStartValue);
            } else if (nextFormulaBar.getTime() == formulaBar.getTime()) {
                if (newStartValue)
                    formulaBars = Collections.singletonList(formulaBar);
            } else {
                formulaBars = getFormulaBars(formulaBar, newStartValue, nextFormulaBar, false);
            }
        }
        // An empty list, never null, when curBar comes before every formula bar or has nothing
        // new.
        if (formulaBars == null)
            formulaBars = Collections.emptyList();
        return formulaBars;
    }

    @Override
    public List<ITimedData[]> getFormulaBars(ITimedData[] chartBars, int startIndex, int endIndex) {
        // Returns one array per chart bar, and every bar outside startIndex..endIndex gets an
        // empty array. The method makes a single pass of formulaIter, in step with the chart bars,
        // and both sequences must be ascending. bufferedBars carries formula bars already read
        // that belong to a later chart bar. Example: chart bars at 10, 20 and 30 with formula bars
        // at 5, 10, 15, 25 and 40 give [10], [15] and [25, 40].
        List<ITimedData[]> result = new ArrayList<>();
        Iterator<ITimedData> formulaIter = timeData.iterator();
        List<ITimedData> formulaBars = new ArrayList<>();
        List<ITimedData> bufferedBars = new ArrayList<>();
        for (int idx = 0; idx < chartBars.length; idx++) {
            // The iterator advances only inside the range. Formula bars before the range are
            // consumed at the first in-range chart bar by the earlier-than branch.
            if (idx >= startIndex && idx <= endIndex) {
                formulaBars.clear();
                if (!bufferedBars.isEmpty()) {
                    // The first buffered bar lies at or past the next chart bar, so it belongs to
                    // that bar and this one gets nothing. The buffer is kept for the next index.
                    if (idx < chartBars.length - 1
                            && bufferedBars.get(0).getTime() >= chartBars[idx + 1].getTime()) {
                        result.add(new ITimedData[0]);
                        continue;
                    } else {
                        formulaBars.addAll(bufferedBars);
                        bufferedBars.clear();
                    }
                }
                while (formulaIter.hasNext()) {
                    ITimedData formulaBar = formulaIter.next();
                    // Keeps only the latest formula bar earlier than the chart bar. That bar
                    // becomes its floor unless an exact match follows.
                    if (formulaBar.getTime() < chartBars[idx].getTime()) {
                        bufferedBars.clear();
                        bufferedBars.add(formulaBar);
                        continue;
                    } else if (formulaBar.getTime() > chartBars[idx].getTime()) {
                        // The carried floor comes before any later formula bar, which preserves
                        // time order in the array.
                        if (!bufferedBars.isEmpty()) {
                            formulaBars.addAll(bufferedBars);
                            bufferedBars.clear();
                        } else if (formulaBars.isEmpty()) {
                            bufferedBars.add(formulaBar);
                            break;
                        }
                    } else {
                        // An exact time match replaces the earlier candidate as the floor.
                        bufferedBars.clear();
                    }
                    // The last chart bar takes every remaining formula bar.
                    if (idx >= chartBars.length - 1 || formulaBar.getTime() < chartBars[idx + 1].getTime()) {
                        formulaBars.add(formulaBar);
                    } else {
                        if (formulaBar.getTime() == chartBars[idx + 1].getTime()) {
                            // A formula bar exactly on the next chart bar starts that bar's list.
                            bufferedBars.add(formulaBar);
                        } else {
                            // The next formula bar skips past the next chart bar. The last bar
                            // gathered here becomes that chart bar's floor, so it moves over,
                            // unless it is this chart bar's only bar at or before its time. In the
                            // example, 15 moves from chart bar 10 to chart bar 20.
                            if (formulaBars.size() > 1
                                    || formulaBars.get(0).getTime() > chartBars[idx].getTime())
                                bufferedBars.add(formulaBars.remove(formulaBars.size() - 1));
                            bufferedBars.add(formulaBar);
                        }
                        break;
                    }
                }
                result.add(formulaBars.toArray(new ITimedData[formulaBars.size()]));
            } else {
                result.add(new ITimedData[0]);
            }
        }
        return result;
    }

    private List<ITimedData> getFormulaBars(NavigableSet<ITimedData> timeData) {
        // Snapshot copy of the view, unlike the stream forms below.
        return new ArrayList<>(timeData);
    }

    @Override
    public Stream<ITimedData> getFormulaBarsStream(ITimedData fromBar, boolean fromInclusive, ITimedData toBar,
            boolean toInclusive) {
        return getFormulaBarsStream(timeData.subSet(fromBar, fromInclusive, toBar, toInclusive));
    }

    @Override
    public Stream<ITimedData> getFormulaBarsStreamFrom(ITimedData fromBar, boolean fromInclusive) {
        return getFormulaBarsStream(timeData.tailSet(fromBar, fromInclusive));
    }

    @Override
    public Stream<ITimedData> getFormulaBarsStreamTo(ITimedData toBar, boolean toInclusive) {
        return getFormulaBarsStream(timeData.headSet(toBar, toInclusive));
    }

    private Stream<ITimedData> getFormulaBarsStream(NavigableSet<ITimedData> timeData) {
        // The stream reads the live view lazily, so it sees the set as it stands when the stream
        // is consumed.
        return timeData.stream();
    }

    @Override
    public Object getFormulaValue(long time, int outputIndex) {
        return getFormulaValue(new CandleData(time, 0, 0, 0, 0, 0), outputIndex);
    }

    @Override
    public Object getFormulaValue(ITimedData bar, int outputIndex) {
        // A FormulaBar passed in is used directly, without a lookup. Any other bar is resolved to
        // its floor.
        ITimedData formulaBar = bar instanceof FormulaBar ? bar : getFormulaBar(bar);
        // The cast requires every element of the set to be a FormulaBar. Otherwise a
        // ClassCastException is thrown.
        if (formulaBar != null)
            return ((FormulaBar)formulaBar).getValue(outputIndex);
        else
            return null;
    }

    @Override
    public List<Object> getFormulaValues(int outputIndex) {
        return getFormulaValues(timeData, outputIndex);
    }

    @Override
    public List<Object> getFormulaValues(ITimedData fromBar, boolean fromInclusive, ITimedData toBar,
            boolean toInclusive, int outputIndex) {
        return getFormulaValues(timeData.subSet(fromBar, fromInclusive, toBar, toInclusive), outputIndex);
    }

    @Override
    public List<Object> getFormulaValuesFrom(ITimedData fromBar, boolean fromInclusive, int outputIndex) {
        return getFormulaValues(timeData.tailSet(fromBar, fromInclusive), outputIndex);
    }

    @Override
    public List<Object> getFormulaValuesTo(ITimedData toBar, boolean toInclusive, int outputIndex) {
        return getFormulaValues(timeData.headSet(toBar, toInclusive), outputIndex);
    }

    @Override
    public List<Object> getFormulaValues(ITimedData curBar, ITimedData prevBar, ITimedData nextBar, int outputIndex) {
        // Follows the same selection rules as getFormulaBars(curBar, prevBar, nextBar), but
        // returns the values at outputIndex instead of the bars.
        List<Object> formulaValues = null;
        ITimedData formulaBar = getFormulaBar(curBar);
        if (formulaBar != null) {
            ITimedData prevFormulaBar = null;
            ITimedData nextFormulaBar = null;
            if (prevBar != null)
                prevFormulaBar = getFormulaBar(prevBar);
            if (nextBar != null)
                nextFormulaBar = getFormulaBar(nextBar);
            boolean newStartValue = prevFormulaBar == null || prevFormulaBar.getTime() != formulaBar.getTime();
            if (nextFormulaBar == null) {
                formulaValues = getFormulaValuesFrom(formulaBar, newStartValue, outputIndex);
            } else if (nextFormulaBar.getTime() == formulaBar.getTime()) {
                if (newStartValue)
                    formulaValues = Collections.singletonList(getFormulaValue(formulaBar, outputIndex));
            } else {
                formulaValues = getFormulaValues(formulaBar, newStartValue, nextFormulaBar, false, outputIndex);
            }
        }
        if (formulaValues == null)
            formulaValues = Collections.emptyList();
        return formulaValues;
    }

    private List<Object> getFormulaValues(NavigableSet<ITimedData> timeData, int outputIndex) {
        // Collects into a new list, casting each element to FormulaBar, so it fails on the first
        // element that is not one.
        return timeData.stream()
                .map(t -> ((FormulaBar)t).getValue(outputIndex))
                .collect(Collectors.toList());
    }

    @Override
    public Stream<Object> getFormulaValuesStream(int outputIndex) {
        return getFormulaValuesStream(timeData, outputIndex);
    }

    @Override
    public Stream<Object> getFormulaValuesStream(ITimedData fromBar, boolean fromInclusive, ITimedData toBar, 
            boolean toInclusive, int outputIndex) {
        return getFormulaValuesStream(timeData.subSet(fromBar, fromInclusive, toBar, toInclusive), outputIndex);
    }

    @Override
    public Stream<Object> getFormulaValuesStreamFrom(ITimedData fromBar, boolean fromInclusive, int outputIndex) {
        return getFormulaValuesStream(timeData.tailSet(fromBar, fromInclusive), outputIndex);
    }

    @Override
    public Stream<Object> getFormulaValuesStreamTo(ITimedData toBar, boolean toInclusive, int outputIndex) {
        return getFormulaValuesStream(timeData.headSet(toBar, toInclusive), outputIndex);
    }

    private Stream<Object> getFormulaValuesStream(NavigableSet<ITimedData> timeData, int outputIndex) {
        // Lazy form of the value mapping above; the cast happens only as elements are consumed.
        return timeData.stream().map(t -> ((FormulaBar)t).getValue(outputIndex));
    }
    
    @Override
    public ITimedData lower(ITimedData e) {
        return timeData.lower(e);
    }

    @Override
    public ITimedData floor(ITimedData e) {
        return timeData.floor(e);
    }

    @Override
    public ITimedData ceiling(ITimedData e) {
        return timeData.ceiling(e);
    }

    @Override
    public ITimedData higher(ITimedData e) {
        return timeData.higher(e);
    }

    @Override
    public Iterator<ITimedData> iterator() {
        // Wrapping the set makes the iterator's remove throw instead of changing the set.
        return Collections.unmodifiableSet(timeData).iterator();
    }

    @Override
    public NavigableSet<ITimedData> descendingSet() {
        // The descending and range views are wrapped so they stay read-only, while still
        // reflecting the live set.
        return Collections.unmodifiableNavigableSet(timeData.descendingSet());
    }

    @Override
    public Iterator<ITimedData> descendingIterator() {
        return Collections.unmodifiableNavigableSet(timeData).descendingIterator();
    }

    @Override
    public NavigableSet<ITimedData> subSet(ITimedData fromElement, boolean fromInclusive, ITimedData toElement,
            boolean toInclusive) {
        return Collections.unmodifiableNavigableSet(timeData.subSet(fromElement, fromInclusive, toElement, toInclusive));
    }

    @Override
    public NavigableSet<ITimedData> headSet(ITimedData toElement, boolean inclusive) {
        return Collections.unmodifiableNavigableSet(timeData.headSet(toElement, inclusive));
    }

    @Override
    public NavigableSet<ITimedData> tailSet(ITimedData fromElement, boolean inclusive) {
        return Collections.unmodifiableNavigableSet(timeData.tailSet(fromElement, inclusive));
    }

    @Override
    public SortedSet<ITimedData> subSet(ITimedData fromElement, ITimedData toElement) {
        return Collections.unmodifiableSortedSet(timeData.subSet(fromElement, toElement));
    }

    @Override
    public SortedSet<ITimedData> headSet(ITimedData toElement) {
        return Collections.unmodifiableSortedSet(timeData.headSet(toElement));
    }

    @Override
    public SortedSet<ITimedData> tailSet(ITimedData fromElement) {
        return Collections.unmodifiableSortedSet(timeData.tailSet(fromElement));
    }

    @Override
    public Comparator<? super ITimedData> comparator() {
        // The set is ordered by the same comparator the lookups rely on.
        return timeData.comparator();
    }

    @Override
    public ITimedData first() {
        return timeData.first();
    }

    @Override
    public ITimedData last() {
        return timeData.last();
    }

    @Override
    public int size() {
        return timeData.size();
    }

    @Override
    public boolean isEmpty() {
        return timeData.isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        return timeData.contains(o);
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        return timeData.containsAll(c);
    }

    @Override
    public Object[] toArray() {
        // Copies the current elements in the set's order.
        return timeData.toArray();
    }

    @Override
    public <T> T[] toArray(T[] a) {
        return timeData.toArray(a);
    }

    @Override
    public ITimedData pollFirst() {
        // Every mutator, including the polls, throws, keeping the view read-only.
        throw new UnsupportedOperationException("Not supported.");
    }

    @Override
    public ITimedData pollLast() {
        throw new UnsupportedOperationException("Not supported.");
    }

    @Override
    public boolean add(ITimedData e) {
        throw new UnsupportedOperationException("Not supported.");
    }

    @Override
    public boolean remove(Object o) {
        throw new UnsupportedOperationException("Not supported.");
    }

    @Override
    public boolean addAll(Collection<? extends ITimedData> c) {
        throw new UnsupportedOperationException("Not supported.");
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        throw new UnsupportedOperationException("Not supported.");
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        throw new UnsupportedOperationException("Not supported.");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Not supported.");
    }
}
