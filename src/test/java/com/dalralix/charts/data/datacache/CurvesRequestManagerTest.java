/*
 * Checks how the request manager groups running requests. A candle subscription whose range lies
 * inside a running one for the same instrument and period is attached to it, and the add returns
 * false. Other periods and other message kinds start on their own. Removing the primary also drops
 * what was attached to it.
 */
package com.dalralix.charts.data.datacache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.Instrument;
import com.dalralix.api.Period;

import java.util.Arrays;

import org.junit.Test;

public class CurvesRequestManagerTest {

    @Test
    public void aCandleRequestCoveredByARunningOneIsAttachedToIt() throws Exception {
        CurvesRequestManager<IMessageDescriptor> manager = new CurvesRequestManager<>();
        IMessageDescriptor primary = new CandleSubscribeMessageDescriptor(Instrument.EURUSD, Period.ONE_MIN, 100L, 500L, false, 1);
        // 200 to 300 lies inside the primary's 100 to 500, with the same instrument and period.
        IMessageDescriptor covered = new CandleSubscribeMessageDescriptor(Instrument.EURUSD, Period.ONE_MIN, 200L, 300L, false, 2);
        IMessageDescriptor otherPeriod = new CandleSubscribeMessageDescriptor(Instrument.EURUSD, Period.ONE_HOUR, 200L, 300L, false, 3);
        IMessageDescriptor orders = new OrderLoadMessageDescriptor(Instrument.EURUSD, false, false, 200L, 300L, 4);

        assertTrue(manager.addRequestInProcess(primary));
        assertFalse(manager.addRequestInProcess(covered));
        assertTrue(manager.addRequestInProcess(otherPeriod));
        assertTrue(manager.addRequestInProcess(orders));
        assertEquals(Arrays.asList(primary, covered), manager.getAllRequests(primary));

        manager.removeRequestInProcess(primary, true);
        // Requests are found by their number as text; request 2 left with the primary it was
        // attached to.
        assertNull(manager.getRequestByID("2"));
        assertSame(otherPeriod, manager.getRequestByID("3"));
    }
}
