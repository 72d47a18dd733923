/*
 * Wraps the platform's CommonLabel as a JFLabel for plugins; the title a plugin passes is put on
 * the component that createComponent supplies.
 */
package com.dalralix.dds2.greed.gui.component.plugin;

import com.dalralix.api.plugins.ui.JFLabel;
import com.dalralix.ui.components.label.CommonLabel;

import javax.swing.JLabel;

/**
 * A label for plugins, in the platform's look.
 */
public class JFLabelImpl extends AbstractJFComponent<JLabel, CommonLabel> implements JFLabel {

    public JFLabelImpl(String title) {
        component.setText(title);
    }

    @Override
    protected CommonLabel createComponent() {
        return new CommonLabel();
    }
}
