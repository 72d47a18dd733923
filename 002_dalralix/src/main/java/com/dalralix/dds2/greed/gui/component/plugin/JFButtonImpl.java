package com.dalralix.dds2.greed.gui.component.plugin;

import com.dalralix.api.plugins.ui.JFButton;
import com.dalralix.ui.components.button.CommonButton;

import javax.swing.JButton;

/**
 * A button for plugins, in the platform's look.
 */
public class JFButtonImpl extends AbstractJFComponent<JButton, CommonButton> implements JFButton {

    public JFButtonImpl(String title) {
        // the plugin gives the text itself, not a localization key
        component.setText(title, false);
    }

    @Override
    protected CommonButton createComponent() {
        return new CommonButton();
    }
}
