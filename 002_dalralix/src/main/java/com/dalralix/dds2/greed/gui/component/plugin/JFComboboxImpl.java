/*
 * Plugin combo box wrapper whose component is a CommonComboBox, handed to plugins through the
 * JComboBox-typed JFComboBox interface.
 */
package com.dalralix.dds2.greed.gui.component.plugin;

import com.dalralix.api.plugins.ui.JFComboBox;
import com.dalralix.ui.components.combobox.CommonComboBox;

import javax.swing.JComboBox;

public class JFComboboxImpl<T> extends AbstractJFComponent<JComboBox<T>, CommonComboBox<T>> implements JFComboBox<T> {

    @Override
    protected CommonComboBox<T> createComponent() {
        return new CommonComboBox<>();
    }
}
