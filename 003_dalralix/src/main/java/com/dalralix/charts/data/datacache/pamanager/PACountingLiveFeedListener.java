/*
 * Counts the bars of a stream starting at the timed bar, and keeps the numOfBars-th one as the
 * result. It also remembers the latest started bar that lies on the requested side of the timed
 * bar's end. Once a result is set, including one passed to the constructor, every later bar is
 * ignored.
 */
package com.dalralix.charts.data.datacache.pamanager;

import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationLiveFeedListener;

public class PACountingLiveFeedListener<D extends AbstractPriceAggregationData> implements IPriceAggregationLiveFeedListener<D> {

    private boolean canStart = false;
    /**
     * Starts at 1 because the timed bar itself is the first bar counted.
     */
    private int counter = 1;
    final long timedBarEndTime;
    final int numOfBars;
    final boolean isLeftLoad;
    private D lastReceivedBar = null;
    private long timedBarTime;
    public D result;

    public PACountingLiveFeedListener(D result, long timedBarTime, long timedBarEndTime, int numOfBars, boolean isLeftLoad) {
        this.result = result;
        this.timedBarEndTime = timedBarEndTime;
        this.numOfBars = numOfBars;
        this.isLeftLoad = isLeftLoad;
        this.timedBarTime = timedBarTime;
    }
    
    @Override
    public void newPriceData(D data) {
        if (result != null) {
            return;
        }
        if (timedBarEndTime == data.getEndTime()) {
            canStart = true;
            if (counter == numOfBars) {
                // With numOfBars 1, the timed bar itself becomes the result, stored without
                // copying.
                result = data;
            }
            return;
        }
        // In a left load, a bar starting before the timed bar also opens counting, even if the
        // timed bar was never seen.
        if (!canStart && isLeftLoad && data.getTime() < timedBarTime) {
            canStart = true;
        }
        if (canStart) {
            if (isLeftLoad && data.getEndTime() <= timedBarEndTime) {
                lastReceivedBar = data;
            } else if (!isLeftLoad && data.getEndTime() >= timedBarEndTime) {
                lastReceivedBar = data;
            }
            counter++;
            // Example with numOfBars 3: the timed bar leaves the counter at 1, the next two bars
            // raise it to 2 and then 3, and a copy of that last bar becomes the result.
            if (counter == numOfBars) {
                result = DataCacheUtils.copyBar(data);
            }
        } else {
            // Before counting starts, a left load rejects a bar ending earlier than the timed bar,
            // and a right load rejects one ending later.
            if (isLeftLoad && data.getEndTime() < timedBarEndTime) {
                throw new IllegalArgumentException("File does not contain the timed bar or is corrupted! Bar end time < timedBarEndTime." + " Timed bar end time ["
                        + timedBarEndTime + "], bar end time [" + data.getEndTime());
            } else if (!isLeftLoad && data.getEndTime() > timedBarEndTime) {
                throw new IllegalArgumentException("File does not contain the timed bar or is corrupted! Bar end time > timed bar end time." + " Timed bar end time ["
                        + timedBarEndTime + "], bar end time [" + data.getEndTime());
            }
        }
    }

    public D getLastReceivedBar() {
        return lastReceivedBar;
    }
    
    public D getResult() {
        return result;
    }
}
