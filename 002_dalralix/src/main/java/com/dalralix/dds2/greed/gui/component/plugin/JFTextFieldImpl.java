package com.dalralix.dds2.greed.gui.component.plugin;

import com.dalralix.api.plugins.ui.JFTextField;
import com.dalralix.ui.components.textfield.CommonTextField;

import javax.swing.JTextField;

/**
 * A text field for plugins, in the platform's look.
 */
public class JFTextFieldImpl extends AbstractJFComponent<JTextField, CommonTextField> implements JFTextField {

    @Override
    protected CommonTextField createComponent() {
        return new CommonTextField();
    }
}
