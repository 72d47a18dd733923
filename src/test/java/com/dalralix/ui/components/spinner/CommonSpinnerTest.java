/*
 * Checks that clear on a CommonSpinner built over a date model leaves its formatted text field
 * showing an empty string.
 */
package com.dalralix.ui.components.spinner;

import static org.junit.Assert.assertEquals;

import javax.swing.SpinnerDateModel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * A date field of the platform's dialogs.
 */
public class CommonSpinnerTest {

    @Test
    public void clearEmptiesTheField() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            CommonSpinner spinner = new CommonSpinner(new SpinnerDateModel());
            spinner.clear();
            assertEquals("", spinner.getFormattedTextField().getText());
        });
    }
}
