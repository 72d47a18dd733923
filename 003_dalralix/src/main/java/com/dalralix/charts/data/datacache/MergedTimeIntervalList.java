/*
 * Keeps a list of time intervals sorted by start, where intersecting or touching intervals are
 * merged into one. add() finds a neighbour with a bisection over start times and checks that
 * neighbour and the next one for intersection. It then folds each consecutive intersecting
 * interval from that index into one covering interval, replaces them with it and resorts the list.
 */
package com.dalralix.charts.data.datacache;

import com.dalralix.charts.data.datacache.wrapper.TimeInterval;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MergedTimeIntervalList {
    
    /**
     * Sorted by start after every add(); getList() exposes it read-only.
     */
    private List<TimeInterval> list = new ArrayList<TimeInterval>();
    
    /**
     * Orders by start only, so intervals with equal starts compare as equal.
     */
    private Comparator<TimeInterval> timeIntervalComparator = new Comparator<TimeInterval>() {
        
        @Override
        public int compare(TimeInterval o1, TimeInterval o2) {
            if (o1.getStart() < o2.getStart()) {
                return -1;
            } else if (o1.getStart() > o2.getStart()) {
                return 1;
            }
            return 0;
        }
    };

    public void addAll(Collection<TimeInterval> collection) {
        for (TimeInterval i : collection) {
            add(i);
        }
    }

    public boolean add(TimeInterval timeInterval) {
        // Index of the first stored interval found to intersect, or -1, in which case the interval
        // is simply appended.
        int overlays = overlays(timeInterval);
        if (overlays >= 0) {

            List<TimeInterval> toRemove = new ArrayList<TimeInterval>();
            TimeInterval mergedInterval = new TimeInterval();
            
            TimeInterval intervalX = list.get(overlays);
            do {
                long intervalStart = Math.min(timeInterval.getStart(), intervalX.getStart());
                long intervalEnd = Math.max(timeInterval.getEnd(), intervalX.getEnd());

                // A start of Long.MIN_VALUE is treated as not yet set, so the first pass takes
                // intervalStart.
                if (mergedInterval.getStart() == Long.MIN_VALUE || mergedInterval.getStart() > intervalStart) {
                    mergedInterval.setStart(intervalStart);
                }
                if (mergedInterval.getEnd() < intervalEnd) {
                    mergedInterval.setEnd(intervalEnd);
                }

                toRemove.add(intervalX);

                // The loop moves through consecutive list entries while each one intersects the
                // new interval (not the growing merged one), and it stops at the list end.
                // Example: the list [0,9],[20,29],[40,49] plus [5,25] merges the first two into
                // [0,29] and leaves [40,49].
                overlays += 1;

                if (overlays < list.size()) {
                    intervalX = list.get(overlays);
                }

            } while (intervalsIntersects(timeInterval, intervalX) && overlays < list.size());
            
            list.removeAll(toRemove);
            list.add(mergedInterval);
        } else {
            list.add(timeInterval);
        }
        // Resorting restores the start order that the index search in overlays() depends on.
        Collections.sort(list, timeIntervalComparator);
        return false;
    }

    public boolean remove(Object o) {
        return false;
    }


    /**
     * Only the interval found by the index search and the one after it are tested, which relies on
     * the list being sorted and already merged.
     */
    public int overlays(TimeInterval timeInterval) {
        int fromIdx = getFirstIntervalIdxWithStartTimeBeforeTimeIntervalStart(timeInterval);
        if (fromIdx < 0) {
            return -1;
        }
        for (int x = 0; x < 2; ++x) {
            if (fromIdx < list.size()) {
                TimeInterval leftInterval = list.get(fromIdx);
                if (intervalsIntersects(leftInterval, timeInterval)) {
                    return fromIdx;
                }
                fromIdx += 1;
            }    
        }
        return -1;
    }
    
    private boolean intervalsIntersects(TimeInterval interval1, TimeInterval interval2) {
        // intervals that touch or overlap in any manner count as intersecting
        if ((interval1.getStart() <= interval2.getStart() && interval1.getEnd() + 1 >= interval2.getStart())
            || (interval1.getStart() - 1 <= interval2.getEnd() && interval1.getEnd() >= interval2.getEnd())) {
            return true;
        }
        // The same tests are repeated with the arguments swapped so that the result does not
        // depend on their order. Example: [0,9] and [10,20] intersect because 9 + 1 >= 10.
        TimeInterval holder = interval1;
        interval1 = interval2;
        interval2 = holder;
        if ((interval1.getStart() <= interval2.getStart() && interval1.getEnd() + 1 >= interval2.getStart())
            || (interval1.getStart() - 1 <= interval2.getEnd() && interval1.getEnd() >= interval2.getEnd())) {
            return true;
        }
        return false;
    }
    
    /**
     * Bisects on start times to find an interval starting at or before the given start. It returns
     * 0 when the given start precedes the first start, and -1 for an empty list. Example: for
     * starts [10,20,30] and a start of 25, it probes 20, then 30, and returns 1.
     */
    public int getFirstIntervalIdxWithStartTimeBeforeTimeIntervalStart(TimeInterval timeInterval) {
        int size = list.size();
        if (size == 0) {
            return -1;
        }

        int numOfLines = list.size();
        
        // Lower middle: index 1 for both 3 and 4 entries.
        int middleNr = numOfLines / 2 - (numOfLines % 2 == 0 ? 1 : 0);
        
        int previousMiddleNr = -1;
        long middleStart = list.get(middleNr).getStart();
        
        int firstStartTimeBeforeIdx = -1;
        
        while (timeInterval.getStart() != middleStart)  {

            int comp = timeInterval.getStart() < middleStart ? -1 : 1;

            if (comp < 0) {
                if (middleNr == 0) {
                    firstStartTimeBeforeIdx = 0;
                    break;

                } else if (previousMiddleNr + 1 == middleNr) {
                    // The previous probe was the left neighbour and its start was below the
                    // target, so it is the answer.
                    firstStartTimeBeforeIdx = previousMiddleNr;
                    break;
                }
                // Each step moves half the distance to the previous probe, but at least one index.
                int takeLeft = Math.abs(previousMiddleNr - middleNr) / 2;

                previousMiddleNr = middleNr;
                middleNr -= takeLeft == 0 ? 1 : takeLeft;

            } else if (comp > 0) {
                if (middleNr + 1 == numOfLines) {
                    firstStartTimeBeforeIdx = middleNr;
                    break;
                    
                } else if (previousMiddleNr - 1 == middleNr) {
                    firstStartTimeBeforeIdx = middleNr;
                    break;
                }
                int takeRight = Math.abs(previousMiddleNr - middleNr) / 2;

                previousMiddleNr = middleNr;
                middleNr += takeRight == 0 ? 1 : takeRight;
            } 
            middleStart = list.get(middleNr).getStart();
        }
        
        // Reached when the loop exits on an exact start match; the matching index is returned.
        if (firstStartTimeBeforeIdx < 0) {
            firstStartTimeBeforeIdx = middleNr;
        }
        
        return firstStartTimeBeforeIdx;
    }

    public List<TimeInterval> getList() {
        // Read-only view backed by the live list, so later add() or clear() calls show through it.
        return Collections.unmodifiableList(this.list);
    }
    public void clear() {
        list.clear();
    }
}
