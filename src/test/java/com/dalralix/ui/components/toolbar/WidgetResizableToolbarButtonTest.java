package com.dalralix.ui.components.toolbar;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WidgetResizableToolbarButtonTest {

    @Test
    public void aToggleButtonsTextKeyIsItsToolTipKey() {
        WidgetResizableToolbarButton button = new WidgetResizableToolbarButton(null, "column.period", true);
        assertEquals("column.period", button.getTextKey());
    }
}
