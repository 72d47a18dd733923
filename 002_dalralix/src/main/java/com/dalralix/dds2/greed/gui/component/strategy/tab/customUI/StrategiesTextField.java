/*
 * Text field for strategy parameters that starts with the given text.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI;

import com.dalralix.ui.components.textfield.CommonTextField;

public class StrategiesTextField extends CommonTextField {

    public StrategiesTextField(String text) {
        super(text);
    }
}
