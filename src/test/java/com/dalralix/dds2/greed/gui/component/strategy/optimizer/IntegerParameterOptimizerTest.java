package com.dalralix.dds2.greed.gui.component.strategy.optimizer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * An optimized whole-number parameter gives the values from its value to "to" by "step"; a range
 * that ends before it starts gives none and is refused.
 */
public class IntegerParameterOptimizerTest {

    @Test
    public void givesTheValuesOfItsRange() throws Exception {
        IntegerParameterOptimizer optimizer = new IntegerParameterOptimizer(5, 100, 1, true, false);
        assertArrayEquals(new Integer[] { 5 }, optimizer.getParams());

        optimizer.setParams(new Object[] { 2, 5, 8, 11 });
        assertArrayEquals(new Integer[] { 2, 5, 8, 11 }, optimizer.getParams());
        optimizer.validateParams();
    }

    @Test(expected = CommitErrorException.class)
    public void refusesARangeEndingBeforeItsStart() throws Exception {
        IntegerParameterOptimizer optimizer = new IntegerParameterOptimizer(5, 100, 1, true, false);
        optimizer.setParams(new Object[] { 9, 7 });

        assertNull(optimizer.getParams());
        optimizer.validateParams();
    }
}
