/*
 * Checks that CurrencyPairComboBoxModel keeps the last non-null item after the selection is
 * cleared to null, so getSelectedItem and getLastSelectedObject then differ.
 */
package com.dalralix.dds2.greed.gui.component.widget.instant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

public class CurrencyPairComboBoxModelTest {

    @Test
    public void remembersTheLastItemSelectedThroughAnEmptySelection() {
        CurrencyPairComboBoxModel<String> model = new CurrencyPairComboBoxModel<String>();
        model.addElements(Arrays.asList("EUR/USD", "USD/JPY"));

        model.setSelectedItem("USD/JPY");
        // Clearing the selection must leave the remembered item as it was.
        model.setSelectedItem(null);

        assertNull(model.getSelectedItem());
        assertEquals("USD/JPY", model.getLastSelectedObject());
    }
}
