package com.dalralix.ui.components.textfield;

import static org.junit.Assert.assertEquals;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * A formatted field that is given no size of its own.
 */
public class CommonFormattedTextFieldTest {

    @Test
    public void aNewFieldTakesTheDefaultHeight() throws Exception {
        SwingUtilities.invokeAndWait(() -> assertEquals(22, new CommonFormattedTextField().getPreferredSize().height));
    }
}
