package com.dalralix.dds2.greed.gui.util.spinners;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class CommonJSpinnerTest {

    /**
     * The custom pip count spinner of the period settings allows zero below its minimum of one:
     * zero is valid, a count between zero and one is not.
     */
    @Test
    public void allowZeroTakesZeroButNoOtherValueBelowTheMinimum() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            CommonJSpinner spinner = new CommonJSpinner(1.0, 1.0, 100, 1.0, 1, false, true);
            spinner.getEditor().setText("0.5");
            assertFalse(spinner.validateEditor());
            spinner.getEditor().setText("0");
            assertTrue(spinner.validateEditor());
        });
    }
}
