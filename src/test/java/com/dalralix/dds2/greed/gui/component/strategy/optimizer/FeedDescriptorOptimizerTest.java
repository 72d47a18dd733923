/*
 * Exercises the optimizer of a feed descriptor strategy parameter. It is constructed from a
 * starting descriptor and a declared type, offers its candidate descriptors through getParams,
 * takes replacements through setParams, and throws CommitErrorException from validateParams for
 * candidates it rejects. Two tests check the period of the candidate it builds. The other two
 * check rejection: one through the nested integer optimizer for the tick bar size, the other
 * through a checkbox in its main component.
 */
package com.dalralix.dds2.greed.gui.component.strategy.optimizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.dalralix.api.DataType;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.TickBarSize;
import com.dalralix.api.feed.FeedDescriptor;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.util.KagiFeedDescriptor;
import com.dalralix.api.feed.util.RenkoFeedDescriptor;
import com.dalralix.api.feed.util.TickBarFeedDescriptor;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;

import org.junit.Test;

/**
 * The optimizer of a feed descriptor parameter refuses the candidates it could not turn into
 * descriptors, whatever the parameter's type, and builds those it tries on their base period.
 */
public class FeedDescriptorOptimizerTest {

    @Test
    public void aKagiParameterIsTriedOnItsBasePeriod() throws Exception {
        // The Kagi descriptor is given no period, yet its candidate comes back with WEEKLY as its
        // period.
        FeedDescriptorOptimizer optimizer = new FeedDescriptorOptimizer(
                new KagiFeedDescriptor(Instrument.EURUSD, OfferSide.BID), KagiFeedDescriptor.class, false, false);

        assertEquals(Period.WEEKLY, ((IFeedDescriptor) optimizer.getParams()[0]).getPeriod());
    }

    @Test
    public void aRenkoParameterOfAnEarlierOptimizationKeepsItsInfiniteBasePeriod() throws Exception {
        FeedDescriptorOptimizer optimizer = new FeedDescriptorOptimizer(
                new RenkoFeedDescriptor(Instrument.EURUSD, PriceRange.ONE_PIP, OfferSide.BID), RenkoFeedDescriptor.class, false, false);
        // The candidate set here carries INFINITY as its period, unlike the descriptor given to
        // the constructor.
        optimizer.setParams(new Object[] { new RenkoFeedDescriptor(Instrument.EURUSD, PriceRange.ONE_PIP, OfferSide.BID, Period.INFINITY) });

        IFeedDescriptor tried = (IFeedDescriptor) optimizer.getParams()[0];
        assertEquals(Period.INFINITY, tried.getPeriod());
        // TICK is the time session expected alongside the INFINITY period.
        assertEquals(Period.TICK, tried.getTimeSession());
    }

    @Test
    public void aTickBarParameterRefusesATickBarSizeBelowTwo() throws Exception {
        FeedDescriptorOptimizer optimizer = new FeedDescriptorOptimizer(
                new TickBarFeedDescriptor(Instrument.EURUSD, TickBarSize.valueOf(2), OfferSide.BID), TickBarFeedDescriptor.class, false, false);
        optimizer.setParams(new Object[] { new TickBarFeedDescriptor(Instrument.EURUSD, TickBarSize.valueOf(2), OfferSide.BID) });
        // The nested tick bar size optimizer gets the values 1 and 2, and the 1 is what makes
        // validation fail.
        optimizer.optIntTickBarSize.setParams(new Object[] { 1, 2 });

        assertRefused(optimizer);
    }

    @Test
    public void aCustomPeriodWithoutAUnitIsRefused() throws Exception {
        // A ticks feed has no period unit, so the custom period's unit starts empty.
        FeedDescriptorOptimizer optimizer = new FeedDescriptorOptimizer(
                new FeedDescriptor(DataType.TICKS, Instrument.EURUSD, Period.TICK, OfferSide.BID), IFeedDescriptor.class, false, false);
        // Ticks the second checkbox found depth first in the main component; with it ticked,
        // getParams gives null and validation fails.
        checkBoxes(optimizer.getMainComponent(), new ArrayList<JCheckBox>()).get(1).setSelected(true);

        assertNull(optimizer.getParams());
        assertRefused(optimizer);
    }

    /**
     * Passes only when validateParams throws CommitErrorException. A normal return fails with
     * "committed", and any other exception propagates out of the test.
     */
    private static void assertRefused(FeedDescriptorOptimizer optimizer) {
        try {
            optimizer.validateParams();
            fail("committed");
        } catch (CommitErrorException expected) {
        }
    }

    /**
     * The component itself is checked first, so a JCheckBox's own children are never searched;
     * checkboxes come back in depth-first order.
     */
    private static List<JCheckBox> checkBoxes(Component component, List<JCheckBox> found) {
        if (component instanceof JCheckBox) {
            found.add((JCheckBox) component);
        } else if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                checkBoxes(child, found);
            }
        }
        return found;
    }
}
