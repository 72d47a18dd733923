/*
 * Color combo box that uses the shared custom colors manager and starts with a given color,
 * refusing null.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI;

import com.dalralix.ui.components.combobox.EditableJColorComboBox;
import com.dalralix.ui.controllers.colors.CustomColorsManagerImpl;

import java.awt.Color;

public class StrategiesColorComboBox extends EditableJColorComboBox {
      public StrategiesColorComboBox(Color color) {
          super(CustomColorsManagerImpl.getInstance(), 115);
          // The check runs after the super constructor, so a null color fails only once the base
          // box exists.
          if (color == null) {
              throw new IllegalArgumentException("Color cannot be null.");
          }
          setSelectedColor(color);
      }
}
