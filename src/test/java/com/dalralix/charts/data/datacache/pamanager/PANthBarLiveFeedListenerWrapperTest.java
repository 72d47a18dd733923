/*
 * Checks that the wrapper's loading adapter asks to stop only once the third bar, counting the
 * timed bar as the first, has reached its listener, and that this bar is the result.
 */
package com.dalralix.charts.data.datacache.pamanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.rangebar.PriceRangeData;

import org.junit.Test;

public class PANthBarLiveFeedListenerWrapperTest {

    private static PriceRangeData bar(long time) {
        // Bars last from time to time + 999 at a flat 1.1, so bars one second apart do not
        // overlap.
        return new PriceRangeData(time, time + 999, 1.1, 1.1, 1.1, 1.1, 1, 1);
    }

    @Test
    public void theLoadIsToldToStopOnceTheRequestedBarIsCounted() {
        // the timed bar is bar 1, so the second bar after it is bar 3
        PANthBarLiveFeedListenerWrapper<PriceRangeData> wrapper = new PANthBarLiveFeedListenerWrapper<>(0, bar(0), 3, false, null);
        ILoadingProgressListener loading = wrapper.getLoadingProgressAdapter();
        wrapper.getListener().newPriceData(bar(0));
        wrapper.getListener().newPriceData(bar(1000));
        // Two bars counted are still short of the third, so loading goes on.
        assertFalse(loading.stopJob());
        wrapper.getListener().newPriceData(bar(2000));
        assertEquals(2000, wrapper.getListener().getResult().getTime());
        assertTrue(loading.stopJob());
    }
}
