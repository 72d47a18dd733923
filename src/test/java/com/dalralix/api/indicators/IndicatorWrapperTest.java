/*
 * Builds an SMA IndicatorWrapper on chart panel 3 and sub-panel 5, sets its first optional
 * parameter and output color, then clones it. The clone must get a new id and a new indicator
 * instance, keep the panel ids and parameters, and own its colors array, since changing the copy's
 * color leaves the original red.
 */
package com.dalralix.api.indicators;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;

import com.dalralix.charts.math.indicators.IndicatorsProvider;

import java.awt.Color;

import org.junit.Test;

/**
 * An indicator cloned on a chart (workspace tree, paste): a new indicator with the settings of the
 * first, which then go their own ways.
 */
public class IndicatorWrapperTest {

    @Test
    public void aCloneIsANewIndicatorWithTheSameSettings() {
        // A context built from nulls is what the SMA holder is obtained with here.
        IndicatorContext context = new IndicatorContext(null, null, false);
        IndicatorWrapper original = new IndicatorWrapper(IndicatorsProvider.getInstance().getIndicatorHolder("SMA", null, null, context), 3);
        original.setSubPanelId(5);
        original.getOptParams()[0] = 20;
        original.getOutputColors()[0] = Color.RED;

        IndicatorWrapper copy = original.clone();
        // Changing the copy after cloning shows whether the colors array is shared.
        copy.getOutputColors()[0] = Color.GREEN;

        assertNotEquals(original.getId(), copy.getId());
        assertNotSame(original.getIndicator(), copy.getIndicator());
        assertEquals(Integer.valueOf(3), copy.getChartPanelId());
        assertEquals(Integer.valueOf(5), copy.getSubPanelId());
        assertArrayEquals(new Object[] { 20 }, copy.getOptParams());
        assertEquals(Color.RED, original.getOutputColors()[0]);
    }
}
