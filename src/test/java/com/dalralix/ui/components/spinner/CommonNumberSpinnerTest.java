package com.dalralix.ui.components.spinner;

import static org.junit.Assert.assertEquals;

import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.math.BigDecimal;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * A number field of the settings, stepped with the mouse wheel.
 */
public class CommonNumberSpinnerTest {

    @Test
    public void theWheelPastTheMaximumKeepsTheValue() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // as the general settings' highlight distance, from 1 to 10 by 1, here at 10
            CommonNumberSpinner spinner = new CommonNumberSpinner(new CommonSpinnerBigDecimalModel(10, 1, 10, 1));
            spinner.dispatchEvent(new MouseWheelEvent(spinner, MouseEvent.MOUSE_WHEEL, 0, 0, 5, 5, 0, false,
                    MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, -1));
            assertEquals(0, BigDecimal.TEN.compareTo(spinner.getValue()));
        });
    }
}
