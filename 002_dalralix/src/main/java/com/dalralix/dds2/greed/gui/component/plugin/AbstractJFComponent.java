/*
 * Base for plugin UI wrappers that build one Swing component at construction and expose it typed
 * as COMMON.
 */
package com.dalralix.dds2.greed.gui.component.plugin;

import com.dalralix.api.plugins.ui.JFComponent;

import java.awt.Component;

abstract class AbstractJFComponent<SWING extends Component, COMMON extends SWING> implements JFComponent<SWING> {

    public AbstractJFComponent() {
        // Runs the subclass hook from the superclass constructor, before any subclass field
        // initializers have run.
        component = createComponent();
    }

    @Override
    public COMMON getComponent() {
        return component;
    }

    protected abstract COMMON createComponent();

    protected COMMON component;
}
