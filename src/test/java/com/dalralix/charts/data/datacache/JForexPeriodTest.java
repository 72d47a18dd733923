/*
 * Checks how periods are built from a renko feed descriptor and which fields take part in equality
 * and hashing. A renko descriptor becomes a tick period that keeps its price range, time session
 * and creation point. The creation point separates periods with an hourly session but not periods
 * with a tick session. A price range set on a tick bar does not separate it from one without.
 * Periods that differ only in time zone are unequal, yet equal when compared without the time
 * zone.
 */
package com.dalralix.charts.data.datacache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.DataType;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFTimeZone;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.TickBarSize;
import com.dalralix.api.Unit;
import com.dalralix.api.feed.CreationPoint;
import com.dalralix.api.feed.util.RenkoFeedDescriptor;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class JForexPeriodTest {

    @Test
    public void aRenkoDescriptorGivesATickPeriodWithItsSessionAndCreationPoint() {
        JForexPeriod renko = JForexPeriod.createJForexPeriod(
                new RenkoFeedDescriptor(Instrument.EURUSD, PriceRange.valueOf(5), OfferSide.BID, Period.ONE_HOUR, CreationPoint.OPEN, null));
        assertEquals(Period.TICK, renko.getPeriod());
        assertEquals(PriceRange.valueOf(5), renko.getPriceRange());
        assertEquals(Period.ONE_HOUR, renko.getTimeSession());
        assertEquals(CreationPoint.OPEN, renko.getCreationPoint());
        JForexPeriod otherPoint = JForexPeriod.createJForexPeriod(
                new RenkoFeedDescriptor(Instrument.EURUSD, PriceRange.valueOf(5), OfferSide.BID, Period.ONE_HOUR, CreationPoint.CLOSE, null));
        // With an hourly session, a different creation point makes the two periods unequal.
        assertFalse(renko.equals(otherPoint));
    }

    @Test
    public void equalPeriodsAreOneEntryOfAHashSet() {
        JForexPeriod tickSession = JForexPeriod.createJForexPeriod(
                new RenkoFeedDescriptor(Instrument.EURUSD, PriceRange.valueOf(5), OfferSide.BID, Period.TICK, CreationPoint.OPEN, null));
        JForexPeriod otherPoint = JForexPeriod.createJForexPeriod(
                new RenkoFeedDescriptor(Instrument.EURUSD, PriceRange.valueOf(5), OfferSide.BID, Period.TICK, CreationPoint.CLOSE, null));
        JForexPeriod tickBar = new JForexPeriod(DataType.TICK_BAR, Period.TICK, TickBarSize.valueOf(3));
        JForexPeriod tickBarWithRange = new JForexPeriod(DataType.TICK_BAR, Period.TICK, TickBarSize.valueOf(3));
        tickBarWithRange.setPriceRange(PriceRange.valueOf(2));
        Set<JForexPeriod> showingPeriods = new HashSet<JForexPeriod>(Arrays.asList(tickSession, tickBar));
        // With a tick session, the creation point is not part of equality. The CLOSE period is
        // found in a set holding the OPEN one, which also needs their hash codes to match.
        assertTrue(showingPeriods.contains(otherPoint));
        // A tick bar with a price range set is still found in a set holding one without, so the
        // range is not part of a tick bar's identity.
        assertTrue(showingPeriods.contains(tickBarWithRange));
    }

    @Test
    public void periodsThatDifferInTheirTimeZoneOnly() {
        JForexPeriod daily = new JForexPeriod(DataType.TIME_PERIOD_AGGREGATION, Period.DAILY);
        JForexPeriod dailyEet = new JForexPeriod(DataType.TIME_PERIOD_AGGREGATION, Period.createCustomPeriod(Unit.Day, 1, JFTimeZone.EET));
        assertFalse(daily.equals(dailyEet));
        assertTrue(daily.equalsWithoutTimeZone(dailyEet));
        // Comparing without the time zone still compares the period itself, so daily and weekly
        // stay unequal.
        assertFalse(daily.equalsWithoutTimeZone(new JForexPeriod(DataType.TIME_PERIOD_AGGREGATION, Period.WEEKLY)));
    }
}
